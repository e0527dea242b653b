/*
 * Starts MainActivity against a local BlogService serving two lessons and a text file. It checks
 * the toolbar, tabs, banner, home list, offline state, taps, back handling and thread cleanup.
 * Each test gets its own service and base URL property, set before the activity is built and
 * cleared afterwards.
 */
package com.ralredor.mguitarlessonm

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.listeners.LessonFragment
import app.resources.ViewIds
import blogservice.BlogService
import com.facebook.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralredor.mguitarlessonm.download.DownloadService
import com.ralredor.mguitarlessonm.viewmodels.PostHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var service: BlogService

    @Before
    fun startService() {
        // notes.txt is served too, yet the tests expect only the two .mp4 lessons in the list.
        service = BlogService(videoFolder("first_lesson.mp4", "second_lesson.mp4", "notes.txt"))
        System.setProperty("blog.base.url", service.baseUrl())
    }

    @After
    fun stopService() {
        service.stop()
        // Cleared so that no later test reaches a stopped service.
        System.clearProperty("blog.base.url")
    }

    private fun homeList(activity: MainActivity): RecyclerView {
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as LessonFragment
        val list = fragment.requireView().findViewById<RecyclerView>(ViewIds.homeRecyclerView)
        // Waits for both the adapter count and the laid-out children, since posts arrive
        // asynchronously and rows appear only after layout.
        waitUntil { list.adapter?.itemCount == 2 && list.childCount == 2 }
        return list
    }

    @Test
    fun startShowsTitlesBannerAndHomeTab() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("Lessons", activity.findViewById<TextView>(ViewIds.tvToolbar).text.toString())
        val menu = activity.findViewById<BottomNavigationView>(R.id.nav_view).menu
        assertEquals("Home", menu.findItem(R.id.navigation_home).title.toString())
        assertEquals("Saved", menu.findItem(R.id.navigation_dashboard).title.toString())
        assertTrue(activity.findViewById<LinearLayout>(R.id.banner_container).getChildAt(0) is AdView)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is LessonFragment)
    }

    @Test
    fun homeListsServedPostsByLessonName() {
        val list = homeList(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        val names = (0 until 2).map { list.getChildAt(it).findViewById<TextView>(ViewIds.homeItemTvTitle).text.toString() }
        // Rows show the post content, which here is the file name with its extension.
        assertEquals(listOf("first_lesson.mp4", "second_lesson.mp4"), names)
        assertEquals(View.GONE, list.rootView.findViewById<View>(ViewIds.spin_kit).visibility)
        assertEquals(View.GONE, list.rootView.findViewById<View>(ViewIds.tvNoInternet).visibility)
    }

    @Test
    fun offlineHomeShowsNoInternet() {
        // The network is removed before the activity is built so that the first network check sees
        // no connection.
        goOffline()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as LessonFragment
        waitUntil { fragment.requireView().findViewById<View>(ViewIds.tvNoInternet).visibility == View.VISIBLE }
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(ViewIds.spin_kit).visibility)
    }

    @Test
    fun tapOnPostOpensPlayerWithPostHolderSet() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Child 1 is the second lesson.
        homeList(activity).getChildAt(1).performClick()
        assertEquals(VideoViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The title is the served file link: the base URL with blogs/ swapped for files/<name>.
        assertEquals(service.baseUrl().replace("blogs/", "files/second_lesson.mp4"), PostHolder.title)
        assertEquals("second_lesson.mp4", PostHolder.body)
    }

    @Test
    fun downloadIconStartsDownloadService() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        homeList(activity).getChildAt(0).findViewById<View>(R.id.ivDownloadHome).performClick()
        // The download icon starts DownloadService after setting PostHolder.body to the tapped
        // lesson's name.
        assertEquals(DownloadService::class.java.name, shadowOf(activity).nextStartedService.component!!.className)
        assertEquals("first_lesson.mp4", PostHolder.body)
    }

    @Test
    fun backShowsInterstitialAndReachesDefaultBack() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idles the main looper once so that work queued at start runs before back is pressed.
        waitUntil { true }
        activity.onBackPressed()
        assertTrue(ShadowLog.getLogsForTag("MainActivity").any { it.msg == "Interstitial ad displayed." })
        // Back must reach the default behaviour, which finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun destroyEndsInterstitialTimer() {
        // No pool- thread may outlive the destroyed activity.
        assertEquals(emptyList<Thread>(), executorThreadsLeftByDestroying(MainActivity::class.java))
    }
}
