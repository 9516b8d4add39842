/*
 * Controls the phone input, its country-code label and the error text below it, and is separate
 * from AuthViewController. Each edit goes through a mask watcher built from the given mask, whose
 * processed text is passed to afterTextChangedCallback. Focus changes reveal the country code,
 * notify the caller, and report a visible error when the field loses focus. showError switches the
 * field between an error look and a normal look by changing the error text, bottom margin,
 * background and text color.
 */
package mobi.garlavel.social.auth.validation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.`milavia`.auth.util.AuthHelper.AuthErrorType
import co.`milavia`.bricks.extras.utils.DisplayUtils
import mobi.garlavel.R
import mobi.garlavel.messenger.ui.utils.TextWatcherValidator
import mobi.garlavel.view.EditTextEx

class PhoneController(
    private val phoneInput: EditTextEx,
    private val errorView: TextView,
    private val phoneCountryCode: TextView,
    private val context: Context,
    private val afterTextChangedCallback: (text: String) -> Unit,
    private val trackErrorCallback: () -> Unit,
    mask: String,
    private val onFocusChangeListener: ((View) -> Unit),
    phone: String,
    countryCode: String
) {

    companion object {
        const val PHONE = "phone"
    }

    /**
     * Drawables and colors are loaded lazily, on the first showError that needs them.
     */
    private val normalBackground by lazy { context.getDrawable(R.drawable.auth_edittext_border_selector) }
    private val errorBackground by lazy { context.getDrawable(R.drawable.auth_edittext_border_error) }
    private val normalTextColor by lazy { context.getColor(R.color.white_alpha75) }
    private val errorTextColor by lazy { context.getColor(R.color.red) }

    val phoneMask = object : TextWatcherValidator(mask, true) {
        // Inserted text is passed on unchanged; only the mask applies formatting.
        override fun formatInput(rawInsert: String): String = rawInsert
        override fun onTextProcessed() = handlePhoneChanging()
    }

    init {
        phoneCountryCode.text = countryCode
        // The watcher is added before setText(phone) below, so the initial number also goes
        // through the mask.
        phoneInput.addTextChangedListener(phoneMask)
        // Any focus change, gain or loss, makes the country code visible.
        phoneInput.setOnFocusChangeListener { _, hasFocus ->
            if (phoneCountryCode.visibility != View.VISIBLE) {
                phoneCountryCode.visibility = View.VISIBLE
            }
            onFocusChangeListener(phoneInput)
            // An error still shown when focus leaves the field is reported once per focus loss.
            if (!hasFocus && errorView.visibility == View.VISIBLE) {
                trackErrorCallback()
            }
        }
        phoneInput.setText(phone)

        // The country code stays hidden until focus changes when no initial number is given.
        phoneCountryCode.visibility = if (phone.isBlank()) View.GONE else View.VISIBLE
    }

    fun handlePhoneChanging() {
        // Nothing is passed on when the field has no text.
        phoneInput.text?.let { afterTextChangedCallback(it.toString()) }
    }

    fun showError(errorType: AuthErrorType) {
        // Only INVALID shows an error; every other type restores the normal look.
        if (errorType == AuthErrorType.INVALID) {
            errorView.text = context.getString(R.string.invalid_phone_number)
            errorView.visibility = View.VISIBLE
            val params = phoneInput.layoutParams as ViewGroup.MarginLayoutParams
            // Bottom margin drops to 0 while the error text is visible, and is 9 dp otherwise.
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0)
            phoneInput.layoutParams = params
            phoneInput.background = errorBackground
            phoneInput.setTextColor(errorTextColor)
        } else {
            errorView.visibility = View.GONE
            val params = phoneInput.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                params.leftMargin,
                params.topMargin,
                params.rightMargin,
                DisplayUtils.dpToPx(phoneInput.context, 9)
            )
            phoneInput.layoutParams = params
            phoneInput.background = normalBackground
            phoneInput.setTextColor(normalTextColor)
        }
    }

}
