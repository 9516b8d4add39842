package mobi.garlavel.util

import android.os.Build

object DeviceManufacturers {

    /**
     * Compared with the device's manufacturer case-insensitively.
     */
    @JvmStatic
    fun isManufacturer(name: String): Boolean = name.equals(Build.MANUFACTURER, ignoreCase = true)
}
