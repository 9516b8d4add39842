/*
 * Removes a scheduled post when its remove button is clicked. The click shows a progress dialog,
 * then RemoveRepository.removeContent runs on the io scheduler and its result comes back on the
 * main thread. Success hides progress, closes the activity and flags the profile grid for refresh.
 * Errors hide progress and go to StudioErrorConsumer, which attach links to the fragment before
 * the view is bound.
 */
package mobi.garlavel.studio.v2.publish.presenter

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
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
import mobi.garlavel.profile.ProfileUpdateHelper
import mobi.garlavel.studio.publish.repository.RemoveRepository
import mobi.garlavel.studio.v2.main.exceptions.StudioAnalyzableException
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer

class StudioScheduledPostRemovePresenter @Inject constructor(
    private val activity: AppCompatActivity,
    private val removeRepository: RemoveRepository,
    private val contentProgressDialogController: ContentProgressDialogController,
    private val profileUpdateHelper: ProfileUpdateHelper,
    private val studioErrorConsumer: StudioErrorConsumer
) : DefaultViewPresenter<StudioScheduledPostRemovePresenter.StudioScheduledPostRemoveViewHolder>() {

    override fun StudioScheduledPostRemoveViewHolder.attachInternal(args: Bundle) {
        // Requires a String id under CONTENT_ID_KEY in args; a missing value makes the cast throw.
        val contentId = args.get(CONTENT_ID_KEY) as String
        bindRemove(contentId)
        contentProgressDialogController.attach()
    }

    fun attach(fragment: Fragment, view: View, args: Bundle = Bundle.EMPTY) {
        studioErrorConsumer.attach(fragment)
        super.attach(view, args)
    }

    override fun detach() {
        super.detach()
        studioErrorConsumer.detach()
    }

    override fun createViewHolder(view: View): StudioScheduledPostRemoveViewHolder =
        StudioScheduledPostRemoveViewHolder(view)

    override fun StudioScheduledPostRemoveViewHolder.detachInternal() {
        contentProgressDialogController.detach()
    }

    /**
     * Progress is shown on the click, before the request starts. switchMap cancels an unfinished
     * removal if the button is clicked again. retry resubscribes to clicks after an error, so the
     * button keeps working.
     */
    private fun bindRemove(contentId: String) {
        viewHolder.tvRemove.clicks()
            .doOnNext { showRemoveProgress(it) }
            .switchMap { removePost(contentId, it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { onRemoveError(it) }
            .retry()
            .subscribe { onRemoveSuccess(it) }
            .let(::addDisposable)

    }

    private fun showRemoveProgress(click: Any) {
        contentProgressDialogController.show(true)
    }

    private fun onRemoveSuccess(result: Any) {
        contentProgressDialogController.hide(true)
        // finish only requests closing, so the flag below is still set in this same call.
        activity.finish()
        profileUpdateHelper.needToRefreshProfileGrid = true

    }

    private fun onRemoveError(error: Throwable) {
        contentProgressDialogController.hide(true)
        studioErrorConsumer.accept(StudioAnalyzableException(error, "error", "upload"))
    }

    /**
     * subscribeOn(io) runs removeContent off the main thread that delivers the clicks.
     */
    private fun removePost(contentId: String, click: Unit?): Observable<Any> =
        removeRepository.removeContent(contentId)
            .subscribeOn(Schedulers.io())

    /**
     * Binds tvRemove by id and delegates dispose and view to DefaultDisposableViewHolder.
     */
    class StudioScheduledPostRemoveViewHolder(view: View) : DisposableViewHolder {

        private val disposableHolder = DefaultDisposableViewHolder(view)

        val tvRemove: TextView by bindView(R.id.tvRemove)

        override fun dispose() = disposableHolder.dispose()

        override val view: View get() = disposableHolder.view
    }

    companion object {
        /**
         * Same key string as in the edit presenter, so both can read args built the same way.
         */
        const val CONTENT_ID_KEY = "content_id_key"
    }
}
