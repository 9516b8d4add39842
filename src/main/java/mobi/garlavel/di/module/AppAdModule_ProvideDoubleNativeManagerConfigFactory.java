/*
 * Turns a DoubleNativeConfig from its provider into a DoubleNativeManagerConfig through
 * AppAdModule.provideDoubleNativeManagerConfig. get() resolves the config and delegates to the
 * static proxy, which calls the module method and rejects a null result.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.double_native.DoubleNativeManagerConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.double_native.DoubleNativeConfig;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppAdModule_ProvideDoubleNativeManagerConfigFactory implements Factory<DoubleNativeManagerConfig> {
  private final AppAdModule module;

  private final Provider<DoubleNativeConfig> configProvider;

  public AppAdModule_ProvideDoubleNativeManagerConfigFactory(AppAdModule module,
      Provider<DoubleNativeConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public DoubleNativeManagerConfig get() {
    // The config provider is queried on each call, so a provider that hands out new objects yields
    // a new input every time.
    return  provideDoubleNativeManagerConfig(module, configProvider.get());
  }

  public static AppAdModule_ProvideDoubleNativeManagerConfigFactory create(AppAdModule module,
      Provider<DoubleNativeConfig> configProvider) {
    return new AppAdModule_ProvideDoubleNativeManagerConfigFactory(module, configProvider);
  }

  /**
   * Proxies {@link AppAdModule#provideDoubleNativeManagerConfig(DoubleNativeConfig)}.
   */
  public static DoubleNativeManagerConfig provideDoubleNativeManagerConfig(AppAdModule instance,
      DoubleNativeConfig config) {
    // Throws NullPointerException if the module returns null, instead of letting null reach the
    // class being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDoubleNativeManagerConfig(config));
  }
}
