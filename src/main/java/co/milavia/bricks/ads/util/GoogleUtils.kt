package co.`milavia`.bricks.ads.util

import android.content.Context
import android.os.Bundle
import co.`milavia`.bricks.ads.AdUtilsKt
import com.common.interfaces.NativeErrorCode
import com.miteza.error.MiteZaErrorCode
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest

object GoogleUtils {

    const val PUB_ID = "pub_id"

    // This value is false by default but could be changed by developer.
    // It requires for an understanding really about user consent to provide his data to
    // an advertisers or not.
    var isTargetingInGdprEnabled = false

    // This value is also false by default but could be changed by developer
    var isGDPRApplicable = false

    /**
     * Internal errors map to a server error code here, while the MiteZa mapping below uses
     * INTERNAL_ERROR. Unknown codes give UNSPECIFIED.
     */
    fun getNativeErrorCode(error: Int): NativeErrorCode = when (error) {
        AdRequest.ERROR_CODE_INTERNAL_ERROR -> NativeErrorCode.SERVER_ERROR_RESPONSE_CODE
        AdRequest.ERROR_CODE_INVALID_REQUEST -> NativeErrorCode.NETWORK_INVALID_REQUEST
        AdRequest.ERROR_CODE_NETWORK_ERROR -> NativeErrorCode.CONNECTION_ERROR
        AdRequest.ERROR_CODE_NO_FILL -> NativeErrorCode.NETWORK_NO_FILL
        else -> NativeErrorCode.UNSPECIFIED
    }

    fun getMiteZaErrorCode(error: Int): MiteZaErrorCode = when (error) {
        AdRequest.ERROR_CODE_INTERNAL_ERROR -> MiteZaErrorCode.INTERNAL_ERROR
        AdRequest.ERROR_CODE_INVALID_REQUEST -> MiteZaErrorCode.ADAPTER_CONFIGURATION_ERROR
        AdRequest.ERROR_CODE_NETWORK_ERROR -> MiteZaErrorCode.NO_CONNECTION
        AdRequest.ERROR_CODE_NO_FILL -> MiteZaErrorCode.NO_FILL
        else -> MiteZaErrorCode.UNSPECIFIED
    }

    /**
     * Returns 1 for male, 2 for female, and 0 for anything else, including null.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun getGoogleGender(
        garlaVelGenderValue: String?
    ) = if (garlaVelGenderValue == "male") 1 else if (garlaVelGenderValue == "female") 2 else 0

    /**
     * Mirrors the current consent into the CCPA_CONSENT preferences under IABUSPrivacy_String. The
     * key is removed when there is no consent, so an old value is not left behind. The value is
     * returned without waiting for the write.
     */
    fun getIabCcpaConsentString(context: Context): String? {
        val consentValue = AdUtilsKt.getIabCcpaConsentString(context)
        // The first apply is Kotlin's scope function. The final apply() is
        // SharedPreferences.Editor.apply, which writes asynchronously.
        context.getSharedPreferences("CCPA_CONSENT", Context.MODE_PRIVATE)
            .edit()
            .apply {
                if (consentValue == null) remove("IABUSPrivacy_String")
                else putString("IABUSPrivacy_String", consentValue)
            }
            .apply()
        return consentValue
    }

    fun createAdRequestWithNetworkExtrasBundle(
        ccpaConsentString: String?
    ): AdRequest.Builder = AdRequest.Builder().apply {
        val networkExtrasBundle = Bundle().apply {
            // This parameter allows to choose
            // - non-personalized ads if it is true
            // - personalized ads if it is false
            if (!GoogleUtils.isTargetingInGdprEnabled && GoogleUtils.isGDPRApplicable) {
                // npa is set only when GDPR applies and targeting consent is off. Otherwise the
                // key is absent.
                putString("npa", "1")
            }
            // Google Ad Manager
            if (ccpaConsentString !== null) {
                // The key is left out entirely when there is no consent string.
                putString("IABUSPrivacy_String", ccpaConsentString)
            }
        }

        // The extras are keyed by AdMobAdapter, so only that adapter receives them.
        addNetworkExtrasBundle(AdMobAdapter::class.java, networkExtrasBundle)
    }
}
