/*
 * Supplies the DWHCompressCriterion binding from AppModule, built from the app's
 * GarlaVelAppFeaturesHelper. get() fetches the helper from its provider. The static provide method
 * then calls the module and throws NullPointerException on a null result.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.rest.logging.DWHCompressCriterion;

/**
 * An empty scope means the binding is unscoped. Nothing is kept between calls of get(): each call
 * fetches the helper and runs the module method again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideDWHCompressCriterionFactory implements Factory<DWHCompressCriterion> {
  private final AppModule module;

  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  public AppModule_ProvideDWHCompressCriterionFactory(AppModule module,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    this.module = module;
    this.featuresHelperProvider = featuresHelperProvider;
  }

  @Override
  public DWHCompressCriterion get() {
    return provideDWHCompressCriterion(module, featuresHelperProvider.get());
  }

  public static AppModule_ProvideDWHCompressCriterionFactory create(AppModule module,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    return new AppModule_ProvideDWHCompressCriterionFactory(module, featuresHelperProvider);
  }

  public static DWHCompressCriterion provideDWHCompressCriterion(AppModule instance,
      GarlaVelAppFeaturesHelper featuresHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideDWHCompressCriterion(featuresHelper));
  }
}
