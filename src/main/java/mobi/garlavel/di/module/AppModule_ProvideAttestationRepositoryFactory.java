/*
 * Supplies the AttestationRepository binding by asking AppModule for it, giving the module a Lazy
 * over the PlayIntegrityRepository provider rather than a built instance. get() wraps the stored
 * provider and delegates to the static provide method. That method throws NullPointerException if
 * the module returns null. The Singleton scope is only recorded on the class: every get() calls
 * the module method again, so any single-instance rule must be kept outside this factory.
 */
package mobi.garlavel.di.module;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.safenet.AttestationRepository;
import mobi.garlavel.safenet.PlayIntegrityRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideAttestationRepositoryFactory implements Factory<AttestationRepository> {
  private final AppModule module;

  private final Provider<PlayIntegrityRepository> playIntegrityRepositoryProvider;

  public AppModule_ProvideAttestationRepositoryFactory(AppModule module,
      Provider<PlayIntegrityRepository> playIntegrityRepositoryProvider) {
    this.module = module;
    this.playIntegrityRepositoryProvider = playIntegrityRepositoryProvider;
  }

  @Override
  public AttestationRepository get() {
    // DoubleCheck.lazy defers creating the PlayIntegrityRepository until the Lazy's get() is first
    // called, then returns that same instance on later calls to that Lazy.
    return provideAttestationRepository(module, DoubleCheck.lazy(playIntegrityRepositoryProvider));
  }

  public static AppModule_ProvideAttestationRepositoryFactory create(AppModule module,
      Provider<PlayIntegrityRepository> playIntegrityRepositoryProvider) {
    return new AppModule_ProvideAttestationRepositoryFactory(module, playIntegrityRepositoryProvider);
  }

  public static AttestationRepository provideAttestationRepository(AppModule instance,
      Lazy<PlayIntegrityRepository> playIntegrityRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAttestationRepository(playIntegrityRepository));
  }
}
