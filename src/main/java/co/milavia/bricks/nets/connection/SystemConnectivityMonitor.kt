/*
 * Every getter reads the active network again through activeNetwork, so each value reflects the
 * moment of the call, not a stored state. addListener and removeListener keep the listener set
 * under the object's lock; they register the broadcast receiver on the first listener and
 * unregister it on the last. Each broadcast runs notifyIfChanged, which compares isActive with
 * lastActive. lastActive is the value stored at registration or at the last change, and listeners
 * are called only when that value flipped.
 */
package co.`milavia`.bricks.nets.connection

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import dagger.Lazy
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Reads the active network from [ConnectivityManager] and tells listeners when connectivity changes
 * (CONNECTIVITY_ACTION broadcasts, registered while there is at least one listener).
 */
internal class SystemConnectivityMonitor(
    private val context: Context,
    private val connectivityManager: ConnectivityManager,
    private val telephonyManager: Lazy<TelephonyManager>
) : ConnectivityMonitor {

    /**
     * Copy-on-write set: a listener added twice is stored once, and notifyIfChanged iterates a
     * snapshot, so adding or removing during a notification does not disturb the loop.
     */
    private val listeners = CopyOnWriteArraySet<ConnectivityMonitor.Listener>()
    /**
     * Null until the first listener arrives, then the last connected state seen. It is not cleared
     * when the last listener leaves; the next first listener overwrites it.
     */
    private var lastActive: Boolean? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            notifyIfChanged()
        }
    }

    /**
     * A SecurityException from the system is treated as no network, so isActive, networkName and
     * networkConnectionType then all report no connection.
     */
    @Suppress("DEPRECATION")
    private val activeNetwork: NetworkInfo?
        get() = try {
            connectivityManager.activeNetworkInfo
        } catch (e: SecurityException) {
            null
        }

    @Suppress("DEPRECATION")
    override val isActive: Boolean
        get() = activeNetwork?.isConnected == true

    @Suppress("DEPRECATION")
    override val networkName: String
        get() {
            val info = activeNetwork
            // A connected network whose typeName is null still reads as NONE.
            return if (info != null && info.isConnected) info.typeName ?: NONE else NONE
        }

    @Suppress("DEPRECATION")
    override val networkConnectionType: String
        get() {
            val info = activeNetwork
            if (info == null || !info.isConnected) return "none"
            // A connected mobile network is resolved by its subtype, e.g. TYPE_MOBILE with subtype
            // NETWORK_TYPE_LTE gives "4g". Any type not listed, such as TYPE_VPN, gives "other".
            return when (info.type) {
                ConnectivityManager.TYPE_WIFI -> "wifi"
                ConnectivityManager.TYPE_ETHERNET -> "ethernet"
                ConnectivityManager.TYPE_MOBILE -> mobileGeneration(info.subtype)
                else -> "other"
            }
        }

    @SuppressLint("MissingPermission")
    private fun mobileGeneration(subtype: Int): String {
        // The subtype from NetworkInfo is used when it is known. Only for NETWORK_TYPE_UNKNOWN is
        // TelephonyManager asked, and the Lazy is first resolved there. A SecurityException there
        // leaves the type unknown, which maps to "mobile".
        val networkType = if (subtype != TelephonyManager.NETWORK_TYPE_UNKNOWN) subtype else try {
            @Suppress("DEPRECATION")
            telephonyManager.get().networkType
        } catch (e: SecurityException) {
            TelephonyManager.NETWORK_TYPE_UNKNOWN
        }
        return when (networkType) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> "2g"
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "3g"
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> "4g"
            TelephonyManager.NETWORK_TYPE_NR -> "5g"
            else -> "mobile"
        }
    }

    @Synchronized
    override fun addListener(listener: ConnectivityMonitor.Listener) {
        // listeners.add is false for a duplicate, so adding the same listener again never
        // registers the receiver twice. lastActive is seeded before registering, so the first
        // broadcast is compared with the state at that moment.
        if (listeners.add(listener) && listeners.size == 1) {
            lastActive = isActive
            @Suppress("DEPRECATION")
            context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    @Synchronized
    override fun removeListener(listener: ConnectivityMonitor.Listener) {
        // Only removing the last listener unregisters; removing a listener that is not in the set
        // does nothing.
        if (listeners.remove(listener) && listeners.isEmpty()) {
            try {
                context.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                // already unregistered
            }
        }
    }

    /**
     * Runs on each broadcast. A broadcast that leaves isActive the same, e.g. switching from one
     * connected network to another, notifies no one.
     */
    private fun notifyIfChanged() {
        val active = isActive
        if (active == lastActive) return
        lastActive = active
        listeners.forEach { it.onConnectivityChanged(active) }
    }

    private companion object {
        const val NONE = "NONE"
    }
}
