/*
 * Plays a video stored on the device with ExoPlayer, lists the .mp4 files found in the app's files
 * folder so the user can play or delete one, and shows banner, native and interstitial ads. The
 * list lives in videoPaths, which is given to the adapter in onCreate and refilled in place after
 * a delete. The player is built in onCreate, swapped on each tap, released in onStop, and rebuilt
 * in onStart only when the view has none, always from videoUri. The interstitial is loaded in
 * onCreate; once its listener hears it loaded, a repeating task shows it when ready and loads a
 * fresh one.
 */
package com.ralredor.mguitarlessonm

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ads.OfflineVideoAdListener
import app.offline.ui.OfflineVideoAdapter
import app.resources.ViewIds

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
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.Util
import com.ralredor.mguitarlessonm.viewmodels.PostHolder

import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * The activity is its own adapter listener, so taps and delete presses on rows come back to
 * onItemClick and onDeleteClick.
 */
class VideoViewActivityOffline : AppCompatActivity(), OfflineVideoAdapter.ItemClickListener{

    /**
     * Built in onCreate over videoPaths; onDeleteClick calls notifyDataSetChanged on it after
     * refilling that list.
     */
    lateinit var postListAdapter: OfflineVideoAdapter
    /**
     * Handed to the RecyclerView only when the file scan in onCreate gets past the package lookup.
     */
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adView: AdView
    /**
     * Set by bindNativeAd to the inflated native ad view and left unset until that runs.
     */
    lateinit var adViewLayout:LinearLayout
    /**
     * Created and loaded in onCreate, read from outside through getNativeAd in the companion, and
     * destroyed in onDestroy.
     */
    private lateinit var nativeAd: NativeAd
    private lateinit var nativeAdLayout: NativeAdLayout
    private lateinit var interstitialAd: InterstitialAd
    /**
     * Replaced on each tap and on each onStart after a stop; whichever instance is current is the
     * one onStop releases.
     */
    private lateinit var player: SimpleExoPlayer
    /**
     * One worker thread runs the repeating interstitial task; onDestroy stops it with shutdownNow.
     */
    private val scheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Read once when the activity is constructed. Later changes to PostHolder.title are not seen
     * here; a tapped video takes its place, so onStart plays the video last played.
     */
    private var videoUri = PostHolder.title
    /**
     * Absolute paths of .mp4 files. This same list object is passed to the adapter and is only
     * filled or refilled in place, never reassigned.
     */
    private val videoPaths = ArrayList<String>()

