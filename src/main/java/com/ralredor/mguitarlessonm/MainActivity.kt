/*
 * Hosts the app's main screen: a toolbar, a fragment container that the bottom navigation switches
 * between the lesson and saved-videos fragments, a banner ad and an interstitial ad. onCreate
 * loads the interstitial before anything else, so interstitialAd is set before onBackPressed, the
 * timer or the listener touch it. The listener's onAdLoaded starts a repeating timer. On the UI
 * thread, each tick shows the interstitial if it has loaded and then starts a fresh load.
 * onDestroy releases both ads and stops the timer's executor.
 */
package com.ralredor.mguitarlessonm

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ads.listeners.LessonFragment
import app.ads.listeners.SavedVideosFragment
import app.callbacks.BackPressedListener
import app.resources.ViewIds
import app.text.LocalizationUtils
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import lang.support.isArabic
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class MainActivity : AppCompatActivity() {

    private val tag = MainActivity::class.java.simpleName
    private lateinit var adView: AdView
    private lateinit var interstitialAd: InterstitialAd
    /**
     * A single background thread only fires the timer ticks; all ad work is posted back to the
     * main thread with runOnUiThread.
     */
    private val ses = Executors.newSingleThreadScheduledExecutor()

    /**
     * Returns true when a fragment is given and a replace into fragmentContainer is committed,
     * fading on enter and exit with no pop animations (the two zeros); a null fragment commits
     * nothing and returns false.
     */
    private fun showFragment(fragment: Fragment?): Boolean {
        fragment?.let {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0)
                .replace(R.id.fragmentContainer, it)
                .commit()
            return true
        }
        return false
    }

    /**
     * Swaps interstitialAd for a new instance on the same placement and starts its load. This
     * method attaches no listener; onCreate sets one only on the instance that exists at that
     * point.
     */
    private fun loadInterstitial(){
        interstitialAd = InterstitialAd(this, interstitialPlacementId)
        interstitialAd.loadAd()
    }

    /**
     * The unit is TimeUnit.SECONDS, so the first tick comes after 1000 seconds and then one comes
     * every 1000 seconds.
     */
    private fun scheduleInterstitialShow(){
        ses.scheduleAtFixedRate( object : Runnable {
            override fun run() {
                runOnUiThread(object: Runnable{
                    override fun run() {
                        if (interstitialAd.isAdLoaded) {
                            interstitialAd.show()
                        } else {
                            Log.d("TAG", " Interstitial not loaded")
                        }
                        // Runs whether or not an ad was shown, so every tick leaves a newly
                        // loading instance in interstitialAd.
                        loadInterstitial()
                    }
                })
            }
        }, 1000,1000, TimeUnit.SECONDS)



    }

    private val navigationListener = object: BottomNavigationView.OnNavigationItemSelectedListener {
        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            // The home branch returns showFragment's result, which is true because a fragment is
            // always passed. The dashboard branch returns true outright. Any other id returns
            // false, so that item is not selected.
            return when(item.itemId){
                R.id.navigation_home -> {

                    findViewById<TextView>(ViewIds.tvToolbar).setText(getString(R.string.lesson))
                    showFragment(LessonFragment())
                }
                R.id.navigation_dashboard -> {
                    showFragment(SavedVideosFragment())
                    findViewById<TextView>(ViewIds.tvToolbar).setText(getString(R.string.title_save))
                    true
                }
                else -> false
            }
        }

    }

    /**
     * Shows a loaded interstitial first. super.onBackPressed runs only when the fragment in
     * fragmentContainer implements BackPressedListener, and only after that fragment's own
     * onBackPressed. Otherwise, back does nothing more.
     */
    override fun onBackPressed() {
        if(interstitialAd.isAdLoaded){
            interstitialAd.show()
          }
        supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.apply {
            if(this is BackPressedListener){
                this.onBackPressed()
                super.onBackPressed()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        loadInterstitial()

        // Under Arabic the lesson string is used as it is; otherwise it passes through
        // LocalizationUtils.localize first.
        if(isArabic()){
            findViewById<TextView>(ViewIds.tvToolbar).text = getString(R.string.lesson)
        }else{
            findViewById<TextView>(ViewIds.tvToolbar).text = LocalizationUtils.localize(getString(R.string.lesson))
        }


        val navView: BottomNavigationView = findViewById(R.id.nav_view)
        setSupportActionBar(findViewById(ViewIds.toolbar))

        // Runs whether or not there is saved state, so on recreation any restored fragment in the
        // container is replaced by a new lesson fragment.
        showFragment(LessonFragment())


        navView.setOnNavigationItemSelectedListener(navigationListener)

        // Titles are set in code from string resources, overriding whatever the menu resource
        // declares.
        navView.menu.findItem(R.id.navigation_home).title = getString(R.string.title_home)
        navView.menu.findItem(R.id.navigation_dashboard).title = getString(R.string.title_save)


        // A 50dp-high banner is added to banner_container and starts loading right away.
        adView = AdView(this, bannerPlacementId, AdSize.BANNER_HEIGHT_50)

        // Find the Ad Container
        val adContainer = findViewById<LinearLayout>(R.id.banner_container)

        // Add the ad view to your activity layout
        adContainer.addView(adView)

        // Request an ad
        adView.loadAd()

        // Set the listener on the interstitial ad
        interstitialAd.setAdListener(object : InterstitialAdListener{
            override fun onAdClicked(ad: Ad) {
                Log.d(tag, "Interstitial ad clicked!")
            }

            override fun onLoggingImpression(ad: Ad) {
                Log.d(tag, "Interstitial ad impression logged!")
            }

            override fun onInterstitialDisplayed(ad: Ad) {
                Log.e(tag, "Interstitial ad displayed.")
            }

            override fun onInterstitialDismissed(ad: Ad) {
                Log.e(tag, "Interstitial ad dismissed.")
            }

            override fun onAdLoaded(ad: Ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(tag, "Interstitial ad is loaded and ready to be displayed!")
                // Each load reported to this listener schedules another repeating task on ses.
                scheduleInterstitialShow()
            }

            override fun onError(ad: Ad, adError: AdError) {
                Log.e(tag, "Interstitial ad failed to load: ${adError.errorMessage}")
            }
        })

    }

    /**
     * Releases the banner, the interstitial and its timer before the activity is torn down.
     */
    override fun onDestroy() {
        adView.destroy()
        interstitialAd.destroy()
        // shutdownNow cancels pending ticks, so no task posts to the UI thread after teardown.
        ses.shutdownNow()
        super.onDestroy()
    }

    companion object {
        /**
         * Passed to the banner and interstitial constructors as their placement ids.
         */
        val bannerPlacementId = "YOUR_BANNER_PLACEMENT_ID"
        val interstitialPlacementId = "YOUR_INTERSTITIAL_PLACEMENT_ID"
        val secondaryPlacementId = "YOUR_SECONDARY_PLACEMENT_ID"

        // Called just before a screen makes its ads. The companion has no context to load them
        // with, so each only logs which ads are about to load.
        fun prepareAds() {
            Log.d("MainActivity", "Preparing ads")
        }

        fun loadBannerAds() {
            Log.d("MainActivity", "Loading banner ads")
        }

        fun loadNativeAds() {
            Log.d("MainActivity", "Loading native ads")
        }

        fun loadInterstitialAds() {
            Log.d("MainActivity", "Loading interstitial ads")
        }
    }
}
