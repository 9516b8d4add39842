/*
 * Runs the storage content picker. When a media item is chosen, it shows a progress group and
 * checks the item against restrictions. It then copies the item for editing on an IO thread and
 * opens the editor. Any failure is reported to the error consumer and to analytics, and the chain
 * then resubscribes. Media is loaded into the shared view model at attach when the library
 * criterion is enabled; otherwise loading waits for an OK result from the storage permission
 * request. The fragment-aware attach hooks the error consumer before the base attach, and detach
 * releases it afterwards.
 */
package mobi.garlavel.studio.v2.pick.storage.main.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.rx.RxActivityResultManager
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.studio.StudioAnalyticsManager
import mobi.garlavel.studio.ab.StudioCriterion
import mobi.garlavel.studio.v2.main.controller.StudioRestrictionsController
import mobi.garlavel.studio.v2.main.exceptions.StudioAnalyzableException
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.pick.main.interactions.StudioContentChoiceInteractions
import mobi.garlavel.studio.v2.pick.storage.main.interactions.MediaContentChoiceInteractions
import mobi.garlavel.studio.v2.pick.storage.main.provider.StorageContentProvider
import mobi.garlavel.studio.v2.pick.storage.main.viewmodel.StudioStorageViewModel
import mobi.garlavel.studio.v2.pick.storage.tiles.presenter.StudioStorageContentTilesPresenter

class StudioStorageContentPresenter
@Inject constructor(
        private val activityResultManager: RxActivityResultManager,
        private val studioCriterion: StudioCriterion,
        private val storageContentProvider: StorageContentProvider,
        private val mediaContentChoiceInteractions: MediaContentChoiceInteractions,
        private val studioContentChoiceInteractions: StudioContentChoiceInteractions,
        private val studioErrorConsumer: StudioErrorConsumer,
        private val analyticsManager: StudioAnalyticsManager,
        private val restrictionsController: StudioRestrictionsController,
        private val studioStorageViewModelLazy: Lazy<StudioStorageViewModel>
) : DefaultViewPresenter<StudioStorageContentPresenter.StudioStorageContentViewHolder>() {

    private fun bindContentChoice(viewHolder: StudioStorageContentViewHolder) {
        // Captured by the lambdas below so the error handler can still report which item failed,
        // since an error carries no item.
        var chosenContent: StudioMediaContent? = null

        mediaContentChoiceInteractions.chosenMediaContentChanges
                .doOnNext {
                    chosenContent = it
                    ViewUtils.setViewVisibility(viewHolder.gProgress, true)
                }
                .switchMap { restrictionsController.proceedContent(it, true) }
                .switchMap {
                    studioContentChoiceInteractions.copyContentForEditing(it)
                            .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    ViewUtils.setViewVisibility(viewHolder.gProgress, false)
                }
                .doOnError {
                    ViewUtils.setViewVisibility(viewHolder.gProgress, false)
                    // Falls back to a text MIME type when no item or MIME type is known, so the
                    // analytics type mapping still gets a value.
                    val mimeType = chosenContent?.mimeType ?: "text/plain"
                    val analyzableException = StudioAnalyzableException(it, StudioAnalyticsManager.mapTypeForAnalytics(mimeType), "choose")
                    studioErrorConsumer.accept(analyzableException)
                    // When the chosen item is unknown, the failure is tracked with placeholder id
                    // and source values.
                    analyticsManager.trackStudioContentChoosed("error", chosenContent?.id
                            ?: "Unknown", chosenContent?.source ?: "photos")
                }
                .retry()
                .subscribe {
                    studioContentChoiceInteractions.goToEditing(it)
                }
                .let(::addDisposable)
    }

    private fun observeActivityResult() {
        activityResultManager.observeResult(StudioStorageContentTilesPresenter.STORAGE_PERMISSION_REQUEST_CODE)
                .doOnNext {
                    // Only RESULT_OK triggers loading. Any other result code is ignored, and the
                    // subscription keeps listening.
                    if (it.resultCode == Activity.RESULT_OK) loadStorageMedia()
                }
                .subscribe()
                .let(::addDisposable)
    }

    private fun loadStorageMedia() {
        // Reads the media list on the IO scheduler and hands it to the view model on the main
        // thread.
        storageContentProvider.mediaList
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    storageViewModel.setCurrentStorage(it)
                }
                .let(::addDisposable)
    }

    // The error consumer is bound to the fragment before the base attach starts the subscriptions
    // that may feed it errors.
    fun attach(fragment: Fragment, view: View, args: Bundle = Bundle.EMPTY) {
        studioErrorConsumer.attach(fragment)

        super.attach(view, args)
    }

    override fun detach() {
        super.detach()

        studioErrorConsumer.detach()
    }

    override fun StudioStorageContentViewHolder.attachInternal(args: Bundle) {
        val viewHolder = this
        bindContentChoice(viewHolder)

        // With the library enabled, media loads at once; otherwise it loads only after the
        // permission request code reports RESULT_OK.
        if (studioCriterion.isLibraryEnabled) {
            loadStorageMedia()
        } else {
            observeActivityResult()
        }
    }

    override fun createViewHolder(view: View): StudioStorageContentViewHolder = StudioStorageContentViewHolder(view)

    private val storageViewModel: StudioStorageViewModel
        get() = studioStorageViewModelLazy.get()

    // Always returns false; its only effect is tracking the back tap for the choose screen.
    fun back() = false.also {
        analyticsManager.trackStudioBackTapped("choose")
    }

    class StudioStorageContentViewHolder(view: View) :
            DisposableViewHolder by DefaultDisposableViewHolder(view) {

        /**
         * Shown from the moment an item is chosen until the copy finishes or fails.
         */
        val gProgress: Group by bindView(R.id.gProgress)
    }
}
