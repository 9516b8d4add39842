/*
 * Supplies ApplovinV2BidFloorProvider to Dagger, built from the experiments helper alone. The
 * factory stores the helper's provider. get resolves it and constructs a new bid floor provider
 * through newInstance, and no instance is kept between calls.
 */
package mobi.garlavel.ads.in_house_mediation.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplovinV2BidFloorProvider_Factory implements Factory<ApplovinV2BidFloorProvider> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public ApplovinV2BidFloorProvider_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public ApplovinV2BidFloorProvider get() {
    return newInstance(experimentsHelperProvider.get());
  }

  public static ApplovinV2BidFloorProvider_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new ApplovinV2BidFloorProvider_Factory(experimentsHelperProvider);
  }

  /**
   * Lets callers that already have an experiments helper build the bid floor provider without
   * wrapping it in a Provider.
   */
  public static ApplovinV2BidFloorProvider newInstance(
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new ApplovinV2BidFloorProvider(experimentsHelper);
  }
}
