package co.`milavia`.bricks.extras.utils

import android.view.View

/** Shows every view when [visible], otherwise hides each with GONE. */
fun Array<out View?>.setVisibility(visible: Boolean) {
    ViewUtils.setVisibility(this, visible)
}
