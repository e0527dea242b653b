/*
 * Serves a folder of videos and opens MainActivity against it. It prints the toolbar title, any
 * offline notice, each listed lesson, the lesson count and the tab titles.
 */
package com.ralredor.mguitarlessonm

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import blogservice.BlogService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralredor.mguitarlessonm.viewmodels.PostHolder
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The app's start under Robolectric, not one of the tests:
 * `mvn -q test -Dtest=StartApp -Dvideos=<folder of .mp4 files>` serves the folder through the blog
 * service stand-in, launches MainActivity against it and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // Without -Dvideos the run stops at once with a message naming the flag.
        val folder = File(requireNotNull(System.getProperty("videos")) { "name a folder of .mp4 files: -Dvideos=<folder>" })
        // An absolute path, so the folder given to the service does not depend on the working
        // directory.
        val service = BlogService(folder.absoluteFile)
        System.setProperty("blog.base.url", service.baseUrl())
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val home = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView()
            val list = home.findViewById<RecyclerView>(ViewIds.homeRecyclerView)
            // The wait ends when the spinner is gone and either no posts loaded or rows are laid
            // out, so an empty or offline result also ends it.
            waitUntil { home.findViewById<View>(ViewIds.spin_kit).visibility == View.GONE && (list.adapter?.itemCount ?: 0).let { it == 0 || list.childCount > 0 } }
            println("[${activity.findViewById<TextView>(ViewIds.tvToolbar).text}]")
            if (home.findViewById<View>(ViewIds.tvNoInternet).visibility == View.VISIBLE) println("  No internet connection")
            (0 until list.childCount).forEach { println("  ${list.getChildAt(it).findViewById<TextView>(ViewIds.homeItemTvTitle).text}  [download]") }
            // Counts PostHolder.posts, the full loaded list, not only the visible rows.
            println("  (${PostHolder.posts.size} lessons from ${service.baseUrl()})")
            val menu = activity.findViewById<BottomNavigationView>(R.id.nav_view).menu
            println("[${menu.getItem(0).title} | ${menu.getItem(1).title}]")
        } finally {
            // The service is stopped even when a check or print throws.
            service.stop()
        }
    }
}
