/*
 * Reads device details from Build.
 */
package mobi.garlavel.util

import android.os.Build

fun geMiui12(): Boolean {
    var miui = 0
    val properties = Build.VERSION.INCREMENTAL
    val parts = properties.split(".")
    try {
        // For example, "V12.5" gives "V12", then 12; if parsing fails, miui stays 0.
        miui = parts[0].replace("[^0-9]".toRegex(), "").toInt()
    } catch (ignored: java.lang.Exception) {
    }

    return miui >= 12
}

fun isXiaomi(): Boolean = "Xiaomi".contains(Build.MANUFACTURER)
