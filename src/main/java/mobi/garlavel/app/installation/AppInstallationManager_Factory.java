/*
 * Dagger factory that builds AppInstallationManager around an Installation. create wraps the
 * Installation provider, get resolves it on every call, and newInstance passes it to the
 * constructor. With no scope declared, each get yields a new manager.
 */
package mobi.garlavel.app.installation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppInstallationManager_Factory implements Factory<AppInstallationManager> {
  private final Provider<Installation> installationProvider;

  public AppInstallationManager_Factory(Provider<Installation> installationProvider) {
    this.installationProvider = installationProvider;
  }

  @Override
  public AppInstallationManager get() {
    // Whether successive managers share one Installation depends on the provider, not on this
    // factory.
    return newInstance(installationProvider.get());
  }

  public static AppInstallationManager_Factory create(
      Provider<Installation> installationProvider) {
    return new AppInstallationManager_Factory(installationProvider);
  }

  public static AppInstallationManager newInstance(Installation installation) {
    return new AppInstallationManager(installation);
  }
}
