// Stand-in for SpinKit's SpinKitView: a plain indeterminate ProgressBar, usable in a layout.
package com.github.ybq.android.spinkit

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * SpinKit's style and color attributes are ignored here.
 */
class SpinKitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs)
