/*
 * Builds the RegionManager from a lazily resolved RegionRepository and an Android Context via
 * AppModule.provideRegionManager. get() wraps the repository provider in a memoizing Lazy and
 * resolves the Context eagerly. The static helper then calls the module and throws a
 * NullPointerException on a null result. The Singleton scope is only recorded here; this class
 * does no caching.
 */
package mobi.garlavel.di.module;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.international.domain.RegionRepository;
import mobi.garlavel.international.manager.RegionManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideRegionManagerFactory implements Factory<RegionManager> {
  private final AppModule module;

  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideRegionManagerFactory(AppModule module,
      Provider<RegionRepository> regionRepositoryProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RegionManager get() {
    // Deferring the repository means constructing the manager does not force the repository to be
    // created, and through it Prefs. Only the first Lazy.get() does that.
    return provideRegionManager(module, DoubleCheck.lazy(regionRepositoryProvider), contextProvider.get());
  }

  public static AppModule_ProvideRegionManagerFactory create(AppModule module,
      Provider<RegionRepository> regionRepositoryProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvideRegionManagerFactory(module, regionRepositoryProvider, contextProvider);
  }

  public static RegionManager provideRegionManager(AppModule instance,
      Lazy<RegionRepository> lazyRegionRepository, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRegionManager(lazyRegionRepository, context));
  }
}
