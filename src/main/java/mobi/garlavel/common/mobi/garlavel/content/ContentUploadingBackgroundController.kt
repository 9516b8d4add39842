/*
 * Runs a studio content upload on the main scope, publishes its progress as a state flow, and
 * sends the user back to the root menu once the upload call finishes. Every status update goes
 * through updateStatus. It emits only while the background-upload criterion is enabled, and only
 * for the most recently started content id, so a newer upload silences stale ones.
 */
package mobi.garlavel.common.mobi.garlavel.content

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import mobi.garlavel.app.Navigator
import mobi.garlavel.common.mobi.garlavel.studio.ab.ContentUploadBackgroundCriterion
import mobi.garlavel.gallery.recommended.RootMenuItemProvider
import mobi.garlavel.studio.v2.main.model.StudioPublishContent
import mobi.garlavel.studio.v2.publish.interactions.StudioUploadInteractions

@Singleton
class ContentUploadingBackgroundController @Inject constructor(
    private val studioUploadInteractions: StudioUploadInteractions,
    private val rootMenuItemProvider: RootMenuItemProvider,
    private val context: Context,
    private val contentUploadBackgroundCriterion: ContentUploadBackgroundCriterion,
    private val leftGalleryController: ContentUploadingLeftGalleryController,
) {

    private val scope = MainScope()

    private val mutableStatus = MutableStateFlow<ContentUploadingStatus>(ContentUploadingStatus.None)
    val status: StateFlow<ContentUploadingStatus> = mutableStatus
    private var currentContentId: String? = null

    fun updateStatus(contentId: String, status: ContentUploadingStatus) {
        if (!isUploadEnabled) return

        if (currentContentId == contentId) {
            scope.launch {
                mutableStatus.emit(status)
            }
        }
    }

    fun upload(content: StudioPublishContent) {
        val contentId = content.content.id
        // This is set before the coroutine starts, so later status updates for any earlier upload
        // no longer match and are dropped.
        currentContentId = contentId

        scope.launch {
            updateStatus(contentId, ContentUploadingStatus.Uploading(contentId, content.content.thumbUri))

            // A thrown failure and a first emitted value of 0 both end up as 0, which is reported
            // as Error below. Any other value leaves the Uploading status in place, since no
            // Success is emitted here.
            val contentUploadingResult = runCatching { studioUploadInteractions.uploadContent(content).asFlow().first() }.getOrDefault(0L)

            val intent = Navigator.navigateToMenu(context, rootMenuItemProvider.provideRootMainMenuItem()).apply {
                // Clearing the task and starting a new one restarts navigation at the menu,
                // whether or not the upload succeeded.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("intent.restart.after.backpressure", true)
            }

            // Resets the left-gallery flag before the main menu is shown again.
            leftGalleryController.mainGalleryOpened()
            context.startActivity(intent)

            if (contentUploadingResult == 0L) {
                updateStatus(contentId, ContentUploadingStatus.Error(contentId))
            }
        }
    }

    private val isUploadEnabled: Boolean
        get() {
            return contentUploadBackgroundCriterion.isEnabled()
        }
}
