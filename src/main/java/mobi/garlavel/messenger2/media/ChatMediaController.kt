/*
 * Links the chat screen to picking, previewing and uploading media. attach registers for the
 * picker's result and for the preview's confirmation, and detach drops both, so the two are called
 * in pairs over the screen's lifetime. A picked uri opens a video or image preview, chosen by its
 * mime type. The confirmed media leaves through the subject, and the screen then calls
 * startUploading, which resolves the uri to a file off the main thread and hands it to the shared
 * upload view model. Upload queries are forwarded to that view model, which outlives this
 * fragment-scoped controller.
 */
package mobi.garlavel.messenger2.media

import android.content.Context
import android.net.Uri

import co.`milavia`.bricks.extras.utils.UriUtils
import co.`milavia`.bricks.rx.RxActivityResultManager

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.io.FileNotFoundException

import javax.inject.Inject

import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.di.UploadFileToChatViewModel
import mobi.garlavel.messenger2.media.previewimage.ChatPreviewImageFragment
import mobi.garlavel.messenger2.media.previewvideo.ChatPreviewVideoFragment
import mobi.garlavel.messenger2.media.viewimage.ChatViewImageFragment
import mobi.garlavel.messenger2.media.viewvideo.ChatViewVideoFragment
import mobi.garlavel.messenger2.models.ChatMediaFileType

/**
 * The media side of the chat screen: picking a picture or video on the device, showing it for
 * confirmation (the preview screens send the confirmed [LocalMediaData] back with result code
 * 2936, which [readyToUploadObservable] then emits), uploading it through the activity's
 * [UploadFileToChatViewModel], and opening a message's media full screen.
 */
@FragmentScope
class ChatMediaController @Inject constructor(
    private val context: Context,
    private val rootNavigationController: RootNavigationController,
    private val messengerNavigator: NewMessengerNavigator,
    private val rxActivityResultManager: RxActivityResultManager,
    private val uploadFileToChatViewModel: UploadFileToChatViewModel
) {

    /**
     * A PublishSubject does not replay, so a confirmation that arrives while nothing subscribes to
     * readyToUploadObservable is lost.
     */
    private val readyToUploadSubject = PublishSubject.create<LocalMediaData>()
    /**
     * Holds only the picker subscription made in attach; clear, not dispose, lets a later attach
     * add to it again.
     */
    private val disposables = CompositeDisposable()

    val readyToUploadObservable: Observable<LocalMediaData> = readyToUploadSubject

    fun attach() {
        // The safe cast turns any result that is not LocalMediaData, null included, into no
        // emission.
        rootNavigationController.addResultListener(REQUEST_CONFIRM_MEDIA) { result ->
            (result as? LocalMediaData)?.let { readyToUploadSubject.onNext(it) }
        }
        // A result whose intent carries no uri opens no preview.
        disposables.add(rxActivityResultManager.observeOkResult(REQUEST_PICK_IMAGE)
            .subscribe { result -> result.data?.data?.let { openPreview(it) } })
    }

    fun detach() {
        // Undoes the listener added in attach, so a later attach does not register it twice.
        rootNavigationController.removeResultListener(REQUEST_CONFIRM_MEDIA)
        disposables.clear()
    }

    fun onSendFileMessageClick() {
        messengerNavigator.openPickImageFromExternal(REQUEST_PICK_IMAGE)
    }

    private fun openPreview(uri: Uri) {
        // A null mime type is not video and falls to the image preview: "video/mp4" opens the
        // video preview, while "image/png" or null opens the image one.
        if (UriUtils.getMimeType(context, uri)?.startsWith("video") == true) {
            rootNavigationController.navigateTo(ChatPreviewVideoFragment.TAG, ChatPreviewVideoFragment.provideArgumentsBundle(uri))
        } else {
            rootNavigationController.navigateTo(ChatPreviewImageFragment.TAG, ChatPreviewImageFragment.provideArgumentsBundle(uri))
        }
    }

    /**
     * Opens the media of a message full screen: the file on the device while it is still there
     * ([localUri]), otherwise the server's [url].
     */
    fun openViewMediaScreen(url: String?, @ChatMediaFileType type: String?, localUri: String? = null) {
        // The local uri wins over the url, and when both are null nothing opens.
        val uri = (localUri ?: url)?.let { Uri.parse(it) } ?: return
        if (type == ChatMediaFileType.VIDEO) {
            // Tells the video viewer whether the uri is the file on the device rather than the
            // server's url.
            rootNavigationController.navigateTo(ChatViewVideoFragment.TAG, ChatViewVideoFragment.provideArgumentsBundle(uri, localUri != null))
        } else {
            rootNavigationController.navigateTo(ChatViewImageFragment.TAG, ChatViewImageFragment.provideArgumentsBundle(uri))
        }
    }

    /**
     * Uploads the file at [localUri] as the content of the file message [localMessageId].
     */
    fun startUploading(
        localMessageId: String,
        chatName: String,
        chatType: Int,
        localUri: Uri,
        startTimeMillis: Long
    ): Observable<UploadState> = Observable.fromCallable {
        // A uri that cannot be resolved to a file fails the stream with FileNotFoundException
        // before any upload starts.
        UriUtils.calculateFileInfo(context, localUri) ?: throw FileNotFoundException(localUri.toString())
    }
        .subscribeOn(Schedulers.io())
        .concatMap { fileInfo ->
            uploadFileToChatViewModel.upload(
                localMessageId,
                chatName,
                chatType,
                fileInfo.getFile(),
                UriUtils.getMimeType(context, localUri) ?: fileInfo.mime,
                startTimeMillis
            )
        }

    /**
     * A copy taken now, so uploads that start or end later do not change it.
     */
    fun getActiveUploads(): Set<String> = uploadFileToChatViewModel.activeUploads

    /**
     * Carries the states of uploads in every chat, not only this screen's.
     */
    fun getActiveUploadsObservable(): Observable<UploadState> = uploadFileToChatViewModel.activeUploadsObservable

    private companion object {
        const val REQUEST_CONFIRM_MEDIA = 2936
        /**
         * The request code given to the picker and matched by observeOkResult in attach.
         */
        const val REQUEST_PICK_IMAGE = 2937
    }
}
