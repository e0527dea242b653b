/*
 * Robolectric tests that run VideoViewActivity against the stub player, ad, spinner and async
 * classes, with a two-post lesson put in PostHolder before each test. Each test builds the
 * activity with setup(), acts through its views or lifecycle, and reads the result from what the
 * stubs kept: the PlayerView's player, the native ad layout's children, started services, toasts,
 * logs and permission requests. Checks on work that ends later, such as ad loads posted to the
 * main looper, go through waitUntil. PostHolder is shared static state, and the list test
 * overwrites its title, so openLesson sets it afresh each time.
 */
package com.ralredor.mguitarlessonm

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.VideoViewAdListener
import app.download.DownloadProgress
import app.resources.ViewIds
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.ralredor.mguitarlessonm.blogmodel.Item
import com.ralredor.mguitarlessonm.download.DownloadService
import com.ralredor.mguitarlessonm.viewmodels.PostHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VideoViewActivityTest {
    @Before
    fun openLesson() {
        PostHolder.title = "https://drive.google.com/open?id=abc"
        PostHolder.posts = listOf(post("https://example.com/one.mp4", "One"), post("https://example.com/two.mp4", "Two"))
    }

    /**
     * Item takes content third and title tenth; the title holds the video URL, which a tap on its
     * row copies into PostHolder.title.
     */
    private fun post(title: String, content: String) =
        Item(null, null, content, null, null, null, null, null, null, title, null, null)

    /**
     * The non-null assertion fails the test if the PlayerView holds no player.
     */
    private fun player(activity: VideoViewActivity) = activity.findViewById<PlayerView>(ViewIds.videoView).getPlayer()!!

    @Test
    fun playsRewrittenDriveLinkAndStartRebuildsPlayer() {
        val controller = Robolectric.buildActivity(VideoViewActivity::class.java).setup()
        val first = player(controller.get())
        assertEquals("https://drive.google.com/uc?export=download&id=abc", (first.mediaSource as ExtractorMediaSource).uri.toString())
        assertTrue(first.getPlayWhenReady())
        // Tapping start must build a fresh player and release the old one, not reuse it.
        controller.get().findViewById<View>(R.id.start).performClick()
        val second = player(controller.get())
        assertNotSame(first, second)
        assertTrue(first.isReleased)
        assertEquals("https://drive.google.com/uc?export=download&id=abc", (second.mediaSource as ExtractorMediaSource).uri.toString())
        // Stopping releases the current player, and restarting must build an unreleased one for
        // the same link.
        controller.stop()
        assertTrue(second.isReleased)
        controller.restart()
        val third = player(controller.get())
        assertFalse(third.isReleased)
        assertEquals("https://drive.google.com/uc?export=download&id=abc", (third.mediaSource as ExtractorMediaSource).uri.toString())
    }

    @Test
    fun destroyEndsInterstitialTimerAndProgressReceiver() {
        // Players of earlier tests stay registered in the process-wide broadcast manager.
        val toastsOnDownloaded = {
            val shown = ShadowToast.shownToastCount()
            val progress = Intent("message_progress").putExtra("download", DownloadProgress(100, null, null))
            LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcastSync(progress)
            ShadowToast.shownToastCount() - shown
        }
        // sendBroadcastSync runs every receiver before it returns, so the toasts can be counted
        // without waiting.
        val before = toastsOnDownloaded()
        // An empty list means destroying left no executor thread running.
        assertEquals(emptyList<Thread>(), executorThreadsLeftByDestroying(VideoViewActivity::class.java))
        // An unchanged count shows the destroyed activity left no receiver that still toasts.
        assertEquals(before, toastsOnDownloaded())
    }

    @Test
    fun offlineShowsIndicatorAndHidesSpinner() {
        // Going offline before setup means the activity never starts with a connection.
        goOffline()
        val activity = Robolectric.buildActivity(VideoViewActivity::class.java).setup().get()
        waitUntil { activity.findViewById<View>(ViewIds.tvNoInternetVideoView).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(ViewIds.spin_kit_video_view).visibility)
    }

    @Test
    fun nativeAdBoundOnlyWhileHeld() {
        val activity = Robolectric.buildActivity(VideoViewActivity::class.java).setup().get()
        val container = activity.findViewById<NativeAdLayout>(R.id.native_ad_container)
        // The stub native ad reports its load later on the main looper, so the layout fills in
        // only after waiting.
        waitUntil { container.childCount == 1 }
        assertEquals("Advertiser", container.findViewById<TextView>(R.id.native_ad_title).text.toString())
        // A listener told of an ad other than activity.nativeAd must add nothing.
        VideoViewAdListener(activity).onAdLoaded(NativeAd(activity, "other"))
        assertEquals(1, container.childCount)
        // Told of the held ad again, it adds a second view beside the first; the count of 2 pins
        // that.
        VideoViewAdListener(activity).onAdLoaded(activity.nativeAd)
        assertEquals(2, container.childCount)
    }

    @Test
    fun lessonTapAsksToDownloadAndStartsServiceWithPermission() {
        val activity = Robolectric.buildActivity(VideoViewActivity::class.java).setup().get()
        // Granted before the tap, so confirming goes straight to the service rather than to a
        // permission request.
        shadowOf(activity.application).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        val list = activity.findViewById<RecyclerView>(ViewIds.videoViewRecyclerView)
        waitUntil { list.childCount == 2 }
        list.getChildAt(1).performClick()
        assertEquals("https://example.com/two.mp4", PostHolder.title)
        // The tap first asks in a dialog; the service starts only after it is confirmed.
        confirmLatestDialog()
        waitUntil { shadowOf(activity).peekNextStartedService() != null }
        assertEquals(DownloadService::class.java.name, shadowOf(activity).nextStartedService.component!!.className)
        assertEquals("Downloading.....", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refusedPermissionShowsSnackbar() {
        val activity = Robolectric.buildActivity(VideoViewActivity::class.java).setup().get()
        // No permission is granted here, so confirming must end in a request with code 1.
        activity.findViewById<View>(ViewIds.bt_download).performClick()
        confirmLatestDialog()
        waitUntil { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(1, request.requestCode)
        // Robolectric records the request but answers none, so the denial is delivered by hand.
        activity.onRequestPermissionsResult(1, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitUntil { findText(activity.findViewById(R.id.coordinatorLayout), "Permission Denied, Please allow to proceed !") }
        assertFalse(shadowOf(activity).peekNextStartedService() != null)
    }

    @Test
    fun backShowsLoadedInterstitialThenLeaves() {
        val activity = Robolectric.buildActivity(VideoViewActivity::class.java).setup().get()
        // The stub interstitial counts as loaded only after its load, posted to the main looper,
        // has run, and show() returns false until then, so the back press must come after that
        // post.
        waitUntil { true }
        activity.onBackPressed()
        assertTrue(ShadowLog.getLogsForTag("VideoViewActivity").any { it.msg == "Interstitial ad displayed." })
        assertTrue(activity.isFinishing)
    }

    /**
     * Searches the view tree depth first for a TextView with exactly this text, which is how a
     * Snackbar's message under the coordinator is found; views that are neither TextView nor
     * ViewGroup never match.
     */
    private fun findText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { findText(view.getChildAt(it), text) }
        else -> false
    }
}
