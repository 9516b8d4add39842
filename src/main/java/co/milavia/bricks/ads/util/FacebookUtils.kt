/*
 * Picks the Facebook native bidding tier name from mediation flags and converts a bid price into a
 * Double.
 */
package co.`milavia`.bricks.ads.util

import com.facebook.biddingkit.gen.BidWithNotification
import com.miteza.util.MiteZaParamsProxy

object FacebookUtils {

    const val FACEBOOK_IN_HOUSE_BIDDING_NATIVE_TIER_NAME = "Facebook Native Inhouse HB"
    const val FACEBOOK_APPLOVIN_BIDDING_NATIVE_TIER_NAME = "Facebook Native MAX HB"

    const val FACEBOOK_BIDDING_NATIVE_TIER_NAME = "Facebook Native HB"
    const val FACEBOOK_BIDDING_NATIVE_COMMENTS_TIER_NAME = "Facebook Native Comments HB"
    const val FACEBOOK_BIDDING_NATIVE_REPLIES_TIER_NAME = "Facebook Native Replies HB"

    /**
     * The AppLovin mediation flag is checked first, so it wins over the in-house feed flag when
     * both are on.
     */
    fun getBiddingTierName(): String = when {
        MiteZaParamsProxy.isApplovinNativeMediationEnabled() -> FACEBOOK_APPLOVIN_BIDDING_NATIVE_TIER_NAME
        MiteZaParamsProxy.isInHouseFeedNativeEnabled() -> FACEBOOK_IN_HOUSE_BIDDING_NATIVE_TIER_NAME
        else -> FACEBOOK_BIDDING_NATIVE_TIER_NAME
    }

    /**
     * The price is divided by 100, so a price of 250 becomes 2.5.
     */
    fun getBidPrice(bidResponse: BidWithNotification): Double = bidResponse.price.toDouble() / 100.0
}
