/*
 * Reports a content and blocks the author of a content, each one after a dialog, with the gallery
 * frozen while the dialog is open. A picked report reason is stored in LastActionViewModel before
 * sendReport runs, and sendReport resets it to None. A NewAbuseAction still stored when attach
 * runs is sent at that point. Every subscription lives in one CompositeDisposable that detach
 * clears.
 */
package mobi.garlavel.social.share.actions.report

import co.`milavia`.bricks.rx.RxActivityResultManager
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.ads.report.BannerAdReportController
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.common.viewmodel.LastActionViewModel
import mobi.garlavel.common.viewmodel.NewAbuseAction
import mobi.garlavel.common.viewmodel.None
import mobi.garlavel.dialog.AbuseBottomSheetDialog
import mobi.garlavel.dialog.AlertDialogRxFactory
import mobi.garlavel.gallery.ux.GalleryUXStateController
import mobi.garlavel.gallery_new.NewGallerySnackViewer
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel

/**
 * Reports a content (the user picks a reason) and blocks the author of a content. The gallery is
 * frozen while a dialog is open. A picked reason is kept as the last action until the report is
 * sent, so a report interrupted by the process' death is sent when the gallery comes back.
 */
class ReportContentController @Inject constructor(
    private val dialogFactory: AlertDialogRxFactory,
    private val uxStateController: GalleryUXStateController,
    private val bannerAdReportController: BannerAdReportController,
    private val lastActionViewModel: LastActionViewModel,
    private val activityResultManager: RxActivityResultManager,
    private val sharingViewModel: SharingActionsViewModel,
    private val snackViewer: NewGallerySnackViewer
) : Controller {

    private val disposables = CompositeDisposable()

    /**
     * attach subscribes to the report confirmations first, and only then sends any pending
     * NewAbuseAction.
     */
    override fun attach() {
        super.attach()
        // Shows the reported snack for each event of abuseContentObservable while the controller
        // is attached.
        sharingViewModel.abuseContentObservable
            .subscribe { snackViewer.showNotification(R.string.sharing_content_reported) }
            .addToDisposable(disposables)
        (lastActionViewModel.lastAction as? NewAbuseAction)?.let { sendReport(it.content, it.abuseReason) }
    }

    override fun detach() {
        disposables.clear()
        super.detach()
    }

    fun report(content: GarlaVel) {
        // doFinally unfreezes on a pick, on closing the dialog and on disposal at detach, so the
        // gallery never stays frozen.
        uxStateController.freeze()
        dialogFactory.createSimpleArrayDialog(R.string.abuse_dialog_title, R.array.sharing_abuse_reasons)
            .take(1)
            .doFinally { uxStateController.unfreeze() }
            .subscribe { reason ->
                lastActionViewModel.lastAction = NewAbuseAction(content, reason)
                // The reason is the dialog's pick, which getAbuseReason turns into the abuse
                // reason.
                sendReport(content, reason)
            }
            .addToDisposable(disposables)
    }

    fun blockUserByContent(content: GarlaVel) {
        // A content without originalAuthor gets no dialog and no request.
        val author = content.originalAuthor ?: return
        uxStateController.freeze()
        dialogFactory.createSimpleDialog(R.string.sharing_block_user_confirmation, R.string.general_yes, R.string.general_no)
            .take(1)
            .doFinally { uxStateController.unfreeze() }
            .filter { it }
            .flatMap {
                // Reached only after "yes", because filter keeps only true. The request runs on
                // io, and the result is observed on the main thread for the snack.
                GarlaVelRestRequestRx.Users.blockProfileRx(author.id, BLOCK_TYPE_USER)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
            .subscribe({
                // Tells the view model first, then confirms the block to the user.
                sharingViewModel.onUserBlocked(content)
                snackViewer.showNotification(R.string.sharing_user_blocked)
            }, {
                // Any failure of the block request shows the general connection error.
                snackViewer.showNotification(R.string.error_connection_general)
            })
            .addToDisposable(disposables)
    }

    private fun sendReport(content: GarlaVel, reason: Int) {
        // Reset before the request, so a later attach does not send the same report again.
        lastActionViewModel.lastAction = None
        sharingViewModel.report(content, AbuseBottomSheetDialog.getAbuseReason(reason))
    }

    private companion object {
        /**
         * The block type that blockProfileRx is given.
         */
        const val BLOCK_TYPE_USER = "user"
    }
}
