package co.`milavia`.bricks.extras.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout

/** A CoordinatorLayout whose children can be drawn clipped to a rectangle ([clip]). */
open class CoordinatorLayoutEx : CoordinatorLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val clipRect = Rect()
    private var hasClip = false

    /** Draws the children only inside [rect] (in this layout's coordinates) from now on. */
    fun clip(rect: Rect) {
        if (!hasClip || clipRect != rect) {
            clipRect.set(rect)
            hasClip = true
            invalidate()
        }
    }

    /** Draws the children whole again. */
    fun clearClip() {
        if (hasClip) {
            hasClip = false
            invalidate()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (!hasClip) {
            super.dispatchDraw(canvas)
            return
        }
        val save = canvas.save()
        canvas.clipRect(clipRect)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }
}
