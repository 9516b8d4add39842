/*
 * Drives the bottom sheet for a promotion that already exists. It shows the expiry date, lets the
 * user cancel the promotion, and closes on request. The PromoteAccountStatus arrives through the
 * Bundle built by fillArgs and is read once in attach. A cancel request runs on the io scheduler.
 * Its result is delivered on the main thread, where it updates the shared top-user view model, the
 * status dialog controller and the sheet. attach must run before detach, because detach clears
 * pending requests and then requires the holder that attach created.
 */
package mobi.garlavel.inapp.promote.account.popup

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes

import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.utils.addToDisposable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.common.mobi.garlavel.inapp.promote.account.popup.holder.PendingAccountPromotionHolder
import mobi.garlavel.fragment.bottomsheet.BaseBottomSheetInteractions
import mobi.garlavel.gallery.items.elements.users.top.users.ElementTopUserViewModel
import mobi.garlavel.inapp.promote.account.PromoteAccountStatusDialogController
import mobi.garlavel.inapp.promote.account.model.entities.PromoteAccountStatus
import mobi.garlavel.inapp.promote.account.model.repository.PromoteAccountRepository
import mobi.garlavel.inapp.promote.account.showProgress
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.util.GarlaVelUtils

class PendingAccountPromotionBottomSheetPresenter @Inject constructor(
    private val repository: PromoteAccountRepository,
    private val viewModel: ElementTopUserViewModel,
    private val statusDialogController: PromoteAccountStatusDialogController,
    private val baseBottomSheetInteractions: BaseBottomSheetInteractions
) : Presenter {
    /**
     * Set in attach and cleared in detach; requireHolder throws while it is null.
     */
    private var holder: PendingAccountPromotionHolder? = null
    /**
     * Holds in-flight cancel requests so that detach can drop them before the holder is disposed.
     */
    private val disposables = CompositeDisposable()

    override fun attach(view: View, args: Bundle) {
        // The !! throws if the arguments were not prepared with fillArgs, for example when the
        // fragment falls back to Bundle.EMPTY.
        val promotionStatus: PromoteAccountStatus = args.getParcelable(PROMOTION_STATUS_ARG)!!
        val holder = PendingAccountPromotionHolder(view).apply {
            textPromotedAccountPopupDescription.text = buildDescription(view.context, promotionStatus)

            //hide cancel promotion button if promotion has been cancelled already
            ViewUtils.setViewVisibility(btnPromotedAccountPopupCancelPromotion, !promotionStatus.isHidden)

            btnPromotedAccountPopupCancelPromotion.setOnClickListener {
                onCancelClick(this, view, it)
            }
            btnPromotedAccountPopupClose.setOnClickListener(::onCloseClick)
        }
        this.holder = holder
    }

    /**
     * Clearing the disposables first stops late success or error callbacks from touching the views
     * after the holder is disposed.
     */
    override fun detach() {
        disposables.clear()
        requireHolder().dispose()
        holder = null
    }

    private fun buildDescription(context: Context, promotionStatus: PromoteAccountStatus): String {
        // A hidden status means the promotion was already cancelled, so a different template is
        // used; both templates receive the same formatted date.
        @StringRes val descriptionResId: Int = if (promotionStatus.isHidden) R.string.promoted_account_popup_cancelled_description
        else R.string.promoted_account_popup_description_template
        // The status stores seconds, but Date needs milliseconds, so an expireTimestampSec of
        // 1_700 becomes 1_700_000 ms.
        val date = Date(TimeUnit.SECONDS.toMillis(promotionStatus.expireTimestampSec))
        return context.getString(
            descriptionResId,
            GarlaVelUtils.getDateFormat(context.getString(R.string.promoted_account_popup_date_format))
                .format(date)
        )
    }

    private fun requireHolder(): PendingAccountPromotionHolder = requireNotNull(holder)

    private fun onCloseClick(view: View) {
        baseBottomSheetInteractions.dismiss()
    }

    /**
     * view is the sheet's root, used as the snackbar anchor on error; btn is the clicked button,
     * which is not used here.
     */
    private fun onCancelClick(holder: PendingAccountPromotionHolder, view: View, btn: View) {
        // doOnSubscribe runs on the subscribing thread, which is the click's main thread, so the
        // button is disabled before the io request starts and repeated taps cannot send duplicate
        // cancels.
        repository.cancelPromotion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onCancelSubscribe(holder, it) }
            .subscribe({ onCancelSuccess(holder, it) }, { onCancelError(view, holder, it) })
            .addToDisposable(disposables)
    }

    /**
     * Marks the current user for removal rather than insertion in the shared view model,
     * re-enables the button, hides the progress dialog and closes the sheet.
     */
    private fun onCancelSuccess(holder: PendingAccountPromotionHolder, it: RestResponse<Void>) {
        viewModel.setShouldInsertCurrentUser(false)
        viewModel.setShouldRemoveCurrentUser(true)
        holder.btnPromotedAccountPopupCancelPromotion.isEnabled = true
        statusDialogController.setDialogVisibility(false)
        baseBottomSheetInteractions.dismiss()
    }

    /**
     * The sheet stays open on failure so the user can retry with the re-enabled button.
     */
    private fun onCancelError(view: View, holder: PendingAccountPromotionHolder, t: Throwable) {
        NoteController.snacks().showNotification(view, R.string.general_error)
        holder.btnPromotedAccountPopupCancelPromotion.isEnabled = true
        statusDialogController.setDialogVisibility(false)
    }

    private fun onCancelSubscribe(holder: PendingAccountPromotionHolder, it: Disposable) {
        holder.btnPromotedAccountPopupCancelPromotion.isEnabled = false
        showProgress(statusDialogController, 500L)
    }

    companion object {
        private const val PROMOTION_STATUS_ARG =
            "mobi.garlavel.inapp.promote.account.popup.PendingAccountPromotionBottomSheetPresenter.PROMOTION_STATUS_ARG"

        /**
         * Reuses the caller's Bundle when one is given and otherwise creates one; either way it
         * returns the Bundle that now holds the status.
         */
        fun fillArgs(args: Bundle?, status: PromoteAccountStatus): Bundle {
            val bundle = args ?: Bundle()
            bundle.putParcelable(PROMOTION_STATUS_ARG, status)
            return bundle
        }
    }
}
