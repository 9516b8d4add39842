/*
 * Dagger factory that builds InstallationRepository from Prefs. create stores the Prefs provider,
 * get resolves it, and newInstance passes it to the repository constructor.
 */
package mobi.garlavel.app.installation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;

/**
 * Singleton scope is metadata only. The factory makes a new repository on each get, and having a
 * single shared repository depends on the component caching it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class InstallationRepository_Factory implements Factory<InstallationRepository> {
  private final Provider<Prefs> prefsProvider;

  public InstallationRepository_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public InstallationRepository get() {
    return newInstance(prefsProvider.get());
  }

  public static InstallationRepository_Factory create(Provider<Prefs> prefsProvider) {
    return new InstallationRepository_Factory(prefsProvider);
  }

  public static InstallationRepository newInstance(Prefs prefs) {
    return new InstallationRepository(prefs);
  }
}
