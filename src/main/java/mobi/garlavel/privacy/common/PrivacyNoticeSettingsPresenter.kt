/*
 * Shows a privacy notice row in settings once any privacy region applies, and opens the matching
 * privacy dialog when the row is tapped. attach starts two subscriptions on the privacy
 * controller's state stream, one that reveals the row and one that handles clicks. detach clears
 * both. The dialog is chosen by PrivacyDialogFragmentFactory in its from-settings mode.
 */
package mobi.garlavel.privacy.common

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.utils.addToDisposable
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.privacy.PrivacyState

class PrivacyNoticeSettingsPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val privacyController: PrivacyController,
    private val dialogFactory: PrivacyDialogFragmentFactory
) : DefaultViewPresenter<PrivacyNoticeSettingsPresenter.PrivacyNoticeSettingsViewHolder>() {

    private val disposables = CompositeDisposable()

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        // The row stays hidden until a state with an applicable region arrives. take(1) stops
        // listening after that first state, so the row is not hidden again during this attach.
        viewHolder.privacyNotice.visibility = View.GONE
        privacyController.getPrivacyState()
            .filter(::isAnyRegionApplicable)
            .take(1)
            .subscribe { showPrivacyNotice(it) }
            .addToDisposable(disposables)
        viewHolder.privacyNotice.clicks()
            .switchMap { privacyController.getPrivacyState().take(1) }
            .subscribe(::showPrivacyDialog)
            .addToDisposable(disposables)
    }

    override fun detach() {
        // Calling clear rather than dispose leaves the composite usable for the next attach.
        disposables.clear()
        super.detach()
    }

    override fun createViewHolder(view: View) = PrivacyNoticeSettingsViewHolder(view)

    /**
     * A null flag counts as not applicable.
     */
    private fun isAnyRegionApplicable(privacyState: PrivacyState) = when {
        privacyState.isGdprApplicable == true -> true
        privacyState.isCcpaApplicable == true -> true
        privacyState.isLgpdApplicable == true -> true
        else -> false
    }

    private fun showPrivacyNotice(privacyState: PrivacyState) {
        viewHolder.privacyNotice.visibility = View.VISIBLE
    }

    class PrivacyNoticeSettingsViewHolder(
        view: View
    ) : DisposableViewHolder {

        /**
         * Both view and dispose are delegated to this holder.
         */
        private val defaultViewHolder = DefaultDisposableViewHolder(view)

        val privacyNotice by bindView<ViewGroup>(R.id.privacyNotice)

        override val view: View
            get() = defaultViewHolder.view

        override fun dispose() {
            defaultViewHolder.dispose()
        }
    }

    private fun showPrivacyDialog(state: PrivacyState) {
        dialogFactory.createPrivacyDialog(state, true)
            ?.showNowIfNeeded(activity, "mobi.garlavel.gdpr.PrivacyDialogFragment.TAG")
    }
}
