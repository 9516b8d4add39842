/*
 * Supplies the Experiments-qualified GarlaVelAppSettingsStorage. get() resolves Prefs and has the
 * module build the storage around it, and a null result is rejected. The binding records no scope
 * and nothing is cached here, so each get() asks the module again.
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
 * @see AppSettingsModule#provideExperimentsGarlaVelAppSettingsStorage(Prefs)
 */
@ScopeMetadata
@QualifierMetadata("mobi.garlavel.app.settings.di.annotations.Experiments")
@DaggerGenerated
public final class AppSettingsModule_ProvideExperimentsGarlaVelAppSettingsStorageFactory implements Factory<GarlaVelAppSettingsStorage> {
  private final AppSettingsModule module;

  private final Provider<Prefs> prefsProvider;

  public AppSettingsModule_ProvideExperimentsGarlaVelAppSettingsStorageFactory(
      AppSettingsModule module, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public GarlaVelAppSettingsStorage get() {
    // Prefs is requested from its provider on every call and is not stored, so the storage
    // receives whatever instance that provider currently supplies.
    return provideExperimentsGarlaVelAppSettingsStorage(module, prefsProvider.get());
  }

  public static AppSettingsModule_ProvideExperimentsGarlaVelAppSettingsStorageFactory create(
      AppSettingsModule module, Provider<Prefs> prefsProvider) {
    return new AppSettingsModule_ProvideExperimentsGarlaVelAppSettingsStorageFactory(module, prefsProvider);
  }

  public static GarlaVelAppSettingsStorage provideExperimentsGarlaVelAppSettingsStorage(
      AppSettingsModule instance, Prefs prefs) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideExperimentsGarlaVelAppSettingsStorage(prefs));
  }
}
