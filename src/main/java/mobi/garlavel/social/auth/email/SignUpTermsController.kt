/*
 * Drives a sign-up terms checkbox. attach registers a checked-change listener, clears the box, and
 * labels it with bold, clickable terms text whose links call the Listener. Each checked change
 * goes first to Listener.onStateChanged and then to onCheckedChangeListener. detach clears the
 * label and releases the listener and callback, after which isAccepted and showError dereference a
 * null checkbox with !! and throw. Use them only between attach and detach.
 */
package mobi.garlavel.social.auth.email

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import co.`milavia`.auth.util.AuthHelper
import mobi.garlavel.R
import mobi.garlavel.comments.utils.LinkableMovementMethod
import mobi.garlavel.legal.LegalInfoInteractor
import mobi.garlavel.messenger.ui.utils.SpannableUtils

class SignUpTermsController(mTermsListener: Listener) {

    /**
     * Nullable so detach can release it; a link click after detach throws from requireListener.
     */
    private var listener: Listener? = mTermsListener
    private var checkBox: CheckBox? = null
    private var checkedChangeCallback: (Boolean) -> Unit = DefaultCallback

    var onCheckedChangeListener: (Boolean) -> Unit
        get() = checkedChangeCallback
        set(value) {
            checkedChangeCallback = value
        }

    /**
     * Offsets are taken from the builder's length before each append. For example, a 10-character
     * prefix plus the space puts the ToS span at [11, 11 + tosText.length).
     */
    private fun buildTermsText(context: Context): CharSequence {
        val prefixText = context.getString(R.string.sign_up_terms_of_service_prefix)
        val tosText = context.getString(R.string.sign_up_terms_of_service)
        val privacyText = context.getString(R.string.sign_up_privacy_notice)
        val text = SpannableStringBuilder(prefixText)
        text.append(" ")
        var spanStart = text.length
        // The end is computed before appending, so the ", " separator stays outside the span.
        var spanEnd = spanStart + tosText.length
        text.append(tosText).append(", ")
        SpannableUtils.setSpans(text, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE, object : ClickableSpan() {
            override fun onClick(widget: View) = requireListener().onTosClick()

            // Skipping the default draw state suppresses the link colour and underline; the bold
            // styling comes only from the StyleSpan.
            override fun updateDrawState(ds: TextPaint) = Unit
        }, StyleSpan(Typeface.BOLD))
        spanStart = text.length
        spanEnd = spanStart + privacyText.length
        text.append(privacyText)
        SpannableUtils.setSpans(text, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE, object : ClickableSpan() {
            override fun onClick(widget: View) = requireListener().onPrivacyClick()

            override fun updateDrawState(ds: TextPaint) = Unit
        }, StyleSpan(Typeface.BOLD))

        // The "and" text is appended without added spaces, so any spacing must come from the
        // string resource itself.
        if (LegalInfoInteractor.isGuidelinesAvailable()) {
            val andText = context.getString(R.string.sign_up_and)
            val guidelinesText = context.getString(R.string.sign_up_guidelines)
            text.append(andText)
            spanStart = text.length
            spanEnd = spanStart + guidelinesText.length
            text.append(guidelinesText)
            SpannableUtils.setSpans(text, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE, object : ClickableSpan() {
                override fun onClick(widget: View) = requireListener().onGuidelinesClick()

                override fun updateDrawState(ds: TextPaint) = Unit

            }, StyleSpan(Typeface.BOLD))
        }
        return text
    }

    fun attach(controlledCheckbox: AppCompatCheckBox) {
        controlledCheckbox.apply {
            // The listener is set before isChecked is reset, so a box that was checked reports
            // false to both callbacks here.
            setOnCheckedChangeListener(CheckedChangeListener())
            // Clears any error state previously shown through showError.
            isSelected = false
            isChecked = false
            checkBox = this
        }.let {
            val context = controlledCheckbox.context
            it.text = buildTermsText(context)
            // Without this movement method, the ClickableSpans in the label would not receive
            // clicks.
            it.movementMethod = LinkableMovementMethod.getInstance()
        }
    }

    fun detach() {
        // Replaces the caller's callback so the controller no longer holds a reference to it.
        checkedChangeCallback = ResetCallback
        checkBox?.let {
            it.text = null
            it.setOnCheckedChangeListener(null)
            checkBox = null
        }
        listener = null
    }

    private fun requireListener(): Listener = requireNotNull(listener)

    val isAccepted: Boolean
        get() = checkBox!!.isChecked

    fun showError(authErrorType: AuthHelper.AuthErrorType) {
        // Selected state marks an error; any type other than NONE sets it, and NONE clears it.
        checkBox!!.isSelected = authErrorType != AuthHelper.AuthErrorType.NONE
    }

    interface Listener {
        fun onStateChanged(isAccepted: Boolean)

        fun onTosClick()

        fun onPrivacyClick()

        fun onGuidelinesClick()
    }

    /**
     * Inner class so it reads the controller's current listener and callback at the moment each
     * change happens.
     */
    private inner class CheckedChangeListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            requireListener().onStateChanged(isChecked)
            onCheckedChangeListener.invoke(isChecked)
        }
    }
}
