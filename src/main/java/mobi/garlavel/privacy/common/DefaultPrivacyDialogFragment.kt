/*
 * Shows the general privacy consent popup and sends the user on to the next dialog. When the view
 * is created, it reports the view once per controller, marks the popup as shown and wires
 * debounced agree and disagree clicks into the base class's disposable set. It also builds the
 * popup text, whose revise part opens the policy through the controller. Agreeing records
 * acceptance, dismisses the popup and, if shouldShowGdpr is set, opens the GDPR dialog.
 * Disagreeing dismisses the popup and opens the not-accepted dialog, handing it the same flag and
 * gvl.
 */
package mobi.garlavel.privacy.common

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.annotation.LayoutRes

import co.`milavia`.bricks.extras.utils.StringUtils
import co.`milavia`.bricks.utils.addToDisposable

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.privacy.PrivacyType
import mobi.garlavel.privacy.gdpr.IabGdprPrivacyDialogFragment
import mobi.garlavel.privacy.gdpr.data.GvlModel
import mobi.garlavel.util.kotlin.fragmentArgument

class DefaultPrivacyDialogFragment : PrivacyDialogFragment() {

    /**
     * shouldShowGdpr has no default, so it must be set before the fragment reads it; gvl falls
     * back to null.
     */
    var shouldShowGdpr: Boolean by fragmentArgument(SHOULD_SHOW_GDPR_KEY)
    var gvl: GvlModel? by fragmentArgument("mobi.garlavel.privacy.gdpr.GVL_KEY", null)

    private val agreeButton: Button by bindView(R.id.bPrivacyPopupAgree)
    private val dontAgreeButton: Button by bindView(R.id.bPrivacyPopupDontAgree)
    private val popupText: TextView by bindView(R.id.tvPrivacyPopupText)
    override val privacyType = PrivacyType.PRIVACY

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag lives on the activity-scoped controller, so showing the popup again under the
        // same controller does not track a second view.
        if (!dialogController.wasPrivacyDialogShown) {
            analyticsTracker.trackPrivacyViewed()
        }

        dialogController.wasPrivacyDialogShown = true

        // Debounce emits only after 500 ms with no further click, so a quick double tap runs the
        // handler once. Debounce delivers on a background scheduler, so observeOn moves the call
        // back to the main thread before fragments are touched.
        agreeButton.clicks()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { onAgreeClick(it) }
                .subscribe()
                .addToDisposable(getDisposables())

        dontAgreeButton.clicks()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { onDontAgreeClick(it) }
                .subscribe()
                .addToDisposable(getDisposables())

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan inside
        // the text.
        popupText.apply {
            text = createPopupText()
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.dialog_privacy_popup

    /**
     * The whole revise string is covered by a single span from 0 to its length, then passed as the
     * argument to StringUtils.formatSpannable together with the popup template.
     */
    private fun createPopupText(): CharSequence {
        val privacyText = SpannableStringBuilder().apply {
            append(requireContext().getString(R.string.gdpr_popup_revise))
            setSpan(
                PrivacyClickableSpan(this@DefaultPrivacyDialogFragment::onRevisePrivacy),
                0,
                length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return StringUtils.formatSpannable(
            SpannableStringBuilder(requireContext().getString(R.string.gdpr_popup_text)),
            privacyText)
    }

    private fun acceptPrivacy() {
        analyticsTracker.trackPrivacyAccepted()
        dialogController.onAccept(PrivacyType.PRIVACY)
    }

    private fun onAgreeClick(unit: Unit) {
        acceptPrivacy()
        // Acceptance is recorded before the GDPR dialog opens. The GDPR dialog is shown under the
        // shared TAG after this one is dismissed.
        val fragmentManager = requireFragmentManager()
        // The manager is read before dismissing, because once this fragment is removed it may no
        // longer be attached to one. Running pending transactions completes the removal before the
        // next dialog is shown with showNow.
        dismissAllowingStateLoss()
        fragmentManager.executePendingTransactions()
        if (shouldShowGdpr) {
            val fragment = IabGdprPrivacyDialogFragment()
            fragment.gvl = gvl
            fragment.showNow(fragmentManager, PrivacyDialogFragment.TAG)
        }
    }

    /**
     * Unlike agreeing, this path records nothing with the controller; it forwards shouldShowGdpr
     * and gvl so that the not-accepted dialog can continue the same flow under its own tag.
     */
    private fun onDontAgreeClick(unit: Unit) {
        analyticsTracker.trackPrivacyNotAccepted()
        val fragment = PrivacyNotAcceptedDialogFragment()
        fragment.shouldShowGdpr = shouldShowGdpr
        fragment.gvl = gvl
        val fragmentManager = requireFragmentManager()
        dismissAllowingStateLoss()
        fragmentManager.executePendingTransactions()
        fragment.showNow(fragmentManager, "mobi.garlavel.privacy.common.PrivacyNotAcceptedDialogFragment")
    }

    /**
     * Reached through the bound reference held by the revise span.
     */
    internal fun onRevisePrivacy() {
        dialogController.onRevise()
    }

    companion object {
        /**
         * Argument key for shouldShowGdpr, exposed so other dialogs can refer to it.
         */
        const val SHOULD_SHOW_GDPR_KEY =
            "mobi.garlavel.privacy.common.DefaultPrivacyDialogFragment.SHOULD_SHOW_GDPR_KEY"
    }
}
