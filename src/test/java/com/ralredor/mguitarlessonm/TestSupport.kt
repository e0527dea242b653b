/*
 * Helpers shared by the Robolectric tests: waiting on the main looper, temporary video folders,
 * going offline, confirming dialogs and finding leftover executor threads.
 */
package com.ralredor.mguitarlessonm

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.time.Duration

/** Runs the main looper until the condition holds, while background threads do their part. */
fun waitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        // Advances the main looper's clock by 20 ms, running whatever becomes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        // After 10 seconds this throws IllegalStateException with the message timed out.
        check(System.currentTimeMillis() < deadline) { "timed out" }
        // Sleeps in real time so that background threads can make progress.
        Thread.sleep(10)
    }
}

/** A folder of videos, each file holding its own name's bytes. */
fun videoFolder(vararg names: String): File =
    kotlin.io.path.createTempDirectory("videos").toFile().apply {
        names.forEach { File(this, it).writeText("video $it") }
    }

/** Leaves the device without an active network. */
fun goOffline() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A null active network reads as no connection.
    shadowOf(connectivity).setActiveNetworkInfo(null)
}

/** Presses the positive button of the dialog shown last. */
fun confirmLatestDialog() {
    (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
}

/** The executor threads that an activity of [type] starts once its ads load, and leaves running after destroy. */
fun executorThreadsLeftByDestroying(type: Class<out Activity>): List<Thread> {
    val before = Thread.getAllStackTraces().keys
    val controller = Robolectric.buildActivity(type).setup()
    // Idles once so that executors started at setup exist before destroy.
    waitUntil { true }
    controller.pause().stop().destroy()
    // Only new threads named pool- count, and only those still alive after a join of up to 2
    // seconds each.
    return (Thread.getAllStackTraces().keys - before).filter { it.name.startsWith("pool-") && run { it.join(2000); it.isAlive } }
}