    /**
     * Switches playback to the tapped file. The view is detached and the old player released
     * before the new one is built, so the view never points at a released player. videoUri is
     * updated too, so onStart after a stop reopens this file.
     */
    override fun onItemClick(holder: OfflineVideoAdapter.ViewHolder, position: Int) {
        val playerView = findViewById<PlayerView>(ViewIds.videoView)
        playerView.setPlayer(null)
        player.release()
        // Every occurrence of the literal directory text is removed; a path that starts with it
        // keeps only the file name, e.g. that directory plus "a.mp4" becomes "a.mp4", and any
        // other path is stored unchanged.
        PostHolder.body = holder.item?.replace("/data/user/0/com.ralredor.mfllessonsm/files/", "")
        videoUri = holder.item
        player = ExoPlayerFactory.newSimpleInstance(this, DefaultTrackSelector())
        playerView.setPlayer(player)
        playerView.setShowBuffering(true)
        val mediaDataSourceFactory = DefaultDataSourceFactory(
            this,
            Util.getUserAgent(
            this,
            "exo-demo"
        )
        )
        val loadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()
        val mediaSource = ExtractorMediaSource(Uri.parse(holder.item), mediaDataSourceFactory, DefaultExtractorsFactory(), loadErrorHandlingPolicy, null, 1048576, null, null)
        player.prepare(mediaSource)
        // Playback starts as soon as the player is ready, with no further call needed.
        player.setPlayWhenReady(true)

    }
    /**
     * Asks for confirmation, then deletes the file and rescans the folder. Choosing No, or a
     * failed delete, leaves the list unchanged and shows no message.
     */
    override fun onDeleteClick(holder: OfflineVideoAdapter.ViewHolder, position: Int) {
        val builder = AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK)
        builder.setTitle("Delete")
        builder.setMessage("Are you want to Delete?")
        builder.setPositiveButton(
            "YES"
        ) { _, _ ->
            val file = File(holder.item)
            // delete() returns false when the file is missing or cannot be removed, and then
            // nothing below runs.
            if (file.delete()) {
                Toast.makeText(this, "file deleted", Toast.LENGTH_SHORT).show()
                val m_pm = packageManager
                val packageName = packageName
                val m_packageInfo: PackageInfo?
                try {
                    m_packageInfo = m_pm.getPackageInfo(packageName, 0)
                    // Files are looked for in the files folder under the app's data directory, so
                    // each entry found is an absolute path inside it.
                    val dir = m_packageInfo!!.applicationInfo.dataDir
                    val output = File(
                        File(dir, "files").toString()
                    )
                    val listOfFiles = output.listFiles()
                    val stringList = ArrayList<String>()
                    val activatedNameList = ArrayList<String>()
                    // With find() and this pattern, a path is kept whole when it ends in "mp4".
                    // For example, "a.mp4" is kept, and "a.mp4.tmp" and a path without "mp4" are
                    // left out.
                    val p = Pattern.compile(".*mp4$")
                    // Each entry's full path, as given by File.toString, is logged and collected
                    // before matching.
                    for (d in listOfFiles) {
                        Log.w("yourtag", d.toString())
                        stringList.add(d.toString())
                    }
                    for (path in stringList) {
                        val m = p.matcher(path)
                        // if we find a match, get the group
                        if (m.find()) {
                            // we're only looking for one group, so get it
                            println(m.group(0))
                            val theGroup = m.group(0)
                            // store it into our list
                            activatedNameList.add(theGroup ?: "")
                            // if we didn't find a match
                        } else {
                            println("NO MATCH")
                        }
                    }
                    // Cleared and refilled in place rather than replaced, then the adapter is told
                    // the whole data set changed.
                    videoPaths.clear()
                    videoPaths.addAll(activatedNameList)
                    postListAdapter.notifyDataSetChanged()
                } catch (e: PackageManager.NameNotFoundException) {
                    // If the package lookup fails here, the file is already gone but the list
                    // still shows it.
                    Log.w("yourtag", "Error Package name not found ", e)
                }
            }
        }
        builder.setNegativeButton("No", NoOpClickListener())
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()

    }
    @SuppressLint("LongLogTag")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_view_offline)
        player = ExoPlayerFactory.newSimpleInstance(this, DefaultTrackSelector())
        val playerView = findViewById<PlayerView>(ViewIds.videoView)
        playerView.setPlayer(player)
        playerView.setShowBuffering(true)
        val mediaDataSourceFactory =
            DefaultDataSourceFactory(
                this,
                Util.getUserAgent(
                    this,
                    "exo-demo"
                )
            )
        val loadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()
        val mediaSource = ExtractorMediaSource(Uri.parse(videoUri), mediaDataSourceFactory, DefaultExtractorsFactory(), loadErrorHandlingPolicy, null, 1048576, null, null)
        player.prepare(mediaSource)
        player.setPlayWhenReady(true)
        // The spinner shows and the list stays fully transparent until the scan below finishes.
        findViewById<SpinKitView>(ViewIds.spin_kit_video_view)?.setVisibility(View.VISIBLE)
        findViewById<RecyclerView>(ViewIds.videoViewRecyclerView)?.setAlpha(0F)
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The adapter is attached while videoPaths is still empty; the list is filled later in
        // this same method without a notify call.
        postListAdapter = OfflineVideoAdapter(videoPaths,this, this)
        findViewById<RecyclerView>(ViewIds.videoViewRecyclerView)?.adapter = postListAdapter
        val m_pm = packageManager
        val packageName = packageName
        val m_packageInfo: PackageInfo?
        try {
            m_packageInfo = m_pm.getPackageInfo(packageName, 0)
            val dir = m_packageInfo!!.applicationInfo.dataDir
            val output = File(
                File(dir, "files").toString()
            )
            val listOfFiles = output.listFiles()
            val stringList = ArrayList<String>()
            val activatedNameList = ArrayList<String>()
            // Same matching rule as on delete: each path ending in "mp4" is kept whole, and other
            // paths are dropped.
            val p = Pattern.compile(".*mp4$")
            for (d in listOfFiles) {
                Log.w("yourtag", d.toString())
                stringList.add(d.toString())
            }
            for (path in stringList) {
                val m = p.matcher(path)
                // if we find a match, get the group
                if (m.find()) {
                    // we're only looking for one group, so get it
                    println(m.group(0))
                    val theGroup = m.group(0)
                    // store it into our list
                    activatedNameList.add(theGroup ?: "")
                    // if we didn't find a match
                } else {
                    println("NO MATCH")
                }
            }
            // Unlike the delete path there is no clear here, since the list starts empty when the
            // activity is created.
            videoPaths.addAll(activatedNameList)
            Log.w("videos", videoPaths.toString())
            // Both fades take 500 ms: the spinner goes to alpha 0 and the list to full alpha.
            findViewById<SpinKitView>(ViewIds.spin_kit_video_view)?.run {
                animate()
                    .alpha(0f)
                    .setDuration(500)
                    .start()
            }
            findViewById<RecyclerView>(ViewIds.videoViewRecyclerView)?.run {
                animate()
                    .alpha(1f)
                    .setDuration(500)
                    .start()
                // Inside run the receiver is the RecyclerView, so this sets its layout manager to
                // the activity's field. When the package lookup throws, this never happens, the
                // spinner stays shown and the list stays invisible.
                layoutManager = this@VideoViewActivityOffline.layoutManager
            }

        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("yourtag", "Error Package name not found ", e)
        }

        MainActivity.loadBannerAds()
        adView = AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50)
        val adContainer = findViewById<LinearLayout>(R.id.banner_container_video_offline)
        adContainer.addView(adView)
        adView.loadAd()
        MainActivity.loadNativeAds()
        nativeAd = NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID")
        nativeAd.setAdListener(OfflineVideoAdListener(this))
        nativeAd.loadAd()
        loadInterstitialAd()
            // Create listeners for the Interstitial Ad
        val interstitialAdListener: InterstitialAdListener = object : InterstitialAdListener {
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
                Log.e(logTag, "Interstitial ad failed to load: " + adError.errorMessage)
            }
            // Loading this first interstitial is what starts the repeating show task; nothing else
            // here calls scheduleInterstitialAd.
            override fun onAdLoaded(ad: Ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(logTag, "Interstitial ad is loaded and ready to be displayed!")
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
        }
        interstitialAd.setAdListener(interstitialAdListener)
    }
    companion object{
        val logTag = "VideoViewActivityOffline"
        @JvmStatic
        fun getNativeAd(offlineActivity: VideoViewActivityOffline) = offlineActivity.nativeAd
    }


    /**
     * Fills the native ad container from the given ad's data and registers views for clicks.
     * unregisterView comes first, so the ad is free of views from an earlier binding before
     * registerViewForInteraction runs at the end.
     */
    fun bindNativeAd(nativeAd: NativeAd){
        nativeAd.unregisterView()
        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById<NativeAdLayout>(R.id.native_ad_container)
        val inflater = LayoutInflater.from(this)
        // Inflate the Ad view.
        adViewLayout = inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false) as LinearLayout
        nativeAdLayout.addView(adViewLayout)
        // Add the AdOptionsView
        val adChoicesContainer:LinearLayout = findViewById(R.id.ad_choices_container)
        val adOptionsView = AdOptionsView(
            this,
            nativeAd,
            nativeAdLayout
        )
        // Cleared first, so at most one options view sits in the container across calls.
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)
        // Create native UI using the ad metadata.
        val nativeAdIcon = adViewLayout.findViewById<AdIconView>(R.id.native_ad_icon)
        val nativeAdTitle:TextView = adViewLayout.findViewById(R.id.native_ad_title)
        val nativeAdMedia = adViewLayout.findViewById<MediaView>(R.id.native_ad_media)
        val nativeAdSocialContext:TextView = adViewLayout.findViewById(R.id.native_ad_social_context)
        val nativeAdBody:TextView = adViewLayout.findViewById(R.id.native_ad_body)
        val sponsoredLabel:TextView = adViewLayout.findViewById(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction:Button = adViewLayout.findViewById(R.id.native_ad_call_to_action)

        // Set the Text.
        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        nativeAdCallToAction.visibility =
            if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation

        // Create a list of clickable views
        val clickableViews = ArrayList<View>()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
            adViewLayout,
            nativeAdMedia,
            nativeAdIcon,
            clickableViews
        )

    }
    /**
     * Each call makes a new InterstitialAd and starts its load, replacing the reference that the
     * repeating task and onDestroy use.
     */
    private fun loadInterstitialAd(){
        MainActivity.loadInterstitialAds()
        interstitialAd = InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID")
        interstitialAd.loadAd()
    }
    /**
     * The first run comes 1000 seconds after scheduling, then one every 1000 seconds. Each run
     * moves to the UI thread, shows the current ad if it is loaded or logs otherwise, and in both
     * cases starts loading a new one for the next run.
     */
    private fun scheduleInterstitialAd(){
        scheduledExecutorService.scheduleAtFixedRate(
            {
                runOnUiThread {
                    if (interstitialAd.isAdLoaded){
                        interstitialAd.show()
                    }else{
                        Log.d("TAG", " Interstitial not loaded")
                    }
                    loadInterstitialAd()
                }
            }, 1000, 1000, TimeUnit.SECONDS
        )
    }

    /**
     * After onCreate the view already has a player, so the first start does nothing. After onStop
     * has cleared it, a fresh player is built for videoUri and plays at once.
     */
    override fun onStart() {
        super.onStart()
        // A player released in onStop is rebuilt on return, for the video last played.
        val playerView = findViewById<PlayerView>(ViewIds.videoView)
        if (playerView.getPlayer() == null) {
            player = ExoPlayerFactory.newSimpleInstance(this, DefaultTrackSelector())
            playerView.setPlayer(player)
            val mediaDataSourceFactory = DefaultDataSourceFactory(this, Util.getUserAgent(this, "exo-demo"))
            player.prepare(ExtractorMediaSource(Uri.parse(videoUri), mediaDataSourceFactory, DefaultExtractorsFactory(), DefaultLoadErrorHandlingPolicy(), null, 1048576, null, null))
            player.setPlayWhenReady(true)
        }
    }

    /**
     * Used for the No button; clicking it runs no code, and the dialog closes on its own.
     */
    private class NoOpClickListener :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            // Nothing to do; the dialog closes on its own.
        }
    }

    /**
     * Detaches first, then releases, leaving the view with no player; that null is what onStart
     * checks.
     */
    override fun onStop() {
        super.onStop()
        val playerView = findViewById<PlayerView>(ViewIds.videoView)
        playerView.setPlayer(null)
        player.release()
    }

    /**
     * The ads are destroyed and the executor stopped before super.onDestroy, so no further
     * scheduled runs start after the activity ends.
     */
    override fun onDestroy() {
        adView.destroy()
        nativeAd.destroy()
        interstitialAd.destroy()
        scheduledExecutorService.shutdownNow()
        super.onDestroy()
    }

}
