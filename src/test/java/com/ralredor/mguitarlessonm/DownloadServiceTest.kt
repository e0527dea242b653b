/*
 * Runs DownloadService against the local BlogService and checks the saved bytes, the progress
 * broadcasts, the LiveData value and the latest toast.
 */
package com.ralredor.mguitarlessonm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.download.DownloadProgress
import blogservice.BlogService
import com.ralredor.mguitarlessonm.download.DownloadService
import com.ralredor.mguitarlessonm.viewmodels.PostHolder
import com.ralredor.mguitarlessonm.viewmodels.SharedViewModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {
    @Test
    fun servedVideoLandsInFilesDirectoryWithProgressEndingAt100() {
        val folder = videoFolder()
        // 100000 bytes in a repeating pattern, so a shifted or dropped chunk changes the file.
        val bytes = ByteArray(100_000) { (it % 251).toByte() }
        File(folder, "scales.mp4").writeBytes(bytes)
        val service = BlogService(folder)
        // DownloadService reads this property for its base URL.
        System.setProperty("blog.base.url", service.baseUrl())
        // The link ends in files/scales.mp4, so the service saves the file as scales.mp4.
        PostHolder.title = service.baseUrl().replace("blogs/", "files/scales.mp4")
        val application = RuntimeEnvironment.getApplication()
        val progress = mutableListOf<DownloadProgress>()
        LocalBroadcastManager.getInstance(application).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Each broadcast carries its DownloadProgress parcelable under the key download.
                progress.add(intent.getParcelableExtra("download")!!)
            }
        }, IntentFilter("message_progress"))
        val player = Robolectric.buildActivity(VideoViewActivity::class.java).setup().get()
        try {
            // The test waits for the 100 report before asserting rather than assuming the work is
            // done when this call returns.
            Robolectric.buildService(DownloadService::class.java, Intent()).create().startCommand(0, 1)
            waitUntil { progress.lastOrNull()?.progress == 100 }
        } finally {
            service.stop()
            // Cleared so that later tests get the resource base URL.
            System.clearProperty("blog.base.url")
        }
        val saved = File(application.applicationInfo.dataDir, "files/scales.mp4")
        assertArrayEquals(bytes, saved.readBytes())
        assertEquals(DownloadProgress(100, bytes.size, bytes.size), progress.last())
        // Reports must arrive in non-decreasing percent order.
        assertEquals(progress.map { it.progress }.sortedBy { it }, progress.map { it.progress })
        assertEquals("100", SharedViewModel.progress.value)
        assertEquals("Downloaded 1 files", ShadowToast.getTextOfLatestToast())
        player.finish()
    }
}
