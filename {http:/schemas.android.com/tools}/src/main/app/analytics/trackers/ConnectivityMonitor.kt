package app.analytics.trackers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * The kind of connection the device is on, sent with the DEBUG_ events (load times and
 * failures mean little without it).
 */
class ConnectivityMonitor(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    private val capabilities: NetworkCapabilities?
        get() = connectivityManager?.let { it.getNetworkCapabilities(it.activeNetwork) }

    val isOnline: Boolean
        get() = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    val isWifi: Boolean
        get() = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
}
