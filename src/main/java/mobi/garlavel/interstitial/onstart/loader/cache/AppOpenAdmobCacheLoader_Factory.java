/*
 * Builds AppOpenAdmobCacheLoader objects on request. Seven Providers are stored at construction.
 * Each get() call pulls one value from every Provider and hands the seven values to the loader's
 * constructor through newInstance. create is a static way to wrap the Providers into a factory.
 * newInstance lets code that already holds concrete dependencies build a loader without any
 * Providers. The factory keeps no state besides the Provider references, so whether two loaders
 * share a dependency depends only on how each Provider behaves.
 */
package mobi.garlavel.interstitial.onstart.loader.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.WatchdogInterstitialAndRewardedAdManager;
import mobi.garlavel.interstitial.AdOnStartManager;
import mobi.garlavel.interstitial.AdmobAdAnalytics;
import mobi.garlavel.interstitial.onstart.model.appopen.AdmobAppOpenAdSaver;
import mobi.garlavel.interstitial.separatedActivity.admob.appopen.AppOpenSeparatedActivityConfig;
import mobi.garlavel.interstitial.separatedActivity.warmmanager.AdOnStartCooldownManager;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

/**
 * The scope metadata is empty and get() always calls the constructor, so every request yields a
 * new AppOpenAdmobCacheLoader. Any reuse of a single loader must come from whatever holds this
 * factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppOpenAdmobCacheLoader_Factory implements Factory<AppOpenAdmobCacheLoader> {
  /**
   * No Provider field is read before get() runs, so none of the seven dependencies is resolved
   * until a loader is actually requested.
   */
  private final Provider<AppOpenSeparatedActivityConfig> configProvider;

  private final Provider<CoroutinesDispatchersProvider> dispatchersProviderProvider;

  private final Provider<AdmobAdAnalytics> analyticsProvider;

  private final Provider<AdOnStartManager> managerProvider;

  private final Provider<WatchdogInterstitialAndRewardedAdManager> watchdogManagerProvider;

  private final Provider<AdmobAppOpenAdSaver> adSaverProvider;

  private final Provider<AdOnStartCooldownManager> cooldownManagerProvider;

  public AppOpenAdmobCacheLoader_Factory(Provider<AppOpenSeparatedActivityConfig> configProvider,
      Provider<CoroutinesDispatchersProvider> dispatchersProviderProvider,
      Provider<AdmobAdAnalytics> analyticsProvider,
      Provider<AdOnStartManager> managerProvider,
      Provider<WatchdogInterstitialAndRewardedAdManager> watchdogManagerProvider,
      Provider<AdmobAppOpenAdSaver> adSaverProvider,
      Provider<AdOnStartCooldownManager> cooldownManagerProvider) {
    this.configProvider = configProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.analyticsProvider = analyticsProvider;
    this.managerProvider = managerProvider;
    this.watchdogManagerProvider = watchdogManagerProvider;
    this.adSaverProvider = adSaverProvider;
    this.cooldownManagerProvider = cooldownManagerProvider;
  }

  @Override
  public AppOpenAdmobCacheLoader get() {
    // The Providers are called left to right in constructor-parameter order. If one throws, the
    // Providers after it are never called and no loader is built.
    return newInstance(configProvider.get(), dispatchersProviderProvider.get(), analyticsProvider.get(), managerProvider.get(), watchdogManagerProvider.get(), adSaverProvider.get(), cooldownManagerProvider.get());
  }

  /**
   * Only stores the Providers and resolves nothing, so it works before any dependency is ready.
   */
  public static AppOpenAdmobCacheLoader_Factory create(
      Provider<AppOpenSeparatedActivityConfig> configProvider,
      Provider<CoroutinesDispatchersProvider> dispatchersProviderProvider,
      Provider<AdmobAdAnalytics> analyticsProvider,
      Provider<AdOnStartManager> managerProvider,
      Provider<WatchdogInterstitialAndRewardedAdManager> watchdogManagerProvider,
      Provider<AdmobAppOpenAdSaver> adSaverProvider,
      Provider<AdOnStartCooldownManager> cooldownManagerProvider) {
    return new AppOpenAdmobCacheLoader_Factory(configProvider, dispatchersProviderProvider, analyticsProvider, managerProvider, watchdogManagerProvider, adSaverProvider, cooldownManagerProvider);
  }

  /**
   * Passes its arguments straight to the constructor with no null checks. get() routes through
   * here, so the construction logic lives in one place.
   */
  public static AppOpenAdmobCacheLoader newInstance(AppOpenSeparatedActivityConfig config,
      CoroutinesDispatchersProvider dispatchersProvider, AdmobAdAnalytics analytics,
      AdOnStartManager manager, WatchdogInterstitialAndRewardedAdManager watchdogManager,
      AdmobAppOpenAdSaver adSaver, AdOnStartCooldownManager cooldownManager) {
    return new AppOpenAdmobCacheLoader(config, dispatchersProvider, analytics, manager, watchdogManager, adSaver, cooldownManager);
  }
}
