/*
 * Drives the publish screen's "next" button and back action. Each click reads the view model
 * (location, subscribers-only flag, scheduled time) and the tags or description into a
 * StudioPublishContent. That content passes through the restrictions controller, then goes to a
 * background uploader, a foreground upload with a progress dialog, or straight on to publish
 * interactions, depending on the criteria. The attached media content is kept in mediaContent
 * between attachInternal and detachInternal, and back() reads it. Failures go to the error
 * consumer, and the click stream resubscribes so later taps still work.
 */
package mobi.garlavel.studio.v2.publish.presenter

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.WorkerThread
import androidx.fragment.app.Fragment
import co.garlavel.imort.taggroup.TagViewGroup
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.ContentProgressDialogController
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingBackgroundController
import mobi.garlavel.common.mobi.garlavel.studio.ab.ContentUploadBackgroundCriterion
import mobi.garlavel.studio.StudioAnalyticsManager
import mobi.garlavel.studio.ab.StudioCriterion
import mobi.garlavel.studio.v2.main.controller.StudioRestrictionsController
import mobi.garlavel.studio.v2.main.exceptions.StudioAnalyzableException
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.main.model.StudioPublishContent
import mobi.garlavel.studio.v2.publish.TagsInDescriptionCriterion
import mobi.garlavel.studio.v2.publish.interactions.StudioPublishInteractions
import mobi.garlavel.studio.v2.publish.interactions.StudioUploadInteractions
import mobi.garlavel.studio.v2.publish.viewmodel.StudioPublishViewModel

/**
 * Heavy collaborators come through dagger Lazy, so the view model and background controller are
 * resolved only when first used.
 */
