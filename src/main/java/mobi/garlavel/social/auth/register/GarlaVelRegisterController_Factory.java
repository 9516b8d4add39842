/*
 * Builds GarlaVelRegisterController objects for dependency injection, taking the required Prefs
 * from a Provider. The container calls create once to obtain the factory, then calls get whenever
 * it needs a controller; get asks the provider for Prefs and hands it to newInstance.
 */
package mobi.garlavel.social.auth.register;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;

/**
 * The activity scope named here is a note for the injection graph; this factory keeps no instance
 * itself, so any reuse within an activity comes from whatever wraps it.
 */
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class GarlaVelRegisterController_Factory implements Factory<GarlaVelRegisterController> {
  /**
   * Held rather than resolved up front, so Prefs is only looked up when a controller is actually
   * requested.
   */
  private final Provider<Prefs> prefsProvider;

  public GarlaVelRegisterController_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public GarlaVelRegisterController get() {
    // Each call fetches Prefs anew and builds a fresh controller; a provider failure propagates
    // and no controller is made.
    return newInstance(prefsProvider.get());
  }

  public static GarlaVelRegisterController_Factory create(Provider<Prefs> prefsProvider) {
    return new GarlaVelRegisterController_Factory(prefsProvider);
  }

  /**
   * Static entry point so callers that already hold a Prefs can build the controller without a
   * Provider.
   */
  public static GarlaVelRegisterController newInstance(Prefs prefs) {
    return new GarlaVelRegisterController(prefs);
  }
}
