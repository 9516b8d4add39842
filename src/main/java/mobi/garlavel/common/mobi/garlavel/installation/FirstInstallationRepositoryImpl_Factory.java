/*
 * Builds FirstInstallationRepositoryImpl objects for Dagger from a Prefs provider. get resolves
 * the Prefs value and passes it to newInstance, which callers can also invoke directly with a
 * Prefs they already hold.
 */
package mobi.garlavel.common.mobi.garlavel.installation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class FirstInstallationRepositoryImpl_Factory implements Factory<FirstInstallationRepositoryImpl> {
  private final Provider<Prefs> prefsProvider;

  public FirstInstallationRepositoryImpl_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public FirstInstallationRepositoryImpl get() {
    // Every call asks the provider again and constructs a new repository, because this class
    // caches nothing between calls.
    return newInstance(prefsProvider.get());
  }

  public static FirstInstallationRepositoryImpl_Factory create(Provider<Prefs> prefsProvider) {
    return new FirstInstallationRepositoryImpl_Factory(prefsProvider);
  }

  public static FirstInstallationRepositoryImpl newInstance(Prefs prefs) {
    return new FirstInstallationRepositoryImpl(prefs);
  }
}
