/*
 * Dagger factory for InstantProductParamsController, whose only dependency is Prefs: get reads the
 * provider and hands the value to newInstance, which calls the constructor. The Singleton scope is
 * recorded only as metadata, so each get builds a new controller.
 */
package mobi.garlavel.debugpanel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstantProductParamsController_Factory implements Factory<InstantProductParamsController> {
  private final Provider<Prefs> prefsProvider;

  public InstantProductParamsController_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public InstantProductParamsController get() {
    return newInstance(prefsProvider.get());
  }

  public static InstantProductParamsController_Factory create(Provider<Prefs> prefsProvider) {
    return new InstantProductParamsController_Factory(prefsProvider);
  }

  // Lets a caller that already holds Prefs build the controller without a provider.
  public static InstantProductParamsController newInstance(Prefs prefs) {
    return new InstantProductParamsController(prefs);
  }
}
