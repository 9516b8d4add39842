/*
 * Sets or clears a process-wide JVM system property that holds a test code for banner testing, and
 * maps Inneractive error codes and gender strings onto the app's own types. The two error mappings
 * group codes the same way but differ in detail. Only the MiteZa mapping gives CANCELLED its own
 * result.
 */
package co.`milavia`.bricks.ads.util

import com.common.interfaces.NativeErrorCode
import com.miteza.error.MiteZaErrorCode
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import com.fyber.inneractive.sdk.external.InneractiveUserConfig

object InneractiveUtils {

    const val APP_ID = "app_id"
    const val SPOT_ID = "spot_id"

    /**
     * The property is cleared only when it still holds this adCode, so disabling leaves alone any
     * different code set elsewhere. Because system properties are process-wide, the value is
     * visible to every reader in the process.
     */
    private fun setTestEnvironmentNumber(enable: Boolean, adCode: String) {
        if (enable) {
            System.setProperty("ia.testEnvironmentConfiguration.number", adCode)
        } else if (System.getProperty("ia.testEnvironmentConfiguration.number") == adCode) {
            System.clearProperty("ia.testEnvironmentConfiguration.number")
        }
    }

    @JvmStatic
    fun enableBannerAdTesting(enable: Boolean) {
        setTestEnvironmentNumber(enable, "7001")
    }

    @JvmStatic
    fun getNativeErrorCode(errorCode: InneractiveErrorCode) = when (errorCode) {
        InneractiveErrorCode.NO_FILL -> NativeErrorCode.NETWORK_NO_FILL
        InneractiveErrorCode.SERVER_INTERNAL_ERROR -> NativeErrorCode.NETWORK_INVALID_STATE
        InneractiveErrorCode.SERVER_INVALID_RESPONSE -> NativeErrorCode.NETWORK_INVALID_STATE
        InneractiveErrorCode.UNKNOWN_APP_ID -> NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR
        InneractiveErrorCode.CONNECTION_TIMEOUT -> NativeErrorCode.NETWORK_EXPIRED
        InneractiveErrorCode.CONNECTION_ERROR -> NativeErrorCode.NETWORK_INVALID_STATE
        InneractiveErrorCode.LOAD_TIMEOUT -> NativeErrorCode.NETWORK_EXPIRED
        InneractiveErrorCode.SDK_INTERNAL_ERROR -> NativeErrorCode.NETWORK_INVALID_STATE
        InneractiveErrorCode.INVALID_INPUT -> NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR
        else -> NativeErrorCode.UNSPECIFIED
    }

    /**
     * This uses the same grouping as the native mapping, except that CANCELLED maps to its own
     * code and configuration problems map to ADAPTER_CONFIGURATION_ERROR.
     */
    fun getMiteZaErrorCode(errorCode: InneractiveErrorCode) = when (errorCode) {
        InneractiveErrorCode.CANCELLED -> MiteZaErrorCode.CANCELLED
        InneractiveErrorCode.NO_FILL -> MiteZaErrorCode.NETWORK_NO_FILL
        InneractiveErrorCode.SERVER_INTERNAL_ERROR -> MiteZaErrorCode.NETWORK_INVALID_STATE
        InneractiveErrorCode.SERVER_INVALID_RESPONSE -> MiteZaErrorCode.NETWORK_INVALID_STATE
        InneractiveErrorCode.UNKNOWN_APP_ID -> MiteZaErrorCode.ADAPTER_CONFIGURATION_ERROR
        InneractiveErrorCode.CONNECTION_TIMEOUT -> MiteZaErrorCode.NETWORK_EXPIRED
        InneractiveErrorCode.CONNECTION_ERROR -> MiteZaErrorCode.NETWORK_INVALID_STATE
        InneractiveErrorCode.LOAD_TIMEOUT -> MiteZaErrorCode.NETWORK_EXPIRED
        InneractiveErrorCode.SDK_INTERNAL_ERROR -> MiteZaErrorCode.NETWORK_INVALID_STATE
        InneractiveErrorCode.INVALID_INPUT -> MiteZaErrorCode.ADAPTER_CONFIGURATION_ERROR
        else -> MiteZaErrorCode.UNSPECIFIED
    }

    /**
     * Returns null rather than a default gender for anything but an exact "male" or "female",
     * including null input.
     */
    @JvmStatic
    fun getInneractiveGender(garlaVelGenderValue: String?): InneractiveUserConfig.Gender? =
        if (garlaVelGenderValue == "male") InneractiveUserConfig.Gender.MALE
        else if (garlaVelGenderValue == "female") InneractiveUserConfig.Gender.FEMALE
        else null
}
