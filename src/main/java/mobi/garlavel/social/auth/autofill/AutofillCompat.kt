/*
 * Sets email, password or username autofill hints on an EditText. Each public setter checks
 * SdkUtil.geOreo() before calling applyAutofillHint, which requires API O. That method leaves the
 * field alone if the hint is already present, otherwise overwrites the first existing hint or
 * creates a one-element array.
 */
package mobi.garlavel.social.auth.autofill

import android.os.Build
import android.view.View
import android.widget.EditText
import androidx.annotation.RequiresApi
import co.`milavia`.bricks.utils.SdkUtil

object AutofillCompat {

    fun setEmailAutofillHint(editText: EditText) {
        if (SdkUtil.geOreo()) {
            applyAutofillHint(
                    editText,
                    View.AUTOFILL_HINT_EMAIL_ADDRESS
            )
        }
    }

    fun setPasswordAutofillHint(editText: EditText) {
        if (SdkUtil.geOreo()) {
            applyAutofillHint(
                    editText,
                    View.AUTOFILL_HINT_PASSWORD
            )
        }
    }

    fun setUserNameAutofillHint(editText: EditText) {
        if (SdkUtil.geOreo()) {
            applyAutofillHint(
                    editText,
                    View.AUTOFILL_HINT_USERNAME
            )
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun applyAutofillHint(editText: EditText, autofillHint: String) {
        // skip if hint has already applied
        if (hasAutofillHint(editText, autofillHint)) {
            return
        }

        var autofillHints = editText.autofillHints
        // Only index 0 is replaced. For example, hints [username, phone] become [email, phone]
        // when setting email, and the other entries are kept.
        autofillHints?.let { it[0] = autofillHint }
        if (autofillHints == null) {
            // A field with no hints gets an array holding just the new one.
            autofillHints = arrayOf(autofillHint)
        }
        editText.setAutofillHints(*autofillHints)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun hasAutofillHint(editText: EditText, autofillHint: String): Boolean {
        // The array is null when no hints were set, which the elvis operator turns into false.
        val autofillHints: Array<out String?>? = editText.autofillHints
        return autofillHints?.contains(autofillHint) ?: false
    }
}
