/*
 * Supplies the Features-qualified GarlaVelAppSettingsStorage. get() resolves Prefs and has the
 * module build the storage from it, and a null result is rejected. No scope is recorded and
 * nothing is cached here, so the module is asked again on every get().
 */
package mobi.garlavel.app.settings.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.backend.GarlaVelAppSettingsStorage;

/**
 * @see AppSettingsModule#provideFeaturesGarlaVelAppSettingsStorage(Prefs)
 */
@ScopeMetadata
@QualifierMetadata("mobi.garlavel.app.settings.di.annotations.Features")
@DaggerGenerated
public final class AppSettingsModule_ProvideFeaturesGarlaVelAppSettingsStorageFactory implements Factory<GarlaVelAppSettingsStorage> {
  private final AppSettingsModule module;

  private final Provider<Prefs> prefsProvider;

  public AppSettingsModule_ProvideFeaturesGarlaVelAppSettingsStorageFactory(AppSettingsModule module,
      Provider<Prefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public GarlaVelAppSettingsStorage get() {
    // Prefs is pulled from its provider each time rather than kept, so the storage receives the
    // instance that provider supplies at that moment.
    return provideFeaturesGarlaVelAppSettingsStorage(module, prefsProvider.get());
  }

  public static AppSettingsModule_ProvideFeaturesGarlaVelAppSettingsStorageFactory create(
      AppSettingsModule module, Provider<Prefs> prefsProvider) {
    return new AppSettingsModule_ProvideFeaturesGarlaVelAppSettingsStorageFactory(module, prefsProvider);
  }

  public static GarlaVelAppSettingsStorage provideFeaturesGarlaVelAppSettingsStorage(
      AppSettingsModule instance, Prefs prefs) {
    // A null storage from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFeaturesGarlaVelAppSettingsStorage(prefs));
  }
}
