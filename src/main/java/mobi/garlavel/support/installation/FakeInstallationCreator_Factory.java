/*
 * Builds FakeInstallationCreator instances for Dagger. The factory holds a provider of
 * InstallationRepository. On each get() it pulls a repository from that provider and passes it to
 * the constructor through newInstance. Nothing is cached here, so every get() call yields a new
 * creator.
 */
package mobi.garlavel.support.installation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.installation.InstallationRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FakeInstallationCreator_Factory implements Factory<FakeInstallationCreator> {
  /**
   * Queried only inside get(), so the repository is resolved lazily, once for each creator built.
   */
  private final Provider<InstallationRepository> installationRepositoryProvider;

  public FakeInstallationCreator_Factory(
      Provider<InstallationRepository> installationRepositoryProvider) {
    this.installationRepositoryProvider = installationRepositoryProvider;
  }

  @Override
  public FakeInstallationCreator get() {
    return newInstance(installationRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the given provider without calling it.
   */
  public static FakeInstallationCreator_Factory create(
      Provider<InstallationRepository> installationRepositoryProvider) {
    return new FakeInstallationCreator_Factory(installationRepositoryProvider);
  }

  public static FakeInstallationCreator newInstance(InstallationRepository installationRepository) {
    return new FakeInstallationCreator(installationRepository);
  }
}
