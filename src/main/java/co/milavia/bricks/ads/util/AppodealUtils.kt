/*
 * Supplies the tier name strings used to label Appodeal bidding tiers, maps BidMachine errors to
 * two error-code enums, and turns user birthday and gender values into BidMachine targeting
 * inputs. The MREC and VAST tier getters read flags from MiteZaParamsProxy on every call, so the
 * name they return follows the current flag values. The comments and replies getters check the
 * in-house comments flag before the AppLovin mediation flag. The only state is a current year that
 * is read lazily once and then cached.
 */
package co.`milavia`.bricks.ads.util

import com.common.interfaces.NativeErrorCode
import com.miteza.error.MiteZaErrorCode
import com.miteza.util.MiteZaParamsProxy
import io.bidmachine.utils.BMError
import io.bidmachine.utils.Gender
import java.util.Calendar

@Suppress("SpellCheckingInspection")
object AppodealUtils {

    /* Bidding tiers names and its consts */
    // Banner format
    const val APPODEAL_IN_HOUSE_BIDDING_BANNER_NAME = "Appodeal Banner Inhouse HB"
    const val APPODEAL_APPLOVIN_BIDDING_BANNER_NAME = "Appodeal Banner MAX HB"
    const val APPODEAL_BIDDING_BANNER_NAME = "Appodeal Banner HB"
    const val APPODEAL_BIDDING_NAME = "Appodeal"
    const val APPODEAL_VAST_BIDDING_NAME = "AppodealVAST"
    const val APPODEAL_MREC_BIDDING_NAME = "AppodealMREC"

    fun getDefaultFeedTierName(): String = "Appodeal Native HB"
    fun getDefaultCommentsTierName(): String = "Appodeal Native Comments HB"
    fun getDefaultRepliesTierName(): String = "Appodeal Native Replies HB"

    // Mrec
    fun getMrecFeedTierName(): String = when {
        // Feed names check only the AppLovin mediation flag and never the in-house comments flag.
        // With mediation off, the result is always the Inhouse name.
        MiteZaParamsProxy.isApplovinNativeMediationEnabled() -> "Appodeal Native MREC MAX HB"
        else -> "Appodeal Native MREC Inhouse HB"
    }

    fun getMrecCommentsTierName(): String = when {
        // Order matters here. When both flags are on, the in-house comments flag wins, so the
        // Inhouse name is returned rather than the MAX name.
        MiteZaParamsProxy.isInHouseCommentsNativeEnabled() -> "Appodeal Native Comments MREC Inhouse HB"
        MiteZaParamsProxy.isApplovinNativeMediationEnabled() -> "Appodeal Native Comments MREC MAX HB"
        else -> "Appodeal Native Comments MREC HB"
    }

    fun getMrecRepliesTierName(): String = when {
        MiteZaParamsProxy.isInHouseCommentsNativeEnabled() -> "Appodeal Native Replies MREC Inhouse HB"
        MiteZaParamsProxy.isApplovinNativeMediationEnabled() -> "Appodeal Native Replies MREC MAX HB"
        else -> "Appodeal Native Replies MREC HB"
    }

    // Vast
    fun getRichFeedTierName(): String = when {
        MiteZaParamsProxy.isApplovinNativeMediationEnabled() -> "Appodeal Native VAST MAX HB"
        else -> "Appodeal Native VAST Inhouse HB"
    }

    fun getRichCommentsTierName(): String = when {
        MiteZaParamsProxy.isInHouseCommentsNativeEnabled() -> "Appodeal Native Comments VAST Inhouse HB"
        MiteZaParamsProxy.isApplovinNativeMediationEnabled() -> "Appodeal Native Comments VAST MAX HB"
        else -> "Appodeal Native Comments VAST HB"
    }

    fun getRichRepliesTierName(): String = when {
        MiteZaParamsProxy.isInHouseCommentsNativeEnabled() -> "Appodeal Native Replies VAST Inhouse HB"
        MiteZaParamsProxy.isApplovinNativeMediationEnabled() -> "Appodeal Native Replies VAST MAX HB"
        else -> "Appodeal Native Replies VAST HB"
    }
    /* Bidding tiers names and its consts end*/

    object AppodealMainAdFormat {
        const val NATIVE = "Native"
        const val BANNER = "Banner"

    }

    object AppodealAdFormatSubType {
        const val MREC = "MREC"
        const val VAST = "VAST"
    }

    /**
     * Server, NoContent and NoConnection all collapse into NO_FILL. Any BMError not listed here
     * gives UNSPECIFIED.
     */
    fun transformToMiteZaErrorCode(bmError: BMError): MiteZaErrorCode = when {
        bmError == BMError.Server || bmError == BMError.NoContent || bmError == BMError.NoConnection -> MiteZaErrorCode.NO_FILL
        bmError == BMError.TimeoutError -> MiteZaErrorCode.NETWORK_EXPIRED
        bmError == BMError.Request -> MiteZaErrorCode.INTERNAL_ERROR
        bmError == BMError.AlreadyShown || bmError == BMError.Destroyed || bmError == BMError.Expired -> MiteZaErrorCode.NETWORK_INVALID_STATE
        else -> MiteZaErrorCode.UNSPECIFIED
    }

    /**
     * Unlike the MiteZa mapping, NoConnection is not listed here, so it falls through to
     * UNSPECIFIED.
     */
    fun transformToNativeErrorCode(bmError: BMError): NativeErrorCode = when {
        bmError == BMError.Server || bmError == BMError.NoContent -> NativeErrorCode.NETWORK_NO_FILL
        bmError == BMError.TimeoutError -> NativeErrorCode.NETWORK_EXPIRED
        bmError == BMError.Request -> NativeErrorCode.NETWORK_INVALID_REQUEST
        bmError == BMError.AlreadyShown || bmError == BMError.Destroyed || bmError == BMError.Expired -> NativeErrorCode.NETWORK_INVALID_STATE
        else -> NativeErrorCode.UNSPECIFIED
    }

    /**
     * The year is computed on first access and reused afterwards, so the upper bound in
     * applyBirthday stays at the year seen at that first access for the rest of the process.
     */
    private val currentYearLazy = lazy { Calendar.getInstance()[Calendar.YEAR] }

    private val currentYear: Int by currentYearLazy

    fun applyBirthday(
        userBirthdayTimestampMillis: Long,
        apply: (birthday: Int) -> Unit
    ) {
        // A value of -1 means no birthday and skips everything. Otherwise the extracted year must
        // lie in 1900..currentYear with both ends inclusive: 1900 passes, 1899 is dropped, and
        // apply is only called for a year that survives every step.
        userBirthdayTimestampMillis
            .takeIf { it != -1L }
            ?.let(::getYearOfBirthFromMills)
            ?.takeIf { 1900 <= it && it <= currentYear }
            ?.also { apply(it) }
    }

    /**
     * Matching is exact and case-sensitive, so "Male" or an empty string gives Omitted.
     */
    fun getGender(garlaVelGenderValue: String): Gender = when (garlaVelGenderValue) {
        "male" -> Gender.Male
        "female" -> Gender.Female
        else -> Gender.Omitted
    }
}
