/*
 * Produces InterstitialAdmobCacheLoader instances. It follows the same pattern as the app-open
 * factory, but takes an AdMob interstitial config and an AdmobInterstitialAdSaver in place of
 * their app-open counterparts. Seven Providers are kept from construction. Each get() call
 * resolves all of them once and passes the values through newInstance into the loader constructor.
 * The remaining five dependency types match the app-open and MAX factories: dispatchers,
 * analytics, on-start manager, watchdog manager and cooldown manager. Those types could therefore
 * be shared among the loaders, depending on how their Providers are bound.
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
import mobi.garlavel.interstitial.onstart.model.interstitial.admob.AdmobInterstitialAdSaver;
import mobi.garlavel.interstitial.separatedActivity.admob.interstitial.AdmobInterstitialSeparatedActivityConfig;
import mobi.garlavel.interstitial.separatedActivity.warmmanager.AdOnStartCooldownManager;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

/**
 * Has no scope of its own. Every get() call constructs a separate InterstitialAdmobCacheLoader,
 * even when the Providers return the same underlying objects.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterstitialAdmobCacheLoader_Factory implements Factory<InterstitialAdmobCacheLoader> {
  /**
   * Dependency resolution is deferred because these fields are only dereferenced inside get().
   */
  private final Provider<AdmobInterstitialSeparatedActivityConfig> configProvider;

  private final Provider<CoroutinesDispatchersProvider> dispatchersProviderProvider;

  private final Provider<AdmobAdAnalytics> analyticsProvider;

  private final Provider<AdOnStartManager> managerProvider;

  private final Provider<WatchdogInterstitialAndRewardedAdManager> watchdogManagerProvider;

  /**
   * This saver type is what distinguishes this loader's wiring from the app-open and MAX loaders,
   * which receive AdmobAppOpenAdSaver and MaxInterstitialAdSaver instead.
   */
  private final Provider<AdmobInterstitialAdSaver> adSaverProvider;

  private final Provider<AdOnStartCooldownManager> cooldownManagerProvider;

  public InterstitialAdmobCacheLoader_Factory(
      Provider<AdmobInterstitialSeparatedActivityConfig> configProvider,
      Provider<CoroutinesDispatchersProvider> dispatchersProviderProvider,
      Provider<AdmobAdAnalytics> analyticsProvider,
      Provider<AdOnStartManager> managerProvider,
      Provider<WatchdogInterstitialAndRewardedAdManager> watchdogManagerProvider,
      Provider<AdmobInterstitialAdSaver> adSaverProvider,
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
  public InterstitialAdmobCacheLoader get() {
    // Each of the seven Providers is invoked exactly once per call, in constructor order. An
    // exception from any Provider aborts the call before the Providers after it run.
    return newInstance(configProvider.get(), dispatchersProviderProvider.get(), analyticsProvider.get(), managerProvider.get(), watchdogManagerProvider.get(), adSaverProvider.get(), cooldownManagerProvider.get());
  }

  /**
   * A static alternative to the constructor that performs no lookups, so it is cheap to call while
   * the object graph is still being assembled.
   */
  public static InterstitialAdmobCacheLoader_Factory create(
      Provider<AdmobInterstitialSeparatedActivityConfig> configProvider,
      Provider<CoroutinesDispatchersProvider> dispatchersProviderProvider,
      Provider<AdmobAdAnalytics> analyticsProvider,
      Provider<AdOnStartManager> managerProvider,
      Provider<WatchdogInterstitialAndRewardedAdManager> watchdogManagerProvider,
      Provider<AdmobInterstitialAdSaver> adSaverProvider,
      Provider<AdOnStartCooldownManager> cooldownManagerProvider) {
    return new InterstitialAdmobCacheLoader_Factory(configProvider, dispatchersProviderProvider, analyticsProvider, managerProvider, watchdogManagerProvider, adSaverProvider, cooldownManagerProvider);
  }

  /**
   * Builds a loader from already-resolved values without touching any Provider. Nothing here
   * validates or copies the arguments.
   */
  public static InterstitialAdmobCacheLoader newInstance(
      AdmobInterstitialSeparatedActivityConfig config, CoroutinesDispatchersProvider dispatchersProvider,
      AdmobAdAnalytics analytics, AdOnStartManager manager,
      WatchdogInterstitialAndRewardedAdManager watchdogManager, AdmobInterstitialAdSaver adSaver,
      AdOnStartCooldownManager cooldownManager) {
    return new InterstitialAdmobCacheLoader(config, dispatchersProvider, analytics, manager, watchdogManager, adSaver, cooldownManager);
  }
}
