/*
 * Starts a content save through ContentSaver and reports it with snack bar notifications instead
 * of dialogs. onSaveStarted launches the save, registers an observer on the saver's progress
 * LiveData with observeForever, and shows a progress snack. Each progress update then goes to
 * onProgressChanged, which shows a success or failure snack and calls clear to detach the
 * observer. Because of observeForever, the observer stays attached until clear runs.
 */
package mobi.garlavel.social.share.video.view.empty

import android.app.Activity
import androidx.lifecycle.Observer
import mobi.garlavel.R
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.video.model.ContentSaver
import mobi.garlavel.social.share.video.model.entities.ProgressData
import mobi.garlavel.util.SnackHelper
import javax.inject.Inject

/**
 * Class to save content without dialogs. Saving progress and result are shown
 * with simple snack bars.
 */
@GalleryScope
class NoDialogUIController @Inject constructor(
        private val activity: Activity,
        private val snackHelper: SnackHelper,
        private val contentSaver: ContentSaver,
        private val trackingValueProvider: TrackingValueProvider) {

    private val progressObserver = Observer<ProgressData?> { onProgressChanged(it) }
    private val snackTime = activity.resources.getInteger(R.integer.delayed_snack_time).toLong()

    private fun showSaveSuccess() {
        snackHelper.showNotification(activity, R.string.feed_action_save_success_notification, snackTime)
        clear()
    }

    private fun showSaveFailed() {
        snackHelper.showNotification(activity, R.string.feed_action_save_fails_by_network, snackTime)
        clear()
    }

    private fun onProgressChanged(data: ProgressData?) {
        data?.let {
            // Completion is checked first, so data with isComplete set shows success even if error
            // is also set; null data and unfinished data without an error do nothing and keep the
            // observer attached.
            when {
                it.isComplete -> showSaveSuccess()
                it.error != null -> showSaveFailed()
            }
        }
    }

    fun onSaveStarted(
            content: GarlaVel,
            from: String,
            minTimeSec: Float = 0.8F,
            maxTimeSec: Float = 10F
    ) {
        contentSaver.saveContent(content, from, trackingValueProvider)
        contentSaver.contentSavingLiveData.observeForever(progressObserver)
        snackHelper.showNotification(activity, R.string.feed_action_save_progress_notification, snackTime)
    }

    fun clear() = contentSaver.contentSavingLiveData.removeObserver(progressObserver)
}
