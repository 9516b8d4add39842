/*
 * Runs the bottom sheet that sells an account promotion. attach fills the buy button with the
 * store price and wires the clicks. A click records analytics, shows a progress dialog and starts
 * the store purchase, observed through a PurchaseFlowObserver tied to this presenter's lifecycle.
 * Each observer outcome re-enables the button and hides the status dialog. On success it also
 * marks the current user as promoted in the shared view model. detach unregisters the observer
 * before it releases the holder.
 */
package mobi.garlavel.inapp.promote.account.popup

import android.os.Bundle
import android.view.View

import co.`milavia`.bricks.extras.activity.BaseActivity

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.arch.view.commons.PresenterLifecycle
import mobi.garlavel.common.mobi.garlavel.inapp.promote.account.popup.holder.PromoteAccountHolder
import mobi.garlavel.fragment.bottomsheet.BaseBottomSheetInteractions
import mobi.garlavel.gallery.items.elements.users.top.users.ElementTopUserViewModel
import mobi.garlavel.inapp.InAppAnalyticsManager
import mobi.garlavel.inapp.InAppDialogs
import mobi.garlavel.inapp.InAppManager
import mobi.garlavel.inapp.PurchaseFlowObserver
import mobi.garlavel.inapp.promote.account.PromoteAccountStatusDialogController
import mobi.garlavel.inapp.promote.account.model.entities.PromoteAccountStatus

class PromoteAccountBottomSheetPresenter @Inject constructor(
    private val activity: BaseActivity,
    private val viewModel: ElementTopUserViewModel,
    private val inAppAnalyticsManager: InAppAnalyticsManager,
    private val promoteAccountStatusDialogController: PromoteAccountStatusDialogController,
    private val baseBottomSheetInteractions: BaseBottomSheetInteractions,
    private val manager: InAppManager
) : Presenter {
    private var holder: PromoteAccountHolder? = null
    private val lifecycle: PresenterLifecycle = PresenterLifecycle()

    /**
     * Every callback calls requireHolder, so it must not fire after detach has cleared the holder.
     */
    private val purchaseStatusObserver = object : PurchaseFlowObserver() {
        override fun onCompleted() {
            // Long.MAX_VALUE is stored as the expiry, and false marks the promotion as not hidden.
            viewModel.setPromotionStatus(PromoteAccountStatus(Long.MAX_VALUE, false))
            viewModel.setShouldRemoveCurrentUser(false)
            viewModel.setShouldInsertCurrentUser(true)
            requireHolder().btnPromoteAccountPopupPromote.isEnabled = true
            promoteAccountStatusDialogController.setSuccess()
            // Shows the success state first and then hides the dialog with a 1_000L delay
            // argument, before the sheet is dismissed.
            promoteAccountStatusDialogController.setDialogVisibility(false, 1_000L)
            baseBottomSheetInteractions.dismiss()
        }

        override fun onFailedOnBackend(errorCode: Int?) {
            requireHolder().btnPromoteAccountPopupPromote.isEnabled = true
            promoteAccountStatusDialogController.setDialogVisibility(false)
            // The sheet is dismissed only from the error dialog's callback, not right away.
            InAppDialogs.showBackendPurchaseError(activity) {
                baseBottomSheetInteractions.dismiss()
            }
        }

        // Unlike the backend case, no error dialog is shown here; the sheet closes at once.
        override fun onFailedOnStore() {
            requireHolder().btnPromoteAccountPopupPromote.isEnabled = true
            promoteAccountStatusDialogController.setDialogVisibility(false)
            baseBottomSheetInteractions.dismiss()
        }
    }

    override fun attach(view: View, args: Bundle) {
        val holder = PromoteAccountHolder(view).apply {
            btnPromoteAccountPopupPromote.setOnClickListener(::onPromoteClick)
            btnPromoteAccountPopupClose.setOnClickListener(::onCloseClick)
            btnPromoteAccountPopupPromote.text = activity.getString(
                R.string.iap_buy_for,
                manager.getPromoteAccountPrice().price
            )
        }

        this.holder = holder
        // Starts the lifecycle that the purchase observation in startPurchase is bound to.
        lifecycle.attach()
    }

    override fun detach() {
        // Removing the observer before the holder is cleared keeps a late purchase result from
        // hitting requireHolder on null.
        manager.removeFlowObserver(purchaseStatusObserver)
        lifecycle.detach()
        requireHolder().dispose()
        holder = null
    }

    private fun startPurchase() {
        val price = manager.getPromoteAccountPrice()
        // The price is fetched again at click time and tracked as its amount plus currency code.
        inAppAnalyticsManager.trackBuyPromoteClick(price.priceAmount, price.currencyCode)

        // The button stays disabled until one of the observer callbacks re-enables it, so a
        // purchase cannot be started twice.
        requireHolder().btnPromoteAccountPopupPromote.isEnabled = false
        promoteAccountStatusDialogController.setProgress()
        promoteAccountStatusDialogController.setDialogVisibility(true)
        manager.buyPromoteAccount(activity).observe(lifecycle, purchaseStatusObserver)
    }

    private fun requireHolder(): PromoteAccountHolder = requireNotNull(holder)

    private fun onPromoteClick(view: View) {
        startPurchase()
    }

    private fun onCloseClick(view: View) {
        baseBottomSheetInteractions.dismiss()
    }
}
