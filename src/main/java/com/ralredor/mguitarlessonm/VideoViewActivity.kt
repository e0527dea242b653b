/*
 * Plays one lesson video, lists the loaded lessons, starts downloads and shows Facebook ads, all
 * on one screen. The video URL is read once from PostHolder.title when the activity is
 * constructed, rewritten to a direct-download form, and streamed through an ExoPlayer that onStop
 * releases and onStart rebuilds by clicking the START view. The download button and a tap on a
 * lesson row both ask for confirmation, check write-storage permission and start DownloadService,
 * and a local broadcast receiver reports when a download finishes. Banner, native and interstitial
 * ads are created in onCreate, the interstitial repeats on a single-thread scheduler, and
 * onDestroy destroys the ads and shuts the scheduler down.
 */
package com.ralredor.mguitarlessonm

import android.Manifest
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdIconView
import com.facebook.ads.AdOptionsView
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.Util
import com.google.android.material.snackbar.Snackbar
import com.ralredor.mguitarlessonm.adapter.PostListAdapter
import com.ralredor.mguitarlessonm.download.DownloadService
import com.ralredor.mguitarlessonm.viewmodels.PostHolder

import app.resources.ViewIds

import app.ads.VideoViewAdListener
import app.download.DownloadProgress

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import unnamed.VideoViewHost
import unnamed.VideoViewVisibility

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class VideoViewActivity : AppCompatActivity(), PostListAdapter.PostClickListener {

    /**
     * Replaced by the START handler each time the player is rebuilt, so no other code should keep
     * its own reference to an old instance.
     */
    private lateinit var player: SimpleExoPlayer
    /**
     * Besides handling taps, its click handler is invoked directly from onStart to rebuild the
     * player.
     */
    lateinit var startView: TextView
    private val logTag = "VideoViewActivity"

    //title passed
    private val downloadUrl = PostHolder.title?.let {
        // Swaps the share-link prefix for the direct-download prefix and keeps the id that
        // follows. The value is computed once when the activity is constructed, so a later change
        // to PostHolder.title (as in onPostClick) does not change what this player streams; it is
        // null when the title is null.
        it.replace("https://drive.google.com/open?id",
            "https://drive.google.com/uc?export=download&id")
    }

    /**
     * Seven banners share one placement id, each placed in its own container in onCreate and
     * destroyed in onDestroy.
     */
    private lateinit var bannerAd: AdView
    private lateinit var bannerAd1: AdView
    private lateinit var bannerAd2: AdView
    private lateinit var bannerAd3: AdView
    private lateinit var bannerAd4: AdView
    private lateinit var bannerAd5: AdView
    private lateinit var bannerAd6: AdView
    /**
     * Reassigned on every scheduled run by loadInterstitialAd, so it always names the newest
     * instance.
     */
    private lateinit var interstitialAd: InterstitialAd
    /**
     * Runs the repeating interstitial task off the UI thread; shutdownNow in onDestroy stops it.
     */
    private val scheduler = Executors.newSingleThreadScheduledExecutor()

    private lateinit var nativeAdContainer: LinearLayout

    /**
     * Public and lateinit so the companion getNativeAd can hand it out; reading it before onCreate
     * assigns it throws.
     */
    lateinit var nativeAd: NativeAd

    private lateinit var nativeAdLayout: NativeAdLayout

    /**
     * Empty on purpose: an AlertDialog button dismisses the dialog by itself, so no action is
     * needed.
     */
    private class NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {

        }

    }
    private class CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {

        }
    }
    /**
     * No work is needed when a row is attached.
     */
    override fun onPostAttached(vh: PostListAdapter.PostViewHolder, position: Int) {

    }
    /**
     * Stores the tapped lesson's title in PostHolder, then asks for confirmation before
     * downloading; the video already playing is unaffected because downloadUrl was fixed at
     * construction.
     */
    override fun onPostClick(vh: PostListAdapter.PostViewHolder, position: Int) {
        //download


        val download = vh.item
        PostHolder.title = download?.title
        val builder = AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK)
        builder.setTitle("Download")
        builder.setMessage("Are you want to Download?")

        builder.setPositiveButton("YES", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                // Without permission the request is made instead, and onRequestPermissionsResult
                // starts the service once the user grants it.
                if (hasStoragePermission()) {
                    startDownloadService()
                    Toast.makeText(this@VideoViewActivity, "Downloading.....", Toast.LENGTH_SHORT).show()

                } else {
                    requestStoragePermission()
                }
            }

        })
        // Registered before the dialog is shown, so progress broadcasts are caught even when the
        // user agrees quickly.
        registerDownloadReceiver()
        builder.setNegativeButton("No",CancelClickListener())
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_view)
        //exoplayer
        player = ExoPlayerFactory.newSimpleInstance(this, DefaultTrackSelector())

        // The view must hold the player before playback so video frames and the buffering spinner
        // are drawn.
        findViewById<PlayerView>(ViewIds.videoView).setPlayer(player)
        findViewById<PlayerView>(ViewIds.videoView).setShowBuffering(true)

        val dataSourceFactory = DefaultDataSourceFactory(this, Util.getUserAgent(this, "exo-demo"))
        val loadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()

        // Built from the URL derived at construction; the trailing arguments are nulls plus 1024 *
        // 1024, which equals 1,048,576.
        val mediaSource = ExtractorMediaSource(
            Uri.parse(downloadUrl),
            dataSourceFactory,
            DefaultExtractorsFactory(), loadErrorHandlingPolicy, null, 1024 * 1024, null, null
        )

        player.prepare(mediaSource)
        // Playback starts as soon as enough data has buffered, with no user action.
        player.setPlayWhenReady(true)
        //START button
        startView = findViewById(R.id.start)
        // Rebuilds the player from scratch with the same URL. The view is detached before release()
        // is called on the old player, then the new one is attached.
        startView.setOnClickListener(View.OnClickListener {

            //reset player
            findViewById<PlayerView>(ViewIds.videoView).setPlayer(null)
            // Detaching the view first means it never holds a released player.
            player.release()

            player = ExoPlayerFactory.newSimpleInstance(this, DefaultTrackSelector())

            findViewById<PlayerView>(ViewIds.videoView).setPlayer(player)
            findViewById<PlayerView>(ViewIds.videoView).setShowBuffering(true)

            val dataSourceFactory = DefaultDataSourceFactory(this, Util.getUserAgent(this, "exo-demo"))
            val loadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()

            val mediaSource = ExtractorMediaSource(
                Uri.parse(downloadUrl),
                dataSourceFactory,
                DefaultExtractorsFactory(), loadErrorHandlingPolicy, null, 1024 * 1024, null, null
            )
            player.prepare(mediaSource)
            player.setPlayWhenReady(true)

        })

        // Runs in the background and reports the result on the UI thread, so the screen is shown
        // before the check finishes.
        checkConnectivity()
        // The lessons last loaded; a tap asks to download that lesson.
        findViewById<RecyclerView>(ViewIds.videoViewRecyclerView).apply {
            layoutManager = LinearLayoutManager(this@VideoViewActivity)
            // Lists whatever PostHolder.posts holds at this moment; this activity is the click
            // listener, so taps reach onPostClick.
            adapter = PostListAdapter(PostHolder.posts, this@VideoViewActivity)
        }
        //download
        findViewById<Button>(ViewIds.bt_download).setOnClickListener {
            // Same confirmation flow as onPostClick, but it keeps the current PostHolder.title,
            // which is the lesson this screen is playing unless a row was tapped first.
            val builder = AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK)
            builder.setTitle("Download")
            builder.setMessage("Are you want to Download?")

            builder.setPositiveButton("YES", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    //start download
                    if (hasStoragePermission()) {
                        startDownloadService()
                        Toast.makeText(this@VideoViewActivity, "Downloading.....", Toast.LENGTH_SHORT).show()
                    } else {
                        requestStoragePermission()
                    }
                }

            })
            builder.setNegativeButton("No", NoOpClickListener())
            val alertDialog: AlertDialog = builder.create()
            alertDialog.show()
        }
        // Registered in onCreate and unregistered in onDestroy, so completion toasts appear for as
        // long as the activity lives.
        registerDownloadReceiver()

        //ads
        bannerAd =
            AdView(this, MainActivity.bannerPlacementId, AdSize.BANNER_HEIGHT_50)
        bannerAd1 =
            AdView(this, MainActivity.bannerPlacementId, AdSize.BANNER_HEIGHT_50)
        bannerAd2 =
            AdView(this, MainActivity.bannerPlacementId, AdSize.BANNER_HEIGHT_50)
        bannerAd3 =
            AdView(this, MainActivity.bannerPlacementId, AdSize.BANNER_HEIGHT_50)
        bannerAd4 =
            AdView(this, MainActivity.bannerPlacementId, AdSize.BANNER_HEIGHT_50)
        bannerAd5 =
            AdView(this, MainActivity.bannerPlacementId, AdSize.BANNER_HEIGHT_50)
        bannerAd6 =
            AdView(this, MainActivity.bannerPlacementId, AdSize.BANNER_HEIGHT_50)


        val adContainer = findViewById<LinearLayout>(R.id.banner_container_video)
        val adContainer1 = findViewById<LinearLayout>(R.id.banner_container_video1)
        val adContainer2 = findViewById<LinearLayout>(R.id.banner_container_video2)
        val adContainer3 = findViewById<LinearLayout>(R.id.banner_container_video3)
        val adContainer4 = findViewById<LinearLayout>(R.id.banner_container_video4)
        val adContainer5 = findViewById<LinearLayout>(R.id.banner_container_video5)
        val adContainer6 = findViewById<LinearLayout>(R.id.banner_container_video6)

        // Each banner must be attached to a container before loadAd so it has a place to render.
        adContainer.addView(bannerAd)
        adContainer1.addView(bannerAd1)
        adContainer2.addView(bannerAd2)
        adContainer3.addView(bannerAd3)
        adContainer4.addView(bannerAd4)
        adContainer5.addView(bannerAd5)
        adContainer6.addView(bannerAd6)

        bannerAd.loadAd()
        bannerAd1.loadAd()
        bannerAd2.loadAd()
        bannerAd3.loadAd()
        bannerAd4.loadAd()
        bannerAd5.loadAd()
        bannerAd6.loadAd()

        nativeAd = NativeAd(
            this,
            MainActivity.secondaryPlacementId
        )
        // The listener gets this activity; bindNativeAd is public, so code outside this class can
        // fill the layout once the ad arrives.
        nativeAd.setAdListener(VideoViewAdListener(this))
        // Load the Native ad
        nativeAd.loadAd()


        // Must run before setAdListener below, because it is what assigns interstitialAd.
        loadInterstitialAd()

        // Only the instance created just above gets this listener; instances created later by the
        // scheduled task are loaded with no listener of their own.
        interstitialAd.setAdListener(object :
            InterstitialAdListener {
                override fun onInterstitialDisplayed(ad: Ad) {
                    // Interstitial ad displayed callback
                    Log.e(logTag, "Interstitial ad displayed.")
                }

                override fun onInterstitialDismissed(ad: Ad) {
                    // Interstitial dismissed callback
                    Log.e(logTag, "Interstitial ad dismissed.")
                }

                override fun onError(ad: Ad, adError: AdError) {
                    // Ad error callback
                    Log.e(
                        logTag,
                        "Interstitial ad failed to load: " + adError.errorMessage
                    )
                }

                override fun onAdLoaded(ad: Ad) {
                    Log.d(
                        logTag,
                        "Interstitial ad is loaded and ready to be displayed!"
                    )

                    // Starts the repeating show-and-reload cycle once the first interstitial has
                    // loaded.
                    scheduleInterstitialAd()

                }

                override fun onAdClicked(ad: Ad) {
                    // Ad clicked callback
                    Log.d(logTag, "Interstitial ad clicked!")
                }

                override fun onLoggingImpression(ad: Ad) {
                    // Ad impression logged callback
                    Log.d(logTag, "Interstitial ad impression logged!")
                }
            })
    }
    /**
     * Unregisters the ad from any earlier views, inflates native_ad_layout without attaching it
     * (attachToRoot false) and then adds it explicitly, fills the text fields from the ad's
     * metadata, and registers only the title and call-to-action as clickable areas.
     */
    fun bindNativeAd(ad: NativeAd) {
        ad.unregisterView()

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container)
        val inflater = LayoutInflater.from(this)
        // Inflate the Ad view.
        nativeAdContainer = inflater.inflate(
            R.layout.native_ad_layout,
            nativeAdLayout,
            false
        ) as LinearLayout
        nativeAdLayout.addView(nativeAdContainer)

        // Add the AdOptionsView.
        val adChoicesContainer = findViewById<LinearLayout>(R.id.ad_choices_container)
        val adOptionsView = AdOptionsView(this, ad, nativeAdLayout)
        // Clearing first keeps the container to a single AdOptionsView, placed at index 0.
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        // Create native UI using the ad metadata.
        val nativeAdIcon: AdIconView = nativeAdContainer.findViewById(R.id.native_ad_icon)
        val nativeAdTitle: TextView = nativeAdContainer.findViewById(R.id.native_ad_title)
        val nativeAdMedia: MediaView = nativeAdContainer.findViewById(R.id.native_ad_media)
        val nativeAdSocialContext: TextView = nativeAdContainer.findViewById(R.id.native_ad_social_context)
        val nativeAdBody: TextView = nativeAdContainer.findViewById(R.id.native_ad_body)
        val sponsoredLabel: TextView = nativeAdContainer.findViewById(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction: Button = nativeAdContainer.findViewById(R.id.native_ad_call_to_action)

        // Set the Text.
        nativeAdTitle.text = ad.advertiserName
        nativeAdBody.text = ad.adBodyText
        nativeAdSocialContext.text = ad.adSocialContext
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.visibility =
            if (ad.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = ad.adCallToAction
        sponsoredLabel.text = ad.sponsoredTranslation

        // Create a list of clickable views
        val clickableViews: MutableList<View> = java.util.ArrayList()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)

        // Register the AdView and clickable view with the native ad instance
        ad.registerViewForInteraction(
            nativeAdContainer, nativeAdMedia, nativeAdIcon, clickableViews
        )
    }
    /**
     * A plain findViewById wrapper returning a nullable View; it caches nothing.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    fun checkConnectivity() {
        doAsync {
            // The active network is read on a background thread; a null network counts as offline.
            val connectivityManager = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            val activeNetwork = connectivityManager.activeNetworkInfo
            if (activeNetwork != null && activeNetwork.isConnected) {
                // VideoViewVisibility receives 1 when connected and 0 otherwise, and uiThread runs
                // it on the main thread.
                uiThread(VideoViewVisibility(1, VideoViewHost(this@VideoViewActivity)))
            } else {
                uiThread(VideoViewVisibility(0, VideoViewHost(this@VideoViewActivity)))
            }
        }
    }


    fun hasStoragePermission(): Boolean {

        // Checks only WRITE_EXTERNAL_STORAGE, the same permission that requestStoragePermission
        // asks for.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    //ads
    override fun onBackPressed() {
        // Show the ad, if loaded, before leaving

        if (interstitialAd.isAdLoaded) {
            // show() is called just before super.onBackPressed, which finishes this activity, so
            // the interstitial opens over the screen the user returns to.
            interstitialAd.show()
        }

        super.onBackPressed()

    }

    override fun onDestroy() {

        bannerAd.destroy()
        bannerAd1.destroy()
        bannerAd2.destroy()
        bannerAd3.destroy()
        bannerAd4.destroy()
        bannerAd5.destroy()
        bannerAd6.destroy()
        nativeAd.destroy()
        interstitialAd.destroy()
        // shutdownNow cancels any pending interstitial run, so a scheduled task cannot touch the
        // ad after it is destroyed.
        scheduler.shutdownNow()
        // Undoes the registration made in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(progressReceiver)
        super.onDestroy()
    }

    /**
     * On the first start the player set in onCreate is still attached, so nothing is rebuilt;
     * after onStop the view's player is null and the START handler builds a fresh one.
     */
    override fun onStart() {
        super.onStart()
        // A player released in onStop is rebuilt on return, the way the START button rebuilds it.
        if (findViewById<PlayerView>(ViewIds.videoView).getPlayer() == null) startView.callOnClick()
    }

    override fun onStop() {
        super.onStop()
        // The view is cleared before release() is called, the same order the START handler uses.
        findViewById<PlayerView>(ViewIds.videoView).setPlayer(null)
        // After this the player field holds a released instance until onStart replaces it.
        player.release()
    }

    //ads
    private fun loadInterstitialAd() {
        // Whenever you're ready to request an ad, call the `loadAd()` method
        interstitialAd = InterstitialAd(this, MainActivity.interstitialPlacementId)
        interstitialAd.loadAd()
    }

    /**
     * First runs 1000 seconds after the first ad loads, then every 1000 seconds (16 minutes 40
     * seconds). Each run switches to the UI thread, shows the current ad if it has loaded, then
     * requests a fresh one for the next run.
     */
    private fun scheduleInterstitialAd() {
        scheduler.scheduleAtFixedRate({
            runOnUiThread {
                // Show the ad if it is loaded, then request a new one
                if (interstitialAd.isAdLoaded) {
                    interstitialAd.show()
                } else {
                    Log.d("TAG", " Interstitial not loaded")
                }
                loadInterstitialAd()
            }
        }, 1000, 1000, TimeUnit.SECONDS)
    }


    private fun requestStoragePermission() {
        // The request code 1 here is the value onRequestPermissionsResult checks for.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {

        if (requestCode == 1) {

            // An empty result array, which happens when the request is interrupted, counts as a
            // denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On a grant the service starts straight away; unlike the dialog path, no
                // "Downloading" toast is shown.
                startService(Intent(this, DownloadService::class.java))
            } else
                Snackbar.make(findViewById<View>(R.id.coordinatorLayout), "Permission Denied, Please allow to proceed !", Snackbar.LENGTH_LONG).show()
        }
    }


    /**
     * Only the "message_progress" action is received; LocalBroadcastManager keeps delivery inside
     * this app.
     */
    private fun registerDownloadReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(progressReceiver,
            IntentFilter().apply { addAction("message_progress") })
    }


    /**
     * Passes no extras; the service gets nothing about which file to fetch from this intent.
     */
    private fun startDownloadService() {
        // only for starting the service
        startService(Intent(this, DownloadService::class.java))
    }

    /**
     * Initialized when the activity is constructed, before onCreate, so it already exists when
     * registerDownloadReceiver runs.
     */
    private val progressReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "message_progress") {
                // The !! throws if a "message_progress" broadcast arrives without a "download"
                // extra.
                val download = intent.getParcelableExtra<DownloadProgress>("download")!!
                // Only progress equal to exactly 100 shows a toast; intermediate values are
                // ignored.
                if (download.progress == 100)

                    Toast.makeText(this@VideoViewActivity, "Downloaded 1 files", Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        /**
         * Lets Java and Kotlin callers read the native ad from an activity reference; it throws if
         * called before onCreate assigns nativeAd.
         */
        @JvmStatic
        fun getNativeAd(activity: VideoViewActivity) = activity.nativeAd
    }
}
