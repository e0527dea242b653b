// Stand-in for the ad network's SDK (its real engine is Dalvik code loaded at run time, and the ad
// service is not rebuilt): no request leaves the device. loadAd() reports onAdLoaded later on the
// main looper, as a network would, to the listener set by then; a native ad's texts are plain.
package com.facebook.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

interface Ad

class AdError(val errorCode: Int, val errorMessage: String)

interface AdListener {
    fun onError(ad: Ad, adError: AdError)
    fun onAdLoaded(ad: Ad)
    fun onAdClicked(ad: Ad)
    fun onLoggingImpression(ad: Ad)
}

interface NativeAdListener : AdListener {
    fun onMediaDownloaded(ad: Ad)
}

interface InterstitialAdListener : AdListener {
    fun onInterstitialDisplayed(ad: Ad)
    fun onInterstitialDismissed(ad: Ad)
}

enum class AdSize { BANNER_HEIGHT_50 }

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Marks the ad loaded on the main looper and tells the listener it holds at that time. */
private fun deliverLoad(ad: Ad, loaded: () -> Unit, listener: () -> AdListener?) {
    // Every load succeeds here and onError is never called, where the SDK reports a failed load
    // through onError.
    mainHandler.post {
        loaded()
        listener()?.onAdLoaded(ad)
    }
}

class AdView(context: Context, val placementId: String, val adSize: AdSize) : FrameLayout(context), Ad {
    var isAdLoaded = false
        private set

    /**
     * No listener is told of this load, as this AdView keeps none; the SDK's AdView reports
     * onAdLoaded to its AdListener.
     */
    fun loadAd() = deliverLoad(this, { isAdLoaded = true }, { null })

    fun destroy() {
        isAdLoaded = false
    }
}

class InterstitialAd(val context: Context, val placementId: String) : Ad {
    private var listener: InterstitialAdListener? = null
    var isAdLoaded = false
        private set

    fun setAdListener(listener: InterstitialAdListener) {
        this.listener = listener
    }

    fun loadAd() = deliverLoad(this, { isAdLoaded = true }, { listener })

    /** An ad shows once: it is no longer loaded after it has been displayed. */
    fun show(): Boolean {
        if (!isAdLoaded) return false
        isAdLoaded = false
        listener?.onInterstitialDisplayed(this)
        return true
    }

    /** A destroyed ad tells no listener of a load still on its way. */
    fun destroy() {
        listener = null
        isAdLoaded = false
    }
}

class NativeAd(val context: Context?, val placementId: String) : Ad {
    private var listener: NativeAdListener? = null

    val advertiserName get() = "Advertiser"
    val adBodyText get() = "Ad text"
    val adSocialContext get() = "Sponsored content"
    val adCallToAction get() = "Learn more"
    val sponsoredTranslation get() = "Sponsored"

    /**
     * Always true here; the SDK answers for each ad.
     */
    fun hasCallToAction() = true

    fun setAdListener(listener: NativeAdListener) {
        this.listener = listener
    }

    fun loadAd() = deliverLoad(this, {}, { listener })

    /** No clicks or impressions are reported here, so registering views has nothing to track. */
    fun registerViewForInteraction(view: View, mediaView: MediaView, adIconView: AdIconView, clickableViews: List<View>) {
    }

    fun unregisterView() {
    }

    fun destroy() {
        listener = null
    }
}

class NativeAdLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

class AdIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)

class AdOptionsView(context: Context?, val nativeAd: NativeAd, val nativeAdLayout: NativeAdLayout) : LinearLayout(context)
