/*
 * Produces a Boolean by passing the injected Fragment, a RecommendedFeedCriterion and an
 * ExploreMainPageCriterion to ToolbarFragmentModule.fragmentSupportRecommendedToolbarCriterion.
 * All three dependencies are resolved eagerly on every get() call, in that order, and the module's
 * primitive result is boxed. The factory holds only providers, so each call evaluates the
 * criterion again.
 */
package mobi.garlavel.di.ab;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.search.explore.ExploreMainPageCriterion;

/**
 * A {@link Factory} generated from {@link ToolbarFragmentModule}.
 */
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ToolbarFragmentModule_ProvideFragmentSupportRecommendedToolbarCriterionFactory implements Factory<Boolean> {
  private final ToolbarFragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  /**
   * Kept as a plain provider, so its get() is called on every evaluation even when the module
   * method does not consult the criterion.
   */
  private final Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider;

  private final Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider;

  public ToolbarFragmentModule_ProvideFragmentSupportRecommendedToolbarCriterionFactory(
      ToolbarFragmentModule module, Provider<Fragment> fragmentProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider,
      Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.recommendedFeedCriterionProvider = recommendedFeedCriterionProvider;
    this.exploreMainPageCriterionProvider = exploreMainPageCriterionProvider;
  }

  @Override
  public Boolean get() {
    // Java evaluates these arguments left to right. If the fragment provider throws, neither
    // criterion provider is called.
    return provideFragmentSupportRecommendedToolbarCriterion(module, fragmentProvider.get(), recommendedFeedCriterionProvider.get(), exploreMainPageCriterionProvider.get());
  }

  public static ToolbarFragmentModule_ProvideFragmentSupportRecommendedToolbarCriterionFactory create(
      ToolbarFragmentModule module, Provider<Fragment> fragmentProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider,
      Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider) {
    return new ToolbarFragmentModule_ProvideFragmentSupportRecommendedToolbarCriterionFactory(module, fragmentProvider, recommendedFeedCriterionProvider, exploreMainPageCriterionProvider);
  }

  /**
   * Takes resolved objects instead of providers, so a caller can evaluate the criterion without
   * constructing this factory.
   */
  public static boolean provideFragmentSupportRecommendedToolbarCriterion(
      ToolbarFragmentModule instance,
      Fragment fragment,
      RecommendedFeedCriterion recommendedFeedCriterion,
      ExploreMainPageCriterion exploreMainPageCriterion) {
    return instance.fragmentSupportRecommendedToolbarCriterion(fragment, recommendedFeedCriterion, exploreMainPageCriterion);
  }
}
