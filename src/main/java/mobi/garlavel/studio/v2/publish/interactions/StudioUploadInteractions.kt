/*
 * Turns a finished studio item into a running publication and reports its id. uploadContent
 * records an analytics event, takes a new publication id from the publication manager, then picks
 * a path by MIME type. The GIF and video paths resolve the media and optional caption URIs to file
 * paths, switch to the main thread, and start a dedicated publish service with the paths and
 * metadata as extras. The image path first uploads the file over REST and passes the returned task
 * to the generic publish service. Each successful path registers the id with the publication
 * manager before starting its service and emits that id; otherwise FAILED_PUBLISH_ID is emitted.
 */
package mobi.garlavel.studio.v2.publish.interactions

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import co.`milavia`.bricks.extras.utils.UriUtils
import co.`milavia`.bricks.extras.utils.mime.MimeTypeUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import java.io.FileNotFoundException
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.Navigator
import mobi.garlavel.arch.intent.Interactions
import mobi.garlavel.gallery.MonoGalleryIntentInfo
import mobi.garlavel.rest.content.TaskInfo
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.studio.StudioAnalyticsManager
import mobi.garlavel.studio.publish.PublicationManager
import mobi.garlavel.studio.publish.PublishGifService
import mobi.garlavel.studio.publish.PublishService
import mobi.garlavel.studio.publish.PublishVideoService
import mobi.garlavel.studio.publish.utils.PublishDateTimeUtils
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionDirection
import mobi.garlavel.studio.v2.main.model.StudioPublishContent
import mobi.garlavel.studio.v2.publish.TagsInDescriptionCriterion

/**
 * Keeps no mutable state of its own; state for each publication is held through
 * publicationManager, keyed by the generated id.
 */
