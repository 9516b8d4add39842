/*
 * Connects the Smaato SDK to the app's ad layer. It reads the Smaato bid id from request extras
 * and builds request params from it. It maps Smaato banner errors onto two error-code sets, and
 * picks tier names from MiteZaParamsProxy flags read at call time.
 */
package co.`milavia`.bricks.ads.util

import android.content.Context
import androidx.annotation.VisibleForTesting
import co.`milavia`.bricks.ads.AdUtilsKt
import co.`milavia`.bricks.privacy.GdprState
import com.common.interfaces.NativeErrorCode
import com.miteza.error.MiteZaErrorCode
import com.miteza.util.MiteZaParamsProxy
import com.smaato.sdk.banner.widget.BannerError
import com.smaato.sdk.core.Gender
import com.smaato.sdk.core.repository.AdRequestParams

object SmaatoUtils {


    /**
     * Extras key holding the Smaato bid id; both checkBiddingId and createAdRequestParam read it.
     */
    @VisibleForTesting
    const val SMAATO_BID_UNIQUE_ID = "sma_ub_unique_id"
    const val SMAATO_BIDDING_TIER_NAME = "Smaato HB"
    const val SMAATO_BIDDING_BANNER_TIER_NAME = "Smaato Banner HB"
    const val SMAATO_BIDDING_MREC_TIER_NAME = "Smaato Native MREC HB"
    const val SMAATO_IN_HOUSE_BIDDING_BANNER_TIER_NAME = "Smaato Banner Inhouse HB"
    const val SMAATO_APPLOVIN_BIDDING_BANNER_NAME = "Smaato Banner MAX HB"

    fun setIABGDPRValues(context: Context, gdprState: GdprState) {
        AdUtilsKt.setIABGDPRValues(context, gdprState)
    }

    /**
     * True only when the extras value is a non-empty String; a missing, null or non-String value
     * gives false.
     */
    fun checkBiddingId(localExtras: Map<String, Any?>): Boolean =
        localExtras[SMAATO_BID_UNIQUE_ID].let {
            (it as? String).orEmpty().isNotEmpty()
        }

    /**
     * Returns null when the id is missing or not a String; unlike checkBiddingId, an empty String
     * still reaches the builder.
     */
    fun createAdRequestParam(extras: Map<String, Any?>): AdRequestParams? =
        (extras[SMAATO_BID_UNIQUE_ID] as? String)
            ?.let { id ->
                AdRequestParams.builder()
                    .setUBUniqueId(id)
                    ?.build()
            }

    /**
     * The when is exhaustive over BannerError with no else, so a new enum value stops this from
     * compiling until it is mapped; AD_UNLOADED counts as no fill here.
     */
    fun getBannerMiteZaErrorCode(bannerError: BannerError) =
        when (bannerError) {
            BannerError.NO_AD_AVAILABLE -> MiteZaErrorCode.NETWORK_NO_FILL
            BannerError.INVALID_REQUEST -> MiteZaErrorCode.ADAPTER_CONFIGURATION_ERROR
            BannerError.NETWORK_ERROR -> MiteZaErrorCode.NETWORK_INVALID_STATE
            BannerError.INTERNAL_ERROR -> MiteZaErrorCode.INTERNAL_ERROR
            BannerError.CREATIVE_RESOURCE_EXPIRED -> MiteZaErrorCode.NETWORK_EXPIRED
            BannerError.AD_UNLOADED -> MiteZaErrorCode.NETWORK_NO_FILL
            BannerError.CACHE_LIMIT_REACHED -> MiteZaErrorCode.CACHE_LIMIT_REACHED
        }

    /**
     * Differs from the MiteZa mapping: internal errors and unloaded ads both become
     * NETWORK_INVALID_STATE.
     */
    fun getNativeErrorCode(bannerError: BannerError) =
        when (bannerError) {
            BannerError.NO_AD_AVAILABLE -> NativeErrorCode.NETWORK_NO_FILL
            BannerError.INVALID_REQUEST -> NativeErrorCode.NETWORK_INVALID_REQUEST
            BannerError.NETWORK_ERROR -> NativeErrorCode.CONNECTION_ERROR
            BannerError.INTERNAL_ERROR -> NativeErrorCode.NETWORK_INVALID_STATE
            BannerError.CREATIVE_RESOURCE_EXPIRED -> NativeErrorCode.NETWORK_EXPIRED
            BannerError.AD_UNLOADED -> NativeErrorCode.NETWORK_INVALID_STATE
            BannerError.CACHE_LIMIT_REACHED -> NativeErrorCode.CACHE_LIMIT_REACHED
        }

    /**
     * Matches exact lowercase strings only, so Male or an empty string gives Gender.OTHER.
     */
    fun getSmaatoGender(garlaVelGenderValue: String) = when (garlaVelGenderValue) {
        "male" -> Gender.MALE
        "female" -> Gender.FEMALE
        else -> Gender.OTHER
    }

    /**
     * The mediation flag is checked first, so it wins over the in-house feed flag when both are
     * set.
     */
    fun getFeedTierName(): String = when {
        MiteZaParamsProxy.isApplovinNativeMediationEnabled() -> "Smaato Native MREC MAX HB"
        MiteZaParamsProxy.isInHouseFeedNativeEnabled() -> "Smaato Native MREC Inhouse HB"
        else -> "Smaato Native MREC HB"
    }

    /**
     * Same precedence as getFeedTierName, but the middle case depends on the in-house comments
     * flag.
     */
    fun getRepliesTierName(): String = when {
        MiteZaParamsProxy.isApplovinNativeMediationEnabled() -> "Smaato Native Replies MREC MAX HB"
        MiteZaParamsProxy.isInHouseCommentsNativeEnabled() -> "Smaato Native Replies MREC Inhouse HB"
        else -> "Smaato Native Replies MREC HB"
    }

    fun getCommentsTierName(): String = when {
        MiteZaParamsProxy.isApplovinNativeMediationEnabled() -> "Smaato Native Comments MREC MAX HB"
        MiteZaParamsProxy.isInHouseCommentsNativeEnabled() -> "Smaato Native Comments MREC Inhouse HB"
        else -> "Smaato Native Comments MREC HB"
    }
}
