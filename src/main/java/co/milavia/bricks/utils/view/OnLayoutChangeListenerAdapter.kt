package co.`milavia`.bricks.utils.view

import android.view.View

/** A layout change listener that passes each change to [onLayoutChange] with just the view; subclasses override either form. */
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
        onLayoutChange(v)
    }

    open fun onLayoutChange(view: View) {
    }
}
