/*
 * Creates SoundController objects for Dagger from an experiments-helper provider and a Prefs
 * provider. get() resolves both and calls the constructor through newInstance. The Singleton scope
 * is metadata only; this factory builds a new controller on each get(), so sharing one controller
 * is left to the component.
 */
package mobi.garlavel.app.controllers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SoundController_Factory implements Factory<SoundController> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<Prefs> prefsProvider;

  public SoundController_Factory(Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<Prefs> prefsProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SoundController get() {
    // The experiments helper comes first, then Prefs, matching the constructor's parameter order.
    return newInstance(experimentsHelperProvider.get(), prefsProvider.get());
  }

  public static SoundController_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<Prefs> prefsProvider) {
    return new SoundController_Factory(experimentsHelperProvider, prefsProvider);
  }

  public static SoundController newInstance(GarlaVelAppExperimentsHelper experimentsHelper,
      Prefs prefs) {
    return new SoundController(experimentsHelper, prefs);
  }
}
