/*
 * Produces the project Config by handing a NewConfigProvider, resolved from its provider, to
 * AppModule.provideProjectConfig. get() resolves that dependency and delegates to the static
 * provideProjectConfig. The static method can also be called directly when a NewConfigProvider is
 * already at hand. A null result raises a NullPointerException.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.config.Config;
import mobi.garlavel.config.NewConfigProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideProjectConfigFactory implements Factory<Config> {
  private final AppModule module;

  private final Provider<NewConfigProvider> configProvider;

  public AppModule_ProvideProjectConfigFactory(AppModule module,
      Provider<NewConfigProvider> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Config get() {
    // The NewConfigProvider is resolved before the module method runs, so building the Config
    // always forces that dependency to be created first.
    return provideProjectConfig(module, configProvider.get());
  }

  public static AppModule_ProvideProjectConfigFactory create(AppModule module,
      Provider<NewConfigProvider> configProvider) {
    return new AppModule_ProvideProjectConfigFactory(module, configProvider);
  }

  public static Config provideProjectConfig(AppModule instance, NewConfigProvider configProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideProjectConfig(configProvider));
  }
}
