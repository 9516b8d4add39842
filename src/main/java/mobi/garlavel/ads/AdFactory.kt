/*
 * Builds the banner ad manager for an activity by checking a fixed chain of mediation criteria in
 * priority order and wiring up the first one that is enabled. Most collaborators are injected as
 * dagger Lazy wrappers, so only the dependencies of the chosen branch are resolved through get().
 * The branches that rotate banners share createBannerViewParams, which takes its timings from the
 * bidding experiment. Both in-house waterfall branches use createApplovinEntryProvider to choose
 * their AppLovin entry source. When no criterion is enabled, a FakeBannerManager is returned.
 */
package mobi.garlavel.ads

import android.app.Activity

import co.`milavia`.bricks.ads.BannerAdManagerBase
import co.`milavia`.bricks.ads.FakeBannerManager
import co.`milavia`.bricks.ads.common.WrongRevenueTracker
import co.`milavia`.bricks.ads.miteza.banner.MaxWaterfallAnalyticsV2
import co.`milavia`.bricks.ads.google.banner.GoogleBannerManager
import co.`milavia`.bricks.ads.google.banner.GoogleVanillaBannerManager
import co.`milavia`.bricks.ads.headerbidding.controllers.IBannerHeaderBiddingController
import co.`milavia`.bricks.ads.in_house_mediation.InHouseMediationBannerManager
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.ApplovinEntryProvider
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.FakeInHouseWaterfallRepository
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.banner.BannerKeywordsMapper
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.banner.BannerWaterfallDtoMapper
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.banner.FakeBannerWaterfallDtoMapper
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.banner.InHouseBannerWaterfallFactory
import co.`milavia`.bricks.ads.maxbanner.InnerMaxImpressionListener
import co.`milavia`.bricks.ads.maxbanner.MaxBannerManager
import co.`milavia`.bricks.ads.rotation.BannerViewParams
import co.`milavia`.bricks.ads.rotation.RotationType
import co.`milavia`.bricks.ads.util.init.lazy.GoogleInitializer
import co.`milavia`.bricks.rx.Initializer

import com.google.gson.Gson

import dagger.Lazy

import javax.inject.Inject
import javax.inject.Named

import mobi.garlavel.ads.criterions.AdmobBannerMediationCriterion
import mobi.garlavel.ads.criterions.ApplovinBannersMediationV2Criterion
import mobi.garlavel.ads.criterions.BannerAdmobTier3Criterion
import mobi.garlavel.ads.criterions.BannerAdmobV2Criterion
import mobi.garlavel.ads.criterions.MaxBannerMediationCriterion
import mobi.garlavel.ads.in_house_mediation.InHouseBannerMediationCriterion
import mobi.garlavel.ads.in_house_mediation.waterfall.impl.ApplovinBannerEntryProvider
import mobi.garlavel.ads.in_house_mediation.waterfall.impl.ApplovinBannerEntryV2Provider
import mobi.garlavel.ads.in_house_mediation.waterfall.impl.FakeApplovinEntryProvider
import mobi.garlavel.ads.in_house_mediation.waterfall.impl.InHouseBannerWaterfallStringProvider
import mobi.garlavel.ads.in_house_mediation.waterfall.impl.InHouseWaterfallRepositoryImpl
import mobi.garlavel.app.ab.ads.BiddingExperimentHelper
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.debugpanel.ads.AdsTestModeManager
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.main.ad.MaxBannerV2WaterfallAnalytics

/**
 * Marked with ActivityScope, so Dagger gives one factory per component with that scope, but each
 * instanceBannerManager call still constructs a new manager.
 */
