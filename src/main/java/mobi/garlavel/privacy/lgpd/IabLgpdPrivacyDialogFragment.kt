/*
 * Shows the LGPD privacy popup with three HTML texts and agree and don't-agree buttons, and
 * reports the user's choice to dialogController. Agreeing reports acceptance and closes the
 * dialog. Not agreeing reports refusal; then, when opened from settings, it deletes stored consent
 * and resets the privacy cache behind a progress dialog, and otherwise it shows a dialog asking
 * the user to agree. The button streams go into getDisposables(), so they end with that set.
 */
package mobi.garlavel.privacy.lgpd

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
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.dialog.AlertBuilder
import mobi.garlavel.privacy.PrivacyType
import mobi.garlavel.privacy.common.CustomTagHandler
import mobi.garlavel.privacy.common.PrivacyDialogFragment
import mobi.garlavel.privacy.util.PrivacyHttpCacheUtil
import mobi.garlavel.rest.retrofit.GarlaVelPrivacyRequest
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.social.auth.utils.CancelableProgressDialogController

class IabLgpdPrivacyDialogFragment : PrivacyDialogFragment() {

    @Inject
    lateinit var customTagHandler: CustomTagHandler

    private val agreeButton by bindView<Button>(R.id.bPrivacyPopupAgree)
    private val dontAgreeButton by bindView<Button>(R.id.bPrivacyPopupDontAgree)
    /**
     * JvmName is needed because the property's default getter would clash on the JVM with the
     * private getPrivacyNoticeText() below. The next two properties have the same clash.
     */
    @get:JvmName("privacyNoticeTextValue")
    private val privacyNoticeText by bindView<TextView>(R.id.tvPrivacyNoticeText)
    @get:JvmName("privacyPolicyTextValue")
    private val privacyPolicyText by bindView<TextView>(R.id.tvPrivacyPolicyText)
    @get:JvmName("lgpdNoticeTextValue")
    private val lgpdNoticeText by bindView<TextView>(R.id.tvLgpdNoticeText)

    /**
     * Lazy, so the activity is only required once progress is first shown.
     */
    private val progressController by lazy {
        CancelableProgressDialogController(requireActivity().supportFragmentManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        agreeButton.clicks()
            .doOnNext { onAgreeClicked() }
            .subscribe()
            .addToDisposable(getDisposables())

        // onRefuseClicked runs on every click before the follow-up starts. switchMap disposes the
        // previous follow-up on each new click, which dismisses an open agree dialog or drops a
        // running delete.
        dontAgreeButton.clicks()
                .doOnNext { onRefuseClicked() }
                .switchMap { onDontAgreeConfirmed() }
                .subscribe()
                .addToDisposable(getDisposables())

        getPrivacyNoticeText().setHtmlText(getString(R.string.lgpd_privacy_notice_text))
        getPrivacyPolicyText().setHtmlText(getString(R.string.lgpd_privacy_policy_text))
        getLgpdNoticeText().setHtmlText(getString(R.string.lgpd_notice_text))
    }

    private fun onAgreeClicked() {
        dialogController.onAccept(privacyType)
        // Allowing state loss lets the click close the dialog even after the host's state has been
        // saved.
        dismissAllowingStateLoss()
    }

    private fun onRefuseClicked() {
        dialogController.onRefuse(privacyType)
    }

    private fun onDontAgreeConfirmed(): Observable<*> =
        if (screenCriterion.isSettings) {
            deletePrivacyAndReset()
        } else {
            createAgreeDialogObservable()
        }

    private fun getPrivacyNoticeText(): TextView = privacyNoticeText

    private fun getPrivacyPolicyText(): TextView = privacyPolicyText

    private fun getLgpdNoticeText(): TextView = lgpdNoticeText

    private fun TextView.setHtmlText(text: String) {
        // Uses legacy mode and the injected tag handler for tags that HtmlCompat does not handle
        // itself. LinkMovementMethod makes links in the text clickable.
        this.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY, null, customTagHandler)
        movementMethod = LinkMovementMethod.getInstance()
    }

    private fun createAgreeDialogObservable() = Observable
        .create<Any> { emitter ->
            var dialog: AlertDialog? = null
            // Completes when the positive button is tapped and never emits. Disposing the stream
            // dismisses the dialog.
            dialog = createAgreeDialog { emitter.onComplete() }
            emitter.setCancellable { dialog?.dismiss() }
            dialog?.show()
        }

    private fun createAgreeDialog(action: () -> Unit): AlertDialog {
        return AlertBuilder(requireActivity())
            .setTitle(R.string.lgpd_please_agree_dialog_title)
            .setMessage(R.string.lgpd_please_agree_dialog_text)
            .setPositiveButton(R.string.privacy_policy_popup_got_it) { _, _ -> action() }
            .create()
    }

    /**
     * Requests deletion for LGPD and PRIVACY as one comma-joined list of names, then clears the
     * cached privacy status. The request runs on io, and the following steps run on the main
     * thread.
     */
    private fun deletePrivacyAndReset(): Observable<out Any> = GarlaVelPrivacyRequest.Privacy.deletePrivacyWithPermissions(
        listOf(
            PrivacyType.LGPD,
            PrivacyType.PRIVACY
        ).joinToString(",", transform = PrivacyType::name)
        ).concatMap { resetPrivacyCacheAfterDelete(it) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { progressController.showProgress() }
        .doFinally { progressController.hideProgress() }
        .doOnNext { dialogController.onResetPrivacy(PrivacyType.LGPD) }
        .doOnError { showConnectionError() }
        .onErrorResumeNext { _: Throwable -> Observable.empty() }

    /**
     * The response is ignored. fromCallable waits until subscription to reset the cache, then
     * emits Unit, which triggers onResetPrivacy.
     */
    private fun resetPrivacyCacheAfterDelete(it: RestResponse<*>): ObservableSource<Unit> =
        Observable.fromCallable { resetPrivacyCache() }

    private fun resetPrivacyCache() {
        PrivacyHttpCacheUtil.resetPrivacyStatusCache()
    }

    private fun showConnectionError() {
        NoteController.snacks()
            .showNotification(this, R.string.error_connection_general)
    }

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.dialog_privacy_lgpd_popup

    override val privacyType: PrivacyType = PrivacyType.LGPD

}
