/*
 * Supplies InHouseNativeCommentsBidFloorProvider to Dagger, with the experiments helper as its
 * only input. The stored provider is resolved on each get, and newInstance builds a new bid floor
 * provider from the result. No instance is shared by this factory.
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
public final class InHouseNativeCommentsBidFloorProvider_Factory implements Factory<InHouseNativeCommentsBidFloorProvider> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public InHouseNativeCommentsBidFloorProvider_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public InHouseNativeCommentsBidFloorProvider get() {
    return newInstance(experimentsHelperProvider.get());
  }

  /**
   * Wraps the given provider without calling it. The helper is first resolved when get runs, so
   * creating the factory never triggers its construction.
   */
  public static InHouseNativeCommentsBidFloorProvider_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new InHouseNativeCommentsBidFloorProvider_Factory(experimentsHelperProvider);
  }

  public static InHouseNativeCommentsBidFloorProvider newInstance(
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new InHouseNativeCommentsBidFloorProvider(experimentsHelper);
  }
}
