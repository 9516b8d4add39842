package mobi.garlavel.messenger.ui.registration.phone

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import javax.inject.Inject

import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.messenger.repository.country.Country
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.messenger.ui.SimpleViewController
import mobi.garlavel.messenger.ui.ViewModelContainer
import mobi.garlavel.messenger.ui.base.FragmentNavigator
import mobi.garlavel.messenger.ui.registration.country.CountrySelectorFragment
import mobi.garlavel.messenger.ui.registration.phone.navigator.MessengerRegistrationNavigator
import mobi.garlavel.messenger.ui.registration.phone.toolbar.MessengerRegistrationToolbarController
import mobi.garlavel.util.PhoneValidator

/**
 * The phone entry of the registration: the country field opens the country selector, whose pick
 * starts the phone with its code; the toolbar's action sends the typed phone (enabled once the phone
 * is valid under that code), and once the server took it the code entry opens. While a phone is being
 * sent the action is off.
 */
class MessengerRegistrationViewController @Inject constructor(
    private val toolbarController: MessengerRegistrationToolbarController,
    private val navigator: MessengerRegistrationNavigator,
    private val keyboardController: KeyboardController,
    private val activity: AppCompatActivity
) : SimpleViewController<MessengerRegistrationViewModel>() {

    private var container: ViewModelContainer<MessengerRegistrationViewModel>? = null
    private var phoneView: EditText? = null
    private var countryView: TextView? = null
    private var countryCode: String? = null
    private var isSending = false

    private val phoneWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            toolbarController.setActionViewEnabled(!isSending && isPhoneValid(s?.toString()))
        }
    }

    private val phoneObserver = Observer<Resource<String>?> { resource ->
        isSending = Resource.isLoading(resource)
        toolbarController.setActionViewEnabled(!isSending && isPhoneValid(phoneView?.text?.toString()))
        // Only the answer to a phone sent from this screen leads on, not one left from before.
        if (Resource.isSuccess(resource) && awaitsAnswer) {
            awaitsAnswer = false
            resource?.data?.let { navigator.openPhoneConfirmation(it) }
        }
    }

    private val recheckObserver = Observer<Boolean?> { recheck ->
        if (recheck == true) {
            container?.viewModel?.onPhoneDataRechecked()
        }
    }

    private val countryObserver = Observer<Country?> { country ->
        val code = country?.mCode ?: return@Observer
        val prefix = if (code.startsWith("+")) code else "+$code"
        countryCode = prefix
        countryView?.text = country.mName
        // The observer hears the country again on each attach: a phone already under this code
        // stays as typed.
        phoneView?.takeUnless { it.text.startsWith(prefix) }?.apply {
            setText(prefix)
            setSelection(length())
        }
    }

    private var awaitsAnswer = false

    override fun attach(container: ViewModelContainer<MessengerRegistrationViewModel>) {
        val view = container.view ?: return
        this.container = container
        val phone = view.findViewById<EditText>(R.id.etPhoneNumber)
        phoneView = phone
        countryView = view.findViewById<TextView>(R.id.tvCountry)?.apply {
            setOnClickListener { FragmentNavigator(activity).addFragment(CountrySelectorFragment(), true, false) }
        }
        toolbarController.attach(view)
        toolbarController.setTitle(view.context.getString(R.string.messenger_registration_phone_title), true)
        toolbarController.initActionView(
            R.string.messenger_registration_phone_send,
            View.OnClickListener { sendPhone() },
            isPhoneValid(phone.text?.toString())
        )
        phone.addTextChangedListener(phoneWatcher)
        container.viewModel.phoneLiveData.observe(container, phoneObserver)
        container.viewModel.recheckPhoneLiveData.observe(container, recheckObserver)
        container.viewModel.countryLiveData.observe(container, countryObserver)
    }

    override fun detach() {
        container?.let {
            it.viewModel.phoneLiveData.removeObserver(phoneObserver)
            it.viewModel.recheckPhoneLiveData.removeObserver(recheckObserver)
            it.viewModel.countryLiveData.removeObserver(countryObserver)
        }
        phoneView?.removeTextChangedListener(phoneWatcher)
        phoneView = null
        countryView?.setOnClickListener(null)
        countryView = null
        container = null
        toolbarController.detach()
    }

    private fun sendPhone() {
        val phoneView = phoneView ?: return
        val phone = phoneView.text.toString()
        if (!isPhoneValid(phone)) {
            return
        }
        keyboardController.hideKeyboard(phoneView)
        awaitsAnswer = true
        container?.viewModel?.sendPhone(normalize(phone))
    }

    private fun normalize(phone: String): String =
        phone.filter { it.isDigit() || it == '+' }

    /**
     * A phone under the picked country's code, the rest as [PhoneValidator] takes it (digits with
     * spaces, brackets or dashes; at most 15 digits with the code).
     */
    private fun isPhoneValid(phone: String?): Boolean {
        val code = countryCode ?: return false
        val text = phone.orEmpty().trim()
        return text.startsWith(code) && PhoneValidator.isValid(code, text.removePrefix(code))
    }
}
