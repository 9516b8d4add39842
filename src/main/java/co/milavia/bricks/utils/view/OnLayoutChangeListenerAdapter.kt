package co.`milavia`.bricks.utils.view

import android.view.View

/** A layout change listener that does nothing; subclasses override [onLayoutChange]. */
open class OnLayoutChangeListenerAdapter : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
    }
}
