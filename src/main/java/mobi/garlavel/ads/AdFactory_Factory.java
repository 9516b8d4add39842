/*
 * Dagger factory for AdFactory, which takes 22 dependencies. The constructor stores one provider
 * per AdFactory argument. get() passes 8 of them as plain instances fetched at once and wraps the
 * other 14 in DoubleCheck.lazy. create and newInstance are the static entry points the component
 * uses. Every list here is matched to AdFactory's constructor by position only, so adding,
 * removing or reordering a dependency has to change the fields, both constructors, create, get and
 * newInstance in the same order.
 */
package mobi.garlavel.ads;

import co.milavia.bricks.ads.common.WrongRevenueTracker;
import co.milavia.bricks.ads.headerbidding.controllers.IBannerHeaderBiddingController;
import co.milavia.bricks.ads.in_house_mediation.waterfall.banner.BannerKeywordsMapper;
import co.milavia.bricks.ads.in_house_mediation.waterfall.banner.BannerWaterfallDtoMapper;
import co.milavia.bricks.ads.maxbanner.InnerMaxImpressionListener;
import co.milavia.bricks.ads.util.init.lazy.GoogleInitializer;
import co.milavia.bricks.rx.Initializer;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.criterions.AdmobBannerMediationCriterion;
import mobi.garlavel.ads.criterions.ApplovinBannersMediationV2Criterion;
import mobi.garlavel.ads.criterions.BannerAdmobTier3Criterion;
import mobi.garlavel.ads.criterions.BannerAdmobV2Criterion;
import mobi.garlavel.ads.criterions.MaxBannerMediationCriterion;
import mobi.garlavel.ads.in_house_mediation.InHouseBannerMediationCriterion;
import mobi.garlavel.ads.in_house_mediation.waterfall.impl.ApplovinBannerEntryProvider;
import mobi.garlavel.ads.in_house_mediation.waterfall.impl.ApplovinBannerEntryV2Provider;
import mobi.garlavel.ads.in_house_mediation.waterfall.impl.InHouseBannerWaterfallStringProvider;
import mobi.garlavel.app.ab.ads.BiddingExperimentHelper;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.debugpanel.ads.AdsTestModeManager;
import mobi.garlavel.main.ad.MaxBannerV2WaterfallAnalytics;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdFactory_Factory implements Factory<AdFactory> {
  // Sent to AdFactory lazily, so the bidding controller is created only if AdFactory calls get()
  // on it.
  private final Provider<IBannerHeaderBiddingController> bannerHeaderBiddingControllerProvider;

  // One of the 8 eager dependencies, fetched at every get() and passed as a plain instance.
  private final Provider<Initializer> initializerProvider;

  private final Provider<AdsTestModeManager> adsTestModeManagerProvider;

  private final Provider<BiddingExperimentHelper> biddingExperimentHelperProvider;

  // The criterion providers here and below are all fetched eagerly, so each criterion exists
  // before AdFactory is built.
  private final Provider<MaxBannerMediationCriterion> maxBannerMediationCriterionProvider;

  // Reaches newInstance as applovinBannersMediationCriterionV2; only the position links the two
  // names.
  private final Provider<ApplovinBannersMediationV2Criterion> applovinBannersMediationV2CriterionProvider;

  private final Provider<InnerMaxImpressionListener> innerMaxImpressionListenerProvider;

  private final Provider<WrongRevenueTracker> wrongRevenueTrackerProvider;

  // Arrives in newInstance as abExperimentsHelper, wrapped in a Lazy.
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<AdmobBannerMediationCriterion> admobBannerMediationCriterionProvider;

  private final Provider<BannerAdmobTier3Criterion> bannerAdmobTier3CriterionProvider;

  // Arrives in newInstance as admobBannerV2StartCriterion.
  private final Provider<BannerAdmobV2Criterion> bannerAdmobV2CriterionProvider;

  // Arrives in newInstance as admobMediationInitializer, wrapped in a Lazy, so the initializer
  // object is not requested until AdFactory asks for it.
  private final Provider<GoogleInitializer> googleInitializerProvider;

  private final Provider<InHouseBannerMediationCriterion> inHouseBannerMediationCriterionProvider;

  // Gson and the waterfall, entry, analytics and mapper providers after it are all passed lazily.
  private final Provider<Gson> gsonProvider;

  private final Provider<InHouseBannerWaterfallStringProvider> inHouseBannerWaterfallStringProvider;

  private final Provider<ApplovinBannerEntryProvider> applovinBannerEntryProvider;

  private final Provider<MaxBannerV2WaterfallAnalytics> maxBannerV2WaterfallAnalyticsProvider;

  private final Provider<ApplovinBannerEntryV2Provider> applovinBannerEntryV2Provider;

  private final Provider<BannerKeywordsMapper> bannerKeywordsMapperProvider;

  private final Provider<BannerWaterfallDtoMapper> bannerWaterfallDtoMapperProvider;

  // The last constructor argument, fetched eagerly at every get().
  private final Provider<Prefs> prefsProvider;

  // Only stores the providers; no dependency is requested until get() runs.
  public AdFactory_Factory(
      Provider<IBannerHeaderBiddingController> bannerHeaderBiddingControllerProvider,
      Provider<Initializer> initializerProvider,
      Provider<AdsTestModeManager> adsTestModeManagerProvider,
      Provider<BiddingExperimentHelper> biddingExperimentHelperProvider,
      Provider<MaxBannerMediationCriterion> maxBannerMediationCriterionProvider,
      Provider<ApplovinBannersMediationV2Criterion> applovinBannersMediationV2CriterionProvider,
      Provider<InnerMaxImpressionListener> innerMaxImpressionListenerProvider,
      Provider<WrongRevenueTracker> wrongRevenueTrackerProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<AdmobBannerMediationCriterion> admobBannerMediationCriterionProvider,
      Provider<BannerAdmobTier3Criterion> bannerAdmobTier3CriterionProvider,
      Provider<BannerAdmobV2Criterion> bannerAdmobV2CriterionProvider,
      Provider<GoogleInitializer> googleInitializerProvider,
      Provider<InHouseBannerMediationCriterion> inHouseBannerMediationCriterionProvider,
      Provider<Gson> gsonProvider,
      Provider<InHouseBannerWaterfallStringProvider> inHouseBannerWaterfallStringProvider,
      Provider<ApplovinBannerEntryProvider> applovinBannerEntryProvider,
      Provider<MaxBannerV2WaterfallAnalytics> maxBannerV2WaterfallAnalyticsProvider,
      Provider<ApplovinBannerEntryV2Provider> applovinBannerEntryV2Provider,
      Provider<BannerKeywordsMapper> bannerKeywordsMapperProvider,
      Provider<BannerWaterfallDtoMapper> bannerWaterfallDtoMapperProvider,
      Provider<Prefs> prefsProvider) {
    this.bannerHeaderBiddingControllerProvider = bannerHeaderBiddingControllerProvider;
    this.initializerProvider = initializerProvider;
    this.adsTestModeManagerProvider = adsTestModeManagerProvider;
    this.biddingExperimentHelperProvider = biddingExperimentHelperProvider;
    this.maxBannerMediationCriterionProvider = maxBannerMediationCriterionProvider;
    this.applovinBannersMediationV2CriterionProvider = applovinBannersMediationV2CriterionProvider;
    this.innerMaxImpressionListenerProvider = innerMaxImpressionListenerProvider;
    this.wrongRevenueTrackerProvider = wrongRevenueTrackerProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.admobBannerMediationCriterionProvider = admobBannerMediationCriterionProvider;
    this.bannerAdmobTier3CriterionProvider = bannerAdmobTier3CriterionProvider;
    this.bannerAdmobV2CriterionProvider = bannerAdmobV2CriterionProvider;
    this.googleInitializerProvider = googleInitializerProvider;
    this.inHouseBannerMediationCriterionProvider = inHouseBannerMediationCriterionProvider;
    this.gsonProvider = gsonProvider;
    this.inHouseBannerWaterfallStringProvider = inHouseBannerWaterfallStringProvider;
    this.applovinBannerEntryProvider = applovinBannerEntryProvider;
    this.maxBannerV2WaterfallAnalyticsProvider = maxBannerV2WaterfallAnalyticsProvider;
    this.applovinBannerEntryV2Provider = applovinBannerEntryV2Provider;
    this.bannerKeywordsMapperProvider = bannerKeywordsMapperProvider;
    this.bannerWaterfallDtoMapperProvider = bannerWaterfallDtoMapperProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AdFactory get() {
    // Each DoubleCheck.lazy call makes a new memoizing wrapper per AdFactory. Its first get() asks
    // the provider once and later calls return that same object. Example: if AdFactory reads gson
    // twice, gsonProvider is asked once for that factory instance.
    return newInstance(DoubleCheck.lazy(bannerHeaderBiddingControllerProvider), initializerProvider.get(), DoubleCheck.lazy(adsTestModeManagerProvider), DoubleCheck.lazy(biddingExperimentHelperProvider), maxBannerMediationCriterionProvider.get(), applovinBannersMediationV2CriterionProvider.get(), DoubleCheck.lazy(innerMaxImpressionListenerProvider), DoubleCheck.lazy(wrongRevenueTrackerProvider), DoubleCheck.lazy(experimentsHelperProvider), admobBannerMediationCriterionProvider.get(), bannerAdmobTier3CriterionProvider.get(), bannerAdmobV2CriterionProvider.get(), DoubleCheck.lazy(googleInitializerProvider), inHouseBannerMediationCriterionProvider.get(), DoubleCheck.lazy(gsonProvider), DoubleCheck.lazy(inHouseBannerWaterfallStringProvider), DoubleCheck.lazy(applovinBannerEntryProvider), DoubleCheck.lazy(maxBannerV2WaterfallAnalyticsProvider), DoubleCheck.lazy(applovinBannerEntryV2Provider), DoubleCheck.lazy(bannerKeywordsMapperProvider), DoubleCheck.lazy(bannerWaterfallDtoMapperProvider), prefsProvider.get());
  }

  // Static entry point for the component; argument order must match the constructor.
  public static AdFactory_Factory create(
      Provider<IBannerHeaderBiddingController> bannerHeaderBiddingControllerProvider,
      Provider<Initializer> initializerProvider,
      Provider<AdsTestModeManager> adsTestModeManagerProvider,
      Provider<BiddingExperimentHelper> biddingExperimentHelperProvider,
      Provider<MaxBannerMediationCriterion> maxBannerMediationCriterionProvider,
      Provider<ApplovinBannersMediationV2Criterion> applovinBannersMediationV2CriterionProvider,
      Provider<InnerMaxImpressionListener> innerMaxImpressionListenerProvider,
      Provider<WrongRevenueTracker> wrongRevenueTrackerProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<AdmobBannerMediationCriterion> admobBannerMediationCriterionProvider,
      Provider<BannerAdmobTier3Criterion> bannerAdmobTier3CriterionProvider,
      Provider<BannerAdmobV2Criterion> bannerAdmobV2CriterionProvider,
      Provider<GoogleInitializer> googleInitializerProvider,
      Provider<InHouseBannerMediationCriterion> inHouseBannerMediationCriterionProvider,
      Provider<Gson> gsonProvider,
      Provider<InHouseBannerWaterfallStringProvider> inHouseBannerWaterfallStringProvider,
      Provider<ApplovinBannerEntryProvider> applovinBannerEntryProvider,
      Provider<MaxBannerV2WaterfallAnalytics> maxBannerV2WaterfallAnalyticsProvider,
      Provider<ApplovinBannerEntryV2Provider> applovinBannerEntryV2Provider,
      Provider<BannerKeywordsMapper> bannerKeywordsMapperProvider,
      Provider<BannerWaterfallDtoMapper> bannerWaterfallDtoMapperProvider,
      Provider<Prefs> prefsProvider) {
    return new AdFactory_Factory(bannerHeaderBiddingControllerProvider, initializerProvider, adsTestModeManagerProvider, biddingExperimentHelperProvider, maxBannerMediationCriterionProvider, applovinBannersMediationV2CriterionProvider, innerMaxImpressionListenerProvider, wrongRevenueTrackerProvider, experimentsHelperProvider, admobBannerMediationCriterionProvider, bannerAdmobTier3CriterionProvider, bannerAdmobV2CriterionProvider, googleInitializerProvider, inHouseBannerMediationCriterionProvider, gsonProvider, inHouseBannerWaterfallStringProvider, applovinBannerEntryProvider, maxBannerV2WaterfallAnalyticsProvider, applovinBannerEntryV2Provider, bannerKeywordsMapperProvider, bannerWaterfallDtoMapperProvider, prefsProvider);
  }

  // Takes already-wrapped Lazy values, so a caller can supply its own lazies or plain objects
  // without going through providers.
  public static AdFactory newInstance(
      Lazy<IBannerHeaderBiddingController> bannerHeaderBiddingController, Initializer initializer,
      Lazy<AdsTestModeManager> adsTestModeManager,
      Lazy<BiddingExperimentHelper> biddingExperimentHelper,
      MaxBannerMediationCriterion maxBannerMediationCriterion,
      ApplovinBannersMediationV2Criterion applovinBannersMediationCriterionV2,
      Lazy<InnerMaxImpressionListener> innerMaxImpressionListener,
      Lazy<WrongRevenueTracker> wrongRevenueTracker,
      Lazy<GarlaVelAppExperimentsHelper> abExperimentsHelper,
      AdmobBannerMediationCriterion admobBannerMediationCriterion,
      BannerAdmobTier3Criterion admobBannerTier3Criterion,
      BannerAdmobV2Criterion admobBannerV2StartCriterion,
      Lazy<GoogleInitializer> admobMediationInitializer,
      InHouseBannerMediationCriterion inHouseBannerMediationCriterion, Lazy<Gson> gson,
      Lazy<InHouseBannerWaterfallStringProvider> inHouseBannerWaterfallStringProvider,
      Lazy<ApplovinBannerEntryProvider> applovinBannerEntryProvider,
      Lazy<MaxBannerV2WaterfallAnalytics> maxBannerV2WaterfallAnalytics,
      Lazy<ApplovinBannerEntryV2Provider> applovinBannerEntryV2Provider,
      Lazy<BannerKeywordsMapper> bannerKeywordsMapper,
      Lazy<BannerWaterfallDtoMapper> bannerWaterfallDtoMapper, Prefs prefs) {
    return new AdFactory(bannerHeaderBiddingController, initializer, adsTestModeManager, biddingExperimentHelper, maxBannerMediationCriterion, applovinBannersMediationCriterionV2, innerMaxImpressionListener, wrongRevenueTracker, abExperimentsHelper, admobBannerMediationCriterion, admobBannerTier3Criterion, admobBannerV2StartCriterion, admobMediationInitializer, inHouseBannerMediationCriterion, gson, inHouseBannerWaterfallStringProvider, applovinBannerEntryProvider, maxBannerV2WaterfallAnalytics, applovinBannerEntryV2Provider, bannerKeywordsMapper, bannerWaterfallDtoMapper, prefs);
  }
}
