/*
 * Text view that retries a touch dispatch once, after clearing any text selection, when the first
 * dispatch throws.
 */
package mobi.garlavel.messenger.ui.common

import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

class MessengerTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return try {
            super.dispatchTouchEvent(event)
        } catch (throwable: Throwable) {
            // Drop the text selection and retry the touch dispatch
            val text = text
            // Only Spannable text can carry selection spans, so plain text is retried unchanged.
            if (text is Spannable) {
                Selection.removeSelection(text)
            }
            // This second dispatch is not guarded, so a repeat failure propagates to the caller.
            super.dispatchTouchEvent(event)
        }
    }
}
