/*
 * Runs the delete flow for a content item: either send the user to authorize first, or ask for
 * confirmation and then hand the item to the view model to delete. attach subscribes to
 * authorization results, so an authorized delete re-enters delete() with the returned content.
 * detach clears all subscriptions. attach must therefore run before an auth-gated delete for that
 * delete to resume.
 */
package mobi.garlavel.social.share.actions.delete

import co.`milavia`.bricks.rx.RxActivityResultManager
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.disposables.CompositeDisposable
import mobi.garlavel.R
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.dialog.AlertDialogRxFactory
import mobi.garlavel.gallery_new.auth.DeleteAuthData
import mobi.garlavel.gallery_new.auth.GalleryAuthCriterion
import mobi.garlavel.gallery_new.auth.GalleryAuthNavigator
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel
import javax.inject.Inject

class DeleteContentController @Inject constructor(
        private val rxActivityResultManager: RxActivityResultManager,
        private val galleryAuthCriterion: GalleryAuthCriterion,
        private val galleryAuthNavigator: GalleryAuthNavigator,
        private val alertDialogRxFactory: AlertDialogRxFactory,
        private val sharingActionsViewModel: SharingActionsViewModel) : Controller {

    /**
     * Holds the auth-result subscription and every confirmation dialog subscription; clear()
     * disposes them but leaves the container usable for a later attach.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun attach() {
        super.attach()

        // Resumes deletion once the user has authorized for it
        rxActivityResultManager.observeOkResult(GalleryAuthNavigator.REQUEST_CODE)
                .map { GalleryAuthNavigator.map(it) }
                .filter { it is DeleteAuthData }
                .map { it as DeleteAuthData }
                .subscribe { delete(it.content) }
                .addToDisposable(compositeDisposable)
    }

    override fun detach() {
        compositeDisposable.clear()
        super.detach()
    }

    fun delete(content: GarlaVel) {
        // The resumed path calls this method again, so the criterion is checked again before
        // confirmation is shown.
        if (galleryAuthCriterion.isNeedAuthForDelete()) {
            galleryAuthNavigator.delete(content)
            return
        }

        alertDialogRxFactory.createSimpleDialog(
                R.string.feed_action_remove_work_confirmation,
                R.string.general_yes,
                R.string.general_no)
                .filter { it }
                .subscribe { sharingActionsViewModel.delete(content) }
                .addToDisposable(compositeDisposable)
    }
}
