// Stand-in for ExoPlayer's track selection: there are no tracks to choose from here.
package com.google.android.exoplayer2.trackselection

abstract class TrackSelector

/**
 * Selects no tracks, unlike ExoPlayer's.
 */
class DefaultTrackSelector : TrackSelector()
