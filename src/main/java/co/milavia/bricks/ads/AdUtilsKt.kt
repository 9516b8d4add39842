package co.`milavia`.bricks.ads

import android.content.Context
import android.content.SharedPreferences

import co.`milavia`.bricks.privacy.GdprState

/**
 * Reads and writes the IAB privacy values in the app's default preferences, where the ad SDKs
 * look for them: the CCPA (US privacy) string and the TCF v2 GDPR values.
 */
object AdUtilsKt {

    private const val IAB_US_PRIVACY_STRING = "IABUSPrivacy_String"
    private const val IAB_TCF_GDPR_APPLIES = "IABTCF_gdprApplies"
    private const val IAB_TCF_TC_STRING = "IABTCF_TCString"

    /** The stored US privacy string (e.g. "1YNY"), or null when none is stored. */
    @JvmStatic
    fun getIabCcpaConsentString(context: Context): String? =
        defaultPreferences(context).getString(IAB_US_PRIVACY_STRING, null)

    /**
     * Stores whether GDPR applies and, when a consent string is available, the string itself;
     * without one, a string stored earlier is removed.
     */
    @JvmStatic
    fun setIABGDPRValues(context: Context, gdprState: GdprState) {
        defaultPreferences(context).edit().apply {
            putInt(IAB_TCF_GDPR_APPLIES, if (gdprState.isApplicable) 1 else 0)
            val consentString = gdprState.consentString
            if (gdprState.isConsentAvailable && consentString != null) {
                putString(IAB_TCF_TC_STRING, consentString)
            } else {
                remove(IAB_TCF_TC_STRING)
            }
        }.apply()
    }

    private fun defaultPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
