/*
 * Creates InterstitialMaxCacheLoader objects, the MAX-network counterpart of the two AdMob loader
 * factories. It is built from a MaxInterstitialSeparatedActivityConfig and a
 * MaxInterstitialAdSaver plus the same five shared dependency types. get() resolves all seven
 * Providers and forwards them through newInstance. create wraps the Providers without resolving
 * them. Analytics is still typed as AdmobAdAnalytics here, so MAX loaders report through the same
 * analytics type as the AdMob ones.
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
import mobi.garlavel.interstitial.onstart.model.interstitial.max.MaxInterstitialAdSaver;
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialSeparatedActivityConfig;
import mobi.garlavel.interstitial.separatedActivity.warmmanager.AdOnStartCooldownManager;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

/**
 * Lacks a scope, so repeated get() calls never return the same loader object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterstitialMaxCacheLoader_Factory implements Factory<InterstitialMaxCacheLoader> {
  /**
   * Every Provider field is final and only read in get(), so one factory can serve many requests
   * without changing state.
   */
  private final Provider<MaxInterstitialSeparatedActivityConfig> configProvider;

  private final Provider<CoroutinesDispatchersProvider> dispatchersProviderProvider;

  private final Provider<AdmobAdAnalytics> analyticsProvider;

  private final Provider<AdOnStartManager> managerProvider;

  private final Provider<WatchdogInterstitialAndRewardedAdManager> watchdogManagerProvider;

  /**
   * The MAX-specific saver is the second of the two dependencies, alongside the config, that
   * differ from the AdMob loader factories.
   */
  private final Provider<MaxInterstitialAdSaver> adSaverProvider;

  private final Provider<AdOnStartCooldownManager> cooldownManagerProvider;

  public InterstitialMaxCacheLoader_Factory(
      Provider<MaxInterstitialSeparatedActivityConfig> configProvider,
      Provider<CoroutinesDispatchersProvider> dispatchersProviderProvider,
      Provider<AdmobAdAnalytics> analyticsProvider,
      Provider<AdOnStartManager> managerProvider,
      Provider<WatchdogInterstitialAndRewardedAdManager> watchdogManagerProvider,
      Provider<MaxInterstitialAdSaver> adSaverProvider,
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
  public InterstitialMaxCacheLoader get() {
    // Fetches values in the same sequence as the constructor's parameter list. A failure in an
    // early Provider prevents the later ones from being called.
    return newInstance(configProvider.get(), dispatchersProviderProvider.get(), analyticsProvider.get(), managerProvider.get(), watchdogManagerProvider.get(), adSaverProvider.get(), cooldownManagerProvider.get());
  }

  /**
   * Wraps the Providers without calling get() on any of them.
   */
  public static InterstitialMaxCacheLoader_Factory create(
      Provider<MaxInterstitialSeparatedActivityConfig> configProvider,
      Provider<CoroutinesDispatchersProvider> dispatchersProviderProvider,
      Provider<AdmobAdAnalytics> analyticsProvider,
      Provider<AdOnStartManager> managerProvider,
      Provider<WatchdogInterstitialAndRewardedAdManager> watchdogManagerProvider,
      Provider<MaxInterstitialAdSaver> adSaverProvider,
      Provider<AdOnStartCooldownManager> cooldownManagerProvider) {
    return new InterstitialMaxCacheLoader_Factory(configProvider, dispatchersProviderProvider, analyticsProvider, managerProvider, watchdogManagerProvider, adSaverProvider, cooldownManagerProvider);
  }

  /**
   * Direct construction path used by get(). Callers holding real instances, such as tests, can use
   * it to skip Providers entirely.
   */
  public static InterstitialMaxCacheLoader newInstance(
      MaxInterstitialSeparatedActivityConfig config,
      CoroutinesDispatchersProvider dispatchersProvider, AdmobAdAnalytics analytics,
      AdOnStartManager manager, WatchdogInterstitialAndRewardedAdManager watchdogManager,
      MaxInterstitialAdSaver adSaver, AdOnStartCooldownManager cooldownManager) {
    return new InterstitialMaxCacheLoader(config, dispatchersProvider, analytics, manager, watchdogManager, adSaver, cooldownManager);
  }
}
