/*
 * Exercises the Saved tab and the offline player over files written to the app's files directory,
 * the folder DownloadService writes to. Each test writes two .mp4 files and a text file, then
 * opens the Saved tab or the offline player. It checks the listed titles, the native ad, playback
 * of the tapped file, switching files in place, deletion and the progress bar.
 */
package com.ralredor.mguitarlessonm

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.listeners.SavedVideosFragment
import app.resources.ViewIds
import com.facebook.ads.NativeAdLayout
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralredor.mguitarlessonm.viewmodels.PostHolder
import com.ralredor.mguitarlessonm.viewmodels.SharedViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SavedVideosTest {
    private val files = File(RuntimeEnvironment.getApplication().applicationInfo.dataDir, "files")

    @Before
    fun saveVideos() {
        files.mkdirs()
        // Each file holds its own name as text; notes.txt must not be listed, so two rows are
        // expected.
        listOf("a_lesson.mp4", "b_lesson.mp4", "notes.txt").forEach { File(files, it).writeText(it) }
    }

    private fun savedTab(): Pair<MainActivity, SavedVideosFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the dashboard item swaps the Saved fragment in.
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_dashboard
        var fragment: SavedVideosFragment? = null
        waitUntil {
            // The cast yields null until the swap has happened, so the loop keeps retrying.
            fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? SavedVideosFragment
            fragment?.view?.findViewById<RecyclerView>(ViewIds.saveRecyclerView)?.childCount == 2
        }
        return activity to fragment!!
    }

    private fun rows(view: View) = view.findViewById<RecyclerView>(ViewIds.saveRecyclerView)

    /**
     * Reads the URI that the player's media source was built from, to see which file is playing.
     */
    private fun playing(activity: VideoViewActivityOffline) =
        (activity.findViewById<PlayerView>(ViewIds.videoView).getPlayer()!!.mediaSource as ExtractorMediaSource).uri.toString()

    @Test
    fun savedTabListsMp4FilesByTitleAndBindsNativeAd() {
        val view = savedTab().second.requireView()
        val titles = (0 until 2).map { rows(view).getChildAt(it).findViewById<TextView>(ViewIds.homeItemTvTitle).text.toString() }
        // Sorted because listing order is not fixed; titles drop the folder, the .mp4 extension
        // and the underscores.
        assertEquals(listOf("a lesson", "b lesson"), titles.sorted())
        waitUntil { view.findViewById<NativeAdLayout>(R.id.native_ad_container).childCount == 1 }
    }

    @Test
    fun tapOpensOfflinePlayerWhichPlaysTappedFileThenAnotherInPlace() {
        val (activity, fragment) = savedTab()
        rows(fragment.requireView()).getChildAt(0).performClick()
        assertEquals(VideoViewActivityOffline::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The tap left the chosen path in PostHolder.title, and the player built next must play
        // that path.
        val tapped = PostHolder.title!!
        val controller = Robolectric.buildActivity(VideoViewActivityOffline::class.java).setup()
        val player = controller.get()
        assertEquals(tapped, playing(player))
        val list = player.findViewById<RecyclerView>(ViewIds.videoViewRecyclerView)
        waitUntil { list.childCount == 2 }
        // Row 0 may be either file, so the other one is chosen from the tapped path.
        val other = if (tapped.endsWith("a_lesson.mp4")) "b_lesson" else "a_lesson"
        (0 until 2).map { list.getChildAt(it) }.first { it.findViewById<TextView>(ViewIds.homeItemTvTitle).text.toString() == other.replace('_', ' ') }.performClick()
        assertEquals(File(files, "$other.mp4").path, playing(player))
        // Pausing, stopping and restarting must keep the chosen file and leave the player
        // unreleased.
        controller.pause().stop().restart()
        assertEquals(File(files, "$other.mp4").path, playing(player))
        assertFalse(player.findViewById<PlayerView>(ViewIds.videoView).getPlayer()!!.isReleased)
    }

    @Test
    fun offlinePlayerDestroyEndsInterstitialTimer() {
        // A saved path is set before building, as a tap from the Saved tab would set it.
        PostHolder.title = File(files, "a_lesson.mp4").path
        assertEquals(emptyList<Thread>(), executorThreadsLeftByDestroying(VideoViewActivityOffline::class.java))
    }

    @Test
    fun confirmedDeleteRemovesFileAndRow() {
        val view = savedTab().second.requireView()
        rows(view).getChildAt(0).findViewById<View>(ViewIds.ivDelete).performClick()
        // Deletion waits for the dialog's positive button.
        confirmLatestDialog()
        waitUntil { rows(view).childCount == 1 }
        assertEquals("file deleted", ShadowToast.getTextOfLatestToast())
        // Exactly one .mp4 file is left; notes.txt is not counted.
        assertEquals(1, files.listFiles()!!.count { it.name.endsWith(".mp4") })
    }

    @Test
    fun deleteFromOfflinePlayerRefreshesItsList() {
        PostHolder.title = File(files, "a_lesson.mp4").path
        val player = Robolectric.buildActivity(VideoViewActivityOffline::class.java).setup().get()
        val list = player.findViewById<RecyclerView>(ViewIds.videoViewRecyclerView)
        waitUntil { list.childCount == 2 }
        list.getChildAt(0).findViewById<View>(ViewIds.ivDelete).performClick()
        confirmLatestDialog()
        waitUntil { list.childCount == 1 }
        // Row order is not fixed, so the check only requires that one of the two files is gone.
        assertFalse(File(files, "a_lesson.mp4").exists() && File(files, "b_lesson.mp4").exists())
    }

    @Test
    fun downloadProgressShowsOnProgressBar() {
        val view = savedTab().second.requireView()
        // Set directly on the main thread, so observers run at once without idling the looper.
        SharedViewModel.progress.value = "42"
        val bar = view.findViewById<ProgressBar>(ViewIds.progressBarDownload)
        assertEquals(View.VISIBLE, bar.visibility)
        // The string 42 shows as progress 42.
        assertEquals(42, bar.progress)
    }
}
