/*
 * Drives the billing screen. On attach it wraps the view in BillingViewHolder, subscribes to
 * restore and retry clicks, and loads purchases. Loading fetches active purchases from the user
 * color repository on the IO scheduler, then on the main thread appends locally pending in-app
 * purchases and installs a new adapter. The loading flag keeps retries from starting a second
 * request. Detach drops the view holder, the dialog and the subscriptions, so view access is valid
 * only between attach and detach.
 */
package mobi.garlavel.inapp.billing_screen

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import co.`milavia`.bricks.utils.addToDisposable
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.inapp.InAppPurchaseRepository
import mobi.garlavel.inapp.nicks.UserColorRepository
import mobi.garlavel.rest.inapps.ActivePurchasesResponse
import mobi.garlavel.rest.retrofit.RestResponse

@FragmentScope
class BillingFragmentPresenter @Inject constructor(
    private val inAppRepository: InAppPurchaseRepository,
    private val userColorRepository: UserColorRepository
) : Presenter {

    private var viewHolder: BillingViewHolder? = null
    private lateinit var context: Context
    /**
     * True from request start until the success or error callback runs.
     */
    private var loading = false
    /**
     * Holds click and load subscriptions so detach can end them all together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Built on the first restore click and reused afterwards; cleared in detach.
     */
    private var dialog: AlertDialog? = null

    override fun attach(view: View, args: Bundle) {
        context = view.context
        viewHolder = BillingViewHolder(view)
        viewHolder.requireViewHolder()
            .restoreClick()
            .subscribe(::onRestoreClicked)
            .addToDisposable(disposables)
        viewHolder.requireViewHolder()
            .retryClick()
            .subscribe(::onRetryClicked)
            .addToDisposable(disposables)
        loadPurchases()
    }

    private fun showNoPurchasesDialog() {
        // Creating the dialog only once keeps repeated restore clicks from building a new dialog
        // each time.
        if (dialog == null) {
            dialog = AlertDialog.Builder(context).setMessage(context.getString(R.string.iap_no_active_purchases))
                .setPositiveButton(
                    R.string.general_ok,
                    ::dismissDialog
                )
                .create()
        }
        dialog?.show()
    }

    private fun loadPurchases() {
        // A retry tap while a request is in flight is ignored.
        if (loading) {
            return
        }
        loading = true
        viewHolder.requireViewHolder().showLoading(true)
        userColorRepository.activePurchases
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onPurchasesLoaded, ::onPurchasesLoadError)
            .addToDisposable(disposables)
    }

    private fun onPurchasesLoaded(response: RestResponse<ActivePurchasesResponse>) {
        val list = mutableListOf<BillingAdapterItem>()
        // Server items come first, and a null item list adds nothing; local unvalidated purchases
        // follow. For example, 2 server items plus 1 pending purchase give 3 rows with the pending
        // one last.
        list.addAll(response.data.items?.map { BillingItemMapper.map(it) } ?: emptyList())
        val pendingInapp = inAppRepository.fetchUnvalidated()
        list.addAll(pendingInapp.map { BillingItemMapper.map(it) })
        // Each successful load replaces the adapter with a new one.
        viewHolder.requireViewHolder().setAdapter(BillingAdapter(list, context))
        viewHolder.requireViewHolder().onInitialLoadSuccess()
        loading = false
    }

    /**
     * The error itself is not inspected; resetting the flag lets a later retry start a new
     * request.
     */
    private fun onPurchasesLoadError(e: Throwable) {
        viewHolder.requireViewHolder().onInitialLoadError()
        loading = false
    }

    override fun detach() {
        // From here requireViewHolder throws, so disposing the subscriptions below keeps later
        // callbacks from reaching it.
        viewHolder = null
        dialog?.dismiss()
        dialog = null
        disposables.safeDispose()
    }

    private fun onRestoreClicked(unit: Unit) {
        // Restore runs no purchase query; it only shows the no-active-purchases dialog.
        showNoPurchasesDialog()
    }

    private fun onRetryClicked(unit: Unit) {
        loadPurchases()
    }

    // Throws IllegalArgumentException when the view holder is not attached
    private fun BillingViewHolder?.requireViewHolder(): BillingViewHolder = requireNotNull(this)

    /**
     * Its signature matches DialogInterface.OnClickListener so it can be passed as a method
     * reference.
     */
    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
