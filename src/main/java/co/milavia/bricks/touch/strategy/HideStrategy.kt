package co.`milavia`.bricks.touch.strategy

import android.view.View

/** How the zoomed view is hidden while its zooming copy is shown, and shown again after. */
interface HideStrategy {
    fun hide(view: View)
    fun show(view: View)
}

/** Makes the view INVISIBLE (it keeps its place in the layout). */
object VisibilityHideStrategy : HideStrategy {
    override fun hide(view: View) {
        view.visibility = View.INVISIBLE
    }

    override fun show(view: View) {
        view.visibility = View.VISIBLE
    }
}

/** Makes the view fully transparent; for views whose visibility changes would disturb others (e.g. a video surface). */
object AlphaHideStrategy : HideStrategy {
    override fun hide(view: View) {
        view.alpha = 0f
    }

    override fun show(view: View) {
        view.alpha = 1f
    }
}
