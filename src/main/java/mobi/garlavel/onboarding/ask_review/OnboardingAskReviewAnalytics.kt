/*
 * Forwards each event of the ask-review question, its display and every answer tapped, straight to
 * InnerEventsTracker with no extra data; Dagger keeps one instance per fragment scope.
 */
package mobi.garlavel.onboarding.ask_review

import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.di.scope.FragmentScope

/**
 * The events of the ask-review question: shown, and which answer was tapped.
 */
@FragmentScope
class OnboardingAskReviewAnalytics @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker
) {

    fun trackAskReviewViewed() = innerEventsTracker.trackAskReviewViewed()

    fun trackAskReviewYesTapped() = innerEventsTracker.trackAskReviewYesTapped()

    fun trackAskReviewNoTapped() = innerEventsTracker.trackAskReviewNoTapped()

    fun trackAskReviewDismissTapped() = innerEventsTracker.trackAskReviewDismissTapped()
}
