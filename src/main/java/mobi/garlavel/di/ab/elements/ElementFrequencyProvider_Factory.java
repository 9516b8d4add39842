/*
 * Builds ElementFrequencyProvider through its constructor, taking the GarlaVelAppFeaturesHelper
 * from the held provider on each get(). The empty scope and qualifier metadata mark an unscoped,
 * unqualified binding, so every call returns a new instance.
 */
package mobi.garlavel.di.ab.elements;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ElementFrequencyProvider_Factory implements Factory<ElementFrequencyProvider> {
  private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

  public ElementFrequencyProvider_Factory(
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
    this.appFeaturesHelperProvider = appFeaturesHelperProvider;
  }

  @Override
  public ElementFrequencyProvider get() {
    return newInstance(appFeaturesHelperProvider.get());
  }

  public static ElementFrequencyProvider_Factory create(
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
    return new ElementFrequencyProvider_Factory(appFeaturesHelperProvider);
  }

  /**
   * Static entry point that skips the provider and calls the constructor directly, for callers
   * that already hold a helper instance.
   */
  public static ElementFrequencyProvider newInstance(GarlaVelAppFeaturesHelper appFeaturesHelper) {
    return new ElementFrequencyProvider(appFeaturesHelper);
  }
}
