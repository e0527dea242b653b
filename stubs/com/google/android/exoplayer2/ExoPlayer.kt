// Stand-in for ExoPlayer's player (a renderer, not rebuilt here): it plays nothing and keeps what
// it was given, so a run can see what would play.
package com.google.android.exoplayer2

import android.content.Context
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.TrackSelector

object ExoPlayerFactory {
    /**
     * The context is ignored here, where ExoPlayer builds its renderers from it.
     */
    @JvmStatic
    fun newSimpleInstance(context: Context, trackSelector: TrackSelector) = SimpleExoPlayer(trackSelector)
}

class SimpleExoPlayer(val trackSelector: TrackSelector) {
    var mediaSource: MediaSource? = null
        private set
    private var playWhenReady = false
    var isReleased = false
        private set

    fun prepare(mediaSource: MediaSource) {
        this.mediaSource = mediaSource
    }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
    }

    fun getPlayWhenReady() = playWhenReady

    fun release() {
        isReleased = true
        playWhenReady = false
    }
}
