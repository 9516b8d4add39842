/*
 * Supplies the RegionRepository by giving AppModule.provideRegionRepository the Prefs instance
 * resolved from its provider. This ties region storage to the same unqualified Prefs binding that
 * AppModule_ProvidePrefsFactory supplies. A null repository from the module is turned into a
 * NullPointerException.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.international.domain.RegionRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideRegionRepositoryFactory implements Factory<RegionRepository> {
  private final AppModule module;

  private final Provider<Prefs> prefsProvider;

  public AppModule_ProvideRegionRepositoryFactory(AppModule module,
      Provider<Prefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public RegionRepository get() {
    // Prefs is resolved eagerly here, so it always exists before the repository does. The
    // repository itself reaches RegionManager lazily.
    return provideRegionRepository(module, prefsProvider.get());
  }

  public static AppModule_ProvideRegionRepositoryFactory create(AppModule module,
      Provider<Prefs> prefsProvider) {
    return new AppModule_ProvideRegionRepositoryFactory(module, prefsProvider);
  }

  public static RegionRepository provideRegionRepository(AppModule instance, Prefs prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideRegionRepository(prefs));
  }
}
