/*
 * A FrameLayout whose own touch interception can be decided by an externally assigned callback.
 */
package mobi.garlavel.explore2.ui.fragment.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class InterceptableFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var touchInterceptor: ((MotionEvent?) -> Boolean)? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Only a callback result of true intercepts; a null callback or false defers to
        // FrameLayout's default decision.
        return if (touchInterceptor?.invoke(ev) == true) {
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

}