class StudioPublishActionPresenter @Inject constructor(
    private val studioPublishInteractions: StudioPublishInteractions,
    private val studioRestrictionsController: StudioRestrictionsController,
    private val studioErrorConsumer: StudioErrorConsumer,
    private val studioPublishViewModel: Lazy<StudioPublishViewModel>,
    private val studioAnalyticsManager: StudioAnalyticsManager,
    private val tagsInDescriptionCriterion: TagsInDescriptionCriterion,
    private val studioUploadInteractions: StudioUploadInteractions,
    private val contentProgressDialogController: ContentProgressDialogController,
    private val studioCriterion: StudioCriterion,
    private val contentUploadBackgroundCriterion: ContentUploadBackgroundCriterion,
    private val contentUploadingBackgroundControllerLazy: Lazy<ContentUploadingBackgroundController>
) : DefaultViewPresenter<StudioPublishActionPresenter.StudioPublishActionViewHolder>() {

    /**
     * Set from the attach arguments and cleared on detach; while it is null, back() returns false
     * without tracking.
     */
    private var mediaContent: StudioMediaContent? = null

    //region View Holder
    class StudioPublishActionViewHolder(
        view: View
    ) : DisposableViewHolder {

        /**
         * The view and dispose() are delegated to this holder.
         */
        private val disposableViewHolder = DefaultDisposableViewHolder(view)

        /**
         * bindView defers the view lookup until the tvNext or tvgTags getter is first read.
         */
        private val tvNextLazy = bindView<TextView>(R.id.tvNext)
        private val tvgTagsLazy = bindView<TagViewGroup>(R.id.tvgTags)

        val tvNext: TextView
            get() = tvNextLazy.value

        val tvgTags: TagViewGroup
            get() = tvgTagsLazy.value

        override fun dispose() {
            disposableViewHolder.dispose()
        }

        override val view: View
            get() = disposableViewHolder.view
    }
    //endregion

    fun attach(fragment: Fragment, view: View, args: Bundle = Bundle()) {
        // The error consumer receives the fragment before the base presenter attaches the view and
        // arguments; detach() releases it after the base detach.
        studioErrorConsumer.attach(fragment)
        super.attach(view, args)
    }

    /**
     * Returns true immediately when the Banuba studio criterion is on, with no tracking. Otherwise
     * it tracks the back tap with the current screen state and returns false.
     */
    fun back(): Boolean {
        if (studioCriterion.isBanubaStudioEnabled) return true

        val content = mediaContent ?: return false

        // -1 means no scheduled post time
        val scheduledPostDateTime = getPublishViewModel().scheduledPostDateTimeSec
            .takeIf { it != -1L }

        // Only the tags are used here, and the content built below carries no description.
        val tags = collectTagsAndDescription().first

        val studioPublishContent = StudioPublishContent(
            content = content,
            tags = tags,
            location = getPublishViewModel().chosenLocation,
            isForSubscribersOnly = getPublishViewModel().isForSubscribersOnly ?: false,
            scheduledPostDateTimeSec = scheduledPostDateTime
        )
        studioAnalyticsManager.trackStudioBackTapped(
            studioPublishContent,
            "upload"
        )
        return false
    }

    override fun StudioPublishActionViewHolder.attachInternal(args: Bundle) {
        // The cast throws if the key is missing or holds another type, so callers must put the
        // media content into the arguments.
        val content = args["MEDIA_CONTENT_FOR_PUBLISH_KEY"] as StudioMediaContent
        mediaContent = content
        subscribeNextClicks(this, content)
    }

    override fun createViewHolder(view: View): StudioPublishActionViewHolder {
        return StudioPublishActionViewHolder(view)
    }

    override fun detach() {
        super.detach()
        studioErrorConsumer.detach()
    }

    override fun StudioPublishActionViewHolder.detachInternal() {
        // After detach, back() finds no content and skips analytics.
        mediaContent = null
    }

    /**
     * Each click takes a fresh snapshot of view and view-model state, so edits made before tapping
     * are included.
     */
    private fun subscribeNextClicks(holder: StudioPublishActionViewHolder, content: StudioMediaContent) {
        holder.tvNext.clicks()
            .map {
                val (tags, description) = collectTagsAndDescription()
                // -1 is mapped to null; for example, 3600 passes through unchanged and -1 becomes
                // null.
                val scheduledPostDateTime = if (getPublishViewModel().scheduledPostDateTimeSec != -1L) {
                    getPublishViewModel().scheduledPostDateTimeSec
                } else {
                    null
                }
                StudioPublishContent(
                    content = content,
                    tags = tags,
                    location = getPublishViewModel().chosenLocation,
                    isForSubscribersOnly = getPublishViewModel().isForSubscribersOnly ?: false,
                    scheduledPostDateTimeSec = scheduledPostDateTime,
                    description = description
                )
            }
            .switchMap(studioRestrictionsController::proceedPublication)
            .switchMap {
                // switchMap drops an inner stream that is still running when a new click arrives.
                // With the background criterion, upload is started and the content is emitted at
                // once. Otherwise the foreground upload runs on the io scheduler.
                if (tagsInDescriptionCriterion.isEnabled) {
                    if (contentUploadBackgroundCriterion.isEnabled()) {
                        getContentUploadingBackgroundController().upload(it)
                        Observable.fromCallable { it }
                    } else {
                        uploadContent(it).subscribeOn(Schedulers.io())
                    }
                } else {
                    // With the criterion off, nothing is uploaded here; the subscriber hands the
                    // content to processPublishInfo instead.
                    Observable.fromCallable { it }
                }
            }
            .doOnError {
                // Each error is reported with the media type mapped for analytics. retry() then
                // resubscribes to the clicks without limit, so the button never stops responding.
                studioErrorConsumer.accept(
                    StudioAnalyzableException(
                        it,
                        StudioAnalyticsManager.mapTypeForAnalytics(content.mimeType),
                        "upload"
                    )
                )
            }
            .retry()
            .subscribe {
                // Every emitted content is tracked, but publishing is only triggered here when the
                // upload branches were skipped.
                studioAnalyticsManager.trackStudioNextTapped(it, "upload")
                if (!tagsInDescriptionCriterion.isEnabled) {
                    studioPublishInteractions.processPublishInfo(it)
                }
            }
            .also(::addDisposable)
    }

    /**
     * Returns tags first and description second. The description is null whenever the criterion is
     * off.
     */
    private fun collectTagsAndDescription(): Pair<List<String>, String?> {
        return if (tagsInDescriptionCriterion.isEnabled) {
            // When "Tags in Description" A/B criterion is enabled,
            // tags are the "#"-prefixed words of the description field
            val description = viewHolder
                .view
                .findViewById<EditText>(R.id.videoDescription)
                ?.text
                ?.toString()
            // "hi #cat#dog\n#sun" splits into "hi", "#cat#dog" and "#sun". The leading # is
            // removed and the rest is split on #, giving cat, dog, sun. A lone "#" yields an empty
            // tag, and a missing field yields no tags.
            description
                ?.split(" ", "\n")
                ?.flatMap { tagWithHash ->
                    if (tagWithHash.startsWith("#")) {
                        tagWithHash
                            .replace("^#".toRegex(), "")
                            .split("#")
                    } else {
                        emptyList()
                    }
                }
                .orEmpty() to description
        } else {
            // When "Tags in Description" A/B criterion is disabled,
            // tags come from the tag group and no description is returned
            viewHolder
                .tvgTags
                .tags to null
        }
    }

    /**
     * The caller subscribes this on io. Values are observed on the main thread, where the dialog
     * is hidden.
     */
    @WorkerThread
    private fun uploadContent(content: StudioPublishContent): Observable<StudioPublishContent> {
        return studioUploadInteractions.uploadContent(content)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // doOnSubscribe runs on the subscribing io thread, so showing the dialog is posted
                // to the main thread.
                AndroidSchedulers.mainThread().scheduleDirect { contentProgressDialogController.show(true) }
            }
            .doOnError {
                contentProgressDialogController.hide(true)
            }
            .doOnNext {
                // The dialog is hidden on the first id or on an error. When an id is non-zero,
                // navigation to upload progress follows, and the content is emitted once that
                // completes.
                contentProgressDialogController.hide(true)
            }
            .switchMap { publicationId ->
                if (publicationId != 0L) {
                    // A publication id of 0 skips navigation and passes the content through.
                    // Content built in subscribeNextClicks carries null rather than -1, so this
                    // flag is true for it only when a post time is scheduled.
                    studioUploadInteractions.navigateToMonoGalleryUploadProgress(
                        publicationId,
                        (content.scheduledPostDateTimeSec != null && content.scheduledPostDateTimeSec != -1L)
                    )
                        .map { content }
                } else {
                    // An id of 0 skips navigation, and the content is emitted unchanged.
                    Observable.just(content)
                }
            }
    }

    /**
     * The first call resolves the Lazy; later calls reuse that same instance.
     */
    private fun getPublishViewModel() = studioPublishViewModel.get()

    private fun getContentUploadingBackgroundController() =
        contentUploadingBackgroundControllerLazy.get()
}
