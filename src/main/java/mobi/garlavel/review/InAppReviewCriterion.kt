/*
 * Decides whether an in-app store review should be shown. It combines the store-reviews experiment
 * with two stored counters: app cold starts and the last time a review was viewed.
 */
package mobi.garlavel.review

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.entities.experiments.StoreReviewsExperiment

class InAppReviewCriterion @Inject constructor(
    private val prefs: Prefs,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) {
    private fun isReviewDue(prefs: Prefs): Boolean {
        // Gate on launch count: with firstRunRate 5, a fourth cold start returns false and a fifth
        // passes.
        if (prefs.getLong("mobi.garlavel.app.Prefs.PREF_APP_COLD_START_COUNT", 0L) < reviewsExperiment.firstRunRate) {
            return false
        }
        // A default of -1 means that when no view time is stored, any realistic delay has already
        // elapsed.
        val lastInAppReviewViewed = prefs.getLong("mobi.garlavel.app.Prefs.PREF_LAST_IN_APP_REVIEW_VIEWED", -1)
        // Example: with a 30-day delay, a review viewed at time T is due again only after T plus
        // 2,592,000,000 ms.
        return System.currentTimeMillis() > lastInAppReviewViewed + runDelayMillis
    }

    private val reviewsExperiment: StoreReviewsExperiment
        get() = appExperimentsHelper.storeReviewsExperiment

    private val runDelayMillis: Long
        get() = TimeUnit.DAYS.toMillis(reviewsExperiment.runDelayDays)

    fun isNeedShowInAppReview(): Boolean {
        val reviewsExperiment = reviewsExperiment
        return reviewsExperiment.isStoreReviewsEnabled && isReviewDue(prefs)
    }
}
