/*
 * Downloads one video per intent on the IntentService worker thread, ignoring the intent and
 * reading the link from PostHolder.title. It fetches the body with a blocking call and names the
 * file after the link's id or last path segment. It copies the stream in 8 KB chunks, reports each
 * new whole percent below 100, and sends a final 100 once the stream ends.
 */
package com.ralredor.mguitarlessonm.download

import android.app.IntentService
import android.content.Intent
import android.net.Uri

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.blog.api.BlogApi
import app.download.DownloadProgress

import com.ralredor.mguitarlessonm.R
import com.ralredor.mguitarlessonm.viewmodels.PostHolder
import com.ralredor.mguitarlessonm.viewmodels.SharedViewModel

import retrofit2.Retrofit

import java.io.File

/**
 * Saves the video PostHolder.title links to as an .mp4 file in the files directory, the folder the
 * Saved tab lists, broadcasting its progress as "message_progress" and posting it to SharedViewModel.
 */
class DownloadService : IntentService("DownloadService") {

    override fun onHandleIntent(intent: Intent?) {
        // Drive links are fetched in their direct download form, as the player plays them.
        val url = PostHolder.title?.replace("https://drive.google.com/open?id",
            "https://drive.google.com/uc?export=download&id") ?: return
        val baseUrl = System.getProperty("blog.base.url") ?: getString(R.string.blog_base_url)
        val blogApi = Retrofit.Builder().baseUrl(baseUrl).build().create(BlogApi::class.java)
        // A null body, as Retrofit gives for an unsuccessful response, ends the work with no
        // broadcast at all.
        val body = blogApi.getRawResponse(url).execute().body() ?: return
        val uri = Uri.parse(url)
        // For a link ending in files/scales.mp4 there is no id, so the last segment scales.mp4
        // loses its suffix and the file is saved as scales.mp4, not scales.mp4.mp4.
        val name = (uri.getQueryParameter("id") ?: uri.lastPathSegment ?: "video").removeSuffix(".mp4")
        val directory = File(applicationInfo.dataDir, "files").apply { mkdirs() }
        val file = File(directory, "$name.mp4")
        val totalFileSize = body.contentLength()
        var currentFileSize = 0L
        // Starts at -1 so that the first chunk's 0 percent is still reported.
        var progress = -1
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                var count = input.read(buffer)
                while (count != -1) {
                    output.write(buffer, 0, count)
                    currentFileSize += count
                    // An unknown length of -1 keeps every report at 0. With 100000 bytes, a first
                    // full 8192-byte chunk gives 819200 / 100000 = 8.
                    val percent = if (totalFileSize > 0) (currentFileSize * 100 / totalFileSize).toInt() else 0
                    if (percent != progress && percent < 100) {
                        progress = percent
                        sendProgress(DownloadProgress(percent, currentFileSize.toInt(), totalFileSize.toInt()))
                    }
                    count = input.read(buffer)
                }
            }
        }
        // Uses the bytes read for both sizes, so the last report is complete even when the length
        // was unknown.
        sendProgress(DownloadProgress(100, currentFileSize.toInt(), currentFileSize.toInt()))
    }

    private fun sendProgress(download: DownloadProgress) {
        SharedViewModel.progress.postValue(download.progress.toString())
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("message_progress").putExtra("download", download))
    }
}
