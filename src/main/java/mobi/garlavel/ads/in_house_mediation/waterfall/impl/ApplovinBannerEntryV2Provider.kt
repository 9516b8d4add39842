/*
 * Builds an optional Applovin V2 banner entry for the mediation waterfall, gated by the
 * maxAdsBannersV2Experiment flag isMaxAdsBannersEnabled, and returns null while that flag is off.
 * The price is a bidding entry's cmp plus 1e-06, or else the V2 bid floor. That price becomes the
 * entry's cpm, and divided by 1000 it becomes the per-impression revenue in AdData. AdData also
 * carries the V2 adapter and banner type, an empty tier name, isBidding set to false, and the
 * experiment's SDK key and banner ad unit. Targeting extras are the same as the non-V2 provider's:
 * sex, birthday and an optional location, only when targeting is allowed.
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
import mobi.garlavel.ads.in_house_mediation.banner.ApplovinV2BidFloorProvider
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

class ApplovinBannerEntryV2Provider @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val bidFloorProvider: ApplovinV2BidFloorProvider,
    private val userDataProvider: UserDataProvider,
) : ApplovinEntryProvider {

    /**
     * Returns an empty map when targeting is not allowed. Otherwise it returns sex and birthday,
     * plus the location key only when a location is non-null.
     */
    private fun buildLocalExtras(): Map<String, Any> {
        return if (userDataProvider.isTargetingAllowed()) {
            mutableMapOf<String, Any>(
                "USER_SEX" to userDataProvider.getSex(),
                "USER_BIRTHDAY_TIMESTAMP" to userDataProvider.getBirthdayTimestamp(),
            ).apply {
                userDataProvider.getLocation()?.let { location ->
                    set("LOCATION_KEY", location)
                }
            }
        } else {
            mutableMapOf<String, Any>()
        }
    }

    override fun provideEntry(biddingEntry: WaterfallEntry?): WaterfallEntry? {
        // The receiver supplies isMaxAdsBannersEnabled, sdkKey and bannerAdUnit.
        with(appExperimentsHelper.maxAdsBannersV2Experiment) {
            return if (!isMaxAdsBannersEnabled) {
                null
            } else {
                // A bidding entry is outbid by a minimal step, otherwise the bid floor is used
                val cpm = biddingEntry?.cmp?.plus(1e-06) ?: bidFloorProvider.getBidFloor()

                // A bidding cmp of 0.8 gives a cpm of 0.800001 and a revenue of 0.000800001. The
                // entry is marked as not bidding, although its price is derived from a bidding
                // entry.
                WaterfallEntryImpl(
                    cpm,
                    AdData.Builder()
                        .adapterName("co.milavia.bricks.ads.miteza.banner.ApplovinBannerBiddingV2")
                        .tierName("")
                        .bannerAdType(BannerAdType.ApplovinV2)
                        .adSize(AdSize.AD_320x50)
                        .waterfallRevenue(cpm / 1000)
                        .isBidding(false)
                        .serverExtras(
                            mapOf(
                                "sdk_key" to sdkKey,
                                "ad_unit" to bannerAdUnit
                            )
                        )
                        .localExtras(buildLocalExtras())
                        .build()
                )
            }
        }
    }
}
