/*
 * Decides whether the poll popup may be shown and records when it was shown. The popup is shown
 * only if all three checks pass: the experiment enables it, the stored record permits it, and the
 * onboarding ask-review screen is not needed. pollPopupSuccessShowed saves a JSON record of the
 * url and time in prefs. isPollPopupShowAllowed reads that record back and allows the popup again
 * only for a different url or after one day.
 */
package mobi.garlavel.gallery_new.poll_popup

import com.google.gson.Gson
import dagger.Lazy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.time.SystemTimeProvider
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.gallery_new.poll_popup.data.PollPopupSuccessShowed
import mobi.garlavel.onboarding.ask_review.OnboardingAskReviewExperimentManager
import mobi.garlavel.util.kotlin.fastLazy

@Singleton
class PollPopupExperimentManager @Inject constructor(
    private val appExperimentsHelper: Lazy<GarlaVelAppExperimentsHelper>,
    private val prefs: Lazy<Prefs>,
    private val gson: Lazy<Gson>,
    onboardingAskReviewExperimentManager: OnboardingAskReviewExperimentManager
) : Criterion {

    /**
     * Values below MIN_SHOW_AT_POSITION are replaced by it: an experiment value of 4 gives 10, and
     * 15 gives 15.
     */
    private val showAtPositionValue = fastLazy {
        appExperimentsHelper
            .get()
            .pollPopup
            .showAtPostition
            .takeIf { it >= MIN_SHOW_AT_POSITION }
            ?.toInt() ?: MIN_SHOW_AT_POSITION
    }

    private val urlValue = fastLazy {
        appExperimentsHelper
            .get()
            .pollPopup
            .url
    }

    /**
     * This is read once at construction, so later changes in the onboarding manager do not affect
     * this instance.
     */
    private val onboardingAskReviewNeeded =
        onboardingAskReviewExperimentManager.isNeedShowOnboardingAskReview()

    val showAtPostition: Int get() = showAtPositionValue.value
    val url get() = urlValue.value

    private fun isPollPopupShowAllowed(): Boolean = prefs.get().getString(STORAGE_KEY, "")
        .takeIf { !it.isBlank() }
        ?.let { stored ->
            val successData = gson.get().fromJson(stored, PollPopupSuccessShowed::class.java)
            when {
                // A record for another url does not block the popup for the current url.
                !successData.url.contains(url) -> true
                else -> {
                    // For example, a record stored at time 1000 allows the popup again once now
                    // exceeds 86_401_000.
                    val now = SystemTimeProvider.elapsedRealtime()
                    (now - successData.time) > TimeUnit.DAYS.toMillis(1)
                }
            }
        } ?: true

    fun isNeedShowPollPopup(): Boolean = appExperimentsHelper.get().pollPopup.isPollPopupEnabled() &&
        isPollPopupShowAllowed() &&
        !onboardingAskReviewNeeded

    /**
     * Overwrites any earlier record under STORAGE_KEY, which the next isNeedShowPollPopup call
     * will read.
     */
    fun pollPopupSuccessShowed(url: String) {
        val updateTime = SystemTimeProvider.elapsedRealtime()
        val res = PollPopupSuccessShowed(url, updateTime)
        gson.get().toJson(res).let {
            prefs.get().putString(STORAGE_KEY, it)
        }
    }

    private companion object {
        @Deprecated("raw get")
        const val STORAGE_KEY = "PollPopupShowed"

        @Deprecated("raw get")
        const val MIN_SHOW_AT_POSITION = 10
    }
}
