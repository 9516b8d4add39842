/*
 * Produces AdmobOpenStudioRewardedCriterion objects for Dagger from a single StudioCriterion
 * provider. get resolves the provider and forwards the result to newInstance. newInstance is also
 * usable on its own when the caller already holds a StudioCriterion.
 */
package mobi.garlavel.common.mobi.garlavel.interstitial.rewarded.criterions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.studio.ab.StudioCriterion;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AdmobOpenStudioRewardedCriterion_Factory implements Factory<AdmobOpenStudioRewardedCriterion> {
  private final Provider<StudioCriterion> criterionProvider;

  public AdmobOpenStudioRewardedCriterion_Factory(Provider<StudioCriterion> criterionProvider) {
    this.criterionProvider = criterionProvider;
  }

  @Override
  public AdmobOpenStudioRewardedCriterion get() {
    // Nothing is cached here, so each get fetches the provider's value again and returns a newly
    // constructed criterion.
    return newInstance(criterionProvider.get());
  }

  public static AdmobOpenStudioRewardedCriterion_Factory create(
      Provider<StudioCriterion> criterionProvider) {
    return new AdmobOpenStudioRewardedCriterion_Factory(criterionProvider);
  }

  public static AdmobOpenStudioRewardedCriterion newInstance(StudioCriterion criterion) {
    return new AdmobOpenStudioRewardedCriterion(criterion);
  }
}
