package mobi.garlavel.inapp.promote.account

import androidx.fragment.app.FragmentManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.gallery.items.elements.users.top.users.ElementTopUserViewModel
import mobi.garlavel.inapp.promote.account.model.entities.PromoteAccountStatus
import mobi.garlavel.inapp.promote.account.model.repository.PromoteAccountRepository
import mobi.garlavel.inapp.promote.account.popup.PendingAccountPromotionBottomSheetPresenter
import mobi.garlavel.inapp.promote.account.popup.PromoteAccountBottomSheetFragment

/**
 * Contract that determines when to show the dialog for account status promotion.
 * - If user currently doesn't have a promoted account - shows popup for promoting the account
 * - If user already has a promoted account - shows popup with information about promotion status
 */
class PromoteAccountBottomSheetDisplayer @Inject constructor(
    private val fragmentManager: FragmentManager,
    private val viewModel: ElementTopUserViewModel,
    private val statusDialogController: PromoteAccountStatusDialogController,
    private val repository: PromoteAccountRepository
) {
    private companion object {
        const val DIALOG_TAG = "mobi.garlavel.inapp.promote.account.profile.PromoteAccountProfilePresenter.DIALOG_TAG"
    }

    /**
     * Emits once per promotion status the repository delivers. Each status replaces the previously
     * shown sheet.
     */
    fun show(): Observable<Unit> {
        return repository.getCurrentPromotionStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The status dialog is requested with a 500 ms delay. setProgress only affects a
                // dialog that already exists, because dialogFragment stays null until visibility
                // is applied.
                statusDialogController.setDialogVisibility(true, 500L)
                statusDialogController.setProgress()
            }
            .doOnError {
                statusDialogController.setDialogVisibility(false)
            }
            .doOnComplete {
                statusDialogController.setDialogVisibility(false)
            }
            .switchMap {
                // Store the status first so the view model holds it before the sheet is shown. A
                // null status means there is no current promotion.
                viewModel.promotionStatus = it.data
                createFragmentObservable(it.data)
            }
    }

    // Creates new fragment. If promote status is null show promotion popup, otherwise - show pending promotion popup
    private fun createFragmentObservable(status: PromoteAccountStatus?): Observable<Unit> {
        val fragment = PromoteAccountBottomSheetFragment().apply {
            if (status == null) {
                mode = PromoteAccountBottomSheetFragment.Mode.MODE_PROMOTE_ACCOUNT
            } else {
                mode = PromoteAccountBottomSheetFragment.Mode.MODE_PENDING_PROMOTION
                // Pending mode needs the status in the fragment arguments.
                arguments = PendingAccountPromotionBottomSheetPresenter.fillArgs(arguments, status)
            }
        }

        // The sheet is shown only on subscription, on the main thread set by the earlier
        // observeOn, and the observable then emits Unit.
        return Observable.fromCallable { fragment.show(fragmentManager, DIALOG_TAG) }
            .doOnDispose { fragment.dismiss() }
    }
}
