/*
 * Produces SeparatedActivityAppOpenNeedShowAdOnStartManager objects for Dagger from four
 * dependencies: the app-open config, a cooldown manager, a cache loader and coroutine dispatchers.
 * create keeps the providers. get resolves all four at the moment a manager is requested and
 * forwards them to newInstance, which alone calls the constructor.
 */
package mobi.garlavel.interstitial.separatedActivity.admob.appopen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.interstitial.onstart.loader.cache.AdOnStartCacheLoader;
import mobi.garlavel.interstitial.separatedActivity.warmmanager.AdOnStartCooldownManager;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

/**
 * Empty scope metadata means unscoped: every get builds a new manager. The config it receives may
 * still be shared if the config's own provider caches it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SeparatedActivityAppOpenNeedShowAdOnStartManager_Factory implements Factory<SeparatedActivityAppOpenNeedShowAdOnStartManager> {
  private final Provider<AppOpenSeparatedActivityConfig> configProvider;

  private final Provider<AdOnStartCooldownManager> cooldownManagerProvider;

  private final Provider<AdOnStartCacheLoader> cacheLoaderProvider;

  private final Provider<CoroutinesDispatchersProvider> dispatchersProvider;

  public SeparatedActivityAppOpenNeedShowAdOnStartManager_Factory(
      Provider<AppOpenSeparatedActivityConfig> configProvider,
      Provider<AdOnStartCooldownManager> cooldownManagerProvider,
      Provider<AdOnStartCacheLoader> cacheLoaderProvider,
      Provider<CoroutinesDispatchersProvider> dispatchersProvider) {
    this.configProvider = configProvider;
    this.cooldownManagerProvider = cooldownManagerProvider;
    this.cacheLoaderProvider = cacheLoaderProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SeparatedActivityAppOpenNeedShowAdOnStartManager get() {
    // Resolution runs config, cooldown manager, cache loader, then dispatchers. An exception from
    // any provider aborts the call before the manager exists.
    return newInstance(configProvider.get(), cooldownManagerProvider.get(), cacheLoaderProvider.get(), dispatchersProvider.get());
  }

  public static SeparatedActivityAppOpenNeedShowAdOnStartManager_Factory create(
      Provider<AppOpenSeparatedActivityConfig> configProvider,
      Provider<AdOnStartCooldownManager> cooldownManagerProvider,
      Provider<AdOnStartCacheLoader> cacheLoaderProvider,
      Provider<CoroutinesDispatchersProvider> dispatchersProvider) {
    return new SeparatedActivityAppOpenNeedShowAdOnStartManager_Factory(configProvider, cooldownManagerProvider, cacheLoaderProvider, dispatchersProvider);
  }

  public static SeparatedActivityAppOpenNeedShowAdOnStartManager newInstance(
      AppOpenSeparatedActivityConfig config, AdOnStartCooldownManager cooldownManager,
      AdOnStartCacheLoader cacheLoader, CoroutinesDispatchersProvider dispatchers) {
    // Parameter order mirrors the constructor, so the four values reach it in the same order that
    // get resolves them.
    return new SeparatedActivityAppOpenNeedShowAdOnStartManager(config, cooldownManager, cacheLoader, dispatchers);
  }
}
