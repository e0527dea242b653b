// Stand-in for ExoPlayer's media sources: the source keeps the uri and the parts it is built from.
package com.google.android.exoplayer2.source

import android.net.Uri
import android.os.Handler
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

interface MediaSource

/**
 * Only keeps its arguments; ExoPlayer's source loads from the uri once prepared.
 */
class ExtractorMediaSource(
    val uri: Uri,
    val dataSourceFactory: DataSource.Factory,
    val extractorsFactory: ExtractorsFactory,
    val loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    val customCacheKey: String?,
    val continueLoadingCheckIntervalBytes: Int,
    val eventHandler: Handler?,
    val tag: Any?
) : MediaSource
