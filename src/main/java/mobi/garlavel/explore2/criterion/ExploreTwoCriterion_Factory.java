/*
 * Creates ExploreTwoCriterion objects from two helper dependencies: get() resolves the features
 * helper and then the experiments helper, in Java's left-to-right argument order, and passes both
 * to newInstance. create() and the public constructor do the same job. Nothing is cached, so every
 * get() both resolves the two providers again and calls the constructor again.
 */
package mobi.garlavel.explore2.criterion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ExploreTwoCriterion_Factory implements Factory<ExploreTwoCriterion> {
  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public ExploreTwoCriterion_Factory(Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.featuresHelperProvider = featuresHelperProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public ExploreTwoCriterion get() {
    // The argument order has to match the constructor's parameter order, features helper first and
    // experiments helper second; swapping them would not compile because the two types differ.
    return newInstance(featuresHelperProvider.get(), experimentsHelperProvider.get());
  }

  public static ExploreTwoCriterion_Factory create(
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new ExploreTwoCriterion_Factory(featuresHelperProvider, experimentsHelperProvider);
  }

  public static ExploreTwoCriterion newInstance(GarlaVelAppFeaturesHelper featuresHelper,
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new ExploreTwoCriterion(featuresHelper, experimentsHelper);
  }
}
