/*
 * Subclasses AppCompatButton without adding behaviour; the three constructors forward unchanged,
 * so the view can be built in code or inflated from XML with or without a style attribute.
 */
package co.`milavia`.bricks.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** The app's button (an AppCompatButton). */
open class ButtonEx : AppCompatButton {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
