package app.ads.listeners

import android.content.Context
import android.net.ConnectivityManager

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

// Checks connectivity in the background and reports the result on the UI thread
class NetworkStateAction(private val data: OnlineFragment) : (AnkoAsyncContext<OnlineFragment>) -> Unit {
    override fun invoke(async: AnkoAsyncContext<OnlineFragment>) {
        val connectivityManager = data.activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo means there is no default network, so it is treated as offline.
        val isConnected = activeNetwork != null && activeNetwork.isConnected

        // The connectivity check runs on the background thread. The fragment callbacks are posted
        // to the UI thread.
        if (isConnected) {
            async.uiThread {
                data.onNetworkAvailable()
            }
        } else {
            async.uiThread {
                data.onNetworkUnavailable()
            }
        }
    }

}
