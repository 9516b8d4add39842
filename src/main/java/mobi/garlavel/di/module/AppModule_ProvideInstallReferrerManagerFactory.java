/*
 * Produces the singleton-scoped InstallReferrerManager by passing the install-referrer repository
 * and the first-installation repository to AppModule's provideInstallReferrerManager. Both
 * repositories are fetched from their providers only when get() is called, never in the
 * constructor, so building the factory does not build them. The constructor and create() just
 * store the module and the providers; the static method makes the module call and rejects a null
 * result.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.install_referrer.InstallReferrerManager;
import mobi.garlavel.analytics.install_referrer.data.InstallReferrerRepository;
import mobi.garlavel.common.mobi.garlavel.installation.FirstInstallationRepository;

/**
 * The singleton scope is honoured by the component's caching wrapper; this factory calls the
 * module anew each time get() runs.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideInstallReferrerManagerFactory implements Factory<InstallReferrerManager> {
  private final AppModule module;

  private final Provider<InstallReferrerRepository> repositoryProvider;

  private final Provider<FirstInstallationRepository> firstInstallationRepositoryProvider;

  public AppModule_ProvideInstallReferrerManagerFactory(
      AppModule module,
      Provider<InstallReferrerRepository> repositoryProvider,
      Provider<FirstInstallationRepository> firstInstallationRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.firstInstallationRepositoryProvider = firstInstallationRepositoryProvider;
  }

  @Override
  public InstallReferrerManager get() {
    // Repositories are resolved in parameter order, the referrer repository first and then the
    // first-installation one.
    return provideInstallReferrerManager(
        module, repositoryProvider.get(), firstInstallationRepositoryProvider.get());
  }

  public static AppModule_ProvideInstallReferrerManagerFactory create(
      AppModule module,
      Provider<InstallReferrerRepository> repositoryProvider,
      Provider<FirstInstallationRepository> firstInstallationRepositoryProvider) {
    return new AppModule_ProvideInstallReferrerManagerFactory(
        module, repositoryProvider, firstInstallationRepositoryProvider);
  }

  public static InstallReferrerManager provideInstallReferrerManager(
      AppModule instance,
      InstallReferrerRepository repository,
      FirstInstallationRepository firstInstallationRepository) {
    // A null manager from the module aborts with a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(
        instance.provideInstallReferrerManager(repository, firstInstallationRepository));
  }
}
