/*
 * Builds GarlaVelExperimentsAnalytics from an UnknownABExperimentsManager, a
 * ProductParamsAnalyticsFacade and a GarlaVelAppExperimentsHelper, all held as providers. create
 * stores the three providers. get resolves each one once per call and forwards the values to
 * newInstance. Because the binding is unscoped, each get call yields a separate analytics object.
 */
package mobi.garlavel.app.settings.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.params.ProductParamsAnalyticsFacade;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.analytics.unknown.UnknownABExperimentsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GarlaVelExperimentsAnalytics_Factory implements Factory<GarlaVelExperimentsAnalytics> {
  private final Provider<UnknownABExperimentsManager> unknownExperimentsManagerProvider;

  private final Provider<ProductParamsAnalyticsFacade> productParamsAnalyticsFacadeProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public GarlaVelExperimentsAnalytics_Factory(
      Provider<UnknownABExperimentsManager> unknownExperimentsManagerProvider,
      Provider<ProductParamsAnalyticsFacade> productParamsAnalyticsFacadeProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.unknownExperimentsManagerProvider = unknownExperimentsManagerProvider;
    this.productParamsAnalyticsFacadeProvider = productParamsAnalyticsFacadeProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public GarlaVelExperimentsAnalytics get() {
    // Java evaluates the arguments left to right, in constructor order. If any provider throws, no
    // analytics object is built and the exception reaches the caller of get.
    return newInstance(unknownExperimentsManagerProvider.get(), productParamsAnalyticsFacadeProvider.get(), experimentsHelperProvider.get());
  }

  /**
   * Each create call returns a new factory over the given providers. This differs from the single
   * shared factory used for a dependency-free binding.
   */
  public static GarlaVelExperimentsAnalytics_Factory create(
      Provider<UnknownABExperimentsManager> unknownExperimentsManagerProvider,
      Provider<ProductParamsAnalyticsFacade> productParamsAnalyticsFacadeProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new GarlaVelExperimentsAnalytics_Factory(unknownExperimentsManagerProvider, productParamsAnalyticsFacadeProvider, experimentsHelperProvider);
  }

  /**
   * The parameter order matches the GarlaVelExperimentsAnalytics constructor. Reordering one without
   * the other breaks the build, or silently swaps arguments if the types ever match.
   */
  public static GarlaVelExperimentsAnalytics newInstance(
      UnknownABExperimentsManager unknownExperimentsManager,
      ProductParamsAnalyticsFacade productParamsAnalyticsFacade,
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new GarlaVelExperimentsAnalytics(unknownExperimentsManager, productParamsAnalyticsFacade, experimentsHelper);
  }
}
