/*
 * Draws a tip as a dimmed layer added to the activity's decor view, holding a text bubble placed
 * next to the target view. show() adds the layer and records a show-once id. It then arms an
 * optional auto-close timer and reports onView. Every close goes through one private dismiss. That
 * dismiss removes the layer once and tells the dismiss listener whether the timer did it.
 * Show-once flags live in their own shared preferences file, which the builder reads before
 * showing.
 */
package mobi.garlavel.tips

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A tip on screen: a dimmed layer over the activity with a bubble next to the target view. A tap on
 * the target closes it and reports the tap; a tap elsewhere closes it.
 */
class BubbleShowCase internal constructor(private val builder: BubbleShowCaseBuilder) {

    enum class ArrowPosition {
        LEFT, RIGHT, TOP, BOTTOM
    }

    /**
     * Posts to the main looper, so the auto-close runs on the UI thread, where the layer can be
     * removed.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var overlay: FrameLayout? = null
    /**
     * A single Runnable instance, so dismiss can cancel exactly the posted callback.
     */
    private val autoDismiss = Runnable { dismiss(timerExpired = true) }

    internal fun show() {
        val activity = builder.activity
        val root = activity.window.decorView as ViewGroup
        val layer = FrameLayout(activity).apply {
            setBackgroundColor(DIM_COLOR)
            // Clickable and consuming every touch, so nothing under the dim layer reacts while the
            // tip is up.
            isClickable = true
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) onLayerTapped(event.x.toInt(), event.y.toInt())
                // Consumes every event, but only ACTION_UP ends the tip, so a press closes it on
                // release.
                true
            }
        }
        layer.addView(createBubble(activity), bubbleLayoutParams(root))
        // Height limits only the dim layer; with a height below the screen's, taps below the layer
        // reach the activity.
        root.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, builder.height))
        overlay = layer
        // Marked when it appears, not when it closes, so a tip that is cut short still won't show
        // again.
        builder.showOnceId?.let { markShown(activity, it) }
        // Zero or a negative value arms no timer.
        if (builder.dismissAfterMillis > 0) {
            handler.postDelayed(autoDismiss, builder.dismissAfterMillis)
        }
        builder.listener?.onView(this)
    }

    /**
     * The layer takes every tap; one on the target counts as a tap on the target.
     */
    private fun onLayerTapped(x: Int, y: Int) {
        val target = builder.targetView
        val targetRect = Rect()
        // A target that is unset or off screen never counts as tapped; the tip closes either way.
        if (target != null && target.getGlobalVisibleRect(targetRect) && targetRect.contains(x, y)) {
            builder.listener?.onTargetClick(this)
        }
        dismiss()
    }

    fun dismiss() {
        dismiss(timerExpired = false)
    }

    private fun dismiss(timerExpired: Boolean) {
        // A null overlay means the tip is already closed, so repeated calls and a late timer do
        // nothing and the listener fires once.
        val layer = overlay ?: return
        overlay = null
        // Removes the pending auto-close, so it does not run after a manual close.
        handler.removeCallbacks(autoDismiss)
        (layer.parent as? ViewGroup)?.removeView(layer)
        builder.dismissListener?.invoke(timerExpired)
    }

    private fun createBubble(context: Context): View = TextView(context).apply {
        text = builder.title
        // White text on a dark background, black on a light one.
        setTextColor(if (isDark(builder.backgroundColor)) Color.WHITE else Color.BLACK)
        val padding = dp(context, BUBBLE_PADDING_DP)
        setPadding(padding, padding, padding, padding)
        background = GradientDrawable().apply {
            setColor(builder.backgroundColor)
            cornerRadius = dp(context, CORNER_RADIUS_DP).toFloat()
        }
        // Taps on the bubble reach this listener and not the layer's, so they close the tip
        // without the target check.
        setOnClickListener { dismiss() }
    }

    /**
     * Places the bubble on the side of the target the arrow points from: below it for TOP, above it
     * for BOTTOM, beside it for LEFT and RIGHT.
     */
    private fun bubbleLayoutParams(root: ViewGroup): FrameLayout.LayoutParams {
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Without a target the bubble is centred in the layer.
        val target = builder.targetView ?: return params.apply { gravity = Gravity.CENTER }
        val targetLocation = IntArray(2).also { target.getLocationInWindow(it) }
        val rootLocation = IntArray(2).also { root.getLocationInWindow(it) }
        // Target offset from the decor view; a target at window y 400 with the root at y 0 gives
        // top 400.
        val left = targetLocation[0] - rootLocation[0]
        val top = targetLocation[1] - rootLocation[1]
        when (builder.arrowPosition) {
            ArrowPosition.TOP -> {
                params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                // Below the target: a target at top 400 and 100 px tall puts the bubble's top at
                // 500.
                params.topMargin = top + target.height
            }
            ArrowPosition.BOTTOM -> {
                params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                // Above the target: with root height 2000 and top 400, the margin is 1600, so the
                // bubble's bottom sits at the target's top.
                params.bottomMargin = root.height - top
            }
            ArrowPosition.LEFT -> {
                params.gravity = Gravity.TOP or Gravity.START
                params.topMargin = top
                // The bubble starts at the target's right edge, level with its top.
                params.leftMargin = left + target.width
            }
            ArrowPosition.RIGHT -> {
                params.gravity = Gravity.TOP or Gravity.END
                params.topMargin = top
                // The bubble's right edge meets the target's left edge; root width 1080 and left
                // 300 give 780.
                params.rightMargin = root.width - left
            }
        }
        return params
    }

    internal companion object {
        private const val PREFS_NAME = "mobi.garlavel.tips.BubbleShowCase"
        private const val DIM_COLOR = 0x99000000.toInt()
        private const val BUBBLE_PADDING_DP = 16f
        private const val CORNER_RADIUS_DP = 8f

        fun wasShown(context: Context, id: String): Boolean =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(id, false)

        private fun markShown(context: Context, id: String) {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(id, true).apply()
        }

        private fun isDark(color: Int): Boolean =
            (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 < 128

        /**
         * Converts dp to whole pixels for this screen; 16 dp at density 2.0 gives 32 px.
         */
        private fun dp(context: Context, value: Float): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
    }
}
