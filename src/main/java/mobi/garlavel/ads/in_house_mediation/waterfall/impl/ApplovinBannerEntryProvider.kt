/*
 * Builds an optional in-house Applovin banner entry for the mediation waterfall, gated by the
 * bannerInHouseWaterfallV2 experiment. provideEntry returns null while that experiment's
 * isMaxEntryEnabled flag is off. Otherwise it prices the entry just above an incoming bidding
 * entry, or at the in-house banner bid floor when there is none. It then packs the adapter name, a
 * 320x50 size, the per-impression revenue, the experiment's SDK key and ad unit, and
 * user-targeting extras into AdData. buildLocalExtras adds user data only when the user provider
 * allows targeting.
 */
package mobi.garlavel.ads.in_house_mediation.waterfall.impl

import co.`milavia`.bricks.ads.in_house_mediation.waterfall.ApplovinEntryProvider
import com.miteza.util.AdSize
import com.miteza.util.BannerAdType
import com.miteza.view.baseAd.AdData
import com.miteza.waterfall.WaterfallEntry
import com.miteza.waterfall.impl.WaterfallEntryImpl
import javax.inject.Inject
import mobi.garlavel.ads.UserDataProvider
import mobi.garlavel.ads.in_house_mediation.banner.InHouseBannerBidFloorProvider
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

class ApplovinBannerEntryProvider @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val inHouseBidFloorProvider: InHouseBannerBidFloorProvider,
    private val userDataProvider: UserDataProvider,
) : ApplovinEntryProvider {

    /**
     * Returns an empty map when targeting is not allowed, so no user data reaches the adapter in
     * that case.
     */
    private fun buildLocalExtras(): Map<String, Any> {
        return if (userDataProvider.isTargetingAllowed()) {
            mutableMapOf<String, Any>(
                "USER_SEX" to userDataProvider.getSex(),
                "USER_BIRTHDAY_TIMESTAMP" to userDataProvider.getBirthdayTimestamp(),
            ).apply {
                // The location key is added only when a location exists, because the map holds
                // non-null values.
                userDataProvider.getLocation()?.let { location ->
                    set("LOCATION_KEY", location)
                }
            }
        } else {
            mutableMapOf<String, Any>()
        }
    }

    override fun provideEntry(biddingEntry: WaterfallEntry?): WaterfallEntry? {
        // The receiver exposes isMaxEntryEnabled, applovinSdkKey and applovinAdUnit without a
        // qualifier.
        with(appExperimentsHelper.bannerInHouseWaterfallV2) {
            return if (!isMaxEntryEnabled) {
                null
            } else {
                // A bidding entry is outbid by a minimal step, otherwise the bid floor is used
                val cpm = biddingEntry?.cmp?.plus(1e-06) ?: inHouseBidFloorProvider.getBidFloor()

                // The bidding price of 1.5 gives a cpm of 1.500001, and with no bidding entry the
                // bid floor is used unchanged. The waterfall revenue divides CPM by 1000 to get
                // the value of one impression, so a cpm of 2.5 gives 0.0025.
                WaterfallEntryImpl(
                    cpm,
                    AdData.Builder()
                        .adapterName("co.milavia.bricks.ads.miteza.banner.ApplovinBannerBidding")
                        .tierName("Applovin Banner Inhouse")
                        .bannerAdType(BannerAdType.Applovin)
                        .adSize(AdSize.AD_320x50)
                        .waterfallRevenue(cpm / 1000)
                        .serverExtras(
                            mapOf(
                                "sdk_key" to applovinSdkKey,
                                "ad_unit" to applovinAdUnit
                            )
                        )
                        .localExtras(buildLocalExtras())
                        .build()
                )
            }
        }
    }
}
