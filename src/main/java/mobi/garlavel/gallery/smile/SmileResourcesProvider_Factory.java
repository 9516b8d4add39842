/*
 * Supplies SmileResourcesProvider objects through Dagger from Android Resources, the experiments
 * helper and the vertical feed criterion. get reads the three providers in that order and passes
 * the values to newInstance, which calls the constructor. create builds the factory from
 * providers.
 */
package mobi.garlavel.gallery.smile;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;

/**
 * The metadata names ActivityScope, but get itself builds a new object on every call. Caching for
 * that scope is applied by the component that uses this factory.
 */
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class SmileResourcesProvider_Factory implements Factory<SmileResourcesProvider> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  /**
   * Only stores the providers; none of them is called until get.
   */
  public SmileResourcesProvider_Factory(Provider<Resources> resourcesProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    this.resourcesProvider = resourcesProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
  }

  @Override
  public SmileResourcesProvider get() {
    return newInstance(resourcesProvider.get(), experimentsHelperProvider.get(), verticalFeedBarrelCriterionProvider.get());
  }

  public static SmileResourcesProvider_Factory create(Provider<Resources> resourcesProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    return new SmileResourcesProvider_Factory(resourcesProvider, experimentsHelperProvider, verticalFeedBarrelCriterionProvider);
  }

  /**
   * Builds directly from ready values and skips the providers. The arguments follow the
   * constructor's order.
   */
  public static SmileResourcesProvider newInstance(Resources resources,
      GarlaVelAppExperimentsHelper experimentsHelper,
      VerticalFeedBarrelCriterion verticalFeedBarrelCriterion) {
    return new SmileResourcesProvider(resources, experimentsHelper, verticalFeedBarrelCriterion);
  }
}
