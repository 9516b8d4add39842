package co.`milavia`.bricks.ads.views

import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import co.`milavia`.bricks.ads.BaseViewController

/**
 * The debug overlay of a rotating banner view (debug view enabled in the banner params): one line
 * per controller with its state, over the banner. [textColor] -1 is white.
 */
class BannerDebugViewsController(private val textColor: Int) {

    private var parent: FrameLayout? = null
    private var label: TextView? = null
    private var controllers: List<BaseViewController> = emptyList()

    fun attach(parent: FrameLayout, controllers: List<BaseViewController>) {
        detach()
        this.parent = parent
        this.controllers = controllers
        label = TextView(parent.context).apply {
            setTextColor(if (textColor == -1) Color.WHITE else textColor)
            textSize = TEXT_SIZE_SP
            parent.addView(this, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.START
            ))
        }
        update()
    }

    /** Shows the controllers' current states. */
    fun update() {
        label?.text = controllers.mapIndexed { index, controller -> "$index: ${controller.state}" }
            .joinToString("\n")
    }

    fun detach() {
        label?.let { parent?.removeView(it) }
        label = null
        parent = null
        controllers = emptyList()
    }

    private companion object {
        const val TEXT_SIZE_SP = 8f
    }
}
