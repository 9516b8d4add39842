/*
 * Supplies NativeAdParamsProvider instances to Dagger from three dependencies: the experiments
 * helper, the MAX native criterion and the in-house native criterion. The constructor and create
 * only store the three providers. get resolves one value from each and hands them to newInstance,
 * which calls the constructor. The factory keeps no instance of its own, so every get builds a new
 * object.
 */
package mobi.garlavel.ads.ids;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.max.nativeads.MaxNativeAdsCriterion;
import mobi.garlavel.app.inHouseNative.InHouseNativeCriterion;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NativeAdParamsProvider_Factory implements Factory<NativeAdParamsProvider> {
  /**
   * Held as providers so the dependencies are resolved on each get call, not when the factory is
   * built.
   */
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider;

  private final Provider<InHouseNativeCriterion> inHouseNativeCriterionProvider;

  public NativeAdParamsProvider_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider,
      Provider<InHouseNativeCriterion> inHouseNativeCriterionProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.maxNativeAdsCriterionProvider = maxNativeAdsCriterionProvider;
    this.inHouseNativeCriterionProvider = inHouseNativeCriterionProvider;
  }

  @Override
  public NativeAdParamsProvider get() {
    return newInstance(experimentsHelperProvider.get(), maxNativeAdsCriterionProvider.get(), inHouseNativeCriterionProvider.get());
  }

  public static NativeAdParamsProvider_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider,
      Provider<InHouseNativeCriterion> inHouseNativeCriterionProvider) {
    return new NativeAdParamsProvider_Factory(experimentsHelperProvider, maxNativeAdsCriterionProvider, inHouseNativeCriterionProvider);
  }

  /**
   * Lets callers that already hold the three resolved dependencies build the object without going
   * through providers.
   */
  public static NativeAdParamsProvider newInstance(GarlaVelAppExperimentsHelper experimentsHelper,
      MaxNativeAdsCriterion maxNativeAdsCriterion, InHouseNativeCriterion inHouseNativeCriterion) {
    return new NativeAdParamsProvider(experimentsHelper, maxNativeAdsCriterion, inHouseNativeCriterion);
  }
}
