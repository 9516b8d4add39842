/*
 * Renders the CCPA privacy popup and reports the user's choice to the inherited dialogController.
 * Agreeing records acceptance and closes the popup. Refusing records the refusal and then branches
 * on screenCriterion.isSettings. In that case the fragment deletes the stored CCPA and PRIVACY
 * consents on the server, clears the cached privacy status and reports a reset; otherwise it shows
 * a "please agree" alert. The three notice texts are parsed as HTML through customTagHandler, so
 * custom link tags become spans, and each click subscription is added to getDisposables().
 */
package mobi.garlavel.privacy.ccpa

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.utils.addToDisposable
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.dialog.AlertBuilder
import mobi.garlavel.privacy.PrivacyType
import mobi.garlavel.privacy.common.CustomTagHandler
import mobi.garlavel.privacy.common.PrivacyDialogFragment
import mobi.garlavel.privacy.util.PrivacyHttpCacheUtil
import mobi.garlavel.rest.retrofit.GarlaVelPrivacyRequest
import mobi.garlavel.social.auth.utils.CancelableProgressDialogController

class IabCcpaPrivacyDialogFragment : PrivacyDialogFragment() {

    @Inject
    lateinit var customTagHandler: CustomTagHandler

    /**
     * This is lazy because requireActivity() only works once the fragment is attached; the
     * controller is built on the first showProgress call.
     */
    private val progressDialogController by lazy {
        CancelableProgressDialogController(requireActivity().supportFragmentManager)
    }

    private val agreeButton by bindView<Button>(R.id.bPrivacyPopupAgree)
    private val dontAgreeButton by bindView<Button>(R.id.bPrivacyPopupDontAgree)
    private val privacyNoticeText by bindView<TextView>(R.id.tvPrivacyNoticeText)
    private val privacyPolicyText by bindView<TextView>(R.id.tvPrivacyPolicyText)
    private val ccpaNoticeText by bindView<TextView>(R.id.tvCcpaNoticeText)

    override val privacyType: PrivacyType = PrivacyType.CCPA

    @LayoutRes
    override fun getLayoutRes() = R.layout.dialog_privacy_ccpa_popup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        agreeButton.clicks()
            .doOnNext { onAgreeConfirmed() }
            .subscribe()
            .addToDisposable(getDisposables())
        // switchMap disposes the previous inner observable on each new tap. For the alert path,
        // that runs setCancellable and dismisses the earlier dialog before a new one opens. The
        // refusal is reported again on every tap.
        dontAgreeButton.clicks()
            .doOnNext { onRefuseConfirmed() }
            .switchMap { chooseDialogSource() }
            .subscribe()
            .addToDisposable(getDisposables())
        privacyNoticeText.setHtmlText(getString(R.string.ccpa_privacy_notice_popup_text))
        privacyPolicyText.setHtmlText(getString(R.string.ccpa_privacy_policy_popup_text))
        ccpaNoticeText.setHtmlText(getString(R.string.ccpa_notice_popup_text))
    }

    private fun chooseDialogSource(): Observable<out Any> =
        if (screenCriterion.isSettings) {
            deletePrivacyAndReset()
        } else {
            createDialogObservable()
        }

    /**
     * The permission list is the enum names joined with commas, giving "CCPA,PRIVACY". The network
     * and cache work run on the io scheduler and the callbacks run on the main thread. Progress
     * shows on subscribe and hides on completion, error or disposal. Errors show a snackbar and
     * are replaced by an empty stream; otherwise an error would end the outer click chain and
     * later taps would do nothing.
     */
    private fun deletePrivacyAndReset(): Observable<out Any> =
        GarlaVelPrivacyRequest.Privacy.deletePrivacyWithPermissions(arrayListOf(PrivacyType.CCPA, PrivacyType.PRIVACY).joinToString(separator = ",") { it.name })
            .concatMap { resetPrivacyCacheObservable() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgress() }
            .doFinally { hideProgress() }
            .doOnNext { onPrivacyReset() }
            .doOnError { showConnectionError() }
            .onErrorResumeNext(Function { Observable.empty() })

    /**
     * fromCallable turns an IOException thrown by resetPrivacyCache into onError, so the shared
     * doOnError and onErrorResumeNext handling covers it.
     */
    private fun resetPrivacyCacheObservable() =
        Observable.fromCallable {
            resetPrivacyCache()
        }

    @Throws(IOException::class)
    private fun resetPrivacyCache() {
        PrivacyHttpCacheUtil.resetPrivacyStatusCache()
    }

    private fun showConnectionError() {
        NoteController.snacks().showNotification(this, R.string.error_connection_general)
    }

    private fun showProgress() {
        progressDialogController.showProgress()
    }

    private fun hideProgress() {
        progressDialogController.hideProgress()
    }

    private fun onPrivacyReset() {
        dialogController.onResetPrivacy(PrivacyType.CCPA)
    }

    private fun createDialogObservable(): Observable<out Any> =
        Observable.create {
            showDialogOnEmitter(it)
        }

    private fun showDialogOnEmitter(emitter: ObservableEmitter<Any>) {
        val dialog = createAlertDialog {
            emitter.onComplete()
        }

        // If the subscription is disposed, by a new tap or by clearing the disposables, the
        // still-open alert is dismissed.
        emitter.setCancellable {
            dismissDialog(dialog)
        }

        dialog.show()
    }

    private fun dismissDialog(dialog: AlertDialog) {
        dialog.dismiss()
    }

    private fun TextView.setHtmlText(html: String) {
        // FROM_HTML_MODE_LEGACY parsing hands tags that Android does not know, such as
        // link_ccpa_privacy, to customTagHandler.
        text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, null, customTagHandler)
        // Without a link movement method, clickable spans in the text would not receive taps.
        movementMethod = LinkMovementMethod.getInstance()
    }

    private fun createAlertDialog(action: () -> Unit): AlertDialog =
        AlertBuilder(requireActivity())
            .setTitle(R.string.privacy_gdpr_alert_dialog_title)
            .setMessage(R.string.privacy_policy_please_agree_dialog_text)
            .setPositiveButton(R.string.privacy_policy_popup_got_it) { _, _ -> action() }
            .create()

    private fun onAgreeConfirmed() {
        dialogController.onAccept(privacyType)
        // dismissAllowingStateLoss still closes the popup if the host's state was already saved,
        // where a plain dismiss could throw.
        dismissAllowingStateLoss()
    }

    private fun onRefuseConfirmed() {
        // The popup stays open after a refusal; the next step comes from chooseDialogSource in the
        // click chain.
        dialogController.onRefuse(privacyType)
    }
}
