/*
 * Dagger factory that creates a NewChatCriterion from a GarlaVelAppFeaturesHelper supplied by a
 * Provider. It has no scope or qualifier, so every get returns a freshly constructed criterion.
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
public final class NewChatCriterion_Factory implements Factory<NewChatCriterion> {
  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  public NewChatCriterion_Factory(Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    this.featuresHelperProvider = featuresHelperProvider;
  }

  @Override
  public NewChatCriterion get() {
    return newInstance(featuresHelperProvider.get());
  }

  /**
   * create only stores the provider, and nothing is resolved until get.
   */
  public static NewChatCriterion_Factory create(
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    return new NewChatCriterion_Factory(featuresHelperProvider);
  }

  /**
   * Builds from an already resolved helper, bypassing the provider.
   */
  public static NewChatCriterion newInstance(GarlaVelAppFeaturesHelper featuresHelper) {
    return new NewChatCriterion(featuresHelper);
  }
}
