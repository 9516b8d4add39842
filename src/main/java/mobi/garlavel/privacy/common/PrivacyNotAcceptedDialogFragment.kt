/*
 * Shows a notice that privacy was not accepted and, when OK is tapped, replaces itself with the
 * default privacy dialog. The GDPR flag and GVL model are stored as fragment arguments and copied
 * into the new dialog, so it opens with the same values.
 */
package mobi.garlavel.privacy.common

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.annotation.LayoutRes
import co.`milavia`.bricks.utils.addToDisposable
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.privacy.PrivacyType
import mobi.garlavel.privacy.gdpr.data.GvlModel
import mobi.garlavel.util.kotlin.fragmentArgument

class PrivacyNotAcceptedDialogFragment : PrivacyDialogFragment() {

    var shouldShowGdpr: Boolean by fragmentArgument("mobi.garlavel.privacy.common.DefaultPrivacyDialogFragment.SHOULD_SHOW_GDPR_KEY")
    var gvl: GvlModel? by fragmentArgument("mobi.garlavel.privacy.gdpr.GVL_KEY", null)

    private val okButton by bindView<Button>(R.id.bPrivacyNotAcceptedPopupOk)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Debounce lets a tap through only after 500 ms with no further taps, so a burst of taps
        // causes one swap. Debounce emits off the main thread, which is why observeOn comes before
        // any fragment work.
        okButton.clicks()
            .debounce(DEBOUNCE_INTERVAL_MS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The manager is taken before dismissal, while this fragment is still attached.
                // Pending transactions are then flushed so the removal finishes before showNow
                // adds the new dialog.
                val fragmentManager = requireFragmentManager()
                dismissAllowingStateLoss()
                fragmentManager.executePendingTransactions()
                DefaultPrivacyDialogFragment().apply {
                    this.shouldShowGdpr = this@PrivacyNotAcceptedDialogFragment.shouldShowGdpr
                    this.gvl = this@PrivacyNotAcceptedDialogFragment.gvl
                }.showNow(fragmentManager, "mobi.garlavel.gdpr.PrivacyDialogFragment.TAG")
            }
            .subscribe()
            .addToDisposable(getDisposables())
    }

    @LayoutRes
    override fun getLayoutRes() = R.layout.dialog_privacy_not_accepted_popup

    override val privacyType = PrivacyType.PRIVACY

    companion object {
        const val TAG = "mobi.garlavel.privacy.common.PrivacyNotAcceptedDialogFragment"

        private const val DEBOUNCE_INTERVAL_MS = 500L
    }
}
