/*
 * Supplies the AdMob need-show-ad-on-start manager by combining the AdMob interstitial config, the
 * ad-on-start cooldown manager, the cache loader and the coroutine dispatchers provider. The four
 * providers are captured once in the constructor. get() pulls them and passes the values through
 * newInstance to the manager's constructor. The scope metadata is empty, so the binding is
 * unscoped and every get() yields a new manager. Its dependencies can still be shared objects when
 * their own bindings are scoped, as the AdMob config's factory marks itself.
 */
package mobi.garlavel.interstitial.separatedActivity.admob.interstitial;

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
public final class SeparatedActivityInterstitialNeedShowAdOnStartManager_Factory implements Factory<SeparatedActivityInterstitialNeedShowAdOnStartManager> {
  /**
   * The config this provider returns is built by a factory whose scope metadata names singleton.
   * Managers created here can therefore share one config if the component honours that scope.
   */
  private final Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialConfigProvider;

  private final Provider<AdOnStartCooldownManager> cooldownManagerProvider;

  private final Provider<AdOnStartCacheLoader> cacheLoaderProvider;

  private final Provider<CoroutinesDispatchersProvider> dispatchersProvider;

  public SeparatedActivityInterstitialNeedShowAdOnStartManager_Factory(
      Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialConfigProvider,
      Provider<AdOnStartCooldownManager> cooldownManagerProvider,
      Provider<AdOnStartCacheLoader> cacheLoaderProvider,
      Provider<CoroutinesDispatchersProvider> dispatchersProvider) {
    this.admobInterstitialConfigProvider = admobInterstitialConfigProvider;
    this.cooldownManagerProvider = cooldownManagerProvider;
    this.cacheLoaderProvider = cacheLoaderProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SeparatedActivityInterstitialNeedShowAdOnStartManager get() {
    // All four providers are resolved before the constructor runs. If any of them throws, for
    // example because a provider is null, no manager is created.
    return newInstance(admobInterstitialConfigProvider.get(), cooldownManagerProvider.get(), cacheLoaderProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same four providers in the same order.
   */
  public static SeparatedActivityInterstitialNeedShowAdOnStartManager_Factory create(
      Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialConfigProvider,
      Provider<AdOnStartCooldownManager> cooldownManagerProvider,
      Provider<AdOnStartCacheLoader> cacheLoaderProvider,
      Provider<CoroutinesDispatchersProvider> dispatchersProvider) {
    return new SeparatedActivityInterstitialNeedShowAdOnStartManager_Factory(admobInterstitialConfigProvider, cooldownManagerProvider, cacheLoaderProvider, dispatchersProvider);
  }

  /**
   * Bypasses the providers entirely. Callers passing instances directly get exactly those objects
   * wired in, with no scoping applied.
   */
  public static SeparatedActivityInterstitialNeedShowAdOnStartManager newInstance(
      AdmobInterstitialSeparatedActivityConfig admobInterstitialConfig,
      AdOnStartCooldownManager cooldownManager, AdOnStartCacheLoader cacheLoader,
      CoroutinesDispatchersProvider dispatchersProvider) {
    return new SeparatedActivityInterstitialNeedShowAdOnStartManager(admobInterstitialConfig, cooldownManager, cacheLoader, dispatchersProvider);
  }
}
