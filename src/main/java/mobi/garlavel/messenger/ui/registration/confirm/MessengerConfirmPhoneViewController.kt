/*
 * Binds the code entry to the registration view model. The typed code enables the toolbar's send
 * action, and sendCode passes the trimmed code to the view model. The confirmation resource
 * disables the action while it is loading; on success the controller clears the view model's
 * confirmation data and tells the navigator the phone is confirmed. isSending links the watcher
 * and the observer, so typing during a request cannot re-enable the action. detach undoes attach
 * in reverse order, starting with the observer.
 */
package mobi.garlavel.messenger.ui.registration.confirm

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.Observer

import javax.inject.Inject

import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.messenger.ui.ViewController
import mobi.garlavel.messenger.ui.ViewModelContainer
import mobi.garlavel.messenger.ui.registration.phone.MessengerRegistrationViewModel
import mobi.garlavel.messenger.ui.registration.phone.navigator.MessengerRegistrationNavigator
import mobi.garlavel.messenger.ui.registration.phone.toolbar.MessengerRegistrationToolbarController

/**
 * The code entry of the registration: it shows the phone the code went to (the "phoneNumber"
 * argument), the toolbar's action sends the typed code, and once the account says the phone is
 * confirmed the registration ends.
 */
class MessengerConfirmPhoneViewController @Inject constructor(
    private val toolbarController: MessengerRegistrationToolbarController,
    private val navigator: MessengerRegistrationNavigator,
    private val keyboardController: KeyboardController
) : ViewController<MessengerRegistrationViewModel, Bundle>() {

    private var container: ViewModelContainer<MessengerRegistrationViewModel>? = null
    private var codeView: EditText? = null
    /**
     * True while the confirmation resource is LOADING; only the observer sets it.
     */
    private var isSending = false

    private val codeWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            toolbarController.setActionViewEnabled(!isSending && !s.isNullOrBlank())
        }
    }

    private val confirmObserver = Observer<Resource<String>?> { resource ->
        isSending = Resource.isLoading(resource)
        // Checks the typed text again, so the action comes back when a request ends only if there
        // is a code to send.
        toolbarController.setActionViewEnabled(!isSending && !codeView?.text.isNullOrBlank())
        if (Resource.isSuccess(resource)) {
            container?.viewModel?.clearConfirmPhoneData()
            navigator.onPhoneConfirmed()
        }
    }

    override fun attach(container: ViewModelContainer<MessengerRegistrationViewModel>, data: Bundle?) {
        val view = container.view ?: return
        this.container = container
        val code = view.findViewById<EditText>(R.id.etConfirmCode)
        codeView = code
        // A missing argument shows an empty number rather than the text "null".
        view.findViewById<TextView>(R.id.tvConfirmPhoneNumber)?.text = data?.getString("phoneNumber").orEmpty()
        toolbarController.attach(view)
        toolbarController.setTitle(view.context.getString(R.string.messenger_registration_confirm_title), true)
        // The action starts enabled only when the field already holds non-blank text; after that,
        // the watcher keeps it in step.
        toolbarController.initActionView(
            R.string.messenger_registration_confirm_send,
            View.OnClickListener { sendCode() },
            !code.text.isNullOrBlank()
        )
        code.addTextChangedListener(codeWatcher)
        container.viewModel.confirmPhoneLiveData.observe(container, confirmObserver)
    }

    override fun detach() {
        container?.viewModel?.confirmPhoneLiveData?.removeObserver(confirmObserver)
        codeView?.removeTextChangedListener(codeWatcher)
        codeView = null
        container = null
        toolbarController.detach()
    }

    private fun sendCode() {
        val codeView = codeView ?: return
        val code = codeView.text.toString().trim()
        // A code of only spaces trims to empty and sends nothing; the action is disabled for such
        // text as well, because isNullOrBlank covers it.
        if (code.isEmpty()) {
            return
        }
        keyboardController.hideKeyboard(codeView)
        container?.viewModel?.sendCode(code)
    }
}
