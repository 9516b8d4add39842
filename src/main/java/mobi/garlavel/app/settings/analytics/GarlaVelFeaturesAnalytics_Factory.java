/*
 * Turns a ProductParamsAnalyticsFacade provider into GarlaVelFeaturesAnalytics objects. create
 * stores the provider, and each get resolves it and passes the value through newInstance to the
 * constructor.
 */
package mobi.garlavel.app.settings.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.params.ProductParamsAnalyticsFacade;

/**
 * The binding is unscoped, so each injection point receives its own GarlaVelFeaturesAnalytics
 * instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GarlaVelFeaturesAnalytics_Factory implements Factory<GarlaVelFeaturesAnalytics> {
  private final Provider<ProductParamsAnalyticsFacade> productParamsAnalyticsFacadeProvider;

  public GarlaVelFeaturesAnalytics_Factory(
      Provider<ProductParamsAnalyticsFacade> productParamsAnalyticsFacadeProvider) {
    this.productParamsAnalyticsFacadeProvider = productParamsAnalyticsFacadeProvider;
  }

  @Override
  public GarlaVelFeaturesAnalytics get() {
    // The facade is fetched on each call. If its own binding is unscoped, every analytics object
    // also gets its own facade.
    return newInstance(productParamsAnalyticsFacadeProvider.get());
  }

  public static GarlaVelFeaturesAnalytics_Factory create(
      Provider<ProductParamsAnalyticsFacade> productParamsAnalyticsFacadeProvider) {
    return new GarlaVelFeaturesAnalytics_Factory(productParamsAnalyticsFacadeProvider);
  }

  /**
   * newInstance is static and needs no provider, so code outside the graph can build the object
   * directly from a facade it already holds.
   */
  public static GarlaVelFeaturesAnalytics newInstance(
      ProductParamsAnalyticsFacade productParamsAnalyticsFacade) {
    return new GarlaVelFeaturesAnalytics(productParamsAnalyticsFacade);
  }
}
