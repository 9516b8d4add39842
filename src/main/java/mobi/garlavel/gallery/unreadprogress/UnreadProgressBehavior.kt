package mobi.garlavel.gallery.unreadprogress

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Keeps a panel over the feed (the unread progress, the force update panel) right below the app
 * bar as it scrolls away and back; without an app bar the panel stays at the top.
 */
class UnreadProgressBehavior : CoordinatorLayout.Behavior<View>() {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean =
        dependency is AppBarLayout

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val offset = dependency.bottom + dependency.translationY
        if (child.translationY == offset) return false
        child.translationY = offset
        return true
    }

    override fun onDependentViewRemoved(parent: CoordinatorLayout, child: View, dependency: View) {
        child.translationY = 0f
    }
}
