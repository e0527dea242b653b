// Stand-in for ExoPlayer's data sources and load error policy: they keep what they were given.
package com.google.android.exoplayer2.upstream

import android.content.Context

interface DataSource {
    interface Factory
}

/**
 * Makes no data sources, unlike ExoPlayer's.
 */
class DefaultDataSourceFactory(val context: Context, val userAgent: String) : DataSource.Factory

interface LoadErrorHandlingPolicy

class DefaultLoadErrorHandlingPolicy : LoadErrorHandlingPolicy
