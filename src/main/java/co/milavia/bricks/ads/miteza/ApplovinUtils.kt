/*
 * Gathers AppLovin MAX constants (tier names, adapter class names, extra keys) and small helpers
 * that read bidding status from a MaxAd and latency and timeout status from a MaxError, plus a
 * mapping from MAX error codes to NativeErrorCode. The helpers are independent and keep no state.
 */
package co.`milavia`.bricks.ads.miteza

import com.applovin.impl.mediation.a.b_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxErrorCode
import com.applovin.mediation.adapter.MaxAdapterError
import com.common.interfaces.NativeErrorCode

object ApplovinUtils {

    // Multiplier applied to waterfall entry prices
    const val WATERFALL_ENTRY_PRICE_MOD = 1e-6

    const val BANNER_TIER_NAME = "Banner MAX"

    const val BANNER_HB_TIER_NAME = "Banner MAX S2S HB"

    const val NATIVE_TIER_NAME = "Native MAX"
    const val APPLOVIN_NATIVE_TIERNAME = "Applovin Native Inhouse"
    const val APPLOVIN_BANNER_TIERNAME = "Applovin Banner Inhouse"

    const val APPLOVIN_COMMENTS_TIERNAME = "Native Comments Applovin Inhouse"
    const val APPLOVIN_REPLIES_TIERNAME = "Native Replies Applovin Inhouse"

    const val APPLOVIN_NATIVE_ADAPTER = "co.milavia.bricks.ads.miteza.nativead.ApplovinNativeAd"
    const val APPLOVIN_NATIVE_MEDIATION_ADAPTER = "co.milavia.bricks.ads.miteza.nativead.ApplovinNativeMediationAd"
    const val APPLOVIN_BANNER_ADAPTER = "co.milavia.bricks.ads.miteza.banner.ApplovinBannerBidding"
    const val APPLOVIN_BANNER_ADAPTER_V2 = "co.milavia.bricks.ads.miteza.banner.ApplovinBannerBiddingV2"
    const val AD_UNIT = "ad_unit"

    const val SDK_KEY_EXTRA = "sdk_key"
    const val PRICE_FLOOR_KEY = "jC7Fp"

    /**
     * Casts to the SDK's internal b_2 type, so it throws for any other MaxAd implementation; true
     * only when i() returns an empty value, false when it returns null.
     */
    val MaxAd.isBiddingAdvertise: Boolean
        get() = (this as b_2).i()?.isEmpty() ?: false

    /**
     * Returns -1 when the error carries no waterfall info.
     */
    internal val MaxError.latencyMillis: Long
        get() = waterfall?.latencyMillis ?: -1L

    /**
     * Adapter errors and other errors use different timeout constants, so the runtime type decides
     * which code is compared.
     */
    internal fun MaxError.isTimedOut(): Boolean {
        return if (this is MaxAdapterError) {
            // adapter timeout
            code == MaxAdapterError.ERROR_CODE_TIMEOUT
        } else {
            // network timeout
            code == MaxErrorCode.NETWORK_TIMEOUT
        }
    }

    /**
     * A null code and any unlisted code map to UNSPECIFIED. NETWORK_TIMEOUT (-1001) is also the
     * timeout code checked in isTimedOut.
     */
    fun transformToNativeErrorCode(applovinErrorCode: Int?): NativeErrorCode = when (applovinErrorCode) {
        MaxErrorCode.NO_FILL -> NativeErrorCode.NETWORK_NO_FILL
        MaxErrorCode.NETWORK_TIMEOUT -> NativeErrorCode.NETWORK_TIMEOUT
        MaxErrorCode.NETWORK_ERROR -> NativeErrorCode.CONNECTION_ERROR
        else -> NativeErrorCode.UNSPECIFIED
    }
}
