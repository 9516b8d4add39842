/*
 * Copies feature and experiment flags, timeouts, URLs and VAST limits from injected helpers and
 * configs into the MiteZa parameters at startup. performInit switches to the main dispatcher and
 * calls setMiteZaParams once with the MiteZaParamsProxy object. Some values are written by calling
 * MiteZaParamsProxy directly and others inside a with block on the parameter. A few setters are
 * conditional: the cache URL becomes null when the custom prebid server is off, and the Facebook
 * token supplier and VAST limits are set only when their flags hold.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.bricks.ads.headerbidding.providers.FacebookBiddingTokenProvider
import co.`milavia`.bricks.extras.utils.InformationUnit
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import com.miteza.nativeads.FacebookNativeBiddingAdMiteZa
import com.miteza.util.MiteZaParamsProxy
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.garlavel.ads.double_native.DoubleNativeConfig
import mobi.garlavel.ads.max.nativeads.MaxNativeAdsCriterion
import mobi.garlavel.app.ab.ads.BiddingExperimentHelper
import mobi.garlavel.app.inHouseNative.InHouseNativeCommentsConfig
import mobi.garlavel.app.inHouseNative.InHouseNativeCriterion
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup

class MiteZaProductParamsStartup(
    context: Context,
    init: () -> Init
) : LazyMainProcessOnlyStartup(context, init) {

    /**
     * Unlike the settings startups, which depend on region and app init, this step declares the
     * features and experiments startups as its dependencies.
     */
    override val dependencies: List<Class<out Startup>> =
        listOf(FeaturesStartup::class.java, ExperimentsStartup::class.java)

    class Init @Inject constructor(
        private val biddingExperimentHelper: BiddingExperimentHelper,
        private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
        private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
        private val inHouseNativeCriterion: InHouseNativeCriterion,
        private val maxNativeAdsCriterion: MaxNativeAdsCriterion,
        private val inHouseNativeCommentsConfig: InHouseNativeCommentsConfig,
        private val doubleNativeConfig: DoubleNativeConfig
    ) : Initialization {

        // Called with the MiteZaParamsProxy object itself, so the direct MiteZaParamsProxy calls
        // and the calls on the parameter reach the same instance.
        private fun setMiteZaParams(miteZaParamsProxy: MiteZaParamsProxy) {
            // Back-off is disabled when the ignoreBackoff feature is enabled.
            MiteZaParamsProxy.setBackOffDisabled(appFeaturesHelper.ignoreBackoff.isEnabled)
            MiteZaParamsProxy.setCreativesRequestTimeoutMillis(
                biddingExperimentHelper.creativesRequestTimeoutMillis
            )
            MiteZaParamsProxy.setWaterfallLoadingTimeoutMillis(
                biddingExperimentHelper.biddingExperimentWaterfallTimeoutMillis
            )
            MiteZaParamsProxy.setFacebookMaxSizeRestrictionEnabled(
                appFeaturesHelper.facebookNativeAdImageSize.isEnabled
            )
            // The maximum resolution is passed unconditionally, independent of the enabled flag
            // set just above.
            MiteZaParamsProxy.setFacebookMaxImageResolution(
                appFeaturesHelper.facebookNativeAdImageSize.maxImageSize
            )

            MiteZaParamsProxy.setRetryTimeArrayMillis(
                appFeaturesHelper.nativeAdRetryTimeParams.retryTimeArrayInMillis
            )

            MiteZaParamsProxy.setCustomPrebidServerEnabled(
                appExperimentsHelper.prebidServerLiveExperiment.isCustomPrebidServerLiveIsEnabled
            )

            with(miteZaParamsProxy) {
                // Feed in-house native is on if either source enables it. For example, in-house
                // false and double-native true gives true.
                setInHouseFeedNativeEnabled(
                    inHouseNativeCriterion.isInHouseNativeEnabled ||
                        doubleNativeConfig.isDoubleNativeEnabled
                )
                setInHouseCommentsNativeEnabled(inHouseNativeCommentsConfig.isInHouseNativeEnabled)
                setAutoplayInVastCommentsEnabled(
                    appExperimentsHelper.nativeVastAdsInCommentsParams.isAutoplayEnabled
                )
                setClickVsPauseOnVastEnabled(
                    appExperimentsHelper.clickVsPauseOnVast.isExperimentEnabled
                )

                setApplovinBannerMediationV2Enabled(
                    appExperimentsHelper.maxAdsBannersV2Experiment
                        .isMaxAdsBannersEnabled
                )
                setApplovinNativeMediationEnabled(maxNativeAdsCriterion.isMaxNativeEnabled())
                // The custom URL is passed as is, unlike the cache URL below, which is dropped
                // when the custom server is off.
                setCustomPrebidServerUrl(appExperimentsHelper.prebidServerLiveExperiment.customUrl)
            }

            MiteZaParamsProxy.setPrebidCustomCacheUrl(
                appExperimentsHelper.prebidServerLiveExperiment.cacheUrl.takeIf {
                    appExperimentsHelper.prebidServerLiveExperiment.isCustomPrebidServerLiveIsEnabled
                }
            )
            MiteZaParamsProxy.setChooseOptimalBitrateEnabled(
                appExperimentsHelper.chooseOptimalBitrate.optimalBitrateEnabled
            )
            // Either source enables Facebook bidding: the feature params or the experiment.
            if (appFeaturesHelper.prebidNativeHeaderBiddingParams.isFacebookBiddingEnabled ||
                appExperimentsHelper.facebookPrebidBidding.isExperimentEnabled
            ) {
                // A supplier is registered rather than a token, so FacebookBiddingTokenProvider is
                // consulted each time the lambda is invoked, not at startup.
                miteZaParamsProxy.setGetFacebookBiddingToken {
                    FacebookBiddingTokenProvider.provideToken()
                }
                MiteZaParamsProxy.setFacebookAdapterName(
                    FacebookNativeBiddingAdMiteZa::class.java.canonicalName!!
                )
            }
            // This is called outside the if with the same condition, so false is also sent
            // explicitly when both sources are off.
            MiteZaParamsProxy
                .setFacebookBiddingInFeedEnable(
                    appFeaturesHelper.prebidNativeHeaderBiddingParams.isFacebookBiddingEnabled ||
                        appExperimentsHelper.facebookPrebidBidding.isExperimentEnabled
                )
            MiteZaParamsProxy
                .setAdmobBannerTier3Enable(appExperimentsHelper.bannerAdmobTier3.isBannerAdmobTier3Enabled)

            // takeIf keeps the VAST params only when they are enabled. When they are disabled,
            // none of the three VAST setters is called.
            val vastVideoSettings = appFeaturesHelper.vastVideoSettingsParams.takeIf { it.isEnabled }
            vastVideoSettings?.let {
                MiteZaParamsProxy.setVastBitrateLow(it.bitrateLow)
                MiteZaParamsProxy.setVastBitrateHigh(it.bitrateHigh)
                MiteZaParamsProxy.setVastMaxVideoSizeBytes(
                    InformationUnit.MB.toBytes(
                        it.maxVideoSizeMb
                    )
                )
            }

            MiteZaParamsProxy.setFacebookDelayBeforeClearEnabled(
                appFeaturesHelper.facebookClearDelay.isEnabled
            )
            MiteZaParamsProxy.setFacebookClearDisabled(
                appFeaturesHelper.facebookDisableClear.isEnabled
            )
        }

        override suspend fun performInit() {
            // All MiteZa parameters are set together on the main thread.
            withContext(Dispatchers.Main) {
                setMiteZaParams(MiteZaParamsProxy)
            }
        }
    }
}
