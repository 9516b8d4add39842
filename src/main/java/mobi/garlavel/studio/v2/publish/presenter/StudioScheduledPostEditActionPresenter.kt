/*
 * Handles the save button for editing an already scheduled post. Each click builds a
 * StudioPublishContent from StudioPublishViewModel state and the tag view, then passes it through
 * StudioRestrictionsController. It then patches the post through PatchRepository on the io
 * scheduler. When no scheduled time is set, a dialog is shown first and the save runs only after
 * the dialog emits. Success hides progress, flags the profile grid for refresh and closes the
 * activity. Errors hide progress and are reported through StudioErrorConsumer, which is attached
 * to the fragment before the view is bound.
 */
package mobi.garlavel.studio.v2.publish.presenter

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import co.garlavel.imort.taggroup.TagViewGroup
import com.google.gson.Gson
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
import mobi.garlavel.dialog.AlertDialogRxFactory
import mobi.garlavel.profile.ProfileUpdateHelper
import mobi.garlavel.studio.publish.repository.PatchRepository
import mobi.garlavel.studio.v2.main.controller.StudioRestrictionsController
import mobi.garlavel.studio.v2.main.exceptions.StudioAnalyzableException
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.main.model.StudioPublishContent
import mobi.garlavel.studio.v2.publish.viewmodel.StudioPublishViewModel

class StudioScheduledPostEditActionPresenter @Inject constructor(
    private val activity: AppCompatActivity,
    private val gson: Gson,
    private val alertDialogRxFactory: AlertDialogRxFactory,
    private val patchRepository: PatchRepository,
    private val contentProgressDialogController: ContentProgressDialogController,
    private val profileUpdateHelper: ProfileUpdateHelper,
    private val studioErrorConsumer: StudioErrorConsumer,
    private val studioPublishViewModel: Lazy<StudioPublishViewModel>,
    private val studioRestrictionsController: StudioRestrictionsController
) : DefaultViewPresenter<StudioScheduledPostEditActionPresenter.StudioScheduledPostEditActionViewHolder>() {

    /**
     * Attaches the error consumer first, so it is already attached when attachInternal subscribes
     * to clicks.
     */
    fun attach(fragment: Fragment, view: View, args: Bundle = Bundle.EMPTY) {
        studioErrorConsumer.attach(fragment)
        super.attach(view, args)
    }

    /**
     * Runs the base detach before detaching the error consumer, the reverse of the order in
     * attach.
     */
    override fun detach() {
        super.detach()
        studioErrorConsumer.detach()
    }

    /**
     * Resolved from the Dagger Lazy on each access, which returns the same instance after the
     * first get.
     */
    private val publishViewModel: StudioPublishViewModel
        get() = studioPublishViewModel.get()

    override fun StudioScheduledPostEditActionViewHolder.attachInternal(args: Bundle) {
        // args must hold a String under CONTENT_ID_KEY, otherwise the cast throws.
        val contentId = args.get(CONTENT_ID_KEY) as String
        bindSave(this, contentId)
        contentProgressDialogController.attach()
    }

    override fun createViewHolder(view: View): StudioScheduledPostEditActionViewHolder =
        StudioScheduledPostEditActionViewHolder(view)

    override fun StudioScheduledPostEditActionViewHolder.detachInternal() {
        contentProgressDialogController.detach()
    }

    private fun bindSave(holder: StudioScheduledPostEditActionViewHolder, contentId: String) {
        // switchMap drops a save still in flight when the button is clicked again. retry
        // resubscribes to the clicks after the error is reported, so the button keeps working
        // instead of the chain ending.
        holder.tvSave.clicks().switchMap {
            // A post without a scheduled time is published right away, so the user is warned first
            if (publishViewModel.scheduledPostDateTimeSec == -1L) {
                showPublishNowAlert(holder, contentId)
            } else {
                savePost(holder, contentId)
            }
        }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                contentProgressDialogController.hide(true)
                onSaveError(it)
            }.retry()
            .subscribe {
                onSaveSuccess(it)
            }.let(::addDisposable)
    }

    private fun showProgress(content: Any) {
        contentProgressDialogController.show(true)
    }

    private fun onSaveSuccess(result: Any) {
        contentProgressDialogController.hide(true)
        profileUpdateHelper.needToRefreshProfileGrid = true
        activity.finish()
    }

    private fun onSaveError(error: Throwable) {
        studioErrorConsumer.accept(StudioAnalyzableException(error, "error", "upload"))
    }

    /**
     * Build, restrictions check, progress and patch run in order. If proceedPublication emits
     * nothing, no progress is shown and no patch is sent.
     */
    private fun savePost(holder: StudioScheduledPostEditActionViewHolder, contentId: String) =
        buildPublication(contentId, holder)
            .switchMap { proceedPublication(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { showProgress(it) }
            .switchMap { patchPublication(it) }

    private fun buildPublication(contentId: String, holder: StudioScheduledPostEditActionViewHolder) =
        Observable.fromCallable {
            val scheduledDateTimeSec = publishViewModel.scheduledPostDateTimeSec
            // A null isForSubscribersOnly is sent as false. A scheduled time of -1 (none set) is
            // sent as 0, and any other value, e.g. 3600, is sent unchanged. Of the media content,
            // patchPublication reads only id.
            StudioPublishContent(
                content = StudioMediaContent(
                    id = contentId,
                    uri = Uri.EMPTY,
                    mimeType = "text/plain",
                    presignedUrl = "url"
                ),
                location = publishViewModel.chosenLocation,
                tags = holder.tvgTags.getTags(),
                isForSubscribersOnly = publishViewModel.isForSubscribersOnly ?: false,
                scheduledPostDateTimeSec = if (scheduledDateTimeSec != -1L) scheduledDateTimeSec else 0
            )
        }

    private fun proceedPublication(content: StudioPublishContent) = studioRestrictionsController.proceedPublication(content)

    /**
     * Tags are sent as a Gson JSON string, and a null location sends null lat and lon.
     * subscribeOn(io) moves the request off the main thread, where the previous step delivers.
     */
    private fun patchPublication(publication: StudioPublishContent) =
        patchRepository.patchContent(
            id = publication.content.id,
            tags = gson.toJson(publication.tags),
            onlyForSubscribers = publication.isForSubscribersOnly,
            publishAtSec = publication.scheduledPostDateTimeSec,
            lat = publication.location?.latitude,
            lon = publication.location?.longitude
        ).subscribeOn(Schedulers.io())

    /**
     * Every emission from the dialog starts savePost. A further click replaces this whole chain
     * through the switchMap in bindSave.
     */
    private fun showPublishNowAlert(holder: StudioScheduledPostEditActionViewHolder, contentId: String): Observable<Any> {
        return alertDialogRxFactory.createOneButtonSimpleDialog(
            R.string.studio_publish_scheduled_post_now_alert_text,
            R.string.general_got_it,
            R.string.studio_publish_scheduled_text
        ).switchMap {
            savePost(holder, contentId)
        }
    }

    /**
     * Binds tvSave and tvgTags by id and delegates dispose and view to
     * DefaultDisposableViewHolder.
     */
    class StudioScheduledPostEditActionViewHolder(view: View) : DisposableViewHolder {

        private val disposableHolder = DefaultDisposableViewHolder(view)

        val tvSave: TextView by bindView(R.id.tvSave)
        val tvgTags: TagViewGroup by bindView(R.id.tvgTags)

        override fun dispose() = disposableHolder.dispose()

        override val view: View get() = disposableHolder.view
    }

    companion object {
        const val CONTENT_ID_KEY = "content_id_key"
    }
}
