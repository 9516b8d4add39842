/*
 * Supplies a Named Boolean binding produced by AppModule's provideIsTablet from the Resources
 * fetched when get() is called.
 */
package mobi.garlavel.di.module;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Without a scope, each get() calls the module afresh with the Resources current at that moment.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AppModule_ProvideIsTabletFactory implements Factory<Boolean> {
  private final AppModule module;

  private final Provider<Resources> resourcesProvider;

  public AppModule_ProvideIsTabletFactory(
      AppModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Boolean get() {
    // Boxing the primitive result to Boolean here lets it be returned through Factory<Boolean>.
    return provideIsTablet(module, resourcesProvider.get());
  }

  public static AppModule_ProvideIsTabletFactory create(AppModule module, Provider<Resources> resourcesProvider) {
    return new AppModule_ProvideIsTabletFactory(module, resourcesProvider);
  }

  /** Proxies {@link AppModule#provideIsTablet(Resources)}. */
  public static boolean provideIsTablet(AppModule instance, Resources resources) {
    // A primitive boolean result cannot be null, so the null check other providers use is absent.
    return instance.provideIsTablet(resources);
  }
}
