/*
 * Supplies UnknownABExperimentsManager instances to a Dagger graph. get() pulls the current Prefs
 * from its provider and hands it to newInstance, which calls the constructor directly. No instance
 * is kept here, so each get() builds a new manager even though the binding is recorded as
 * Singleton-scoped.
 */
package mobi.garlavel.app.settings.analytics.unknown;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UnknownABExperimentsManager_Factory implements Factory<UnknownABExperimentsManager> {
  private final Provider<Prefs> prefsProvider;

  public UnknownABExperimentsManager_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UnknownABExperimentsManager get() {
    return newInstance(prefsProvider.get());
  }

  public static UnknownABExperimentsManager_Factory create(Provider<Prefs> prefsProvider) {
    return new UnknownABExperimentsManager_Factory(prefsProvider);
  }

  /**
   * Static entry point that skips the provider, for callers already holding a Prefs; it performs
   * no null check on the argument.
   */
  public static UnknownABExperimentsManager newInstance(Prefs prefs) {
    return new UnknownABExperimentsManager(prefs);
  }
}
