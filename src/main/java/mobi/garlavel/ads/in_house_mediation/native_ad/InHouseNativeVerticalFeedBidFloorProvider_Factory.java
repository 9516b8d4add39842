/*
 * Supplies InHouseNativeVerticalFeedBidFloorProvider to Dagger from the experiments helper alone.
 * The constructor and create keep the helper's provider. get resolves it and calls newInstance,
 * which runs the constructor, so each call returns a separate instance.
 */
package mobi.garlavel.ads.in_house_mediation.native_ad;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InHouseNativeVerticalFeedBidFloorProvider_Factory implements Factory<InHouseNativeVerticalFeedBidFloorProvider> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public InHouseNativeVerticalFeedBidFloorProvider_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public InHouseNativeVerticalFeedBidFloorProvider get() {
    // Resolving the helper here, rather than in the constructor, means the factory can be created
    // before the helper is available.
    return newInstance(experimentsHelperProvider.get());
  }

  public static InHouseNativeVerticalFeedBidFloorProvider_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new InHouseNativeVerticalFeedBidFloorProvider_Factory(experimentsHelperProvider);
  }

  public static InHouseNativeVerticalFeedBidFloorProvider newInstance(
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new InHouseNativeVerticalFeedBidFloorProvider(experimentsHelper);
  }
}