@Singleton
class StudioUploadInteractions @Inject constructor(
    private val context: Context,
    private val publicationManager: PublicationManager,
    private val studioAnalyticsManager: StudioAnalyticsManager,
    private val tagsInDescriptionCriterion: TagsInDescriptionCriterion
) : Interactions {

    companion object {
        /**
         * Emitted instead of a publication id when the MIME type matches none of the GIF, image or
         * video checks, or when the image upload response carries no task id, so a 0 from the
         * stream means no service was started.
         */
        const val FAILED_PUBLISH_ID = 0L
    }

    /**
     * The analytics call and id generation run when this is called, not on subscription, so they
     * happen even if the returned Observable is never subscribed. The image branch resolves its
     * file eagerly and can throw FileNotFoundException from this call itself, while the GIF and
     * video branches report a missing file as onError.
     */
    @WorkerThread
    @Throws(FileNotFoundException::class)
    fun uploadContent(studioPublishContent: StudioPublishContent): Observable<Long> {
        val mimeType = studioPublishContent.content.mimeType

        val type = StudioAnalyticsManager.mapTypeForAnalytics(mimeType)
        // Sorting by id makes the analytics string independent of list order: categories with ids
        // 7 (tag "b") and 3 (tag "a") always give "a, b".
        val categoriesName = studioPublishContent.categories
            .sortedBy { it.id }
            .joinToString(", ") { category -> category.tag }

        studioAnalyticsManager.trackStudioDoneTapped(
            type,
            categoriesName,
            studioPublishContent.content.id,
            studioPublishContent.content.source
        )

        val publicationId = publicationManager.generatePublicationId()
        // Only the image path receives this flag directly; the GIF and video services get the
        // schedule time itself through INTENT_PUBLISH_AT.
        val isDelayedContent = studioPublishContent.scheduledPostDateTimeSec != null
        // GIF is tested before image so that GIFs take the GIF path even if isImage would also
        // accept their MIME type.
        return when {
            MimeTypeUtils.isGif(mimeType) -> {
                uploadGif(studioPublishContent, publicationId)
            }
            MimeTypeUtils.isImage(mimeType) -> {
                uploadImage(studioPublishContent, publicationId, isDelayedContent)
            }
            MimeTypeUtils.isVideo(mimeType) -> {
                uploadVideo(studioPublishContent, publicationId)
            }

            else -> Observable.just(FAILED_PUBLISH_ID)
        }
    }

    @WorkerThread
    private fun uploadGif(studioPublishContent: StudioPublishContent, publicationId: Long) =
        with(studioPublishContent.content) {
            // Both sources emit a single value, so combineLatest yields exactly one (media,
            // caption) pair; a missing caption becomes "" here and is turned back into null below.
            Observable.combineLatest(
                resolveFilePathRx(uri),
                caption?.captionUri?.let { resolveFilePathRx(it) } ?: Observable.just(""),
                BiFunction(::pairGifFileNames)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap { (gifFileName, captionFileName) ->
                    publishGifFromFile(
                        studioPublishContent,
                        gifFileName,
                        captionFileName.takeIf { it.isNotEmpty() },
                        publicationId
                    )
                }
        }

    @Throws(FileNotFoundException::class)
    @WorkerThread
    private fun uploadImage(
        content: StudioPublishContent,
        publicationId: Long,
        isDelayedContent: Boolean
    ): Observable<Long> {
        // A null file info or a null file both end here as FileNotFoundException, thrown before
        // any Observable exists.
        val file = UriUtils.calculateFileInfo(context, content.content.uri)?.getFile()
            ?: throw FileNotFoundException()

        return GarlaVelRestRequestRx.Studio.uploadImageRx(
            content.tags,
            content.scheduledPostDateTimeSec,
            content.content.mimeType,
            file,
            content.isForSubscribersOnly,
            content.location
        )
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap { response ->
                if (response.data?.id != null) {
                    // The id and retry_after of this TaskInfo are what PublishService receives to
                    // follow the server-side upload task.
                    publishTaskFromFile(response.data as TaskInfo, content, publicationId, isDelayedContent)
                } else {
                    // Without a task id there is nothing to track, so no publication is registered
                    // and no service is started.
                    Observable.just(FAILED_PUBLISH_ID)
                }
            }
    }

    @WorkerThread
    private fun uploadVideo(studioPublishContent: StudioPublishContent, publicationId: Long) =
        with(studioPublishContent.content) {
            Observable.combineLatest(
                resolveFilePathRx(uri),
                caption?.captionUri?.let { resolveFilePathRx(it) } ?: Observable.just(""),
                BiFunction(::pairVideoFileNames)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap { (videoFileName, captionFileName) ->
                    publishVideoFromFile(
                        studioPublishContent,
                        videoFileName,
                        captionFileName.takeIf { it.isNotEmpty() },
                        publicationId
                    )
                }
        }

    /**
     * Used as the combineLatest combiner; the pair order (media, caption) is what the switchMap
     * destructuring relies on.
     */
    private fun pairGifFileNames(gifFileName: String, captionFileName: String) =
        gifFileName to captionFileName

    private fun pairVideoFileNames(videoFileName: String, captionFileName: String) =
        videoFileName to captionFileName

    @WorkerThread
    private fun resolveFilePathRx(uri: Uri): Observable<String> = Observable.fromCallable { resolveFilePath(uri) }

    @WorkerThread
    @Throws(FileNotFoundException::class)
    private fun resolveFilePath(uri: Uri): String {
        val fileInfo = UriUtils.calculateFileInfo(context, uri)
        // Both the file info and its file can be null; either case throws, so an empty path is
        // never returned.
        return fileInfo?.getFile()?.absolutePath ?: throw FileNotFoundException()
    }

    /**
     * fromCallable delays addPublication and the service start until subscription, which follows
     * observeOn(mainThread).
     */
    @MainThread
    private fun publishGifFromFile(
        studioPublishContent: StudioPublishContent,
        filePath: String,
        captionFilePath: String?,
        publicationId: Long
    ): Observable<Long> = Observable.fromCallable {
        startGifPublishService(publicationId, studioPublishContent, filePath, captionFilePath)
    }

    /**
     * Same deferral as the GIF path; the emitted value is the publication id returned by
     * startPublishService.
     */
    @MainThread
    private fun publishTaskFromFile(
        taskInfo: TaskInfo,
        studioPublishContent: StudioPublishContent,
        publicationId: Long,
        isDelayedContent: Boolean
    ): Observable<Long> = Observable.fromCallable {
        startPublishService(publicationId, taskInfo, studioPublishContent, isDelayedContent)
    }

    @MainThread
    private fun publishVideoFromFile(
        studioPublishContent: StudioPublishContent,
        filePath: String,
        captionFilePath: String?,
        publicationId: Long
    ): Observable<Long> = Observable.fromCallable {
        startVideoPublishService(publicationId, studioPublishContent, filePath, captionFilePath)
    }

    @MainThread
    fun navigateToMonoGalleryUploadProgress(
        publicationId: Long,
        isDelayedContent: Boolean
    ) : Observable<Unit> {
        // The gallery launch happens only when the returned Observable is subscribed.
        return  Observable.fromCallable { openMonoGallery(isDelayedContent, publicationId) }
    }

    @MainThread
    private fun openMonoGallery(
        isDelayedContent: Boolean,
        publicationId: Long
    ) {
        val intent = Navigator.navigateToMonoGallery(
            context, MonoGalleryIntentInfo(
                null,
                null,
                null,
                2,
                null,
                isDelayedContent,
                false,
                -1,
                -1,
                false,
                emptyList(),
                publicationId
            )
        )
        // NEW_TASK is needed to start an activity from a non-Activity context, and CLEAR_TASK
        // discards the existing task so the gallery becomes its only screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }


    /**
     * addPublication runs before the service starts so the manager already knows the id; its
     * return value is ignored and the block yields publicationId.
     */
    @MainThread
    private fun startGifPublishService(
        publicationId: Long,
        content: StudioPublishContent,
        gifFileName: String,
        captionFilename: String?
    ) = publicationManager.addPublication(publicationId).let {
        val caption = content.content.caption
        // Null when there is no caption or no direction, in which case the extra is sent as null.
        val captionPosition = caption?.direction?.let { captionPositionFor(it) }
        with(Intent(context, PublishGifService::class.java)) {
            putExtra("INTENT_FILENAME", gifFileName)
            putExtra("INTENT_CAPTION_FILENAME", captionFilename)
            putExtra("INTENT_CAPTION_POSITION", captionPosition)
            putExtra("INTENT_CAPTION_TEXT", caption?.text)
            putExtra("INTENT_TAGS", content.tags.toTypedArray())
            putExtra("INTENT_FOR_SUBSCRIBERS_ONLY", content.isForSubscribersOnly)
            putExtra("INTENT_PUBLICATION_ID", publicationId)
            putExtra("INTENT_CONTENT_ID", content.content.id)
            putExtra(
                "INTENT_PUBLISH_AT", PublishDateTimeUtils.convertDateTimeForIntent(
                    content.scheduledPostDateTimeSec
                )
            )
            putExtra("INTENT_LAT", content.location?.latitude)
            putExtra("INTENT_LON", content.location?.longitude)
            // Copied into an ArrayList because Intent extras take a concrete Serializable list,
            // not a Kotlin List.
            val categoriesIds = ArrayList(content.categories.map { it.id })
            putExtra("INTENT_CONTENT_CATEGORIES_IDS", categoriesIds)
            context.startService(this)
        }
        publicationId
    }

    @MainThread
    private fun startPublishService(
        publicationId: Long,
        taskInfo: TaskInfo,
        content: StudioPublishContent,
        isDelayedContent: Boolean
    ): Long {
        // Registration comes first here too, so the manager knows the id before the service runs.
        publicationManager.addPublication(publicationId)
        with(Intent(context, PublishService::class.java)) {
            // PublishService is read with these dotted and lowercase keys, unlike the INTENT_ keys
            // of the GIF and video services, so a key must be renamed on both the sending and
            // reading side.
            putExtra("task_id", taskInfo.id)
            putExtra("task_retry", taskInfo.retry_after)
            putExtra("for.subscribers.only", content.isForSubscribersOnly)
            putExtra("publication.id", publicationId)
            putExtra("is.delayed.content", isDelayedContent)
            val categoriesIds = ArrayList(content.categories.map { it.id })
            putExtra("content.categories.ids", categoriesIds)
            putExtra("studio.content.id", content.content.id)
            context.startService(this)
        }
        return publicationId
    }

    @MainThread
    private fun startVideoPublishService(
        publicationId: Long,
        content: StudioPublishContent,
        videoFileName: String,
        captionFilename: String?
    ) = publicationManager.addPublication(publicationId).let {
        val caption = content.content.caption
        val captionPosition = caption?.direction?.let { captionPositionFor(it) }
        with(Intent(context, PublishVideoService::class.java)) {
            putExtra("INTENT_FILENAME", videoFileName)
            putExtra("INTENT_CAPTION_FILENAME", captionFilename)
            putExtra("INTENT_CAPTION_POSITION", captionPosition)
            // The mute flag is sent only to the video service; the GIF intent has no audio
            // setting.
            putExtra("INTENT_MUTE_STATE", content.content.mute)
            putExtra("INTENT_TAGS", content.tags.toTypedArray())
            putExtra("INTENT_FOR_SUBSCRIBERS_ONLY", content.isForSubscribersOnly)
            putExtra("INTENT_CONTENT_SOURCE_ID", content.content.sourceContentId)
            putExtra("INTENT_CONTENT_ID", content.content.id)
            putExtra("INTENT_PUBLICATION_ID", publicationId)
            putExtra(
                "INTENT_PUBLISH_AT", PublishDateTimeUtils.convertDateTimeForIntent(
                    content.scheduledPostDateTimeSec
                )
            )
            putExtra("INTENT_LAT", content.location?.latitude)
            putExtra("INTENT_LON", content.location?.longitude)
            // Trim and crop extras are null when the content has no trim or crop.
            putExtra("TRIM_START", content.content.trim?.startMillis)
            putExtra("TRIM_END", content.content.trim?.endMillis)
            putExtra("CROP", content.content.crop?.cropRect)
            val categoriesIds = ArrayList(content.categories.map { it.id })
            putExtra("INTENT_CONTENT_CATEGORIES_IDS", categoriesIds)
            // When the criterion is disabled the description extra is left out entirely rather
            // than sent empty.
            if (tagsInDescriptionCriterion.isEnabled) {
                putExtra("INTENT_DESCRIPTION", content.description)
            }
            context.startService(this)
        }
        publicationId
    }

    /**
     * Turns the caption direction into the integer codes put in INTENT_CAPTION_POSITION: TOP gives
     * 1, BOTTOM gives 2. The when has no else branch, so adding a new direction will not compile
     * until a code is chosen here.
     */
    private fun captionPositionFor(direction: StudioCaptionDirection) = when (direction) {
        StudioCaptionDirection.TOP -> 1
        StudioCaptionDirection.BOTTOM -> 2
    }
}
