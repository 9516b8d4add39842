/*
 * Supplies a ResourcesProvider built from an Android Context through the static
 * AppModule.provideResourcesProvider, so no AppModule instance is held. get() resolves the Context
 * and delegates to the static provideResourcesProvider. That method raises a NullPointerException
 * if the module returns null.
 */
package mobi.garlavel.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.util.resources.ResourcesProvider;

/**
 * Unlike the plain Resources binding, this one is declared Singleton. The scope is only recorded
 * here, and this factory caches nothing.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideResourcesProviderFactory implements Factory<ResourcesProvider> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideResourcesProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourcesProvider get() {
    return provideResourcesProvider(contextProvider.get());
  }

  public static AppModule_ProvideResourcesProviderFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideResourcesProviderFactory(contextProvider);
  }

  public static ResourcesProvider provideResourcesProvider(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideResourcesProvider(context));
  }
}
