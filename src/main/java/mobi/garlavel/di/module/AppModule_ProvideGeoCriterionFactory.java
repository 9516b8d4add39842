/*
 * Supplies the GeoCriterion binding from AppModule, built from a maps preferences cache, an
 * Android Context, the app features helper and a LocationManager. get() resolves the four
 * dependencies in that order. The static provide method then passes them to the module and throws
 * NullPointerException if the result is null. The binding is unscoped, so each get() calls all
 * four providers and the module again.
 */
package mobi.garlavel.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.location.LocationManager;
import mobi.garlavel.map.GeoCriterion;
import mobi.garlavel.map.cache.MapsPrefsCache;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideGeoCriterionFactory implements Factory<GeoCriterion> {
  private final AppModule module;

  private final Provider<MapsPrefsCache> mapsPrefsCacheProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  // This LocationManager is the app's own mobi.garlavel.location type, as the import shows, not
  // android.location.LocationManager.
  private final Provider<LocationManager> locationManagerProvider;

  public AppModule_ProvideGeoCriterionFactory(AppModule module,
      Provider<MapsPrefsCache> mapsPrefsCacheProvider, Provider<Context> contextProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider,
      Provider<LocationManager> locationManagerProvider) {
    this.module = module;
    this.mapsPrefsCacheProvider = mapsPrefsCacheProvider;
    this.contextProvider = contextProvider;
    this.featuresHelperProvider = featuresHelperProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public GeoCriterion get() {
    // Evaluation order is mapsPrefsCache, context, featuresHelper, locationManager. An exception
    // from an earlier provider stops get() before the later ones are called, and none of the
    // resolved values are kept after the call.
    return provideGeoCriterion(module, mapsPrefsCacheProvider.get(), contextProvider.get(), featuresHelperProvider.get(), locationManagerProvider.get());
  }

  public static AppModule_ProvideGeoCriterionFactory create(AppModule module,
      Provider<MapsPrefsCache> mapsPrefsCacheProvider, Provider<Context> contextProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new AppModule_ProvideGeoCriterionFactory(module, mapsPrefsCacheProvider, contextProvider, featuresHelperProvider, locationManagerProvider);
  }

  public static GeoCriterion provideGeoCriterion(AppModule instance,
      MapsPrefsCache mapsPrefsCache, Context context, GarlaVelAppFeaturesHelper featuresHelper,
      LocationManager locationManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideGeoCriterion(mapsPrefsCache, context, featuresHelper, locationManager));
  }
}
