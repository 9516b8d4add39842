/*
 * The categories view model's isCategoriesSelectionDone flag is the hub of this presenter. A
 * publish tap and an approved verification result both set the flag to true. A stream then reacts
 * to it by copying the content with the chosen categories, running the restriction check and
 * uploading. On failure the stream resets the flag, reports the error and resubscribes. Callers
 * should use attach(fragment, view), so that the error consumer is ready before those streams
 * start.
 */
package mobi.garlavel.studio.v2.categories

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.WorkerThread
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.rx.ActivityResult
import co.`milavia`.bricks.rx.RxActivityResultManager
import com.jakewharton.rxbinding3.view.clicks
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
import mobi.garlavel.rest.retrofit.RestErrorHelper
import mobi.garlavel.studio.StudioAnalyticsManager
import mobi.garlavel.studio.publish.categories.PublishMemeCategoriesViewModel
import mobi.garlavel.studio.v2.main.controller.StudioRestrictionsController
import mobi.garlavel.studio.v2.main.exceptions.StudioAnalyzableException
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer
import mobi.garlavel.studio.v2.main.model.StudioPublishContent
import mobi.garlavel.studio.v2.publish.interactions.StudioUploadInteractions

/**
 * Drives publishing from the categories step. A tap on tvPublish, or an OK data result for request
 * VERIFICATION_RESULT_CODE, marks category selection done. That starts the restriction check and
 * then the upload.
 */
