/*
 * Builds the banner bidder list and pushes it, together with an on switch taken from that list and
 * the round's timeout, into the banner controller, which holds no link back to this listener. At
 * most one bidder is ever built, a Prebid one, so banner header bidding is on only when both the
 * criterion and the flavour's Prebid default allow it. The settings subscription is held in one
 * field that attach fills and detach clears, so attach and detach can be called in any order and
 * more than once.
 */
package mobi.garlavel.ads.headerbidding.engine_v3

import android.content.Context
import co.`milavia`.bricks.ads.headerbidding.adapters.BannerHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.adapters.data.PrebidHBData
import co.`milavia`.bricks.ads.headerbidding.controllers.engine_v3.BannerHeaderBiddingControllerV3
import co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters.PrebidBannerHeaderBiddingAdapterV3
import co.`milavia`.bricks.ads.headerbidding.listeners.IHeaderBiddingFeaturesListener
import co.`milavia`.bricks.ads.headerbidding.price.PriceMapper
import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import dagger.Lazy
import io.reactivex.disposables.Disposable
import mobi.garlavel.ads.criterions.AdmobBannerMediationCriterion
import mobi.garlavel.ads.criterions.ApplovinBannersMediationV2Criterion
import mobi.garlavel.ads.criterions.BannerHeaderBiddingCriterion
import mobi.garlavel.ads.in_house_mediation.InHouseBannerMediationCriterion
import mobi.garlavel.analytics.logs.LogsFacade
import mobi.garlavel.app.ab.ads.BiddingExperimentHelper
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade
import mobi.garlavel.config.PrebidBannerDefaultValuesImpl
import mobi.garlavel.debugpanel.ads.AdsTestModeManager
import mobi.garlavel.debugpanel.ads.TestModeBannerAdNetwork

/**
 * Keeps the banner header bidding controller's settings (on or off, the bidders, the round's
 * timeout) in step with the features: set once at creation and again each time the features change
 * while attached. The bidders follow the banner header bidding criterion and the flavour's bidding
 * values; the mediation criteria decide the bidders' tier names. Bidders the debug panel puts in
 * test mode ask for test bids.
 */
class BannerHeaderBiddingFeaturesListenerV3(
    private val context: Context,
    private val featuresManager: AppSettingsManagerFacade,
    private val bannerHeaderBiddingController: BannerHeaderBiddingControllerV3,
    private val adsTestModeManager: AdsTestModeManager,
    private val biddingExperimentHelper: BiddingExperimentHelper,
    private val logsFacade: Lazy<LogsFacade>,
    private val priceMapper: Lazy<PriceMapper>,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val bannerHeaderBiddingCriterion: BannerHeaderBiddingCriterion,
    private val admobBannerMediationCriterion: AdmobBannerMediationCriterion,
    private val inHouseBannerMediationCriterion: InHouseBannerMediationCriterion,
    private val applovinBannersMediationV2Criterion: ApplovinBannersMediationV2Criterion
) : IHeaderBiddingFeaturesListener {

    /**
     * Non-null exactly while attached; it also serves as the guard that stops attach from
     * subscribing a second time.
     */
    private var featuresDisposable: Disposable? = null

    init {
        // Applying here means the controller has its bidders, switch and timeout before attach is
        // ever called; only constructor properties are read, and those are already assigned.
        applySettings()
    }

    override fun attach() {
        // A repeated attach is ignored, so each settings emission is handled once, not once per
        // attach call.
        if (featuresDisposable != null) return
        // The emitted settings value is not used; each emission makes applySettings read
        // everything again from the criteria, helpers and test-mode manager.
        featuresDisposable = featuresManager.allAppSettings.subscribe { applySettings() }
    }

    override fun detach() {
        // Disposing and then clearing lets a later attach subscribe again; detach while not
        // attached does nothing.
        featuresDisposable?.dispose()
        featuresDisposable = null
    }

    private fun applySettings() {
        val adapters = createAdapters()
        // The bidders are set before the switch, so the controller is turned on only once it
        // already holds the new list.
        bannerHeaderBiddingController.adapters = adapters
        // The switch follows the list: an empty list turns banner header bidding off, and a
        // one-bidder list turns it on.
        bannerHeaderBiddingController.isEnabled = adapters.isNotEmpty()
        // Re-read from the experiment helper on every apply, so a changed timeout reaches the
        // controller with the next settings emission.
        bannerHeaderBiddingController.timeoutMillis = biddingExperimentHelper.bidsRequestTimeoutMillis
    }

    private fun createAdapters(): List<BannerHeaderBiddingAdapter<Bid>> {
        // A new default-values object is read on each apply; it supplies Prebid's ids, bid
        // lifetime and key length.
        val prebidValues = PrebidBannerDefaultValuesImpl()
        // Either condition being false returns an empty list, which applySettings turns into
        // header bidding off.
        if (!bannerHeaderBiddingCriterion.isPrebidBannerHeaderBiddingEnabled() || !prebidValues.isEnabledByDefault) {
            return emptyList()
        }
        // Test mode is asked of the debug panel's manager on each apply, so switching it takes
        // effect at the next settings emission.
        val prebidHBData = PrebidHBData(
            accountId = prebidValues.accountId,
            storeId = prebidValues.fcConfigId,
            configId = prebidValues.configId,
            isTestMode = adsTestModeManager.isBannerAdNetworkInTestMode(TestModeBannerAdNetwork.PREBID_BIDDING_BANNER),
            bidLifeTimeMillis = prebidValues.bidLifeTimeMillis,
            maxKeyLength = prebidValues.maxKeyLength.toInt()
        )
        // The three mediation flags are passed by position as AdMob, in-house, then AppLovin V2,
        // so their order must match the adapter's parameters.
        return listOf(
            PrebidBannerHeaderBiddingAdapterV3(
                prebidHBData,
                admobBannerMediationCriterion.isMediationEnabled(),
                inHouseBannerMediationCriterion.isMediationEnabled(),
                applovinBannersMediationV2Criterion.isMediationEnabled()
            )
        )
    }
}
