/*
 * Shows the Play in-app review flow from an activity. attach requests a ReviewInfo, launches the
 * review flow with it and, on success, stores the current time in prefs. Any error is reported
 * through SoftAssert instead of being thrown. The chain is held in a CompositeDisposable that
 * detach clears, so each attach should be paired with a detach, because a second attach without
 * one adds a second chain.
 */
package mobi.garlavel.review.impl

import android.app.Activity
import androidx.annotation.VisibleForTesting
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.addToDisposable
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.review.InAppReviewController
import mobi.garlavel.review.observeLaunchReview
import mobi.garlavel.review.observeRequestReview

/**
 * Takes the ReviewManager directly so tests can pass in a fake one.
 */
class RealInAppReviewController @VisibleForTesting
constructor(
    private val activity: Activity,
    private val prefs: Prefs,
    private val innerEventsTracker: InnerEventsTracker,
    private val reviewManager: ReviewManager
) : InAppReviewController {

    private val disposables = CompositeDisposable()

    constructor(
        activity: Activity,
        prefs: Prefs,
        innerEventsTracker: InnerEventsTracker
    ) : this(activity, prefs, innerEventsTracker, ReviewManagerFactory.create(activity))

    override fun attach() {
        reviewManager.observeRequestReview()
            .flatMap { launchReview(it) }
            .exSubscribe(
                { saveReviewViewedTime() },
                { logReviewError(it) }
            )
            .addToDisposable(disposables)
    }

    private fun launchReview(reviewInfo: ReviewInfo): Single<*> {
        // Tracking fires when the launch is subscribed, before the flow ends, so it counts
        // attempts even if the launch later fails.
        return reviewManager.observeLaunchReview(activity, reviewInfo)
            .doOnSubscribe { trackReviewSubscribed() }
    }

    private fun saveReviewViewedTime() {
        prefs.putLong("mobi.garlavel.app.Prefs.PREF_LAST_IN_APP_REVIEW_VIEWED", System.currentTimeMillis())
    }

    private fun logReviewError(throwable: Throwable) {
        SoftAssert.fail("in app review error", throwable)
    }

    override fun detach() {
        disposables.clear()
    }

    private fun trackReviewSubscribed() {
        innerEventsTracker.trackAppScoreViewed()
    }
}
