package app.ads.listeners

import android.content.Context
import android.net.ConnectivityManager

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread
import unnamed.NoInternetVisibility

// Checks connectivity in the background and reports the result on the UI thread
class NetworkStateAction(@JvmField val fragment: LessonFragment) : (AnkoAsyncContext<LessonFragment>) -> Unit {
    override fun invoke(async: AnkoAsyncContext<LessonFragment>) {
        // A fragment already detached from its activity has nothing to report to.
        val connectivityManager = fragment.activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return
        val activeNetwork = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo means there is no default network, so it is treated as offline.
        val isConnected = activeNetwork != null && activeNetwork.isConnected

        // The connectivity check runs on the background thread. The fragment callbacks are posted
        // to the UI thread.
        if (isConnected) {
            async.uiThread {
                fragment.onNetworkAvailable()
            }
            async.uiThread(NoInternetVisibility(1, this))
        } else {
            async.uiThread {
                fragment.onNetworkUnavailable()
            }
            async.uiThread(NoInternetVisibility(0, this))
        }
    }

}
