/*
 * Supplies ApplovinNativeMediationBidFloorProvider to Dagger, with the MAX native ads criterion as
 * its only dependency. create or the constructor stores the provider, and get resolves it and
 * passes the value to newInstance, which calls the constructor. Each get call therefore produces a
 * new bid floor provider.
 */
package mobi.garlavel.ads.in_house_mediation.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.max.nativeads.MaxNativeAdsCriterion;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplovinNativeMediationBidFloorProvider_Factory implements Factory<ApplovinNativeMediationBidFloorProvider> {
  private final Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider;

  public ApplovinNativeMediationBidFloorProvider_Factory(
      Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider) {
    this.maxNativeAdsCriterionProvider = maxNativeAdsCriterionProvider;
  }

  @Override
  public ApplovinNativeMediationBidFloorProvider get() {
    // The criterion is fetched from its provider on every call, not captured once when the factory
    // is built.
    return newInstance(maxNativeAdsCriterionProvider.get());
  }

  public static ApplovinNativeMediationBidFloorProvider_Factory create(
      Provider<MaxNativeAdsCriterion> maxNativeAdsCriterionProvider) {
    return new ApplovinNativeMediationBidFloorProvider_Factory(maxNativeAdsCriterionProvider);
  }

  public static ApplovinNativeMediationBidFloorProvider newInstance(
      MaxNativeAdsCriterion maxNativeAdsCriterion) {
    return new ApplovinNativeMediationBidFloorProvider(maxNativeAdsCriterion);
  }
}
