/*
 * Supplies OnboardingAskReviewManager to Dagger by delegating to provideOnboardingAskReviewManager
 * on OnboardingAskReviewModule.Companion. It holds five providers: the experiment manager, two
 * vertical feed criteria, the hosting FragmentActivity and the Fragment. get resolves all five and
 * passes them to the static helper, which rejects a null result.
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
public final class OnboardingAskReviewModule_Companion_ProvideOnboardingAskReviewManagerFactory implements Factory<OnboardingAskReviewManager> {
  /**
   * The fields follow the order of the module method's parameters, and the constructor, create,
   * get and the static helper all rely on that positional match.
   */
  private final Provider<OnboardingAskReviewExperimentManager> experimentManagerProvider;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  private final Provider<FragmentActivity> fragmentActivityProvider;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  public OnboardingAskReviewModule_Companion_ProvideOnboardingAskReviewManagerFactory(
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
    // Every call resolves all five providers, including the activity and the fragment, and
    // produces a new manager. This class does no caching, despite the fragment scope recorded on
    // it.
    return provideOnboardingAskReviewManager(experimentManagerProvider.get(), verticalFeedCriterionProvider.get(), fragmentActivityProvider.get(), fragmentProvider.get(), verticalFeedBarrelCriterionProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public static OnboardingAskReviewModule_Companion_ProvideOnboardingAskReviewManagerFactory create(
      Provider<OnboardingAskReviewExperimentManager> experimentManagerProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<FragmentActivity> fragmentActivityProvider, Provider<Fragment> fragmentProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    return new OnboardingAskReviewModule_Companion_ProvideOnboardingAskReviewManagerFactory(experimentManagerProvider, verticalFeedCriterionProvider, fragmentActivityProvider, fragmentProvider, verticalFeedBarrelCriterionProvider);
  }

  /**
   * Callers that hold the five values can use this directly. The argument order is the module
   * method's order, with the activity before the fragment.
   */
  public static OnboardingAskReviewManager provideOnboardingAskReviewManager(
      OnboardingAskReviewExperimentManager experimentManager,
      VerticalFeedCriterion verticalFeedCriterion, FragmentActivity fragmentActivity,
      Fragment fragment, VerticalFeedBarrelCriterion verticalFeedBarrelCriterion) {
    // checkNotNullFromProvides throws a NullPointerException if the Companion method returns null,
    // so callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(OnboardingAskReviewModule.Companion.provideOnboardingAskReviewManager(experimentManager, verticalFeedCriterion, fragmentActivity, fragment, verticalFeedBarrelCriterion));
  }
}
