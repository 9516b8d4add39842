package co.`milavia`.bricks.nets.connection

/** Tells whether the device has a working network connection and which kind it is. */
interface ConnectivityMonitor {

    /** True while a connected network is available. */
    val isActive: Boolean

    /** Name of the active network's type ("WIFI", "MOBILE", …), "NONE" without a connection. */
    val networkName: String

    /** Connection type for analytics: "wifi", "2g", "3g", "4g", "5g", "ethernet", "other" or "none". */
    val networkConnectionType: String

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    fun interface Listener {
        fun onConnectivityChanged(isActive: Boolean)
    }
}
