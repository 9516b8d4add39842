/*
 * Holds the latest saving progress and starts the background save. saveContent publishes an
 * initial progress for the item and starts SaveContentService with the save data. Later progress
 * is fed back through onSavingDataChanged, and observers read it via contentSavingLiveData.
 * cancelSaving forwards to whichever cancellable has been set, and does nothing when none is set.
 */
package mobi.garlavel.social.share.video.model

import android.content.Context
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.`milavia`.bricks.Assert
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.video.model.entities.ContentSavingProgressData
import mobi.garlavel.social.share.video.model.entities.ProgressData
import mobi.garlavel.social.share.video.model.service.SaveContentService

@Singleton
class ContentSaver @Inject constructor(private val context: Context) {

    private val savingData = MutableLiveData<ProgressData>()
    val contentSavingLiveData: LiveData<ProgressData>
        get() = savingData

    var cancellable: SavingCancellable? = null

    init {
        savingData.value = null
    }

    @MainThread
    fun cancelSaving(contentId: String) {
        Assert.assertRunOnMainThread()
        cancellable?.cancelSave(contentId)
    }

    @MainThread
    fun saveContent(
        content: GarlaVel,
        from: String,
        trackingValueProvider: TrackingValueProvider,
        startLoadAfterAd: Boolean = false
    ) {
        onSavingDataChanged(ContentSavingProgressData(content.id))
        context.startService(
            SaveContentService.createIntent(
                context,
                content,
                from,
                trackingValueProvider,
                startLoadAfterAd
            )
        )
    }

    @MainThread
    fun onSavingDataChanged(contentSavingData: ProgressData) {
        Assert.assertRunOnMainThread()
        savingData.value = contentSavingData
        // On completion, active observers first receive the completed value and then null, so a
        // finished save is not kept as the current state for later subscribers.
        if (contentSavingData.isComplete) {
            savingData.value = null
        }
    }
}
