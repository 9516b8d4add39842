/*
 * Bidding variant of the Smaato in-house banner. On load it reads the bid revenue and checks the
 * bidding id from the request's local extras, then hands over to the base class's load. The
 * revenue is kept in a field so that getRevenue can report it later. The ad space and publisher
 * ids are read from the same extras map.
 */
package co.`milavia`.bricks.ads.miteza

import android.content.Context

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.util.SmaatoUtils

import com.miteza.error.MiteZaErrorCode
import com.miteza.view.baseAd.AdData

class SmaatoBannerInHouseBidding : SmaatoBannerInHouseBase() {

    /**
     * Overwritten on every load. It is null when the SMAATO_REVENUE key is absent or holds a
     * non-Double value, because the safe cast yields null instead of throwing.
     */
    private var revenue: Double? = null

    override fun load(context: Context, adData: AdData) {
        val localExtras = adData.localExtras

        revenue = localExtras["SMAATO_REVENUE"] as? Double

        if (revenue == null) {
            SoftAssert.fail("smaato bidding revenue is null")
            notifyBannerFailed(MiteZaErrorCode.ADAPTER_CONFIGURATION_ERROR)
            return
        }
        // checkBiddingId inspects the same local extras map, and a failure is reported with the
        // same configuration error code as a missing revenue.
        if (!SmaatoUtils.checkBiddingId(localExtras)) {
            SoftAssert.fail("smaato bidding id is null or empty")
            notifyBannerFailed(MiteZaErrorCode.ADAPTER_CONFIGURATION_ERROR)
            return
        }

        super.load(context, adData)
    }

    override fun getAdSpaceId(localExtras: Map<String, Any>): String? {
        return localExtras["SMAATO_AD_SPACE_AD"] as? String
    }

    override fun getPublisherId(localExtras: Map<String, Any>): String? {
        return localExtras["SMAATO_PUBLISHER_ID"] as? String
    }

    override fun getRevenue(): Double? {
        return revenue
    }

    override fun getTierName() = "Smaato Banner Inhouse HB"
}
