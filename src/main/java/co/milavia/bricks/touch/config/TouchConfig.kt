package co.`milavia`.bricks.touch.config

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import co.`milavia`.bricks.touch.strategy.HideStrategy
import co.`milavia`.bricks.touch.strategy.VisibilityHideStrategy

/** How touches on a view are handled: whether and how far it can be zoomed, and how. */
interface TouchConfig {
    /** The largest zoom, at least 1. */
    val maxZoomValue: Float
    /** Used when the zoomed view returns to its place. */
    val endInterpolator: Interpolator
    val isZoomEnabled: Boolean
    /** Hides the view itself while its zooming copy is shown. */
    val targetViewHideStrategy: HideStrategy
}

/** Zoom on, up to 3x. */
object DefaultTouchConfig : TouchConfig {
    override val maxZoomValue: Float = 3f
    override val endInterpolator: Interpolator = AccelerateDecelerateInterpolator()
    override val isZoomEnabled: Boolean = true
    override val targetViewHideStrategy: HideStrategy = VisibilityHideStrategy
}
