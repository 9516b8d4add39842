/*
 * Extension helpers for RemoteViews, most of which name a view setter by string so that it is
 * invoked on the real view when the RemoteViews is applied. Each call only records an action.
 * createRemoteViews inflates from the app's own package and applies init to the result.
 */
package mobi.garlavel.util.ui

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.RequiresApi

fun RemoteViews.setSingleLine(@IdRes viewId: Int, isSingleLine: Boolean) {
    // The string must match a setter on the target view's class that RemoteViews is allowed to
    // call, or applying the views fails.
    setBoolean(viewId, "setSingleLine", isSingleLine)
}

fun createRemoteViews(
    context: Context,
    @LayoutRes layoutRes: Int,
    init: RemoteViews.() -> Unit = {}
): RemoteViews {
    return RemoteViews(context.packageName, layoutRes).apply(init)
}

fun RemoteViews.setShowRelativeTime(@IdRes viewId: Int) {
    setBoolean(viewId, "setShowRelativeTime", true)
}

fun RemoteViews.setVisible(@IdRes viewId: Int) {
    setViewVisibility(viewId, View.VISIBLE)
}

fun RemoteViews.setGone(@IdRes viewId: Int) {
    setViewVisibility(viewId, View.GONE)
}

/**
 * false maps to GONE, not INVISIBLE, so the hidden view gives up its layout space.
 */
fun RemoteViews.setVisibility(@IdRes viewId: Int, isVisible: Boolean) {
    if (isVisible) {
        setVisible(viewId)
    } else {
        setGone(viewId)
    }
}

fun RemoteViews.setBackgroundResource(@IdRes viewId: Int, @DrawableRes background: Int) {
    setInt(viewId, "setBackgroundResource", background)
}

fun RemoteViews.updateView(@IdRes containerId: Int, view: RemoteViews) {
    // The container is cleared first so repeated updates replace the child rather than stacking
    // another one.
    removeAllViews(containerId)
    addView(containerId, view)
}

fun RemoteViews.setTime(@IdRes viewId: Int) {
    // The timestamp is taken when this action is recorded, not when the view is shown.
    setLong(viewId, "setTime", System.currentTimeMillis())
}

fun RemoteViews.setColorFilter(@IdRes viewId: Int, @ColorInt color: Int) {
    setInt(viewId, "setColorFilter", color)
}

fun RemoteViews.setBackgroundColor(@IdRes viewId: Int, @ColorInt color: Int) {
    setInt(viewId, "setBackgroundColor", color)
}

@RequiresApi(Build.VERSION_CODES.S)
fun RemoteViews.removeHorizontalMargins(@IdRes viewId: Int) {
    // Passing 0 as the dimension resource sets the margin to zero; this call exists only from API
    // 31, hence the RequiresApi annotation.
    setViewLayoutMarginDimen(viewId, RemoteViews.MARGIN_END, 0)
    setViewLayoutMarginDimen(viewId, RemoteViews.MARGIN_START, 0)
}
