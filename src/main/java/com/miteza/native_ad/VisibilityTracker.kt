/*
 * addView stores each view's thresholds and hooks one pre-draw listener on the top view of the
 * hierarchy. Each pre-draw, and each add, asks for a check, but at most one delayed check is
 * pending at a time on the main looper. That check measures every tracked view and hands the
 * listener one batch of visible and invisible views. destroy removes the hook, the pending check
 * and the tracked views.
 */
package com.miteza.native_ad

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches how much of each tracked view is on screen, checking at most once per throttle period
 * while the screen is drawn: a view at least its play percent visible is reported visible, one at
 * most its pause percent visible is reported invisible (in between, nothing is reported).
 */
class VisibilityTracker(context: Context) {

    fun interface VisibilityTrackerListener {
        fun onVisibilityChanged(visibleViews: List<View>, invisibleViews: List<View>)
    }

    /**
     * The percents are compared with visiblePercent's 0 to 100 result; minVisiblePx is compared
     * with the visible area in square pixels, not with a side length.
     */
    private class Tracked(val playPercent: Int, val pausePercent: Int, val minVisiblePx: Int)

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Insertion order sets the order of the lists given to the listener; re-adding a view replaces
     * its thresholds without moving it.
     */
    private val tracked = LinkedHashMap<View, Tracked>()
    /**
     * Scratch rectangle reused by every measurement; measurements only run from checkRunnable on
     * the main looper.
     */
    private val rect = Rect()
    private var listener: VisibilityTrackerListener? = null
    private var throttleMillis = 100L
    /**
     * True from posting until checkRunnable starts, so ten pre-draws within one 100 ms period post
     * only one check.
     */
    private var checkScheduled = false
    private var observedTree: ViewTreeObserver? = null

    /**
     * Returns true so the frame still draws; measuring is deferred to the throttled check.
     */
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        scheduleCheck()
        true
    }

    private val checkRunnable = Runnable {
        // Cleared before measuring so that the next pre-draw can schedule the following check.
        checkScheduled = false
        check()
    }

    /**
     * Only checks scheduled later use the new delay; one already posted keeps the old one.
     */
    fun setVisibilityThrottleMillis(millis: Int) {
        throttleMillis = millis.toLong()
    }

    fun setVisibilityTrackerListener(listener: VisibilityTrackerListener?) {
        this.listener = listener
    }

    /** Tracks [view]; [rootView] is the view whose window is watched for redraws. */
    fun addView(rootView: View, view: View, playPercent: Int, pausePercent: Int, minVisiblePx: Int) {
        tracked[view] = Tracked(playPercent, pausePercent, minVisiblePx)
        // Watching a different root unhooks the old tree, while views added under the old root
        // stay tracked.
        observe(rootView)
        // Checks now, since the view may already be drawn and no further pre-draw may come.
        scheduleCheck()
    }

    fun removeView(view: View) {
        // A check that is already posted still runs; it simply no longer reports this view.
        tracked.remove(view)
    }

    fun destroy() {
        tracked.clear()
        handler.removeCallbacks(checkRunnable)
        checkScheduled = false
        // Removing a listener from an observer that is no longer alive throws, hence the isAlive
        // guard.
        observedTree?.takeIf { it.isAlive }?.removeOnPreDrawListener(preDrawListener)
        observedTree = null
    }

    private fun observe(rootView: View) {
        val tree = rootView.rootView.viewTreeObserver
        // Identity comparison, so views added under the same window keep a single registration.
        if (tree === observedTree) return
        observedTree?.takeIf { it.isAlive }?.removeOnPreDrawListener(preDrawListener)
        // A dead tree is not hooked, so only the checks posted by addView run.
        if (tree.isAlive) {
            tree.addOnPreDrawListener(preDrawListener)
            observedTree = tree
        }
    }

    private fun scheduleCheck() {
        if (checkScheduled) return
        checkScheduled = true
        // The delay starts at the first pre-draw after a check, so checks are at least
        // throttleMillis apart.
        handler.postDelayed(checkRunnable, throttleMillis)
    }

    private fun check() {
        val visible = ArrayList<View>()
        val invisible = ArrayList<View>()
        for ((view, params) in tracked) {
            val percent = visiblePercent(view, params.minVisiblePx)
            // A view between the thresholds lands in neither list; for example, with play 50 and
            // pause 10, a view 30 percent visible is not reported.
            when {
                percent >= params.playPercent -> visible.add(view)
                percent <= params.pausePercent -> invisible.add(view)
            }
        }
        // With nothing tracked, or every view in between, the listener is not called.
        if (visible.isNotEmpty() || invisible.isNotEmpty()) {
            listener?.onVisibilityChanged(visible, invisible)
        }
    }

    private fun visiblePercent(view: View, minVisiblePx: Int): Int {
        // Hidden, off-window or detached views count as 0 percent.
        if (!view.isShown || view.windowVisibility != View.VISIBLE || view.parent == null) return 0
        if (!view.getGlobalVisibleRect(rect)) return 0
        // Long arithmetic keeps the product of large widths and heights from overflowing Int.
        val visibleArea = rect.width().toLong() * rect.height()
        val totalArea = view.width.toLong() * view.height
        // A zero-size view, or a visible area smaller than minVisiblePx, reads as 0 percent.
        if (totalArea <= 0 || visibleArea < minVisiblePx) return 0
        // Integer division truncates: 300x200 visible out of 300x250 gives 60000 * 100 / 75000 =
        // 80.
        return (visibleArea * 100 / totalArea).toInt()
    }
}
