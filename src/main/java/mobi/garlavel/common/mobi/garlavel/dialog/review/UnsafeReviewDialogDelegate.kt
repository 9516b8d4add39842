/*
 * Shows a rating dialog for gallery content flagged unsafe, reports the answer to analytics and,
 * after a dislike, asks the repository whether the feed must be reloaded. showContentReview checks
 * the content flag and the A/B criterion, then showReviewDialog launches in the fragment's
 * lifecycle scope, tracks the view, stores the shown flag, builds the dialog and suspends in
 * awaitReviewRate. That wait ends on submit, the cancel button, a dialog cancel or coroutine
 * cancellation. handleRate then tracks the result and, for DISLIKE, calls the server on the IO
 * dispatcher before it may update the feed.
 */
package mobi.garlavel.common.mobi.garlavel.dialog.review

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import java.util.concurrent.CancellationException
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.UpdateRiskModeController
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.common.extensions.safeResume
import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.analytics.ContentViewedPositionController
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryTrackingValueProvider
import mobi.garlavel.gallery_new.ab.UpdateRiskModeAfterPopupCriterion
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.InfoSkippedContent

/**
 * Dagger keeps one instance per GalleryScope component, and each dependency is wrapped in Lazy, so
 * it is created only when a method first calls get().
 */
