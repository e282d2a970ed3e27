/*
 * Reports whether the device has a connected active network, read from the system connectivity
 * service; the other two entry points give the same answer.
 */
package app.ui

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells whether the device is connected to a network.
 */
object NetworkChecker {

    @Suppress("DEPRECATION")
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // No connectivity service, or one of another type, counts as offline.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic fun isConnected(context: Context): Boolean = isNetworkAvailable(context)
    @JvmStatic fun isOnline(context: Context): Boolean = isNetworkAvailable(context)
}
