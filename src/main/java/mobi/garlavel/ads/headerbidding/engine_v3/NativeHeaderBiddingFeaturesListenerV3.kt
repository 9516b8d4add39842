/*
 * Builds up to three native bidders (Prebid MREC, Prebid VAST, Facebook) and exposes them to
 * NativeHeaderBiddingControllerBase, which reads adapters, isEnabled and timeoutMillis through
 * getters on each access. Unlike the banner listener it pushes nothing to a controller: the list
 * is built at construction and replaced on each settings emission while attached. isEnabled and
 * the timeout are worked out on each read. Each bidder gets its data from a mapper, which combines
 * the flavour's values with the debug panel's test-mode flag for that network.
 */
package mobi.garlavel.ads.headerbidding.engine_v3

import android.content.Context
import co.`milavia`.bricks.ads.headerbidding.adapters.NativeHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters.FacebookNativeHeaderBiddingAdapterV3
import co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters.PrebidNativeMRECHeaderBiddingAdapterV3
import co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters.PrebidVastHeaderBiddingAdapterV3
import co.`milavia`.bricks.ads.headerbidding.listeners.IHeaderBiddingFeaturesListener
import co.`milavia`.bricks.ads.headerbidding.price.PriceMapper
import com.common.interfaces.NativeAdSourceType
import io.reactivex.disposables.Disposable
import mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper.FacebookConfigMapper
import mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper.NativeConfigMapper
import mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper.VastConfigMapper
import mobi.garlavel.analytics.logs.LogsFacade
import mobi.garlavel.app.ab.ads.BiddingExperimentHelper
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade
import mobi.garlavel.config.FacebookNativeDefaultValuesImpl
import mobi.garlavel.config.PrebidNativeMrecDefaultValuesImpl
import mobi.garlavel.config.PrebidNativeVastDefaultValuesImpl
import mobi.garlavel.debugpanel.ads.AdsTestModeManager
import mobi.garlavel.debugpanel.ads.TestModeNativeAdNetwork

/**
 * The native bidders of one placement and the round's timeout. The bidders are rebuilt from the
 * flavour's bidding values each time the features change while attached; a placement with a list
 * of networks (double native) keeps only the bidders named in it. Bidders the debug panel puts in
 * test mode ask for test bids.
 */
class NativeHeaderBiddingFeaturesListenerV3(
    private val context: Context,
    private val featuresManager: AppSettingsManagerFacade,
    private val adsTestModeManager: AdsTestModeManager,
    private val nativeAdSourceType: NativeAdSourceType,
    private val logsFacade: LogsFacade,
    private val priceMapper: PriceMapper,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val nativeConfigMapper: NativeConfigMapper,
    private val vastConfigMapper: VastConfigMapper,
    private val facebookConfigMapper: FacebookConfigMapper,
    private val biddingExperimentHelper: BiddingExperimentHelper,
    private val supportedAdsNetwork: List<String> = emptyList(),
) : IHeaderBiddingFeaturesListener {

    /**
     * Non-null exactly while attached; it also serves as the guard against subscribing twice.
     */
    private var featuresDisposable: Disposable? = null

    /**
     * Built during construction, so a listener that is never attached keeps the bidders of that
     * moment; the private setter leaves replacement to the subscription in attach.
     */
    var adapters: List<NativeHeaderBiddingAdapter> = createAdapters()
        private set

    /**
     * Follows the current list, so it changes with every rebuild without keeping a separate flag.
     */
    val isEnabled: Boolean
        get() = adapters.isNotEmpty()

    /**
     * Read from the experiment helper on every access and never cached here.
     */
    val timeoutMillis: Long
        get() = biddingExperimentHelper.bidsRequestTimeoutMillis

    override fun attach() {
        if (featuresDisposable != null) return
        // The new list is built in full before it is assigned, so readers never see a list that is
        // still being filled.
        featuresDisposable = featuresManager.allAppSettings.subscribe { adapters = createAdapters() }
    }

    override fun detach() {
        featuresDisposable?.dispose()
        featuresDisposable = null
    }

    private fun createAdapters(): List<NativeHeaderBiddingAdapter> {
        // New default-values objects are made on every rebuild, one per bidder type.
        val mrecValues = PrebidNativeMrecDefaultValuesImpl()
        val vastValues = PrebidNativeVastDefaultValuesImpl()
        val facebookValues = FacebookNativeDefaultValuesImpl()
        val all = mutableListOf<NativeHeaderBiddingAdapter>()
        // Each bidder is added only when its own flavour default enables it, giving a list in the
        // order MREC, VAST, Facebook.
        if (mrecValues.isEnabledByDefault) {
            all += PrebidNativeMRECHeaderBiddingAdapterV3(
                nativeConfigMapper.map(mrecValues, isInTestMode(TestModeNativeAdNetwork.PREBID_MREC_BIDDING_NATIVE)),
                nativeAdSourceType
            )
        }
        if (vastValues.isEnabledByDefault) {
            all += PrebidVastHeaderBiddingAdapterV3(
                vastConfigMapper.map(vastValues, isInTestMode(TestModeNativeAdNetwork.PREBID_VAST_BIDDING_NATIVE)),
                nativeAdSourceType
            )
        }
        if (facebookValues.isEnabledByDefault) {
            all += FacebookNativeHeaderBiddingAdapterV3(
                facebookConfigMapper.map(context, facebookValues, isInTestMode(TestModeNativeAdNetwork.FACEBOOK_BIDDING_NATIVE)),
                nativeAdSourceType
            )
        }
        // An empty supportedAdsNetwork keeps every built bidder. Otherwise only bidders whose
        // originalName is listed survive. Example: all three are built and the list names only the
        // Facebook bidder's originalName, so one bidder remains; a list that names none of them
        // gives an empty list, and isEnabled turns false.
        return if (supportedAdsNetwork.isEmpty()) all else all.filter { it.originalName in supportedAdsNetwork }
    }

    /**
     * Asked per network on each rebuild, so a test-mode change in the debug panel applies from the
     * next rebuild.
     */
    private fun isInTestMode(network: TestModeNativeAdNetwork): Boolean =
        adsTestModeManager.isNativeAdNetworkInTestMode(network)
}
