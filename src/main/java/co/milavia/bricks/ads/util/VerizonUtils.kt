/*
 * Adapts app-side values to the Verizon ads SDK. It holds tier name constants, translates SDK
 * error codes and gender strings, and builds a DataPrivacy object from GDPR and CCPA inputs.
 */
package co.`milavia`.bricks.ads.util

import co.`milavia`.bricks.privacy.GdprState
import com.common.interfaces.NativeErrorCode
import com.verizon.ads.DataPrivacy
import com.verizon.ads.ErrorInfo
import com.verizon.ads.RequestMetadata.Gender

object VerizonUtils {

    const val VERIZON_TIER_NAME = "Verizon HB"
    const val VERIZON_MREC_TIER_NAME = "Verizon HB Native MREC"
    const val VERIZON_COMMENTS_MREC_TIER_NAME = "Verizon HB Native Comments MREC"
    const val VERIZON_REPLIES_MREC_TIER_NAME = "Verizon HB Native Replies MREC"

    // Maps Verizon error codes to native error codes; unknown codes become UNSPECIFIED.
    fun getNativeError(errorInfo: ErrorInfo): NativeErrorCode {
        return when (errorInfo.errorCode) {
            -1 -> NativeErrorCode.NETWORK_NO_FILL

            -2 -> NativeErrorCode.NETWORK_EXPIRED

            -3 -> NativeErrorCode.NETWORK_INVALID_REQUEST

            else -> NativeErrorCode.UNSPECIFIED
        }
    }

    /**
     * Matching is exact and case-sensitive, so values such as "Male" or an empty string map to
     * UNKNOWN.
     */
    fun getVerizonGender(garlaVelGenderValue: String): Gender = when(garlaVelGenderValue) {
        "male" -> Gender.MALE
        "female" -> Gender.FEMALE
        else -> Gender.UNKNOWN
    }

    fun makeDataPrivacy(gdprState: GdprState, ccpaConsentString: String?): DataPrivacy {
        val builder = DataPrivacy.Builder()

        // The GDPR consent string is set only when the state reports consent as available, and the
        // CCPA string only when it is non-null.
        if (gdprState.isConsentAvailable) {
            builder.setGdprConsent(gdprState.consentString)
        }
        if (ccpaConsentString != null) {
            builder.setCcpaPrivacy(ccpaConsentString)
        }
        // The contractual-agreement flag is set to false on every call, whatever the inputs.
        builder.setGdprContractualAgreement(false)

        return builder.build()
    }
}
