/*
 * Draws a 270° arc with a round stroke inside the largest square that fits the padded area,
 * centred in it. While the view is indeterminate and shown, each frame requests the next one and
 * takes the start angle from uptime, so the arc makes one full turn per second. When determinate,
 * the arc stays still at 0°.
 */
package mobi.garlavel.view.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import kotlin.math.min

/**
 * A spinner: an arc turning around the view's centre while it is shown (unless it is made
 * determinate), in the theme's accent colour.
 */
open class ProgressWheel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val barWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BAR_WIDTH_DP, resources.displayMetrics)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = barWidth
        color = accentColor(context)
    }
    private val bounds = RectF()

    /**
     * True (the default) turns the arc endlessly; false holds it still.
     */
    var isIndeterminate: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= barWidth) return
        // Half the stroke is added so the whole stroke stays inside the square. Example: a 100x60
        // view without padding and a 6 px stroke give a size of 60 and bounds from 23,3 to 77,57.
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2 + barWidth / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2 + barWidth / 2
        bounds.set(left, top, left + size - barWidth, top + size - barWidth)
        // For example, 250 ms into a turn gives 90°.
        val angle = if (isIndeterminate) (SystemClock.uptimeMillis() % TURN_MILLIS) * FULL_TURN / TURN_MILLIS else 0f
        canvas.drawArc(bounds, angle, ARC_SWEEP, false, paint)
        // The redraw loop stops by itself once the view is hidden or made determinate; the
        // setter's invalidate starts it again.
        if (isShown && isIndeterminate) {
            postInvalidateOnAnimation()
        }
    }

    private fun accentColor(context: Context): Int {
        val value = TypedValue()
        // Falls back to light grey when the theme has no colorAccent or it does not resolve to a
        // plain colour value.
        return if (context.theme.resolveAttribute(android.R.attr.colorAccent, value, true) && value.type >= TypedValue.TYPE_FIRST_COLOR_INT) {
            value.data
        } else {
            Color.LTGRAY
        }
    }

    private companion object {
        const val BAR_WIDTH_DP = 3f
        const val TURN_MILLIS = 1000L
        const val FULL_TURN = 360f
        const val ARC_SWEEP = 270f
    }
}
