package co.`milavia`.bricks.ads.views

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * A small mark in a corner ([gravity]) of a banner view, moved sideways by [setOffset]; it shows
 * nothing of its own.
 */
class Marker(context: Context, private val gravity: Int) {

    private val view = View(context)

    fun addToView(parent: FrameLayout) {
        val size = (parent.resources.displayMetrics.density * SIZE_DP).toInt()
        parent.addView(view, FrameLayout.LayoutParams(size, size, gravity))
    }

    fun setOffset(offset: Int) {
        view.translationX = offset.toFloat()
    }

    private companion object {
        const val SIZE_DP = 2
    }
}
