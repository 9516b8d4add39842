/*
 * Supplies FeaturesStartup.Init with a single AppSettingsManagerFacade, which get() resolves from
 * its Provider on each call and passes through newInstance(). The qualifier metadata names the
 * Features annotation, so this is the facade bound under that qualifier. It can therefore be a
 * different binding from the one ExperimentsStartup receives under Experiments. The binding is
 * unscoped, so every get() builds a new Init.
 */
package mobi.garlavel.app.start.regular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade;

@ScopeMetadata
@QualifierMetadata("mobi.garlavel.app.settings.di.annotations.Features")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeaturesStartup_Init_Factory implements Factory<FeaturesStartup.Init> {
  private final Provider<AppSettingsManagerFacade> appSettingsManagerFacadeProvider;

  public FeaturesStartup_Init_Factory(
      Provider<AppSettingsManagerFacade> appSettingsManagerFacadeProvider) {
    this.appSettingsManagerFacadeProvider = appSettingsManagerFacadeProvider;
  }

  @Override
  public FeaturesStartup.Init get() {
    return newInstance(appSettingsManagerFacadeProvider.get());
  }

  public static FeaturesStartup_Init_Factory create(
      Provider<AppSettingsManagerFacade> appSettingsManagerFacadeProvider) {
    return new FeaturesStartup_Init_Factory(appSettingsManagerFacadeProvider);
  }

  public static FeaturesStartup.Init newInstance(
      AppSettingsManagerFacade appSettingsManagerFacade) {
    return new FeaturesStartup.Init(appSettingsManagerFacade);
  }
}
