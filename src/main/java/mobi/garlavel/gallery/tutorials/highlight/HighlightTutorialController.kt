/*
 * The overlay and overlayBitmap fields are set together by show and cleared together by hide. A
 * non-null overlay is what isShown reports. show fills a bitmap the size of the parent with the
 * dim colour and clears the highlighted view's rectangle. It then stacks that bitmap and the hint
 * in a frame added over the parent. show does nothing before the parent has a size, so it must be
 * called after layout.
 */
package mobi.garlavel.gallery.tutorials.highlight

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import co.`milavia`.bricks.art.bitmap.recycle.BitmapPool

/**
 * Dims the screen over a parent view, leaving a hole over the highlighted view, with a hint text.
 * A tap anywhere passes the tutorial. The dim layer is drawn into a bitmap taken from the pool and
 * given back when the tutorial is hidden.
 */
class HighlightTutorialController(
    private val context: Context,
    private val bitmapPool: BitmapPool
) {

    /**
     * Told once the user has gone through the tutorial.
     */
    fun interface TutorialPassedListener {
        fun onTutorialPassed()
    }

    private var overlay: View? = null
    private var overlayBitmap: Bitmap? = null

    val isShown: Boolean
        get() = overlay != null

    fun show(parent: ViewGroup, highlighted: View?, hint: CharSequence, listener: TutorialPassedListener) {
        // The bitmap takes the parent's size, so nothing can be drawn before layout.
        if (isShown || parent.width == 0 || parent.height == 0) return
        val bitmap = bitmapPool.get(parent.width, parent.height, Bitmap.Config.ARGB_8888)
        // eraseColor overwrites every pixel, so whatever the pooled bitmap held before is replaced
        // by the dim colour.
        bitmap.eraseColor(DIM_COLOR)
        // runCatching swallows any failure, such as a view that is not a descendant of the parent.
        // The overlay is then shown fully dimmed, with no hole.
        highlighted?.let { runCatching { punchHole(bitmap, parent, it) } }
        overlayBitmap = bitmap
        val layout = FrameLayout(context).apply {
            addView(ImageView(context).apply { setImageBitmap(bitmap) }, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(TextView(context).apply {
                text = hint
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
            }, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            // This lets the overlay take taps instead of the views beneath it.
            isClickable = true
            setOnClickListener {
                // hide runs first, so isShown is already false when the listener is told. The
                // listener may then show another tutorial.
                hide()
                listener.onTutorialPassed()
            }
        }
        parent.addView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        overlay = layout
    }

    fun hide() {
        // Removes the overlay from whatever parent holds it now.
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        overlay = null
        // The bitmap goes back to the pool only after its view is off screen.
        overlayBitmap?.let { bitmapPool.put(it) }
        overlayBitmap = null
    }

    private fun punchHole(bitmap: Bitmap, parent: ViewGroup, highlighted: View) {
        val rect = Rect()
        // This rect is in the highlighted view's own coordinates. The next call moves it into the
        // parent's coordinates, which match the bitmap's pixels. That call throws if the view is
        // not inside the parent.
        highlighted.getDrawingRect(rect)
        parent.offsetDescendantRectToMyCoords(highlighted, rect)
        // CLEAR makes the pixels fully transparent, so the hole shows the content undimmed.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        Canvas(bitmap).drawRect(rect, paint)
    }

    private companion object {
        /**
         * Alpha 0xB3 is 179 of 255, about 70% opaque black.
         */
        val DIM_COLOR = Color.argb(0xB3, 0, 0, 0)
    }
}