@ActivityScope
class AdFactory @Inject constructor(
        private val bannerHeaderBiddingController: Lazy<IBannerHeaderBiddingController>,
        private val adInitializer: Initializer,
        private val adsTestModeManager: Lazy<AdsTestModeManager>,
        private val biddingExperimentHelper: Lazy<BiddingExperimentHelper>,
        private val maxBannerMediationCriterion: MaxBannerMediationCriterion,
        private val maxBannerMediationV2Criterion: ApplovinBannersMediationV2Criterion,
        private val innerMaxImpressionListener: Lazy<InnerMaxImpressionListener>,
        private val wrongRevenueTracker: Lazy<WrongRevenueTracker>,
        private val abExperimentsHelper: Lazy<GarlaVelAppExperimentsHelper>,
        private val admobBannerMediationCriterion: AdmobBannerMediationCriterion,
        private val bannerAdmobTier3Criterion: BannerAdmobTier3Criterion,
        private val bannerAdmobV2Criterion: BannerAdmobV2Criterion,
        @Named("app_google_initializer") private val admobMediationInitializer: Lazy<GoogleInitializer>,
        private val inHouseBannerMediationCriterion: InHouseBannerMediationCriterion,
        private val gson: Lazy<Gson>,
        private val waterfallStringProvider: Lazy<InHouseBannerWaterfallStringProvider>,
        private val applovinEntryProvider: Lazy<ApplovinBannerEntryProvider>,
        private val maxBannerV2WaterfallAnalytics: Lazy<MaxBannerV2WaterfallAnalytics>,
        private val applovinEntryV2Provider: Lazy<ApplovinBannerEntryV2Provider>,
        private val bannerKeywordsMapper: Lazy<BannerKeywordsMapper>,
        private val bannerWaterfallDtoMapper: Lazy<BannerWaterfallDtoMapper>,
        private val prefs: Prefs,
) {

    // The V2 criterion is checked first, so the V2 branch of instanceBannerManager always gets the
    // V2 provider. The classic provider needs both the experiment's isMaxEntryEnabled flag and the
    // in-house criterion; otherwise a fake provider is built.
    private fun createApplovinEntryProvider(): ApplovinEntryProvider = when {
        maxBannerMediationV2Criterion.isMediationEnabled() -> applovinEntryV2Provider.get()
        abExperimentsHelper.get().bannerInHouseWaterfallV2.isMaxEntryEnabled && inHouseBannerMediationCriterion.isMediationEnabled() -> applovinEntryProvider.get()
        else -> FakeApplovinEntryProvider()
    }

    // The three timing values are read from the bidding experiment helper on every call rather
    // than cached in the factory.
    private fun createBannerViewParams(): BannerViewParams {
        val experimentsHelper = biddingExperimentHelper.get()
        val refreshTime = experimentsHelper.biddingExperimentRefreshBackgroundTimeInMillis
        val rotationRateMillis = experimentsHelper.biddingExperimentRotationRateInMillis
        val retryRateMillis = experimentsHelper.biddingExperimentRetryRateMillis
        // Only the three millisecond values come from the experiment. The constants 2, 1,
        // Integer.MAX_VALUE and false are passed to BannerViewParams unchanged on every call.
        return BannerViewParams(
            RotationType.SINGLE_AD_VIEW,
            refreshTime,
            rotationRateMillis,
            2,
            1,
            Integer.MAX_VALUE,
            retryRateMillis,
            false
        )
    }

    // The when stops at the first criterion that is enabled, so branch order is priority: AdMob
    // V2, AdMob tier 3, AppLovin V2, AdMob mediation, Max, in-house, then fake. For example, if
    // tier 3 and Max are both enabled, a GoogleBannerManager for the tier 3 ad unit is returned.
    fun instanceBannerManager(activity: Activity): BannerAdManagerBase {
        val newManager : BannerAdManagerBase
        when {
            // The local adInitializer shadows the field, so the GoogleInitializer and the injected
            // Initializer (this.adInitializer) are passed as two separate arguments. Unlike the
            // other Google branches, this manager gets no BannerViewParams, header bidding
            // controller or Gson.
            bannerAdmobV2Criterion.isMediationEnabled() -> {
                val adUnit = abExperimentsHelper.get().bannerAdmobV2.bannerAdUnit
                val adInitializer = admobMediationInitializer.get()
                val wrongRevenueTracker = wrongRevenueTracker.get()
                newManager = GoogleVanillaBannerManager(activity, adUnit, adInitializer, wrongRevenueTracker, this.adInitializer)
            }
            // The wiring matches the AdMob mediation branch below, except that the ad unit comes
            // from the bannerAdmobTier3 experiment. Gson is passed where the constructor takes a
            // keywords generator.
            bannerAdmobTier3Criterion.isMediationEnabled() -> {
                val adUnit = abExperimentsHelper.get().bannerAdmobTier3.bannerAdUnit
                val adInitializer = admobMediationInitializer.get()
                val bannerViewParams = createBannerViewParams()
                val bannerHeaderBiddingController = bannerHeaderBiddingController.get()
                val keywordsGenerator = gson.get()
                val wrongRevenueTracker = wrongRevenueTracker.get()
                newManager = GoogleBannerManager(activity, adUnit, adInitializer, bannerViewParams,
                    bannerHeaderBiddingController, keywordsGenerator, wrongRevenueTracker, this.adInitializer)
            }
            // The waterfall string provider is never resolved here; the repository and DTO mapper
            // are the Fake classes. Only the keywords mapper and the AppLovin entry provider,
            // which is the V2 one for this branch, come from injection.
            maxBannerMediationV2Criterion.isMediationEnabled() -> {
                val bannerHeaderBiddingController = bannerHeaderBiddingController.get()
                val bannerViewParams = createBannerViewParams()
                val repository = FakeInHouseWaterfallRepository()
                val bannerKeywordsMapper = bannerKeywordsMapper.get()
                val mapper = FakeBannerWaterfallDtoMapper()
                val applovinEntryProvider = createApplovinEntryProvider()
                val waterfallFactory = InHouseBannerWaterfallFactory(bannerKeywordsMapper, mapper, applovinEntryProvider)
                newManager = InHouseMediationBannerManager(activity, bannerHeaderBiddingController, bannerViewParams, repository, waterfallFactory, adInitializer)
                // Set after construction so the debug panel's banner test-mode extras reach this
                // manager; the in-house branch below does the same.
                newManager.setTestModeExtras(adsTestModeManager.get().getBannersTestModeExtras())
                // Writes a static property on MaxWaterfallAnalyticsV2, so it outlives this
                // manager. No other branch sets it, so they leave whatever value an earlier call
                // stored.
                MaxWaterfallAnalyticsV2.bannerAnalytics = maxBannerV2WaterfallAnalytics.get()
            }
            // Checked after the V2 branch, so if this criterion and the V2 criterion are both
            // enabled, the in-house V2 manager wins.
            admobBannerMediationCriterion.isMediationEnabled() -> {
                val adUnit = abExperimentsHelper.get().admobBannerMediation.bannerAdUnit
                val adInitializer = admobMediationInitializer.get()
                val bannerViewParams = createBannerViewParams()
                val bannerHeaderBiddingController = bannerHeaderBiddingController.get()
                val keywordsGenerator = gson.get()
                val wrongRevenueTracker = wrongRevenueTracker.get()
                newManager = GoogleBannerManager(activity, adUnit, adInitializer, bannerViewParams, bannerHeaderBiddingController,
                    keywordsGenerator, wrongRevenueTracker, this.adInitializer)
            }
            // The ad unit and SDK key both come from the maxAdsBannersExperiment config. Dagger
            // Lazy returns the same helper on both get() calls, and the false argument is passed
            // unchanged.
            maxBannerMediationCriterion.isMediationEnabled() -> {
                val adUnit = abExperimentsHelper.get().maxAdsBannersExperiment.bannerAdUnit
                val maxImpressionListener = innerMaxImpressionListener.get()
                val wrongRevenueTracker = wrongRevenueTracker.get()
                val sdkKey = abExperimentsHelper.get().maxAdsBannersExperiment.sdkKey
                newManager = MaxBannerManager(activity, this.adInitializer, adUnit, maxImpressionListener, false, wrongRevenueTracker, sdkKey)
            }
            // Reached only after the V2 criterion has just returned false. So
            // createApplovinEntryProvider picks between the classic provider and the fake one, and
            // the classic provider needs the experiment's isMaxEntryEnabled flag.
            inHouseBannerMediationCriterion.isMediationEnabled() -> {
                val bannerHeaderBiddingController = bannerHeaderBiddingController.get()
                val bannerViewParams = createBannerViewParams()
                val waterfallStringProvider = waterfallStringProvider.get()
                // Unlike the V2 branch, the repository here is built on the injected waterfall
                // string provider and uses the real DTO mapper.
                val repository = InHouseWaterfallRepositoryImpl(waterfallStringProvider)
                val bannerKeywordsMapper = bannerKeywordsMapper.get()
                val mapper = bannerWaterfallDtoMapper.get()
                val applovinEntryProvider = createApplovinEntryProvider()
                val waterfallFactory = InHouseBannerWaterfallFactory(bannerKeywordsMapper, mapper, applovinEntryProvider)
                newManager = InHouseMediationBannerManager(activity, bannerHeaderBiddingController, bannerViewParams, repository, waterfallFactory, adInitializer)
                newManager.setTestModeExtras(adsTestModeManager.get().getBannersTestModeExtras())
            }
            else -> {
                // This fallback, used when no criterion is enabled, receives only the injected
                // Initializer.
                newManager = FakeBannerManager(adInitializer)
            }
        }
        return newManager
    }
}
