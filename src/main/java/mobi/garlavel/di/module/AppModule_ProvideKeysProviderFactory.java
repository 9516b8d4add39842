/*
 * Provides the singleton-scoped KeysProvider, built by AppModule's provideKeysProvider from the
 * NewConfigProvider fetched at get() time; the result is checked for null before it is returned.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.keys.KeysProvider;

import mobi.garlavel.config.NewConfigProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideKeysProviderFactory implements Factory<KeysProvider> {
  private final AppModule module;

  /**
   * A Provider of NewConfigProvider: because the field name drops the Provider suffix,
   * newConfigProvider.get() returns a NewConfigProvider, not a config.
   */
  private final Provider<NewConfigProvider> newConfigProvider;

  public AppModule_ProvideKeysProviderFactory(
      AppModule module, Provider<NewConfigProvider> newConfigProvider) {
    this.module = module;
    this.newConfigProvider = newConfigProvider;
  }

  @Override
  public KeysProvider get() {
    // The config provider is resolved per call, never cached by this factory.
    return provideKeysProvider(module, newConfigProvider.get());
  }

  public static AppModule_ProvideKeysProviderFactory create(
      AppModule module, Provider<NewConfigProvider> newConfigProvider) {
    return new AppModule_ProvideKeysProviderFactory(module, newConfigProvider);
  }

  public static KeysProvider provideKeysProvider(AppModule instance, NewConfigProvider configProvider) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideKeysProvider(configProvider));
  }
}
