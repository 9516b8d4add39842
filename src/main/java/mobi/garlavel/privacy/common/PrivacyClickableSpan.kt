/*
 * A span that runs the given callback on tap and removes the underline. It recolors the text only
 * when a color is passed, so the one-argument constructor keeps the link color set by super.
 */
package mobi.garlavel.privacy.common

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.annotation.ColorInt

class PrivacyClickableSpan(@param:ColorInt private val color: Int?, private val onClickAction: () -> Unit) : ClickableSpan() {
    constructor(onClickAction: () -> Unit) : this(null, onClickAction)

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        color?.let { ds.color = it }
    }

    override fun onClick(widget: View) {
        onClickAction()
    }
}
