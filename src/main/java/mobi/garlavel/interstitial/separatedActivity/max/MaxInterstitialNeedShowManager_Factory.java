/*
 * Creates the MAX interstitial need-show manager for Dagger from the MAX interstitial config, the
 * ad-on-start cooldown manager, the cache loader and the coroutine dispatchers provider. The
 * wiring mirrors the AdMob need-show factory, with the MAX config taking the AdMob config's place.
 * Providers are stored at construction and resolved on each get(). The empty scope metadata means
 * every get() returns a new manager.
 */
package mobi.garlavel.interstitial.separatedActivity.max;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.interstitial.onstart.loader.cache.AdOnStartCacheLoader;
import mobi.garlavel.interstitial.separatedActivity.warmmanager.AdOnStartCooldownManager;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MaxInterstitialNeedShowManager_Factory implements Factory<MaxInterstitialNeedShowManager> {
  /**
   * The MAX config binding is itself unscoped, so each get() here also builds a fresh config
   * through its factory.
   */
  private final Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider;

  private final Provider<AdOnStartCooldownManager> cooldownManagerProvider;

  private final Provider<AdOnStartCacheLoader> cacheLoaderProvider;

  private final Provider<CoroutinesDispatchersProvider> dispatchersProvider;

  public MaxInterstitialNeedShowManager_Factory(
      Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider,
      Provider<AdOnStartCooldownManager> cooldownManagerProvider,
      Provider<AdOnStartCacheLoader> cacheLoaderProvider,
      Provider<CoroutinesDispatchersProvider> dispatchersProvider) {
    this.maxInterstitialConfigProvider = maxInterstitialConfigProvider;
    this.cooldownManagerProvider = cooldownManagerProvider;
    this.cacheLoaderProvider = cacheLoaderProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public MaxInterstitialNeedShowManager get() {
    // Resolution runs in declaration order: config, cooldown manager, cache loader, dispatchers.
    // It happens anew on every call.
    return newInstance(maxInterstitialConfigProvider.get(), cooldownManagerProvider.get(), cacheLoaderProvider.get(), dispatchersProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static MaxInterstitialNeedShowManager_Factory create(
      Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider,
      Provider<AdOnStartCooldownManager> cooldownManagerProvider,
      Provider<AdOnStartCacheLoader> cacheLoaderProvider,
      Provider<CoroutinesDispatchersProvider> dispatchersProvider) {
    return new MaxInterstitialNeedShowManager_Factory(maxInterstitialConfigProvider, cooldownManagerProvider, cacheLoaderProvider, dispatchersProvider);
  }

  /**
   * Direct construction path taking resolved instances. The argument order must match the
   * manager's constructor, config first and dispatchers last.
   */
  public static MaxInterstitialNeedShowManager newInstance(
      MaxInterstitialSeparatedActivityConfig maxInterstitialConfig,
      AdOnStartCooldownManager cooldownManager, AdOnStartCacheLoader cacheLoader,
      CoroutinesDispatchersProvider dispatchersProvider) {
    return new MaxInterstitialNeedShowManager(maxInterstitialConfig, cooldownManager, cacheLoader, dispatchersProvider);
  }
}
