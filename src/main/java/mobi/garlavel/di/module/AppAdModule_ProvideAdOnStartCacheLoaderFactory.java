/*
 * Builds the AdOnStartCacheLoader by resolving twelve dependencies and passing them to
 * AppAdModule.provideAdOnStartCacheLoader. These are the Max interstitial, app-open and Admob
 * interstitial configs, a saver for each of those ad kinds, the on-start and cooldown managers,
 * Admob analytics, the watchdog ad manager and the coroutine dispatchers. get() pulls each
 * provider once, then goes through the static method, which rejects a null result.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.WatchdogInterstitialAndRewardedAdManager;
import mobi.garlavel.interstitial.AdOnStartManager;
import mobi.garlavel.interstitial.AdmobAdAnalytics;
import mobi.garlavel.interstitial.onstart.loader.cache.AdOnStartCacheLoader;
import mobi.garlavel.interstitial.onstart.model.appopen.AdmobAppOpenAdSaver;
import mobi.garlavel.interstitial.onstart.model.interstitial.admob.AdmobInterstitialAdSaver;
import mobi.garlavel.interstitial.onstart.model.interstitial.max.MaxInterstitialAdSaver;
import mobi.garlavel.interstitial.separatedActivity.admob.appopen.AppOpenSeparatedActivityConfig;
import mobi.garlavel.interstitial.separatedActivity.admob.interstitial.AdmobInterstitialSeparatedActivityConfig;
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialSeparatedActivityConfig;
import mobi.garlavel.interstitial.separatedActivity.warmmanager.AdOnStartCooldownManager;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

/**
 * Singleton is recorded as metadata only, and this class keeps no loader between get() calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppAdModule_ProvideAdOnStartCacheLoaderFactory implements Factory<AdOnStartCacheLoader> {
  private final AppAdModule module;

  /**
   * Every field below is a Provider, so no dependency is built until get() runs.
   */
  private final Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider;

  private final Provider<AppOpenSeparatedActivityConfig> appOpenConfigProvider;

  /**
   * This provider and admobInterstitialActivityConfigProvider both yield
   * AdmobInterstitialSeparatedActivityConfig. They stay separate fields and go in as the third and
   * eleventh arguments.
   */
  private final Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialConfigProvider;

  /**
   * The three savers, for Admob interstitial, Max interstitial and Admob app-open, are each
   * resolved on every get() along with their configs.
   */
  private final Provider<AdmobInterstitialAdSaver> admobInterstitialAdSaverProvider;

  private final Provider<AdOnStartManager> adOnStartManagerProvider;

  private final Provider<AdmobAdAnalytics> admobAdAnalyticsProvider;

  private final Provider<WatchdogInterstitialAndRewardedAdManager> watchdogAdManagerProvider;

  /**
   * The dispatchers are only passed on, and this factory runs nothing on them.
   */
  private final Provider<CoroutinesDispatchersProvider> dispatchersProvider;

  private final Provider<MaxInterstitialAdSaver> maxInterstitialAdSaverProvider;

  private final Provider<AdmobAppOpenAdSaver> admobAppOpenAdSaverProvider;

  /**
   * This has the same type as admobInterstitialConfigProvider. Swapping the two in the
   * constructor, create or get would still compile, so keep their positions matched in all three
   * places.
   */
  private final Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialActivityConfigProvider;

  /**
   * The cooldown manager is the last argument in every parameter list here.
   */
  private final Provider<AdOnStartCooldownManager> adOnStartCooldownManagerProvider;

  /**
   * Only assigns the twelve providers and the module, and calls none of them.
   */
  public AppAdModule_ProvideAdOnStartCacheLoaderFactory(AppAdModule module,
      Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider,
      Provider<AppOpenSeparatedActivityConfig> appOpenConfigProvider,
      Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialConfigProvider,
      Provider<AdmobInterstitialAdSaver> admobInterstitialAdSaverProvider,
      Provider<AdOnStartManager> adOnStartManagerProvider,
      Provider<AdmobAdAnalytics> admobAdAnalyticsProvider,
      Provider<WatchdogInterstitialAndRewardedAdManager> watchdogAdManagerProvider,
      Provider<CoroutinesDispatchersProvider> dispatchersProvider,
      Provider<MaxInterstitialAdSaver> maxInterstitialAdSaverProvider,
      Provider<AdmobAppOpenAdSaver> admobAppOpenAdSaverProvider,
      Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialActivityConfigProvider,
      Provider<AdOnStartCooldownManager> adOnStartCooldownManagerProvider) {
    this.module = module;
    this.maxInterstitialConfigProvider = maxInterstitialConfigProvider;
    this.appOpenConfigProvider = appOpenConfigProvider;
    this.admobInterstitialConfigProvider = admobInterstitialConfigProvider;
    this.admobInterstitialAdSaverProvider = admobInterstitialAdSaverProvider;
    this.adOnStartManagerProvider = adOnStartManagerProvider;
    this.admobAdAnalyticsProvider = admobAdAnalyticsProvider;
    this.watchdogAdManagerProvider = watchdogAdManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.maxInterstitialAdSaverProvider = maxInterstitialAdSaverProvider;
    this.admobAppOpenAdSaverProvider = admobAppOpenAdSaverProvider;
    this.admobInterstitialActivityConfigProvider = admobInterstitialActivityConfigProvider;
    this.adOnStartCooldownManagerProvider = adOnStartCooldownManagerProvider;
  }

  @Override
  public AdOnStartCacheLoader get() {
    // Arguments are evaluated left to right. If one provider throws, those to its right are never
    // called and no loader is built.
    return provideAdOnStartCacheLoader(module, maxInterstitialConfigProvider.get(), appOpenConfigProvider.get(), admobInterstitialConfigProvider.get(), admobInterstitialAdSaverProvider.get(), adOnStartManagerProvider.get(), admobAdAnalyticsProvider.get(), watchdogAdManagerProvider.get(), dispatchersProvider.get(), maxInterstitialAdSaverProvider.get(), admobAppOpenAdSaverProvider.get(), admobInterstitialActivityConfigProvider.get(), adOnStartCooldownManagerProvider.get());
  }

  /**
   * A static equivalent of the constructor, with identical argument order, including the two
   * same-typed config providers.
   */
  public static AppAdModule_ProvideAdOnStartCacheLoaderFactory create(AppAdModule module,
      Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider,
      Provider<AppOpenSeparatedActivityConfig> appOpenConfigProvider,
      Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialConfigProvider,
      Provider<AdmobInterstitialAdSaver> admobInterstitialAdSaverProvider,
      Provider<AdOnStartManager> adOnStartManagerProvider,
      Provider<AdmobAdAnalytics> admobAdAnalyticsProvider,
      Provider<WatchdogInterstitialAndRewardedAdManager> watchdogAdManagerProvider,
      Provider<CoroutinesDispatchersProvider> dispatchersProvider,
      Provider<MaxInterstitialAdSaver> maxInterstitialAdSaverProvider,
      Provider<AdmobAppOpenAdSaver> admobAppOpenAdSaverProvider,
      Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialActivityConfigProvider,
      Provider<AdOnStartCooldownManager> adOnStartCooldownManagerProvider) {
    return new AppAdModule_ProvideAdOnStartCacheLoaderFactory(module, maxInterstitialConfigProvider, appOpenConfigProvider, admobInterstitialConfigProvider, admobInterstitialAdSaverProvider, adOnStartManagerProvider, admobAdAnalyticsProvider, watchdogAdManagerProvider, dispatchersProvider, maxInterstitialAdSaverProvider, admobAppOpenAdSaverProvider, admobInterstitialActivityConfigProvider, adOnStartCooldownManagerProvider);
  }

  public static AdOnStartCacheLoader provideAdOnStartCacheLoader(AppAdModule instance,
      MaxInterstitialSeparatedActivityConfig maxInterstitialConfig,
      AppOpenSeparatedActivityConfig appOpenConfig,
      AdmobInterstitialSeparatedActivityConfig admobInterstitialConfig,
      AdmobInterstitialAdSaver admobInterstitialAdSaver, AdOnStartManager adOnStartManager,
      AdmobAdAnalytics admobAdAnalytics, WatchdogInterstitialAndRewardedAdManager watchdogAdManager,
      CoroutinesDispatchersProvider dispatchersProvider,
      MaxInterstitialAdSaver maxInterstitialAdSaver, AdmobAppOpenAdSaver admobAppOpenAdSaver,
      AdmobInterstitialSeparatedActivityConfig admobInterstitialActivityConfig,
      AdOnStartCooldownManager adOnStartCooldownManager) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // loader from here is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdOnStartCacheLoader(maxInterstitialConfig, appOpenConfig, admobInterstitialConfig, admobInterstitialAdSaver, adOnStartManager, admobAdAnalytics, watchdogAdManager, dispatchersProvider, maxInterstitialAdSaver, admobAppOpenAdSaver, admobInterstitialActivityConfig, adOnStartCooldownManager));
  }
}
