/*
 * Every check goes through isSdkVersion, which compares the device's SDK_INT with a platform
 * version constant; each ge method is true on that release and every later one.
 */
package co.`milavia`.bricks.utils

import android.os.Build

/** Checks of the device's Android version: ge = at least, lt = below. */
object SdkUtil {

    /**
     * Inclusive: passing the device's own SDK_INT gives true.
     */
    @JvmStatic
    fun isSdkVersion(version: Int): Boolean = Build.VERSION.SDK_INT >= version

    @JvmStatic
    fun geNougat(): Boolean = isSdkVersion(Build.VERSION_CODES.N)

    @JvmStatic
    fun geOreo(): Boolean = isSdkVersion(Build.VERSION_CODES.O)

    @JvmStatic
    fun gePie(): Boolean = isSdkVersion(Build.VERSION_CODES.P)

    @JvmStatic
    fun geQ(): Boolean = isSdkVersion(Build.VERSION_CODES.Q)

    @JvmStatic
    fun geR(): Boolean = isSdkVersion(Build.VERSION_CODES.R)

    @JvmStatic
    fun geSnowCone(): Boolean = isSdkVersion(Build.VERSION_CODES.S)

    @JvmStatic
    fun ge13Tiramisu(): Boolean = isSdkVersion(Build.VERSION_CODES.TIRAMISU)

    /**
     * The exact negation of ge13Tiramisu, so it is true on every release before 13.
     */
    @JvmStatic
    fun lt13Tiramisu(): Boolean = !ge13Tiramisu()
}
