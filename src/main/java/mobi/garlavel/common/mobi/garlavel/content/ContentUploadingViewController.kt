/*
 * Shows an in-gallery indicator for content being uploaded in the background: a thumbnail, a
 * progress bar while uploading, and a success overlay that opens the signed-in user's profile when
 * tapped. attach binds the views and starts collecting the background controller's status on a
 * main-thread scope. Each emitted status reloads the thumbnail, recomputes visibility, toggles the
 * progress and success views, and may clear a restart extra from the activity intent. An Error
 * status is tracked, shown as a snackbar and reset to None, while Success is reset to None after
 * five seconds. detach stops collection and drops the views, and every public method except
 * isVisible does nothing while the criterion is disabled.
 */
package mobi.garlavel.common.mobi.garlavel.content

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.core.view.isVisible

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.extras.utils.DisplayUtils
import co.`milavia`.bricks.note.controller.NoteController

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import dagger.Lazy

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.Navigator
import mobi.garlavel.common.mobi.garlavel.studio.ab.ContentUploadBackgroundCriterion
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.social.auth.AuthSessionManager

import timber.log.Timber

@GalleryScope
class ContentUploadingViewController @Inject constructor(
    private val contentUploadBackgroundCriterion: ContentUploadBackgroundCriterion,
    private val galleryFragment: NewGalleryFragment,
    private val rootNavigationController: RootNavigationController,
    private val authSessionManager: AuthSessionManager,
    private val contentUploadingBackgroundControllerLazy: Lazy<ContentUploadingBackgroundController>,
    private val innerEventsTrackerLazy: Lazy<InnerEventsTracker>,
    private val leftGalleryControllerLazy: Lazy<ContentUploadingLeftGalleryController>
) {
    /**
     * Resolved through the Dagger Lazy on each access, so the background controller is created
     * only when first needed.
     */
    private val backgroundController: ContentUploadingBackgroundController
        get() = contentUploadingBackgroundControllerLazy.get()

    private val leftGalleryController: ContentUploadingLeftGalleryController get() = leftGalleryControllerLazy.get()

    private var uploadingContentLayout: FrameLayout? = null
    private var thumbImageView: ImageView? = null
    private var successLayout: FrameLayout? = null
    private var progressBar: ProgressBar? = null
    private val scope: CoroutineScope = MainScope()
    /**
     * Read afresh on every access, so it reflects the controller's latest value rather than the
     * status a collector was handed.
     */
    private val currentStatus: ContentUploadingStatus
        get() = backgroundController.status.value

    private var glideRequestManager: RequestManager = Glide.with(galleryFragment)

    /**
     * Resetting to None at the end makes the controller emit again, which hides the indicator. The
     * snackbar is shown only while the indicator is on screen.
     */
    private fun showUploadError(contentId: String) {
        val message = galleryFragment.getString(R.string.plurals_videos_upload_error_one_android)
        innerEventsTrackerLazy.get().trackStudioErrorViewed(
            "error",
            "upload",
            "upload_error",
            message,
            null,
            null
        )
        if (isVisible) {
            NoteController.snacks().showNotification(galleryFragment, message)
        }
        backgroundController.updateStatus(contentId, ContentUploadingStatus.None)
    }

    /**
     * For example, Uploading while the main gallery has not been left gives true, and None, Error
     * or a left gallery give false.
     */
    private fun shouldDisplayContent(): Boolean {
        return currentStatus !is ContentUploadingStatus.None && currentStatus !is ContentUploadingStatus.Error && !leftGalleryController.isMainGalleryLeft
    }

    private fun observeStatus() {
        if (!contentUploadBackgroundCriterion.isEnabled()) {
            return
        }
        //monitoring uploading content and updating of UI
        backgroundController.status.onEach { status ->
            Timber.d("Status: $status")
            // The extra is cleared before showUploadError because that call resets the status to
            // None, after which clearRestartExtra would no longer see Error.
            if (status is ContentUploadingStatus.Error) {
                clearRestartExtra()
                showUploadError(status.contentId)
            }
            // These calls read currentStatus, not the emitted status, so they follow the
            // controller's latest value.
            loadThumbnail()
            updateVisibility()
            clearRestartExtra()
            progressBar?.isVisible = status is ContentUploadingStatus.Uploading
            successLayout?.isVisible = status is ContentUploadingStatus.Success
            // delay suspends this collector for 5000 ms before the status is reset to None.
            // Statuses emitted meanwhile are handled only after the delay ends.
            if (status is ContentUploadingStatus.Success) {
                delay(DELAY_HIDE_CONTENT_UPLOADING)
                backgroundController.updateStatus(status.contentId, ContentUploadingStatus.None)
            }

        }.launchIn(scope)
    }

    /**
     * Removes the restart extra once the upload has ended in Error or Success, or once the main
     * gallery has been left.
     */
    private fun clearRestartExtra() {
        if (currentStatus is ContentUploadingStatus.Error || currentStatus is ContentUploadingStatus.Success || leftGalleryController.isMainGalleryLeft) {
            galleryFragment.requireActivity().intent.removeExtra("intent.restart.after.backpressure")
        }
    }

    private fun loadThumbnail() {
        if (!contentUploadBackgroundCriterion.isEnabled()) {
            return
        }

        // Without an attached view there is nothing to load into.
        thumbImageView ?: return

        val status = currentStatus
        // Only Uploading and Success carry a thumbnail, and any other status leaves the image
        // untouched.
        val (thumb, contentId) = when (status) {
            is ContentUploadingStatus.Uploading -> {
                status.thumbUri to status.contentId
            }
            is ContentUploadingStatus.Success -> {
                status.thumb to status.contentId
            }
            else -> return
        }
        if (thumb == null) {
            SoftAssert.fail("Uploading background contentId: $contentId, status: $status, thumb is null")
            return
        }
        Timber.d("Set image contentId: $contentId, status: $status, thumb: $thumb")
        // Disk and memory caching are turned off, so each load reads the thumbnail again. Corners
        // are rounded by 4 dp, converted to pixels for the current display.
        glideRequestManager
            .load(thumb)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .transform(
                CenterCrop(),
                RoundedCorners(DisplayUtils.dpToPx(galleryFragment.requireContext(), 4))
            )
            .into(thumbImageView!!)
    }

    /**
     * Must run before status changes can reach the UI, and it starts a new collector each time it
     * is called.
     */
    fun attach(view: View) {
        if (!contentUploadBackgroundCriterion.isEnabled()) {
            return
        }
        uploadingContentLayout = view.findViewById(R.id.parentUploadingContent)
        thumbImageView = view.findViewById(R.id.imageViewUploadingContent)
        successLayout = view.findViewById(R.id.parentUploadingContentSuccess)
        progressBar = view.findViewById(R.id.progressBarUploadingContent)
        successLayout!!.setOnClickListener { navigateToProfileOnClick(view) }


        observeStatus()
    }

    fun detach() {
        if (!contentUploadBackgroundCriterion.isEnabled()) {
            return
        }
        // cancelChildren stops the collector but keeps the scope usable, so a later attach can
        // launch collection again.
        scope.coroutineContext.cancelChildren()
        thumbImageView?.let {
            glideRequestManager.clear(it)
        }
        successLayout?.setOnClickListener(null)
        uploadingContentLayout = null
        thumbImageView = null
        successLayout = null
        progressBar = null
    }

    /**
     * False whenever the views are detached.
     */
    val isVisible get() = uploadingContentLayout != null && uploadingContentLayout!!.isVisible

    fun updateVisibility() {
        if (!contentUploadBackgroundCriterion.isEnabled()) {
            return
        }
        // Shown only on the main feed, not on a native ad, and only while shouldDisplayContent
        // holds.
        uploadingContentLayout?.isVisible =
            galleryFragment.isMainFeed() && !galleryFragment.isNativeAd() && shouldDisplayContent()
    }

    /**
     * Opens the profile of the user in the current auth session through the root navigation under
     * a fixed tag.
     */
    private fun navigateToProfileOnClick(view: View) {
        val user = authSessionManager.authSession.userInfo
        val intent = Navigator.navigateToProfile(galleryFragment.context, user)
        rootNavigationController.navigateTo("TAG_PROFILE_FRAGMENT", intent)
    }

    private companion object {
        /**
         * How long, in milliseconds, the success overlay stays before the status is reset to None.
         */
        const val DELAY_HIDE_CONTENT_UPLOADING = 5000L
    }
}