public class StudioCategoriesActionPresenter @Inject constructor(
    private val rxActivityResultManager: RxActivityResultManager,
    private val studioRestrictionsController: StudioRestrictionsController,
    private val studioUploadInteractions: StudioUploadInteractions,
    private val contentProgressDialogController: ContentProgressDialogController,
    private val studioErrorConsumer: StudioErrorConsumer,
    private val categoriesViewModel: dagger.Lazy<PublishMemeCategoriesViewModel>,
    private val studioAnalyticsManager: StudioAnalyticsManager,
    private val contentUploadBackgroundCriterion: ContentUploadBackgroundCriterion,
    private val contentUploadingBackgroundControllerLazy: dagger.Lazy<ContentUploadingBackgroundController>
) : DefaultViewPresenter<StudioCategoriesActionPresenter.StudioCategoriesActionViewHolder>() {

    /**
     * Set only between attachInternal and detachInternal; while it is null, back() tracks nothing.
     */
    private var content: StudioPublishContent? = null

    public fun attach(fragment: Fragment, view: View, args: Bundle = Bundle.EMPTY) {
        // The error consumer is attached before super.attach, so it has a fragment before the
        // streams wired in attachInternal can report errors.
        studioErrorConsumer.attach(fragment)
        super.attach(view, args)
    }

    override fun detach() {
        super.detach()
        // Runs in the reverse order of attach.
        studioErrorConsumer.detach()
    }

    override fun StudioCategoriesActionViewHolder.attachInternal(args: Bundle) {
        contentProgressDialogController.attach()
        // The args must hold a StudioPublishContent under this key; if the value is missing or of
        // another type, the cast throws.
        val content =
            args.get("mobi.garlavel.studio.v2.categories.StudioCategoriesFragment.STUDIO_PUBLISH_CONTENT_KEY") as StudioPublishContent
        this@StudioCategoriesActionPresenter.content = content
        bindPublishClicks(this)
        observeCategoriesSelectionDone(content)
        observeUploadResult()
    }

    override fun StudioCategoriesActionViewHolder.detachInternal() {
        content = null
        contentProgressDialogController.detach()
    }

    override fun createViewHolder(view: View): StudioCategoriesActionViewHolder {
        return StudioCategoriesActionViewHolder(view)
    }

    /**
     * Each tap only raises the flag; the publishing itself happens in
     * observeCategoriesSelectionDone.
     */
    private fun bindPublishClicks(viewHolder: StudioCategoriesActionViewHolder) {
        viewHolder.tvPublish.clicks()
            .subscribe {
                markCategoriesSelectionDone()
            }
            .let(::addDisposable)
    }

    private fun observeUploadResult() {
        // Cancelled results and results without data are dropped, so only a successful
        // verification restarts publishing.
        rxActivityResultManager.observe(RestErrorHelper.VERIFICATION_RESULT_CODE)
            .filter { result: ActivityResult ->
                result is ActivityResult.Data
                        && result.resultCode == Activity.RESULT_OK
            }
            .doOnNext { markCategoriesSelectionDone() }
            .subscribe()
            .let(::addDisposable)
    }

    /**
     * Each switchMap drops the previous inner work when a new value arrives, so a newer true
     * cancels an unfinished restriction check or upload. retry resubscribes the whole chain, so
     * the flag keeps working after an error.
     */
    private fun observeCategoriesSelectionDone(content: StudioPublishContent) =
        getCategoriesViewModel()
            .isCategoriesSelectionDoneChanges
            .filter() { it }
            .map() { content.withSelectedCategories() }
            .switchMap() { studioRestrictionsController.proceedPublication(it) }
            .switchMap() {
                // The tracking and the upload use the content emitted by the restriction check,
                // which is not necessarily the copy made above.
                studioAnalyticsManager.trackStudioNextTapped(it, "categories")
                uploadContent(it)
                    .subscribeOn(Schedulers.io())
            }
            .doOnError {
                // The flag is reset before the error is reported, so the user can tap publish
                // again.
                getCategoriesViewModel().isCategoriesSelectionDone = false
                val analyticsType =
                    StudioAnalyticsManager.mapTypeForAnalytics(content.content.mimeType)
                studioErrorConsumer.accept(StudioAnalyzableException(it, analyticsType, "categories"))
            }
            .retry()
            .subscribe()
            .let(::addDisposable)

    @WorkerThread
    private fun uploadContent(content: StudioPublishContent): Observable<Unit> {
        // When the criterion is on, the upload is handed to the background controller and Unit is
        // emitted at once, with no progress dialog and no navigation.
        return if (contentUploadBackgroundCriterion.isEnabled()) {
            contentUploadingBackgroundControllerLazy.get().upload(content)
            Observable.just(Unit)
        } else {
            studioUploadInteractions.uploadContent(content)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // The caller subscribes on the IO scheduler, so this runs off the main thread
                    // and must post the dialog call to the main thread.
                    AndroidSchedulers.mainThread().scheduleDirect { contentProgressDialogController.show(true) }
                }
                .doOnError {
                    // The dialog is hidden on an error and on each result, so it is not left
                    // showing in either case.
                    contentProgressDialogController.hide(true)
                }
                .doOnNext {
                    contentProgressDialogController.hide(true)
                }
                .switchMap {
                    // A zero publication id means there is no upload progress to show
                    if (it != 0L) {
                        // The second argument is true only when a post time is scheduled.
                        studioUploadInteractions.navigateToMonoGalleryUploadProgress(
                            it,
                            content.scheduledPostDateTimeSec != null && content.scheduledPostDateTimeSec != -1L
                        )
                    } else {
                        // Emits Unit, so the outer chain still gets a value when there is no
                        // progress to show.
                        Observable.just(Unit)
                    }
                }
        }
    }

    private fun getCategoriesViewModel(): PublishMemeCategoriesViewModel {
        // dagger.Lazy creates the view model on the first get and returns the same instance
        // afterwards.
        return categoriesViewModel.get()
    }

    private fun markCategoriesSelectionDone() {
        // Setting this to true makes isCategoriesSelectionDoneChanges emit, which starts the
        // pipeline in observeCategoriesSelectionDone.
        getCategoriesViewModel().isCategoriesSelectionDone = true
    }

    private fun StudioPublishContent.withSelectedCategories(): StudioPublishContent =
        this.copy(
            categories = getCategoriesViewModel().selectedCategories
        )

    /**
     * Delegates the view and its disposal to a DefaultDisposableViewHolder.
     */
    public class StudioCategoriesActionViewHolder(view: View) : DisposableViewHolder {

        override val view: View
            get() = disposableHolder.view
        public val tvPublish: TextView by bindView(R.id.tvPublish)
        override fun dispose() {
            disposableHolder.dispose()
        }

        private val disposableHolder: DisposableViewHolder = DefaultDisposableViewHolder(view)
    }

    /**
     * Always returns false, so back handling continues elsewhere; this method only records the
     * tap.
     */
    public fun back(): Boolean {
        content?.let {
            studioAnalyticsManager.trackStudioBackTapped(it, "categories")
        }
        return false
    }
}
