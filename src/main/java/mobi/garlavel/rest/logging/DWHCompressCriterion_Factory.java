/*
 * Supplies DWHCompressCriterion instances to Dagger by taking a GarlaVelAppFeaturesHelper from its
 * provider and passing it to the constructor.
 */
package mobi.garlavel.rest.logging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DWHCompressCriterion_Factory implements Factory<DWHCompressCriterion> {
  private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

  public DWHCompressCriterion_Factory(Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
    this.appFeaturesHelperProvider = appFeaturesHelperProvider;
  }

  @Override
  public DWHCompressCriterion get() {
    // Asks the provider on every call, so each get() builds a new DWHCompressCriterion; nothing is
    // cached here.
    return newInstance(appFeaturesHelperProvider.get());
  }

  public static DWHCompressCriterion_Factory create(
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
    return new DWHCompressCriterion_Factory(appFeaturesHelperProvider);
  }

  /**
   * Builds an instance directly from a helper that has already been obtained, without going
   * through any provider.
   */
  public static DWHCompressCriterion newInstance(GarlaVelAppFeaturesHelper appFeaturesHelper) {
    return new DWHCompressCriterion(appFeaturesHelper);
  }
}
