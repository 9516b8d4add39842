package co.`milavia`.bricks.touch.view

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.view.View

/** A stand-in that draws [target] as it looks now; it is what moves and scales while zooming. */
@SuppressLint("ViewConstructor")
class ZoomingViewWrapper(private val target: View) : View(target.context) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        target.draw(canvas)
    }
}
