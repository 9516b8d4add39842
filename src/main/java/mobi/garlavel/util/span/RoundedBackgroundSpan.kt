/*
 * Replaces a run of text with that text drawn over a filled shape. getSize reserves the measured
 * text width plus padding on each side. draw fills either a rounded rectangle across that width
 * from the line's top to its bottom, or a circle centered on the run when radius is null. It then
 * draws the text in textColor, shifted right by padding.
 */
package mobi.garlavel.util.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class RoundedBackgroundSpan(
    private val backgroundColor: Int,
    private val textColor: Int,
    private val padding: Int = 16,
    private val radius: Float? = null
) : ReplacementSpan() {

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        paint.color = backgroundColor

        val textWidth = paint.measureText(text, start, end)
        // This height is used only as the circle's diameter; with ascent-to-descent 20 and padding
        // 16 the circle's radius is 26.
        val height = paint.fontMetrics.descent - paint.fontMetrics.ascent + padding * 2

        if (radius != null) {
            canvas.drawRoundRect(
                RectF(
                    x,
                    top.toFloat(),
                    textWidth + x + padding * 2,
                    bottom.toFloat()
                ),
                radius,
                radius,
                paint
            )
        } else {
            // The circle's center is x + padding + textWidth / 2, which is the middle of the width
            // getSize reserved; with textWidth 20 and padding 16 that is x + 26.
            canvas.drawCircle(
                textWidth / 2 + x + padding,
                (top + (bottom - top) / 2).toFloat(),
                height / 2,
                paint
            )
        }

        paint.color = textColor
        canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // fm is left untouched, so the span does not change the line's height.
        return (padding + paint.measureText(text, start, end) + padding).toInt()
    }
}
