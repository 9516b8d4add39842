/*
 * Builds UserDataRepository objects for the dependency graph: get() pulls a Prefs from the stored
 * provider and hands it to newInstance, which calls the constructor, so every get() yields a fresh
 * repository.
 */
package mobi.garlavel.dialog.user.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
  /**
   * Kept as a provider rather than a value, so Prefs is fetched at each get(), not when the
   * factory is built.
   */
  private final Provider<Prefs> prefsProvider;

  public UserDataRepository_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UserDataRepository get() {
    return newInstance(prefsProvider.get());
  }

  public static UserDataRepository_Factory create(Provider<Prefs> prefsProvider) {
    return new UserDataRepository_Factory(prefsProvider);
  }

  public static UserDataRepository newInstance(Prefs prefs) {
    return new UserDataRepository(prefs);
  }
}
