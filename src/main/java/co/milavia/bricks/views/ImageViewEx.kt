/*
 * The checked flag feeds onCreateDrawableState, every drawable state change is copied onto the
 * foreground drawable, and onDraw paints that drawable after the image, stretched over the whole
 * view.
 */
package co.`milavia`.bricks.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that can be checked (its drawable state then carries state_checked, so selector
 * drawables show it) and can draw a [foregroundDrawable] over the image.
 */
open class ImageViewEx @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), Checkable {

    private var checked = false

    /**
     * Swapping detaches the old drawable's callback and makes this view the new one's callback, so
     * its invalidations redraw this view; verifyDrawable has to accept it for that to work.
     */
    var foregroundDrawable: Drawable? = null
        set(value) {
            if (field === value) return
            field?.callback = null
            field = value
            value?.callback = this
            // The new drawable starts in the view's current state instead of waiting for the next
            // state change.
            value?.state = drawableState
            invalidate()
        }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked
            // Rebuilds the drawable state, which runs onCreateDrawableState and then
            // drawableStateChanged.
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates has room for state_checked.
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE)
        }
        return state
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        foregroundDrawable?.let { if (it.isStateful) it.state = drawableState }
    }

    override fun verifyDrawable(who: Drawable): Boolean = who === foregroundDrawable || super.verifyDrawable(who)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        foregroundDrawable?.let {
            // Bounds are set again on every draw, so the overlay follows size changes; padding is
            // ignored.
            it.setBounds(0, 0, width, height)
            it.draw(canvas)
        }
    }

    private companion object {
        val CHECKED_STATE = intArrayOf(android.R.attr.state_checked)
    }
}
