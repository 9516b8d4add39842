/*
 * Supplies OnboardingAskReviewManager to Dagger by calling provideOnboardingAskReviewManager
 * directly on OnboardingAskReviewModule, not through its Companion. It keeps providers for the
 * experiment manager, the vertical feed and barrel criteria, the FragmentActivity and the
 * Fragment. get resolves them in that order and hands the values to the static helper, which
 * forwards them and null-checks the result.
 */
package mobi.garlavel.onboarding.ask_review.di;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.onboarding.ask_review.OnboardingAskReviewExperimentManager;
import mobi.garlavel.onboarding.ask_review.OnboardingAskReviewManager;

@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class OnboardingAskReviewModule_ProvideOnboardingAskReviewManagerFactory implements Factory<OnboardingAskReviewManager> {
  /**
   * The field order matches the module method's parameter order, and every method in this class
   * depends on that positional pairing.
   */
  private final Provider<OnboardingAskReviewExperimentManager> experimentManagerProvider;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  private final Provider<FragmentActivity> fragmentActivityProvider;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  /**
   * The constructor stores references only, so the activity and fragment are not looked up until
   * the first get.
   */
  public OnboardingAskReviewModule_ProvideOnboardingAskReviewManagerFactory(
      Provider<OnboardingAskReviewExperimentManager> experimentManagerProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<FragmentActivity> fragmentActivityProvider, Provider<Fragment> fragmentProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    this.fragmentActivityProvider = fragmentActivityProvider;
    this.fragmentProvider = fragmentProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
  }

  @Override
  public OnboardingAskReviewManager get() {
    // Each call asks all five providers again and builds a new manager. No instance is kept here,
    // so any reuse must come from a wrapper chosen by the component.
    return provideOnboardingAskReviewManager(experimentManagerProvider.get(), verticalFeedCriterionProvider.get(), fragmentActivityProvider.get(), fragmentProvider.get(), verticalFeedBarrelCriterionProvider.get());
  }

  public static OnboardingAskReviewModule_ProvideOnboardingAskReviewManagerFactory create(
      Provider<OnboardingAskReviewExperimentManager> experimentManagerProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<FragmentActivity> fragmentActivityProvider, Provider<Fragment> fragmentProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    // create is equivalent to the constructor and exists so a component can build the factory
    // through a static call.
    return new OnboardingAskReviewModule_ProvideOnboardingAskReviewManagerFactory(experimentManagerProvider, verticalFeedCriterionProvider, fragmentActivityProvider, fragmentProvider, verticalFeedBarrelCriterionProvider);
  }

  /**
   * Accepts already-resolved values, so the manager can be built without providers. Callers must
   * pass the activity before the fragment.
   */
  public static OnboardingAskReviewManager provideOnboardingAskReviewManager(
      OnboardingAskReviewExperimentManager experimentManager,
      VerticalFeedCriterion verticalFeedCriterion, FragmentActivity fragmentActivity,
      Fragment fragment, VerticalFeedBarrelCriterion verticalFeedBarrelCriterion) {
    // A null return from the module method is turned into a NullPointerException here instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(OnboardingAskReviewModule.provideOnboardingAskReviewManager(experimentManager, verticalFeedCriterion, fragmentActivity, fragment, verticalFeedBarrelCriterion));
  }
}
