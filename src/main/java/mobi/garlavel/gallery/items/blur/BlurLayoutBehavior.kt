package mobi.garlavel.gallery.items.blur

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Lays the view out in the middle of the blurred item, whatever gravity its layout gives it.
 */
class BlurLayoutBehavior : CoordinatorLayout.Behavior<View>() {

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        val left = (parent.width - child.measuredWidth) / 2
        val top = (parent.height - child.measuredHeight) / 2
        child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        return true
    }
}
