/*
 * Lower-cases text passed to setText before the AppCompat view stores it.
 */
package mobi.garlavel.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * A text view that shows its text in lower case.
 */
class LowerCaseTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text?.toString()?.lowercase(Locale.getDefault()), type)
    }
}
