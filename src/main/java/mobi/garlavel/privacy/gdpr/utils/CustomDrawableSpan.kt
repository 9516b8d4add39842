/*
 * Margin span that draws its drawable at intrinsic size, at the margin's x offset, vertically
 * centered on the line where the span starts.
 */
package mobi.garlavel.privacy.gdpr.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spanned
import android.text.style.DrawableMarginSpan

class CustomDrawableSpan : DrawableMarginSpan {

    private val drawable: Drawable

    constructor(drawable: Drawable) : super(drawable) {
        this.drawable = drawable
    }

    constructor(drawable: Drawable, pad: Int) : super(drawable, pad) {
        this.drawable = drawable
    }

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout
    ) {
        val spanned = text as Spanned
        if (spanned.getSpanStart(this) == start) {

            // As in the bullet span, multi-line layouts drop the added line spacing from the
            // bottom before centering.
            val ln = if (layout.lineCount > 1) {
                bottom - layout.spacingAdd.toInt()
            } else {
                bottom
            }

            val drawableWidth = drawable.intrinsicWidth
            val drawableHeight = drawable.intrinsicHeight
            // Centers the drawable between top and ln. For example, top 0, ln 40 and height 20 put
            // the top edge at 10.
            val drawableTop = (top + ln - drawableHeight) / 2
            drawable.setBounds(x, drawableTop, x + drawableWidth, drawableTop + drawableHeight)
            drawable.draw(c)
        }
    }
}
