package mobi.garlavel.social.share.video.view

import androidx.lifecycle.Observer
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.extras.utils.ThreadsUtils
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.video.model.ContentSaver
import mobi.garlavel.social.share.video.model.ContentSavingRepository
import mobi.garlavel.social.share.video.model.entities.ProgressData
import mobi.garlavel.social.share.video.view.empty.NoDialogUIController
import javax.inject.Inject

/**
 * Class to handle save content flow.
 * Use [prepare] to set content that will be saved.
 * Use [savePrepared] to start save content
 */
@GalleryScope
class SaveContentViewModel @Inject constructor(
        private val prefs: Prefs,
        private val contentSavingRepository: ContentSavingRepository,
        private val contentSaver: ContentSaver,
        private val noDialogUIController: NoDialogUIController
) {
    private val contentObserver = Observer<ProgressData?> { onSavingProgress(it) }
    var savingContent: GarlaVel? = null
        private set

    init {
        // The id is written by onCleared when a save is still pending, so a new instance can take
        // that content back.
        val savingId: String? = prefs.getString("mobi.garlavel.app.Prefs.SAVING_CONTENT_ID_KEY", null)
        if (savingId != null) {
            // blockingFirst holds construction until the repository's first emission for this id.
            savingContent = contentSavingRepository.getContent(savingId).blockingFirst().result
        }
        contentSaver.contentSavingLiveData.observeForever(contentObserver)
    }

    private fun onSavingProgress(progressData: ProgressData?) {
        val needSave = savingContent
        // Only a completed save clears the pending content and its stored id. An error leaves both
        // in place.
        if (progressData?.isComplete == true && needSave != null) {
            prefs.remove("mobi.garlavel.app.Prefs.SAVING_CONTENT_ID_KEY")
            savingContent = null
        }
    }

    fun onCleared() {
        contentSaver.contentSavingLiveData.removeObserver(contentObserver)
        noDialogUIController.clear()
        // if saving is started and ViewModel destroyed save this content to prefs
        savingContent?.let {
            // The content is stored on a worker thread, and its id goes into prefs once it is stored.
            // The next init looks the content up by that id.
            ThreadsUtils.runOnWorkerThread({
                putContentInBackground(it).blockingFirst()
                prefs.putString("mobi.garlavel.app.Prefs.SAVING_CONTENT_ID_KEY", it.id)
            })
            savingContent = null
        }
    }

    fun savePrepared(from: String) {
        val content = savingContent
        if (content == null) {
            // Without prepared content, nothing is started.
            Assert.fail("No content is prepared to save")
        } else {
            noDialogUIController.onSaveStarted(content, from)
        }
    }

    private fun putContentInBackground(content: GarlaVel) = contentSavingRepository.putContent(content)

    fun prepare(content: GarlaVel) {
        savingContent = content
    }
}
