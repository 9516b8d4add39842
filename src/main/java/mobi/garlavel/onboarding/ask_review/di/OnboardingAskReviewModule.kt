/*
 * Wires the ask-review controller and picks the OnboardingAskReviewManager for each fragment
 * scope. The provider checks the experiment manager, the fragment type and two feed criteria. It
 * returns a vertical-feed or horizontal-feed manager only when the prompt is due. In every other
 * case it returns OnboardingAskReviewManagerFake, so callers never have to handle a missing
 * manager.
 */
package mobi.garlavel.onboarding.ask_review.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import dagger.Binds
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.NewFeaturedFragment
import mobi.garlavel.onboarding.ask_review.OnboardingAskReviewExperimentManager
import mobi.garlavel.onboarding.ask_review.OnboardingAskReviewManager
import mobi.garlavel.onboarding.ask_review.OnboardingAskReviewManagerFake
import mobi.garlavel.onboarding.ask_review.horizontal.OnboardingAskReviewHorizontalFeedManager
import mobi.garlavel.onboarding.ask_review.horizontal.ui.controller.OnboardingAskReviewController
import mobi.garlavel.onboarding.ask_review.horizontal.ui.controller.OnboardingAskReviewControllerImpl
import mobi.garlavel.onboarding.ask_review.vertical.OnboardingAskReviewVerticalFeedManager

@Module
abstract class OnboardingAskReviewModule {

    @Binds
    @FragmentScope
    abstract fun bindOnboardingAskReviewController(impl: OnboardingAskReviewControllerImpl): OnboardingAskReviewController

    @Module
    companion object {
        @FragmentScope
        @Provides
        @JvmStatic
        fun provideOnboardingAskReviewManager(
            onboardingAskReviewExperimentManager: OnboardingAskReviewExperimentManager,
            verticalFeedCriterion: VerticalFeedCriterion,
            activity: FragmentActivity,
            fragment: Fragment,
            verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion,
        ): OnboardingAskReviewManager {
            // All three conditions must hold: the prompt is enabled and not yet answered, the host
            // is NewFeaturedFragment, and the vertical barrel feed is off. For example, with the
            // barrel feed enabled, the fake is returned even on an unanswered NewFeaturedFragment.
            val isReviewNeeded = onboardingAskReviewExperimentManager.isNeedShowOnboardingAskReview() &&
                    fragment is NewFeaturedFragment &&
                    !verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled

            if (isReviewNeeded) {
                // The vertical-feed check runs only after the prompt is known to be needed. It
                // decides the layout variant, and only the horizontal manager also receives the
                // activity.
                return if (verticalFeedCriterion.isVerticalFeedEnabled) {
                    OnboardingAskReviewVerticalFeedManager(onboardingAskReviewExperimentManager)
                } else {
                    OnboardingAskReviewHorizontalFeedManager(onboardingAskReviewExperimentManager, activity)
                }
            }

            // Reached when any condition above fails. The fake keeps the binding non-null for this
            // fragment scope.
            return OnboardingAskReviewManagerFake()
        }
    }
}
