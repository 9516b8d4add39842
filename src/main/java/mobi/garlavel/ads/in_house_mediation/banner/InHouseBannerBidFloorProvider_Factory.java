/*
 * Supplies InHouseBannerBidFloorProvider to Dagger from a single experiments helper dependency.
 * get resolves the stored provider and hands the helper to newInstance, which runs the
 * constructor. @ScopeMetadata names no scope and no instance is kept, so each get returns a fresh
 * object.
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
public final class InHouseBannerBidFloorProvider_Factory implements Factory<InHouseBannerBidFloorProvider> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public InHouseBannerBidFloorProvider_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public InHouseBannerBidFloorProvider get() {
    // If the experiments helper provider throws, the exception propagates and no bid floor
    // provider is created.
    return newInstance(experimentsHelperProvider.get());
  }

  public static InHouseBannerBidFloorProvider_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new InHouseBannerBidFloorProvider_Factory(experimentsHelperProvider);
  }

  public static InHouseBannerBidFloorProvider newInstance(
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new InHouseBannerBidFloorProvider(experimentsHelper);
  }
}
