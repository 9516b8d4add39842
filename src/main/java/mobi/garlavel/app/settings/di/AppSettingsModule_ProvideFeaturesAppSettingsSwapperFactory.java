/*
 * Builds the Features-qualified AppSettingsSwapper from the facade alone. get() resolves the
 * facade provider and passes the result through the static helper to the module. The binding
 * records no scope and nothing is stored, so each get() returns what the module produces for that
 * call.
 */
package mobi.garlavel.app.settings.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade;
import mobi.garlavel.app.settings.facade.AppSettingsSwapper;

/**
 * @see AppSettingsModule#provideFeaturesAppSettingsSwapper(AppSettingsManagerFacade)
 */
@ScopeMetadata
@QualifierMetadata("mobi.garlavel.app.settings.di.annotations.Features")
@DaggerGenerated
public final class AppSettingsModule_ProvideFeaturesAppSettingsSwapperFactory implements Factory<AppSettingsSwapper> {
  private final AppSettingsModule module;

  private final Provider<AppSettingsManagerFacade> facadeProvider;

  public AppSettingsModule_ProvideFeaturesAppSettingsSwapperFactory(AppSettingsModule module,
      Provider<AppSettingsManagerFacade> facadeProvider) {
    this.module = module;
    this.facadeProvider = facadeProvider;
  }

  @Override
  public AppSettingsSwapper get() {
    // The facade is fetched from its provider on every call rather than held in a field.
    return provideFeaturesAppSettingsSwapper(module, facadeProvider.get());
  }

  public static AppSettingsModule_ProvideFeaturesAppSettingsSwapperFactory create(
      AppSettingsModule module, Provider<AppSettingsManagerFacade> facadeProvider) {
    return new AppSettingsModule_ProvideFeaturesAppSettingsSwapperFactory(module, facadeProvider);
  }

  public static AppSettingsSwapper provideFeaturesAppSettingsSwapper(AppSettingsModule instance,
      AppSettingsManagerFacade facade) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null swapper.
    return Preconditions.checkNotNullFromProvides(instance.provideFeaturesAppSettingsSwapper(facade));
  }
}
