/*
 * Lets a horizontal swipe over the messages container drag the shared time-info progress held by
 * ChatTimeInfoAnimationDirector, clamped between 0 and the time view width. attach() posts the
 * full width as the starting value and registers two listeners on the container. The intercept
 * listener watches the raw gesture and switches TouchGestureHandler to IN_SCROLL once it is a
 * leftward horizontal swipe. The touch listener then turns each further horizontal move into a
 * progress change. On finger up or cancel the handler resets and, if a scroll was under way,
 * animates progress back to the full width.
 */
package mobi.garlavel.messenger2.ui.swipedate

import android.graphics.PointF
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import javax.inject.Inject

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min

import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.view.FrameLayoutEx

@FragmentScope
class TimeInfoViewController @Inject constructor(
    private val timeInfoAnimationDirector: ChatTimeInfoAnimationDirector
) : DefaultViewPresenter<TimeInfoViewController.TimeViewHolder>() {

    private val contentTouchListener = ContentTouchListener()
    private val interceptTouchListener = InterceptTouchListener()
    private val touchGestureHandler = TouchGestureHandler()

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        // Posted before any drag, so when moveProgress first clamps, getCurrentProgress() returns
        // a real width instead of the director's initial -1.
        timeInfoAnimationDirector.postProgress(viewHolder.timeViewWidth)
        viewHolder.viewMessagesContainer.setOnTouchListener(contentTouchListener)
        viewHolder.viewMessagesContainer.addOnInterceptTouchListener(interceptTouchListener)
    }

    override fun detach() {
        viewHolder.viewMessagesContainer.setOnTouchListener(null)
        viewHolder.viewMessagesContainer.removeOnInterceptTouchListener(interceptTouchListener)
        super.detach()
    }

    override fun createViewHolder(view: View): TimeViewHolder = TimeViewHolder(view)

    private inner class ContentTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean = touchGestureHandler.onTouch(event)
    }

    private inner class InterceptTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean = touchGestureHandler.onInterceptTouch(event)
    }

    private inner class TouchGestureHandler {
        private val angleMin = 135f
        private val angleMax = 225f
        /**
         * (-1, -1) marks no recorded touch; reset() restores it after each gesture.
         */
        private val downPoint = PointF(-1f, -1f)
        private val currentPoint = PointF(-1f, -1f)
        private var touchType = TouchType.IN_IDLE

        // True when the swipe points to the left, within 45 degrees of horizontal.
        private val isWithinScrollAngle: Boolean
            get() {
                val angleRad = atan2(
                    downPoint.y.toDouble() - currentPoint.y,
                    currentPoint.x.toDouble() - downPoint.x
                ) + PI

                // Adding PI and then 180 degrees is one full turn, so this is the usual direction
                // angle in [0, 360): 0 is right and 90 is up, since the y difference is flipped
                // for screen coordinates. Example: down at (100, 50) and current at (60, 50) give
                // atan2(0, -40) = PI, so 540 % 360 = 180, which is inside [135, 225).
                val angleDegrees = (((angleRad * 180 / PI) + 180) % 360)
                return angleDegrees >= angleMin && angleDegrees < angleMax
            }

        private val deltaX: Float
            get() = currentPoint.x - downPoint.x

        private val deltaY: Float
            get() = currentPoint.y - downPoint.y

        private fun moveProgress(diffXValue: Float): Boolean {
            var diffX = diffXValue
            val maxWidth = viewHolder.timeViewWidth
            var progress = timeInfoAnimationDirector.getCurrentProgress()
            // Progress stays within [0, maxWidth] because the move is cut to the room left in its
            // direction. Example with width 100: progress 80 and diffX 30 give 100, and progress
            // 10 and diffX -30 give 0.
            if (diffX >= 0) {
                if (progress >= maxWidth) {
                    return false
                }
                diffX = min(diffX, maxWidth - progress)
            } else {
                if (progress <= 0) {
                    return false
                }
                diffX = max(-progress, diffX)
            }

            progress += diffX
            if (progress < 0) {
                progress = 0.toFloat()
            }
            timeInfoAnimationDirector.postProgress(progress)

            return false
        }

        fun reset() {
            downPoint.set(-1f, -1f)
            currentPoint.set(-1f, -1f)
            // Only a gesture that became a scroll snaps back; reset() may run from both listeners
            // for one gesture, but the second call sees IN_IDLE and starts no animation.
            if (touchType == TouchType.IN_SCROLL) {
                timeInfoAnimationDirector.animateTo(viewHolder.timeViewWidth)
            }
            touchType = TouchType.IN_IDLE
        }

        fun recordMove(x: Float, y: Float) = currentPoint.set(x, y)

        fun recordDown(x: Float, y: Float) = downPoint.set(x, y)

        fun onInterceptTouch(event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> recordDown(event.x, event.y)
                MotionEvent.ACTION_MOVE -> {
                    recordMove(event.x, event.y)
                    val absoluteDeltaX = abs(deltaX)
                    val absoluteDeltaY = abs(deltaY)
                    // Horizontal movement must dominate, pass the system touch slop and fall in
                    // the leftward angle range. Only then does onTouch start moving progress.
                    if (absoluteDeltaX > absoluteDeltaY && absoluteDeltaX > viewHolder.touchSlop && isWithinScrollAngle) {
                        touchType = TouchType.IN_SCROLL
                        return true
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> reset()
            }
            return false
        }

        fun onTouch(event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> recordDown(event.x, event.y)
                MotionEvent.ACTION_MOVE -> {
                    // Taken before recordMove, so diffX is the step since the previous event and
                    // not since ACTION_DOWN; the first step after the intercept continues from the
                    // point it recorded.
                    val diffX = event.x - currentPoint.x
                    recordMove(event.x, event.y)
                    if (touchType == TouchType.IN_SCROLL) {
                        moveProgress(diffX)
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> reset()
            }

            // True while scrolling, so the event counts as consumed.
            return touchType != TouchType.IN_IDLE
        }
    }

    enum class TouchType {
        IN_IDLE, IN_SCROLL
    }

    class TimeViewHolder(view: View) : DisposableViewHolder {
        private val disposableHolder = DefaultDisposableViewHolder(view)
        val viewMessagesContainer: FrameLayoutEx by bindView(R.id.viewMessagesContainer)
        /**
         * Both values are in pixels and are read once, when the holder is built.
         */
        val touchSlop: Int = ViewConfiguration.get(view.context).scaledTouchSlop
        val timeViewWidth: Float = view.context.resources.getDimension(R.dimen.time_view_width)

        override val view: View get() = disposableHolder.view

        override fun dispose() {
            disposableHolder.dispose()
        }
    }
}
