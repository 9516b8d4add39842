/*
 * Builds the app's ad Initializer by resolving fifteen dependencies and passing them, with the
 * AppAdModule, to AppAdModule.getAdInitializer in a fixed order. get() calls every provider at
 * call time, then routes through the static getAdInitializer, which adds the non-null check.
 * create() is a static route to the same constructor. The Named qualifier metadata shows this
 * Initializer binding is told apart by a name in the graph.
 */
package mobi.garlavel.di.module;

import android.app.Application;

import co.milavia.bricks.ads.network.MiteZaConnectionInfoProvider;
import co.milavia.bricks.ads.util.init.InitializerProvider;
import co.milavia.bricks.ads.util.init.lazy.GoogleInitializer;
import co.milavia.bricks.rx.Initializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.AdsSoundStateProvider;
import mobi.garlavel.ads.MiteZaImpressionListenerProvider;
import mobi.garlavel.ads.criterions.ApplovinBannersMediationV2Criterion;
import mobi.garlavel.ads.criterions.MaxBannerMediationCriterion;
import mobi.garlavel.ads.max.nativeads.MaxNativeAdsCriterion;
import mobi.garlavel.analytics.logs.MiteZaTechEventsLogger;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.common.mobi.garlavel.interstitial.rewarded.criterions.AdmobRewardedCriterion;
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialSeparatedActivityConfig;
import mobi.garlavel.privacy.gdpr.GdprConsentController;

