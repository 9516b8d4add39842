/*
 * Builds AppPreferencesFeatureController objects for Dagger from two providers, one for Prefs and
 * one for the experiments helper. get() resolves both and hands them to newInstance, which calls
 * the controller constructor. create() is a static shortcut to this factory's constructor.
 */
package mobi.garlavel.onboarding.main.feature.controllers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppPreferencesFeatureController_Factory implements Factory<AppPreferencesFeatureController> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public AppPreferencesFeatureController_Factory(Provider<Prefs> prefsProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.prefsProvider = prefsProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public AppPreferencesFeatureController get() {
    // Prefs is resolved before the helper, and this argument order must match newInstance and the
    // controller constructor. Every call creates a fresh controller.
    return newInstance(prefsProvider.get(), experimentsHelperProvider.get());
  }

  public static AppPreferencesFeatureController_Factory create(
      Provider<Prefs> prefsProvider, Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new AppPreferencesFeatureController_Factory(prefsProvider, experimentsHelperProvider);
  }

  /**
   * Usable without providers, when the caller already holds both objects.
   */
  public static AppPreferencesFeatureController newInstance(Prefs prefs,
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new AppPreferencesFeatureController(prefs, experimentsHelper);
  }
}
