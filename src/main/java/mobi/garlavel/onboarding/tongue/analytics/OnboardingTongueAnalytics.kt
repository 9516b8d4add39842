/*
 * Forwards onboarding language-choice events to the shared inner events tracker. A saved choice is
 * reported only as its list of language codes, in the order the list holds them.
 */
package mobi.garlavel.onboarding.tongue.analytics

import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.onboarding.tongue.store.model.LanguageEntity

@FragmentScope
class OnboardingTongueAnalytics @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker
) {
    fun trackLanguageChoiceSaved(languages: List<LanguageEntity>) =
        innerEventsTracker.trackLanguageChoiceSaved(languages.map { it.code })

    fun trackLanguageChoiceViewed() =
        innerEventsTracker.trackLanguageChoiceViewed()
}
