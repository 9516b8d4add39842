package co.`milavia`.bricks.touch.listener

import android.view.View

fun interface TapListener {
    fun onTap(view: View)
}

fun interface LongPressListener {
    fun onLongPress(view: View)
}

fun interface DoubleTapListener {
    fun onDoubleTap(view: View)
}

fun interface TripleTapListener {
    fun onTripleTap(view: View)
}

/** Told when a view starts to be zoomed with two fingers and when it is back in place. */
interface ZoomListener {
    fun onViewStartedZooming(view: View)
    fun onViewEndedZooming(view: View)
}
