package co.`milavia`.bricks.utils.view

import android.view.View

/** Passes the first layout change on to [listener], then removes itself from the view. */
private class OneShotLayoutChangeListenerWrapper(
    private val listener: View.OnLayoutChangeListener
) : View.OnLayoutChangeListener {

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
        v.removeOnLayoutChangeListener(this)
        listener.onLayoutChange(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
    }
}

/** This listener, called for the first layout change after it is added and then removed. */
fun View.OnLayoutChangeListener.oneShot(): View.OnLayoutChangeListener = OneShotLayoutChangeListenerWrapper(this)
