// Stand-in for ExoPlayer's PlayerView: an empty frame in a layout that holds the player set on it.
package com.google.android.exoplayer2.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.exoplayer2.SimpleExoPlayer

class PlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var player: SimpleExoPlayer? = null
    private var showBuffering = false

    fun setPlayer(player: SimpleExoPlayer?) {
        this.player = player
    }

    fun getPlayer() = player

    /**
     * Only stored; no buffering spinner is drawn, unlike ExoPlayer's PlayerView.
     */
    fun setShowBuffering(showBuffering: Boolean) {
        this.showBuffering = showBuffering
    }
}