@GalleryScope
class UnsafeReviewDialogDelegate @Inject constructor(
    private val updateRiskModeAfterPopupCriterionLazy: Lazy<UpdateRiskModeAfterPopupCriterion>,
    private val innerTrackerLazy: Lazy<InnerEventsTracker>,
    private val trackingProviderLazy: Lazy<NewGalleryTrackingValueProvider>,
    private val positionControllerLazy: Lazy<ContentViewedPositionController>,
    private val prefsLazy: Lazy<Prefs>,
    private val contentRepositoryLazy: Lazy<GarlaVelContentRepository>
) {

    /**
     * Marks the dialog as shown without displaying it, and only while the criterion is enabled;
     * with the criterion off the preference stays untouched.
     */
    fun disableUnsafeReviewDialog() {
        if (updateRiskModeAfterPopupCriterionLazy.get().isEnabled) {
            prefsLazy.get().putBoolean("mobi.garlavel.app.Prefs.UNSAFE_CONTENT_REVIEW_DIALOG_SHOWN", true)
        }
    }

    fun showContentReview(content: GarlaVel?, galleryFragment: NewGalleryFragment) {
        // Null content or content not flagged unsafe is ignored; thanks to && the criterion is
        // read only after the unsafe check passes.
        if (content?.isUnsafe == true && updateRiskModeAfterPopupCriterionLazy.get().isEnabled) {
            showReviewDialog(content, galleryFragment)
        }
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    private fun showReviewDialog(content: GarlaVel, galleryFragment: NewGalleryFragment) {
        // Running in the fragment's lifecycleScope ties the flow to the fragment: when that scope
        // is cancelled, the invokeOnCancellation handler in awaitReviewRate dismisses the dialog.
        galleryFragment.lifecycleScope.launch {
            // The position may be null; it is passed unchanged to the view event and to the answer
            // event, so both report the same value.
            val position = positionControllerLazy.get().getContentViewedPosition()

            innerTrackerLazy.get().trackUnsafeReviewDialogViewed(trackingProviderLazy.get().category, content, position)
            // The flag is written before the dialog is displayed, so it is set even if the user
            // never answers.
            prefsLazy.get().putBoolean("mobi.garlavel.app.Prefs.UNSAFE_CONTENT_REVIEW_DIALOG_SHOWN", true)

            @SuppressLint("InflateParams")
            val contentReviewView = LayoutInflater.from(galleryFragment.context).inflate(R.layout.dialog_content_review, null)
            // context!! throws if the fragment has no context at this point.
            val contentReviewDialog = AlertDialog.Builder(galleryFragment.context!!)
                .setView(contentReviewView)
                .create()
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            contentReviewDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            val contentReviewRate = awaitReviewRate(contentReviewDialog, contentReviewView)
            handleRate(contentReviewRate, content, position, galleryFragment)
        }
    }

    private suspend fun handleRate(
        rate: ReviewRate,
        content: GarlaVel,
        position: Int?,
        galleryFragment: NewGalleryFragment
    ) {
        trackRate(rate, content, position)

        // Only DISLIKE leads to a server call; LIKE, NEUTRAL and CANCEL end after tracking.
        if (rate != ReviewRate.DISLIKE) return

        // Any other failure becomes false, so the feed is kept: for example a network error, or
        // response.data that is not InfoSkippedContent and fails the cast.
        val needToResetFeed = withContext(Dispatchers.IO) {
            runCatching {
                val response = contentRepositoryLazy.get()
                    .getInfoSkippedContent(content.id, UpdateRiskModeController.Action.DISLIKE_2.value)
                    .await()
                (response.data as InfoSkippedContent).isNeedToResetFeed()
            }.onFailure {
                // cancellation must not be swallowed
                if (it is CancellationException) throw it
            }.getOrDefault(false)
        }

        if (needToResetFeed) {
            // withContext returns to the caller's dispatcher, so updateFeed runs back on the
            // lifecycleScope dispatcher rather than on IO.
            galleryFragment.updateFeed(true)
        }
    }

    private fun trackRate(rate: ReviewRate, content: GarlaVel, position: Int?) {
        val innerEventsTracker = innerTrackerLazy.get()
        val contentCategory = trackingProviderLazy.get().category

        // The when covers all four enum values, and each one sends its own tracker event.
        when (rate) {
            ReviewRate.LIKE -> innerEventsTracker.trackUnsafeReviewLike(contentCategory, content, position)
            ReviewRate.NEUTRAL -> innerEventsTracker.trackUnsafeReviewNeutral(contentCategory, content, position)
            ReviewRate.DISLIKE -> innerEventsTracker.trackUnsafeReviewDislike(contentCategory, content, position)
            ReviewRate.CANCEL -> innerEventsTracker.trackUnsafeReviewCancel(contentCategory, content, position)
        }
    }

    /**
     * Turns the callback-driven dialog into a suspend call: the submit, cancel-button and
     * dialog-cancel listeners share one continuation and resume it through safeResume.
     */
    private suspend fun awaitReviewRate(dialog: AlertDialog, reviewView: View): ReviewRate =
        suspendCancellableCoroutine { cancellableContinuation ->
            dialog.setOnCancelListener(CancelListener(cancellableContinuation))

            val submitBtn = reviewView.findViewById<View>(R.id.btn_submit)
            submitBtn.setOnClickListener(
                SubmitClickListener(
                    cancellableContinuation,
                    this,
                    reviewView,
                    dialog
                )
            )

            reviewView.findViewById<View>(R.id.btn_cancel)
                .setOnClickListener(CancelClickListener(cancellableContinuation, dialog))

            val radioGroup = reviewView.findViewById<RadioGroup>(R.id.radio_group)
            // Only the first selection enables submit, because the listener then removes itself.
            radioGroup.setOnCheckedChangeListener(RadioCheckListener(submitBtn, radioGroup))

            val handler = Handler(Looper.getMainLooper())
            val showDialogRunnable = ShowDialogRunnable(dialog)
            // If the coroutine is cancelled, this drops the pending show when it has not run yet
            // and dismisses the dialog when it is already visible.
            cancellableContinuation.invokeOnCancellation {
                handler.removeCallbacks(showDialogRunnable)
                dialog.dismiss()
            }
            // The show is posted rather than called directly, so it runs after every listener and
            // the cancellation handler are in place.
            handler.post(showDialogRunnable)
        }

    private class ShowDialogRunnable(private val dialog: AlertDialog) : Runnable {

        override fun run() {
            dialog.show()
        }
    }

    private class RadioCheckListener(private val view: View, private val radioGroup: RadioGroup) :
        RadioGroup.OnCheckedChangeListener {

        override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
            view.isEnabled = true
            radioGroup.setOnCheckedChangeListener(null)
        }
    }

    private class CancelClickListener(
        private val cancellableContinuation: CancellableContinuation<ReviewRate>,
        private val dialog: AlertDialog
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            // Resumes with CANCEL before dismissing; dismiss() does not raise the
            // OnCancelListener, so CancelListener takes no part in this path.
            cancellableContinuation.safeResume(ReviewRate.CANCEL)
            dialog.dismiss()
        }
    }

    private class SubmitClickListener(
        private val cancellableContinuation: CancellableContinuation<ReviewRate>,
        private val self: UnsafeReviewDialogDelegate,
        private val reviewView: View,
        private val dialog: AlertDialog
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            val radioGroup = reviewView.findViewById<RadioGroup>(R.id.radio_group)
            // The checked button is read at click time; with nothing checked, getCheckedRate
            // yields CANCEL.
            cancellableContinuation.safeResume(self.getCheckedRate(radioGroup))
            dialog.dismiss()
        }
    }

    private class CancelListener(private val cancellableContinuation: CancellableContinuation<ReviewRate>) :
        DialogInterface.OnCancelListener {

        /**
         * Runs when the dialog is cancelled without a button, such as by the back key, and reports
         * that as CANCEL.
         */
        override fun onCancel(dialog: DialogInterface?) {
            cancellableContinuation.safeResume(ReviewRate.CANCEL)
        }
    }

    /**
     * checkedRadioButtonId is -1 when nothing is selected, so that case, like any unknown id,
     * falls to CANCEL.
     */
    private fun getCheckedRate(radioGroup: RadioGroup): ReviewRate =
        when (radioGroup.checkedRadioButtonId) {
            R.id.rb_like -> ReviewRate.LIKE
            R.id.rb_neutral -> ReviewRate.NEUTRAL
            R.id.rb_dislike -> ReviewRate.DISLIKE
            else -> {
                ReviewRate.CANCEL
            }
        }

    /**
     * CANCEL stands for every way the dialog can close without a submitted choice.
     */
    private enum class ReviewRate(private val rate: Int) {
        CANCEL(-1),
        LIKE(0),
        NEUTRAL(1),
        DISLIKE(2)
    }
}
