/*
 * Builds the one ConnectivityMonitor kind shown, a SystemConnectivityMonitor, handing it the
 * application context in place of whatever context the caller passed.
 */
package co.`milavia`.bricks.nets.connection

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import dagger.Lazy

object ConnectivityMonitorFactory {

    @JvmStatic
    fun getConnectivityMonitor(
        context: Context,
        connectivityManager: ConnectivityManager,
        telephonyManager: Lazy<TelephonyManager>
    ): ConnectivityMonitor = SystemConnectivityMonitor(context.applicationContext, connectivityManager, telephonyManager)
}
