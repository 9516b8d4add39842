/*
 * Dagger factory that builds DoubleBackPressedController from five dependencies: the hosting
 * Fragment, the explore main page and recommended feed criteria, and the interstitial action click
 * controller and criterion. create captures the providers once. Every get reads each provider
 * again and passes the values to the static newInstance, which only calls the constructor.
 * FragmentScope appears only in the scope metadata, and the factory caches nothing itself, so one
 * controller per fragment relies on the component that wraps it. Because the Fragment comes from a
 * provider, this factory can only be used by a component able to supply the current fragment.
 */
package mobi.garlavel.util;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.interstitial.action.criterions.InterstitialActionCriterion;
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionClickController;
import mobi.garlavel.search.explore.ExploreMainPageCriterion;

@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class DoubleBackPressedController_Factory implements Factory<DoubleBackPressedController> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider;

  private final Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider;

  private final Provider<InterstitialActionClickController> interstitialActionClickControllerProvider;

  private final Provider<InterstitialActionCriterion> interstitialActionCriterionProvider;

  public DoubleBackPressedController_Factory(Provider<Fragment> fragmentProvider,
      Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider,
      Provider<InterstitialActionClickController> interstitialActionClickControllerProvider,
      Provider<InterstitialActionCriterion> interstitialActionCriterionProvider) {
    this.fragmentProvider = fragmentProvider;
    this.exploreMainPageCriterionProvider = exploreMainPageCriterionProvider;
    this.recommendedFeedCriterionProvider = recommendedFeedCriterionProvider;
    this.interstitialActionClickControllerProvider = interstitialActionClickControllerProvider;
    this.interstitialActionCriterionProvider = interstitialActionCriterionProvider;
  }

  @Override
  public DoubleBackPressedController get() {
    // Each provider is called once per get, so a scoped provider hands back its shared instance
    // and an unscoped one a fresh object. The values go in positionally, matching the
    // constructor's parameter order.
    return newInstance(fragmentProvider.get(), exploreMainPageCriterionProvider.get(), recommendedFeedCriterionProvider.get(), interstitialActionClickControllerProvider.get(), interstitialActionCriterionProvider.get());
  }

  public static DoubleBackPressedController_Factory create(Provider<Fragment> fragmentProvider,
      Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider,
      Provider<InterstitialActionClickController> interstitialActionClickControllerProvider,
      Provider<InterstitialActionCriterion> interstitialActionCriterionProvider) {
    return new DoubleBackPressedController_Factory(fragmentProvider, exploreMainPageCriterionProvider, recommendedFeedCriterionProvider, interstitialActionClickControllerProvider, interstitialActionCriterionProvider);
  }

  /**
   * newInstance lets code that already holds the five dependencies build a controller without
   * providers.
   */
  public static DoubleBackPressedController newInstance(Fragment fragment,
      ExploreMainPageCriterion exploreMainPageCriterion,
      RecommendedFeedCriterion recommendedFeedCriterion,
      InterstitialActionClickController interstitialActionClickController,
      InterstitialActionCriterion interstitialActionCriterion) {
    return new DoubleBackPressedController(fragment, exploreMainPageCriterion, recommendedFeedCriterion, interstitialActionClickController, interstitialActionCriterion);
  }
}
