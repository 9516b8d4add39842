/*
 * Runs the data deletion request screen: it fills the texts, checks the email field and drives the
 * request and its result screens. attachInternal sets the view up according to login state. For a
 * logged-out user the email is checked as it is typed, and the button is enabled only for a valid
 * address. A click opens a confirm dialog, and sending starts only in onDataDeletionConfirmed or
 * after a successful verification result. Sending shows a loading dialog under the DIALOG_LOADING
 * tag in the fragment's child manager. Every result handler dismisses it by that tag, and success
 * or error then adds a result fragment over the form.
 */
package mobi.garlavel.support.datadeletion

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import co.`milavia`.auth.util.AuthHelper
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.TextInputUtils

import com.jakewharton.rxbinding3.view.clicks

import javax.inject.Inject

import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.extensions.context
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.fragment.IndeterminateProgressFragment
import mobi.garlavel.privacy.common.CustomTagHandler
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.rest.retrofit.RestErrorHelper
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.support.datadeletion.attention.DataDeletionConfirmDialogFragment
import mobi.garlavel.view.MultifunctionalEditText

@FragmentScope
class CreateDataDeletionRequestPresenter @Inject constructor(
    private val fragment: Fragment,
    private val keyboardController: KeyboardController,
    private val customTagHandler: CustomTagHandler,
    private val fragmentManager: FragmentManager,
    private val authSessionManager: AuthSessionManager
) : DefaultViewPresenter<CreateDataDeletionRequestPresenter.CreateDataDeletionRequestViewHolder>() {

    /**
     * The loading dialog is dismissed for every result, so a cancelled or failed result never
     * leaves the spinner showing. The request is sent only for VERIFICATION_RESULT_CODE with
     * RESULT_OK.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        dismissLoadingDialog()
        if (requestCode == RestErrorHelper.VERIFICATION_RESULT_CODE && resultCode == Activity.RESULT_OK) {
            dismissLoadingDialog()
            sendDeletionRequest()
        }
    }

    /**
     * Finds the loading dialog by tag and does nothing if none is showing.
     * dismissAllowingStateLoss lets this run after the host state is saved.
     */
    private fun dismissLoadingDialog() {
        fragment.childFragmentManager.findFragmentByTag(DIALOG_LOADING)?.let { it as? DialogFragment }?.dismissAllowingStateLoss()
    }

    /**
     * The button is disabled before setupEmailInput runs, so a logged-in user's re-enable there is
     * the final state.
     */
    override fun CreateDataDeletionRequestViewHolder.attachInternal(args: Bundle) {
        enableActionButton(false)
        setupEmailInput(viewHolder)
        val optOutText = viewHolder.context.getString(R.string.request_data_deletion_optout)
        // The custom tag handler takes part in HTML parsing, and LinkMovementMethod makes links in
        // the opt-out text clickable.
        viewHolder.tvDeletionRequestOptOut.text = HtmlCompat.fromHtml(optOutText, HtmlCompat.FROM_HTML_MODE_LEGACY, null, customTagHandler)
        viewHolder.tvDeletionRequestOptOut.movementMethod = LinkMovementMethod.getInstance()
        viewHolder.tvDeletionRequestDesc.text = viewHolder.context.run {
            if (isUserAuthorized()) {
                getString(R.string.request_data_deletion_description_authorized)
            } else {
                getString(R.string.request_data_deletion_description)
            }
        }
        // A click only opens the confirm dialog. The request itself is sent from
        // onDataDeletionConfirmed. The subscription goes through addDisposable so it is tied to
        // the presenter's lifetime.
        addDisposable(viewHolder.btnCreateRequest.clicks().exSubscribe({ showConfirmDialog(viewHolder) }))
    }

    override fun createViewHolder(view: View) = CreateDataDeletionRequestViewHolder(view)

    private fun showConfirmDialog(viewHolder: CreateDataDeletionRequestViewHolder) {
        // Hides the keyboard first so the dialog is not shown under the soft keyboard.
        keyboardController.hideKeyboard(viewHolder.etEmail)
        DataDeletionConfirmDialogFragment.show(fragment.childFragmentManager)
    }

    /**
     * Puts a failure screen over the form in the activity's R.id.fragment container. Its retry
     * callback clears the typed email so the user starts the field again.
     */
    fun onRequestError() {
        dismissLoadingDialog()
        val failFragment = DeletionRequestFailFragment.instance()
        failFragment.onRetryRunnable = {
            viewHolder.etEmail.setText("")
        }
        viewHolder.etEmail.clearFocus()
        fragment.requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.fragment, failFragment, DeletionRequestFailFragment.TAG)
            .commit()
    }

    /**
     * Same path as onRequestError but with the success screen and no retry hook.
     */
    fun onRequestSuccess() {
        dismissLoadingDialog()
        val successFragment = DeletionRequestSuccessFragment.instance()
        viewHolder.etEmail.clearFocus()
        fragment.requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.fragment, successFragment, DeletionRequestSuccessFragment.TAG)
            .commit()
    }

    /**
     * Yields null when the host fragment is not a CreateDataDeletionRequestFragment, and that
     * value is passed on unchanged.
     */
    private fun getRequestFragment() = fragment as? CreateDataDeletionRequestFragment

    /**
     * The loading dialog is shown before the call so the result handlers have something to
     * dismiss. A logged-in user sends a null email and a logged-out user sends the typed text.
     */
    private fun sendDeletionRequest() {
        showLoadingDialog()
        GarlaVelRestRequest.Account.requestDataDeletion(
            getRequestFragment(),
            REQUEST_TAG,
            if (isUserAuthorized()) null else viewHolder.etEmail.text.toString(),
            DataDeletionRestCallback()
        )
    }

    private fun showLoadingDialog() {
        fragment.childFragmentManager.also {
            val progressFragment = IndeterminateProgressFragment.instance(
                null,
                false
            )
            // The DIALOG_LOADING tag is how dismissLoadingDialog later finds this dialog.
            progressFragment.show(it, DIALOG_LOADING)
        }
    }

    /**
     * Yields null when no fragment has that tag, so null counts the same as "not visible" at the
     * call site.
     */
    private fun isRequestFragmentVisible() = fragmentManager.findFragmentByTag("CreateDataDeletionRequestFragment")?.isVisible

    /**
     * A logged-in user needs no email: the field is hidden and the button enabled. Otherwise
     * whitespace is filtered out and the address is checked when typing ends.
     */
    private fun setupEmailInput(viewHolder: CreateDataDeletionRequestViewHolder) {
        if (isUserAuthorized()) {
            viewHolder.etEmail.visibility = View.GONE
            keyboardController.hideKeyboard(viewHolder.etEmail)
            enableActionButton(true)
        } else {
            viewHolder.etEmail.filters = arrayOf<InputFilter>(TextInputUtils.NoWhitespacesInputFilter())
            viewHolder.etEmail.addOnInputListener(object : MultifunctionalEditText.OnInputListener() {
                override fun onInputInProgress(s: Editable?) {
                    enableActionButton(false)
                    updateEmailState(AuthHelper.AuthErrorType.NONE, true)
                }

                override fun onInputEnd(s: Editable?) {
                    updateEmailState(AuthHelper.checkMail(s.toString()), false)
                }

            })
            // The keyboard is raised only when the lookup finds the fragment and it is visible.
            // Both null and false skip this step.
            isRequestFragmentVisible()?.takeIf { it }?.let {
                keyboardController.showKeyboard(viewHolder.etEmail)
                viewHolder.etEmail.requestFocus()
            }

        }
    }

    private fun isUserAuthorized() = authSessionManager.isUserLoggedIn

    /**
     * Example: typing "a@b" reports INVALID while in progress, which clears the message and shows
     * no error. At input end the same INVALID sets the format error and leaves the button
     * disabled. At input end, NULL or EMPTY also keeps the button disabled, but with no message.
     */
    @Suppress("ComplexMethod")
    private fun updateEmailState(error: AuthHelper.AuthErrorType, inputInProgress: Boolean) {
        // The button is changed here only at input end, because onInputInProgress already disables
        // it on every keystroke.
        if (inputInProgress.not()) {
            enableActionButton(AuthHelper.AuthErrorType.NONE == error)
        }
        val elState = when (error) {
            AuthHelper.AuthErrorType.NULL,
            AuthHelper.AuthErrorType.EMPTY,
            AuthHelper.AuthErrorType.NONE -> {
                viewHolder.etEmail.setMessageText("")
                MultifunctionalEditText.State.MESSAGE
            }
            AuthHelper.AuthErrorType.INVALID -> {
                if (inputInProgress) {
                    viewHolder.etEmail.setMessageText("")
                    MultifunctionalEditText.State.MESSAGE
                } else {
                    viewHolder.etEmail.setMessageText(R.string.sign_up_email_format_error)
                    MultifunctionalEditText.State.ERROR
                }
            }
            else -> {
                viewHolder.etEmail.setMessageText("")
                MultifunctionalEditText.State.MESSAGE
            }
        }
        viewHolder.etEmail.state = elState
    }

    /**
     * Only removes the spinner. No result screen is added, so the form stays as it was.
     */
    fun onNetworkError() {
        dismissLoadingDialog()
    }

    fun enableActionButton(enabled: Boolean) {
        viewHolder.btnCreateRequest.isEnabled = enabled
    }

    fun onDataDeletionClosed() {

    }

    fun onDataDeletionCanceled() {

    }

    /**
     * The entry point for sending after the user confirms in the dialog.
     */
    fun onDataDeletionConfirmed() {
        sendDeletionRequest()
    }

    /**
     * Views are resolved through bindView delegates. Disposable handling is delegated to
     * DefaultDisposableViewHolder.
     */
    class CreateDataDeletionRequestViewHolder(view: View) : DisposableViewHolder by DefaultDisposableViewHolder(view) {
        val tvDeletionRequestDesc: TextView by bindView(R.id.tvDeletionRequestDesc)
        val tvDeletionRequestOptOut: TextView by bindView(R.id.tvDeletionRequestOptOut)
        val etEmail: MultifunctionalEditText by bindView(R.id.etEmail)
        val btnCreateRequest: Button by bindView(R.id.btnCreateRequest)
    }

    private companion object {
        const val DIALOG_LOADING = "DIALOG_LOADING"

        /**
         * Tag passed with the deletion request.
         */
        const val REQUEST_TAG = "REST.REQUEST_DELETION"

    }

}
