/*
 * Dagger-generated factory that builds a BiddingExperimentHelper from four dependencies. The
 * constructor, or create, stores the four Providers without calling them; each get() then pulls
 * one value from every Provider in parameter order and passes them to newInstance, which calls the
 * helper's constructor. Nothing is cached here, so every get() yields a new helper; the singleton
 * scope recorded in the annotation is applied by the Dagger component that wraps this factory.
 */
package mobi.garlavel.app.ab.ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.headerbidding.engine_v3.HBDefaultValueProvider;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BiddingExperimentHelper_Factory implements Factory<BiddingExperimentHelper> {
  private final Provider<HBDefaultValueProvider> defaultValueProvider;

  private final Provider<GarlaVelAppExperimentsHelper> appExperimentsHelperProvider;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  public BiddingExperimentHelper_Factory(
      Provider<HBDefaultValueProvider> defaultValueProvider,
      Provider<GarlaVelAppExperimentsHelper> appExperimentsHelperProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    this.defaultValueProvider = defaultValueProvider;
    this.appExperimentsHelperProvider = appExperimentsHelperProvider;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
  }

  /**
   * Resolves the providers at call time rather than at construction, so a dependency that fails to
   * build only throws here, and a Provider returning a fresh object each time gives each helper
   * its own copies.
   */
  @Override
  public BiddingExperimentHelper get() {
    return newInstance(defaultValueProvider.get(), appExperimentsHelperProvider.get(), verticalFeedCriterionProvider.get(), verticalFeedBarrelCriterionProvider.get());
  }

  public static BiddingExperimentHelper_Factory create(
      Provider<HBDefaultValueProvider> defaultValueProvider,
      Provider<GarlaVelAppExperimentsHelper> appExperimentsHelperProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    return new BiddingExperimentHelper_Factory(defaultValueProvider, appExperimentsHelperProvider, verticalFeedCriterionProvider, verticalFeedBarrelCriterionProvider);
  }

  /**
   * Lets callers that already hold the four values build a helper directly, skipping the
   * Providers; get() also routes through it so both paths construct the helper the same way.
   */
  public static BiddingExperimentHelper newInstance(HBDefaultValueProvider defaultValueProvider,
      GarlaVelAppExperimentsHelper appExperimentsHelper, VerticalFeedCriterion verticalFeedCriterion,
      VerticalFeedBarrelCriterion verticalFeedBarrelCriterion) {
    return new BiddingExperimentHelper(defaultValueProvider, appExperimentsHelper, verticalFeedCriterion, verticalFeedBarrelCriterion);
  }
}
