/*
 * Supplies RootMenuItemProvider objects to Dagger from two criterion providers. get reads both
 * providers, the recommended-feed criterion first and the explore criterion second, and passes
 * them to newInstance, which calls the constructor. create and newInstance offer the same two
 * steps as static calls.
 */
package mobi.garlavel.gallery.recommended;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.search.explore.ExploreMainPageCriterion;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RootMenuItemProvider_Factory implements Factory<RootMenuItemProvider> {
  private final Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider;

  private final Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider;

  public RootMenuItemProvider_Factory(
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider,
      Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider) {
    this.recommendedFeedCriterionProvider = recommendedFeedCriterionProvider;
    this.exploreMainPageCriterionProvider = exploreMainPageCriterionProvider;
  }

  /**
   * Each call builds a new RootMenuItemProvider. Whether the two criteria are shared depends on
   * how their own providers are bound.
   */
  @Override
  public RootMenuItemProvider get() {
    return newInstance(recommendedFeedCriterionProvider.get(), exploreMainPageCriterionProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get runs.
   */
  public static RootMenuItemProvider_Factory create(
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider,
      Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider) {
    return new RootMenuItemProvider_Factory(recommendedFeedCriterionProvider, exploreMainPageCriterionProvider);
  }

  public static RootMenuItemProvider newInstance(
      RecommendedFeedCriterion recommendedFeedCriterion,
      ExploreMainPageCriterion exploreMainPageCriterion) {
    return new RootMenuItemProvider(recommendedFeedCriterion, exploreMainPageCriterion);
  }
}
