/*
 * Builds a native-ad waterfall entry for an Applovin adapter whose tier, adapter name, keys, ad
 * type and source are all supplied through the constructor. Unlike the banner providers,
 * provideEntry has no experiment gate and always returns an entry. The price is a bidding entry's
 * cmp plus 1e-06, or the in-house bid floor when there is none. Local extras combine test-mode
 * extras, the native ad source and, when targeting is allowed, user sex, birthday and location.
 */
package mobi.garlavel.ads.in_house_mediation.waterfall.impl

import co.`milavia`.bricks.ads.in_house_mediation.InHouseBidFloorProvider
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.ApplovinEntryProvider
import co.`milavia`.bricks.ads.in_house_native.TestModeExtrasProvider
import com.common.interfaces.NativeAdSourceType
import com.common.interfaces.NativeAdType
import com.miteza.view.baseAd.AdData
import com.miteza.waterfall.WaterfallEntry
import com.miteza.waterfall.impl.WaterfallEntryImpl
import javax.inject.Inject
import mobi.garlavel.ads.UserDataProvider

internal class ApplovinEntryNativeProvider @Inject constructor(
    private val inHouseBidFloorProvider: InHouseBidFloorProvider,
    private val userDataProvider: UserDataProvider,
    private val tiername: String,
    private val adapterName: String,
    private val applovinSdkKey: String,
    private val applovinAdUnit: String,
    private val nativeAdType: NativeAdType,
    private val testModeExtrasProvider: TestModeExtrasProvider,
    private val nativeAdSourceType: NativeAdSourceType,
) : ApplovinEntryProvider {

    /**
     * Test-mode extras are copied first. The source and targeting keys written after them
     * overwrite any test-mode entry that uses the same key.
     */
    private fun buildLocalExtras(): Map<String, Any> {
        return LinkedHashMap<String, Any>().also {
            it.putAll(testModeExtrasProvider.getNativeTestModeExtras())
            it["NATIVE_AD_SOURCE"] = nativeAdSourceType

            // Without targeting permission, the map holds only the test-mode extras and
            // NATIVE_AD_SOURCE.
            if (userDataProvider.isTargetingAllowed()) {
                it["USER_SEX"] = userDataProvider.getSex()
                it["USER_BIRTHDAY_TIMESTAMP"] = userDataProvider.getBirthdayTimestamp()
                userDataProvider.getLocation()?.let { location ->
                    it["LOCATION_KEY"] = location
                }
            }
        }
    }

    /**
     * With no bidding entry, a bid floor of 0.5 gives a cpm of 0.5 and a waterfall revenue of
     * 0.0005.
     */
    override fun provideEntry(biddingEntry: WaterfallEntry?): WaterfallEntry {
        // A bidding entry is outbid by a minimal step, otherwise the bid floor is used
        val cpmValue = biddingEntry?.cmp?.plus(1e-06) ?: inHouseBidFloorProvider.getBidFloor()

        return WaterfallEntryImpl(
            cpmValue,
            AdData.Builder()
                .adapterName(adapterName)
                .tierName(tiername)
                .nativeAdType(nativeAdType)
                .waterfallRevenue(cpmValue / 1000)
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
