package mobi.garlavel.app.installation

import android.content.Context
import android.net.wifi.WifiManager
import android.provider.Settings
import co.`milavia`.bricks.extras.utils.SystemUtils
import java.util.UUID
import javax.inject.Inject

class DeviceIdProvider @Inject constructor() {

    /**
     * Combines secure Android ID and WiFi MAC address hashes using UUID.
     * Used as a unique identifier fallback.
     */
    fun createDeviceId(context: Context): String {
        val secureId = getSecureId(context)
        val wifiManager = SystemUtils.getSystemService(context, Context.WIFI_SERVICE) as WifiManager?
        val macAddress = wifiManager?.connectionInfo?.macAddress

        // The secure ID hash fills the high 64 bits and the MAC hash fills the low 64 bits. A
        // missing WiFi service or MAC gives 0. Each half carries only the 32-bit hashCode,
        // sign-extended.
        val uuid = UUID(secureId.hashCode().toLong(), macAddress?.hashCode()?.toLong() ?: 0)
        return uuid.toString()
    }

    /**
     * Retrieves Android secure ID.
     */
    fun getSecureId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }
}
