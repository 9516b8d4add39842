/*
 * Builds VersionManagerStartup.Init objects by resolving a VersionManager and Prefs from their
 * providers and passing them, in that order, to the Init constructor via newInstance. The factory
 * holds only the two providers, so every get() fetches both again and creates a new Init. create()
 * builds the factory from the same providers.
 */
package mobi.garlavel.app.start.regular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.controllers.VersionManager;
import mobi.garlavel.app.prefs.Prefs;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VersionManagerStartup_Init_Factory implements Factory<VersionManagerStartup.Init> {
  private final Provider<VersionManager> versionManagerProvider;

  private final Provider<Prefs> prefsProvider;

  public VersionManagerStartup_Init_Factory(Provider<VersionManager> versionManagerProvider,
      Provider<Prefs> prefsProvider) {
    this.versionManagerProvider = versionManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public VersionManagerStartup.Init get() {
    return newInstance(versionManagerProvider.get(), prefsProvider.get());
  }

  public static VersionManagerStartup_Init_Factory create(
      Provider<VersionManager> versionManagerProvider, Provider<Prefs> prefsProvider) {
    return new VersionManagerStartup_Init_Factory(versionManagerProvider, prefsProvider);
  }

  public static VersionManagerStartup.Init newInstance(VersionManager versionManager, Prefs prefs) {
    return new VersionManagerStartup.Init(versionManager, prefs);
  }
}
