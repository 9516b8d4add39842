/*
 * Builds FeaturedTitleProvider objects for dependency injection from an experiments helper and an
 * Android Context. get() resolves both providers and hands the values to newInstance, which calls
 * the constructor, while create only wraps the two providers into a factory. The Singleton scope
 * recorded in the annotation is not applied here, since every get() call builds a fresh object, so
 * any caching has to happen in whatever holds this factory.
 */
package mobi.garlavel.main.experiments;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeaturedTitleProvider_Factory implements Factory<FeaturedTitleProvider> {
  private final Provider<GarlaVelAppExperimentsHelper> appExpProvider;

  private final Provider<Context> contextProvider;

  public FeaturedTitleProvider_Factory(Provider<GarlaVelAppExperimentsHelper> appExpProvider,
      Provider<Context> contextProvider) {
    this.appExpProvider = appExpProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FeaturedTitleProvider get() {
    // Java evaluates arguments left to right, so the helper is resolved before the context,
    // matching the constructor's parameter order.
    return newInstance(appExpProvider.get(), contextProvider.get());
  }

  public static FeaturedTitleProvider_Factory create(
      Provider<GarlaVelAppExperimentsHelper> appExpProvider, Provider<Context> contextProvider) {
    return new FeaturedTitleProvider_Factory(appExpProvider, contextProvider);
  }

  public static FeaturedTitleProvider newInstance(GarlaVelAppExperimentsHelper appExp,
      Context context) {
    return new FeaturedTitleProvider(appExp, context);
  }
}
