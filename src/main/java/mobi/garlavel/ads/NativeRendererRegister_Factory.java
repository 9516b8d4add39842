/*
 * Supplies NativeRendererRegister instances to Dagger. create() stores the context,
 * additional-renderer register and config providers, and each get() resolves all three and builds
 * a new, unscoped register through newInstance().
 */
package mobi.garlavel.ads;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.config.Config;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NativeRendererRegister_Factory implements Factory<NativeRendererRegister> {
  private final Provider<Context> contextProvider;

  private final Provider<IAdditionalNativeRendererRegister> rendererRegisterProvider;

  private final Provider<Config> configProvider;

  public NativeRendererRegister_Factory(Provider<Context> contextProvider,
      Provider<IAdditionalNativeRendererRegister> rendererRegisterProvider,
      Provider<Config> configProvider) {
    this.contextProvider = contextProvider;
    this.rendererRegisterProvider = rendererRegisterProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NativeRendererRegister get() {
    // The three providers are called in argument order on every call, so a provider that returns
    // fresh objects gives each register its own.
    return newInstance(contextProvider.get(), rendererRegisterProvider.get(), configProvider.get());
  }

  public static NativeRendererRegister_Factory create(Provider<Context> contextProvider,
      Provider<IAdditionalNativeRendererRegister> rendererRegisterProvider,
      Provider<Config> configProvider) {
    return new NativeRendererRegister_Factory(contextProvider, rendererRegisterProvider, configProvider);
  }

  /**
   * Callers that already hold the three values can build a register here without any provider.
   */
  public static NativeRendererRegister newInstance(Context context,
      IAdditionalNativeRendererRegister rendererRegister, Config config) {
    return new NativeRendererRegister(context, rendererRegister, config);
  }
}