/**
 * Singleton here is metadata only. Each get() calls the module method anew, because this class
 * keeps no cached Initializer.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AppAdModule_GetAdInitializerFactory implements Factory<Initializer> {
  /**
   * The module whose instance method getAdInitializer builds the result. It is kept so get() can
   * reach it.
   */
  private final AppAdModule module;

  /**
   * Providers are stored instead of values, so nothing is created until get() runs, and then each
   * provider is called exactly once per get().
   */
  private final Provider<Application> applicationProvider;

  /**
   * This field is a Provider of InitializerProvider. The module receives the resolved
   * InitializerProvider value under the same parameter name in getAdInitializer.
   */
  private final Provider<InitializerProvider> initializerProvider;

  private final Provider<GdprConsentController> gdprConsentControllerProvider;

  private final Provider<AdsSoundStateProvider> adsSoundStateProvider;

  private final Provider<MiteZaTechEventsLogger> techEventsLoggerProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  private final Provider<MaxBannerMediationCriterion> maxBannerMediationCriterionProvider;

  private final Provider<ApplovinBannersMediationV2Criterion> applovinBannersMediationCriterionProvider;

  private final Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider;

  private final Provider<MiteZaImpressionListenerProvider> impressionListenerProvider;

  private final Provider<MiteZaConnectionInfoProvider> connectionInfoProvider;

  /**
   * The GoogleInitializer is resolved eagerly on every get(), like the other fourteen, not
   * deferred through a Lazy.
   */
  private final Provider<GoogleInitializer> googleInitializerProvider;

  private final Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider;

  private final Provider<AdmobRewardedCriterion> admobRewardedCriterionProvider;

  /**
   * Only stores references and calls no provider, so building the factory has no side effects on
   * the graph.
   */
  public AppAdModule_GetAdInitializerFactory(AppAdModule module,
      Provider<Application> applicationProvider,
      Provider<InitializerProvider> initializerProvider,
      Provider<GdprConsentController> gdprConsentControllerProvider,
      Provider<AdsSoundStateProvider> adsSoundStateProvider,
      Provider<MiteZaTechEventsLogger> techEventsLoggerProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider,
      Provider<MaxBannerMediationCriterion> maxBannerMediationCriterionProvider,
      Provider<ApplovinBannersMediationV2Criterion> applovinBannersMediationCriterionProvider,
      Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider,
      Provider<MiteZaImpressionListenerProvider> impressionListenerProvider,
      Provider<MiteZaConnectionInfoProvider> connectionInfoProvider,
      Provider<GoogleInitializer> googleInitializerProvider,
      Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider,
      Provider<AdmobRewardedCriterion> admobRewardedCriterionProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.initializerProvider = initializerProvider;
    this.gdprConsentControllerProvider = gdprConsentControllerProvider;
    this.adsSoundStateProvider = adsSoundStateProvider;
    this.techEventsLoggerProvider = techEventsLoggerProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.featuresHelperProvider = featuresHelperProvider;
    this.maxBannerMediationCriterionProvider = maxBannerMediationCriterionProvider;
    this.applovinBannersMediationCriterionProvider = applovinBannersMediationCriterionProvider;
    this.maxNativeAdsCriterionProvider = maxNativeAdsCriterionProvider;
    this.impressionListenerProvider = impressionListenerProvider;
    this.connectionInfoProvider = connectionInfoProvider;
    this.googleInitializerProvider = googleInitializerProvider;
    this.maxInterstitialConfigProvider = maxInterstitialConfigProvider;
    this.admobRewardedCriterionProvider = admobRewardedCriterionProvider;
  }

  @Override
  public Initializer get() {
    // Java evaluates these get() calls left to right, so applicationProvider runs first; if any
    // provider throws, those after it are never called. All fifteen dependency types differ, so a
    // wrong argument order here fails to compile instead of silently swapping values.
    return getAdInitializer(module, applicationProvider.get(), initializerProvider.get(), gdprConsentControllerProvider.get(), adsSoundStateProvider.get(), techEventsLoggerProvider.get(), experimentsHelperProvider.get(), featuresHelperProvider.get(), maxBannerMediationCriterionProvider.get(), applovinBannersMediationCriterionProvider.get(), maxNativeAdsCriterionProvider.get(), impressionListenerProvider.get(), connectionInfoProvider.get(), googleInitializerProvider.get(), maxInterstitialConfigProvider.get(), admobRewardedCriterionProvider.get());
  }

  /**
   * A static equivalent of the constructor, taking the same sixteen arguments in the same order.
   */
  public static AppAdModule_GetAdInitializerFactory create(AppAdModule module,
      Provider<Application> applicationProvider,
      Provider<InitializerProvider> initializerProvider,
      Provider<GdprConsentController> gdprConsentControllerProvider,
      Provider<AdsSoundStateProvider> adsSoundStateProvider,
      Provider<MiteZaTechEventsLogger> techEventsLoggerProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider,
      Provider<MaxBannerMediationCriterion> maxBannerMediationCriterionProvider,
      Provider<ApplovinBannersMediationV2Criterion> applovinBannersMediationCriterionProvider,
      Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider,
      Provider<MiteZaImpressionListenerProvider> impressionListenerProvider,
      Provider<MiteZaConnectionInfoProvider> connectionInfoProvider,
      Provider<GoogleInitializer> googleInitializerProvider,
      Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider,
      Provider<AdmobRewardedCriterion> admobRewardedCriterionProvider) {
    return new AppAdModule_GetAdInitializerFactory(module, applicationProvider, initializerProvider, gdprConsentControllerProvider, adsSoundStateProvider, techEventsLoggerProvider, experimentsHelperProvider, featuresHelperProvider, maxBannerMediationCriterionProvider, applovinBannersMediationCriterionProvider, maxNativeAdsCriterionProvider, impressionListenerProvider, connectionInfoProvider, googleInitializerProvider, maxInterstitialConfigProvider, admobRewardedCriterionProvider);
  }

  public static Initializer getAdInitializer(AppAdModule instance, Application application,
      InitializerProvider initializerProvider, GdprConsentController gdprConsentController,
      AdsSoundStateProvider adsSoundStateProvider, MiteZaTechEventsLogger techEventsLogger,
      GarlaVelAppExperimentsHelper experimentsHelper, GarlaVelAppFeaturesHelper featuresHelper,
      MaxBannerMediationCriterion maxBannerMediationCriterion,
      ApplovinBannersMediationV2Criterion applovinBannersMediationCriterion,
      MaxNativeAdsCriterion maxNativeAdsCriterion,
      MiteZaImpressionListenerProvider impressionListenerProvider,
      MiteZaConnectionInfoProvider connectionInfoProvider,
      GoogleInitializer googleInitializer,
      MaxInterstitialSeparatedActivityConfig maxInterstitialConfig,
      AdmobRewardedCriterion admobRewardedCriterion) {
    // checkNotNullFromProvides throws a NullPointerException if the module's getAdInitializer
    // returns null, so every Initializer from this factory is non-null.
    return Preconditions.checkNotNullFromProvides(instance.getAdInitializer(application, initializerProvider, gdprConsentController, adsSoundStateProvider, techEventsLogger, experimentsHelper, featuresHelper, maxBannerMediationCriterion, applovinBannersMediationCriterion, maxNativeAdsCriterion, impressionListenerProvider, connectionInfoProvider, googleInitializer, maxInterstitialConfig, admobRewardedCriterion));
  }
}
