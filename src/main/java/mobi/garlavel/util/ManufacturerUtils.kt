/*
 * Reports the device maker by comparing `Build.MANUFACTURER` with fixed names, ignoring case. Each
 * property is evaluated again on every read.
 */
package mobi.garlavel.util

import android.os.Build

object ManufacturerUtils {

    private fun matchesManufacturer(name: String) = name.equals(Build.MANUFACTURER, true)

    val isXiaomi: Boolean
        get() = matchesManufacturer("xiaomi")

    val isSamsung: Boolean
        get() = matchesManufacturer("samsung")

    val isOppo: Boolean
        get() = matchesManufacturer("oppo")

    val isVivo: Boolean
        get() = matchesManufacturer("vivo")

    val isRealme: Boolean
        get() = matchesManufacturer("realme")
}
