package mobi.garlavel.tips

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

/**
 * Describes a tip: a bubble with a title pointing at a view of the activity, over a dimmed screen.
 */
class BubbleShowCaseBuilder(internal val activity: Activity) {

    internal var title: String? = null
    internal var backgroundColor: Int = Color.WHITE
    internal var height: Int = ViewGroup.LayoutParams.MATCH_PARENT
    internal var arrowPosition: BubbleShowCase.ArrowPosition = BubbleShowCase.ArrowPosition.TOP
    internal var showOnceId: String? = null
    internal var dismissAfterMillis: Long = 0
    internal var listener: BubbleShowCaseListener? = null
    internal var dismissListener: ((Boolean) -> Unit)? = null
    internal var targetView: View? = null

    fun title(title: String?) = apply { this.title = title }

    fun backgroundColor(color: Int) = apply { this.backgroundColor = color }

    /** Height of the dimmed area from the top of the screen; the whole screen by default. */
    fun height(height: Int) = apply { this.height = height }

    fun arrowPosition(arrowPosition: BubbleShowCase.ArrowPosition) = apply { this.arrowPosition = arrowPosition }

    /** A tip with an id shows once: after it has been shown, show() does nothing. */
    fun showOnce(id: String) = apply { this.showOnceId = id }

    /** Closes the tip by itself after this time; 0 keeps it until the user closes it. */
    fun dismissAfterDuration(millis: Long) = apply { this.dismissAfterMillis = millis }

    fun listener(listener: BubbleShowCaseListener) = apply { this.listener = listener }

    /** Told when the tip closes: true when it closed by itself after the duration, false otherwise. */
    fun dismissListener(listener: (Boolean) -> Unit) = apply { this.dismissListener = listener }

    fun targetView(view: View) = apply { this.targetView = view }

    /**
     * Shows the tip, or returns null when it was shown once before or the activity is going away.
     */
    fun show(): BubbleShowCase? {
        if (activity.isFinishing) return null
        val id = showOnceId
        if (id != null && BubbleShowCase.wasShown(activity, id)) return null
        return BubbleShowCase(this).also { it.show() }
    }
}
