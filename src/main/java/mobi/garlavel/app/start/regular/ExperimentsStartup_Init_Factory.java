/*
 * Supplies ExperimentsStartup.Init with one AppSettingsManagerFacade, which get() takes from its
 * Provider on every call and passes through newInstance(). The @QualifierMetadata value records
 * that the injected facade carries the Experiments qualifier, so it is the facade bound under that
 * annotation and not an unqualified one. No scope is declared, so each get() yields a new Init.
 */
package mobi.garlavel.app.start.regular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade;

@ScopeMetadata
@QualifierMetadata("mobi.garlavel.app.settings.di.annotations.Experiments")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExperimentsStartup_Init_Factory implements Factory<ExperimentsStartup.Init> {
  private final Provider<AppSettingsManagerFacade> appSettingsManagerFacadeProvider;

  public ExperimentsStartup_Init_Factory(
      Provider<AppSettingsManagerFacade> appSettingsManagerFacadeProvider) {
    this.appSettingsManagerFacadeProvider = appSettingsManagerFacadeProvider;
  }

  @Override
  public ExperimentsStartup.Init get() {
    return newInstance(appSettingsManagerFacadeProvider.get());
  }

  public static ExperimentsStartup_Init_Factory create(
      Provider<AppSettingsManagerFacade> appSettingsManagerFacadeProvider) {
    return new ExperimentsStartup_Init_Factory(appSettingsManagerFacadeProvider);
  }

  public static ExperimentsStartup.Init newInstance(
      AppSettingsManagerFacade appSettingsManagerFacade) {
    return new ExperimentsStartup.Init(appSettingsManagerFacade);
  }
}
