/*
 * Tracks whether the user has answered the onboarding ask-review prompt and exposes that prompt's
 * experiment settings. The display settings are read from the experiments helper once, when the
 * manager is constructed. The "answered" flag is persisted in Prefs under KEY and mirrored in
 * memory. isNeedShowOnboardingAskReview combines the experiment switch with that flag.
 */
package mobi.garlavel.onboarding.ask_review

import dagger.Reusable
import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion

@Reusable
open class OnboardingAskReviewExperimentManager @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val prefs: Prefs,
) : Criterion {

    companion object {
        const val KEY = "OnboardingAskReviewGetAnswer"
    }

    /**
     * Only ever goes from false to true, so it works as a one-way cache of the persisted flag.
     */
    private var answerCached = false

    open val showAtPostition = appExperimentsHelper.onboardingAskReview.showAtPostition
    open val isBlocking = appExperimentsHelper.onboardingAskReview.isBlocking
    open val text = appExperimentsHelper.onboardingAskReview.text
    open val positiveButtonText = appExperimentsHelper.onboardingAskReview.positiveButtonText
    open val negativeButtonText = appExperimentsHelper.onboardingAskReview.negativeButtonText


    /**
     * Once the flag is true, Prefs is no longer read; while it is false, every call re-reads Prefs
     * in case another instance has stored the answer since.
     */
    open fun isOnboardingAskReviewGetAnswer(): Boolean {
        if (answerCached) {
            return true
        }
        answerCached = prefs.getBoolean(KEY, false)
        return answerCached
    }

    /**
     * Sets the memory flag and Prefs together, so later checks on this instance skip the Prefs
     * read.
     */
    open fun onboardingAskReviewGetAnswer() {
        answerCached = true
        prefs.putBoolean(KEY, true)
    }

    open fun isNeedShowOnboardingAskReview(): Boolean =
        appExperimentsHelper.onboardingAskReview.isOnboardingAskReviewEnabled &&
                !isOnboardingAskReviewGetAnswer()
}
