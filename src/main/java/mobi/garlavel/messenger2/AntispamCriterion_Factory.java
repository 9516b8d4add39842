/*
 * Dagger factory that builds an AntispamCriterion from a GarlaVelAppFeaturesHelper obtained
 * through a Provider. get() constructs a fresh instance on every call, and the empty ScopeMetadata
 * marks the binding as unscoped, so nothing is cached.
 */
package mobi.garlavel.messenger2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AntispamCriterion_Factory implements Factory<AntispamCriterion> {
  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  public AntispamCriterion_Factory(Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    this.featuresHelperProvider = featuresHelperProvider;
  }

  @Override
  public AntispamCriterion get() {
    // The provider is resolved at each get, so the helper is fetched only when an instance is
    // actually built.
    return newInstance(featuresHelperProvider.get());
  }

  public static AntispamCriterion_Factory create(
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    return new AntispamCriterion_Factory(featuresHelperProvider);
  }

  public static AntispamCriterion newInstance(GarlaVelAppFeaturesHelper featuresHelper) {
    return new AntispamCriterion(featuresHelper);
  }
}
