/*
 * Supplies InHouseNativeBidFloorProvider to Dagger from two dependencies, the experiments helper
 * and the double native config. The constructor and create store both providers. get resolves
 * them, experiments helper first, and passes the pair to newInstance, which calls the constructor.
 * Nothing is cached, so each get yields a new bid floor provider.
 */
package mobi.garlavel.ads.in_house_mediation.native_ad;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.double_native.DoubleNativeConfig;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InHouseNativeBidFloorProvider_Factory implements Factory<InHouseNativeBidFloorProvider> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  /**
   * Second constructor argument. Unlike the comments and vertical feed bid floor factories, this
   * one also depends on the double native config.
   */
  private final Provider<DoubleNativeConfig> doubleNativeConfigProvider;

  public InHouseNativeBidFloorProvider_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<DoubleNativeConfig> doubleNativeConfigProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.doubleNativeConfigProvider = doubleNativeConfigProvider;
  }

  @Override
  public InHouseNativeBidFloorProvider get() {
    return newInstance(experimentsHelperProvider.get(), doubleNativeConfigProvider.get());
  }

  public static InHouseNativeBidFloorProvider_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<DoubleNativeConfig> doubleNativeConfigProvider) {
    return new InHouseNativeBidFloorProvider_Factory(experimentsHelperProvider, doubleNativeConfigProvider);
  }

  /**
   * Argument order follows the constructor: helper, then config.
   */
  public static InHouseNativeBidFloorProvider newInstance(
      GarlaVelAppExperimentsHelper experimentsHelper, DoubleNativeConfig doubleNativeConfig) {
    return new InHouseNativeBidFloorProvider(experimentsHelper, doubleNativeConfig);
  }
}
