package co.`milavia`.bricks.extras.utils

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat

object ViewUtils {

    /** Shows the view when [visible], otherwise hides it with GONE. */
    @JvmStatic
    fun setViewVisibility(view: View?, visible: Boolean) {
        view ?: return
        val visibility = if (visible) View.VISIBLE else View.GONE
        if (view.visibility != visibility) {
            view.visibility = visibility
        }
    }

    /** Gives the view [visibility] (VISIBLE, INVISIBLE or GONE). */
    @JvmStatic
    fun setViewVisibility(view: View?, visibility: Int) {
        view ?: return
        if (view.visibility != visibility) {
            view.visibility = visibility
        }
    }

    @JvmStatic
    fun setVisibility(view: View?, isVisible: Boolean) {
        setViewVisibility(view, isVisible)
    }

    @JvmStatic
    fun setVisibility(group: Group?, visible: Boolean) {
        setViewVisibility(group, visible)
    }

    /** Shows every view when [visible], otherwise gives each [hiddenVisibility] (GONE by default). */
    @JvmStatic
    @JvmOverloads
    fun setVisibility(views: Array<out View?>, visible: Boolean, hiddenVisibility: Int = View.GONE) {
        val visibility = if (visible) View.VISIBLE else hiddenVisibility
        for (view in views) {
            if (view != null && view.visibility != visibility) {
                view.visibility = visibility
            }
        }
    }

    @JvmStatic
    fun setViewsVisibility(visible: Boolean, vararg views: View?) {
        setVisibility(views, visible)
    }

    @JvmStatic
    fun setViewsVisibility(visibility: Int, vararg views: View?) {
        for (view in views) {
            if (view != null && view.visibility != visibility) {
                view.visibility = visibility
            }
        }
    }

    @JvmStatic
    fun isViewVisible(view: View?): Boolean = view != null && view.visibility == View.VISIBLE

    @JvmStatic
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    /** Lets the view fit the system windows and hands the insets down to it again. */
    @JvmStatic
    fun applyFitWindowAndInsets(view: View?) {
        view ?: return
        view.fitsSystemWindows = true
        ViewCompat.requestApplyInsets(view)
    }

    /** Undoes [applyFitWindowAndInsets]: the view no longer fits the system windows and drops its inset padding. */
    @JvmStatic
    fun resetFitWindowAndInsets(view: View?) {
        view ?: return
        view.fitsSystemWindows = false
        view.setPadding(0, 0, 0, 0)
        ViewCompat.requestApplyInsets(view)
    }

    @JvmStatic
    fun resizeView(width: Int, height: Int, view: View?) {
        view ?: return
        val params = view.layoutParams ?: ViewGroup.LayoutParams(width, height)
        params.width = width
        params.height = height
        view.layoutParams = params
    }

    /** Returns the view itself or the first descendant (depth first) that is an instance of [clazz]. */
    @JvmStatic
    fun <T : View> findViewWithClass(clazz: Class<T>, view: View?): T? {
        view ?: return null
        if (clazz.isInstance(view)) {
            return clazz.cast(view)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val found = findViewWithClass(clazz, view.getChildAt(i))
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }

    @JvmStatic
    fun setChildSaveStateEnabled(viewGroup: ViewGroup?, enabled: Boolean) {
        viewGroup ?: return
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            child.isSaveEnabled = enabled
            if (child is ViewGroup) {
                setChildSaveStateEnabled(child, enabled)
            }
        }
    }

    /** The view and all its children keep no saved state. */
    @JvmStatic
    fun disableSavedState(view: View?) {
        view ?: return
        view.isSaveEnabled = false
        if (view is ViewGroup) {
            setChildSaveStateEnabled(view, false)
        }
    }

    /** True when the event's screen point lies inside the view's bounds on screen. */
    @JvmStatic
    fun isEventInViewBounds(event: MotionEvent, view: View?): Boolean {
        view ?: return false
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val bounds = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
        return bounds.contains(event.rawX.toInt(), event.rawY.toInt())
    }

    /** Measured size of the view (x = width, y = height); 0,0 before its first layout. */
    @JvmStatic
    fun getViewSize(view: View?): Point {
        view ?: return Point()
        return Point(view.width, view.height)
    }

    @JvmStatic
    fun getTouchSlop(context: Context): Int = ViewConfiguration.get(context).scaledTouchSlop
}
