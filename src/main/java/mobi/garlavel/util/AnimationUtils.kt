package mobi.garlavel.util

import android.animation.Animator
import android.view.View
import android.view.ViewPropertyAnimator

/**
 * Short view animations. Each starts at once and returns its animator, so the caller can cancel
 * it; the listener, when given, gets the animator's callbacks.
 */
object AnimationUtils {

    private const val DEFAULT_DURATION = 300

    /**
     * Cancels the animator, if any, and drops its listeners so that no end callback runs after.
     */
    @JvmStatic
    fun cancel(animator: Animator?) {
        animator ?: return
        animator.removeAllListeners()
        animator.cancel()
    }

    @JvmStatic
    fun cancel(animator: ViewPropertyAnimator?) {
        animator ?: return
        animator.setListener(null)
        animator.cancel()
    }

    /**
     * Stops what the view is animating and leaves it where it is.
     */
    @JvmStatic
    fun clearViewAnimation(view: View?) {
        view ?: return
        cancel(view.animate())
        view.clearAnimation()
    }

    /**
     * Shows the view, fading it from startAlpha to endAlpha.
     */
    @JvmStatic
    @JvmOverloads
    fun animateFadeIn(
        view: View,
        duration: Int = DEFAULT_DURATION,
        listener: Animator.AnimatorListener? = null,
        startAlpha: Float = 0f,
        endAlpha: Float = 1f
    ): ViewPropertyAnimator {
        view.alpha = startAlpha
        view.visibility = View.VISIBLE
        return animateAlpha(view, startAlpha, endAlpha, duration, listener)
    }

    /**
     * Fades the view out from its current alpha; the view stays laid out.
     */
    @JvmStatic
    @JvmOverloads
    fun animateFadeOut(
        view: View,
        duration: Int = DEFAULT_DURATION,
        listener: Animator.AnimatorListener? = null
    ): ViewPropertyAnimator = animateAlpha(view, view.alpha, 0f, duration, listener)

    @JvmStatic
    fun animateFadeOutJavaCompat(view: View, listener: Animator.AnimatorListener?): ViewPropertyAnimator =
        animateFadeOut(view, DEFAULT_DURATION, listener)

    @JvmStatic
    @JvmOverloads
    fun animateAlpha(
        view: View,
        fromAlpha: Float,
        toAlpha: Float,
        duration: Int = DEFAULT_DURATION,
        listener: Animator.AnimatorListener? = null
    ): ViewPropertyAnimator {
        view.alpha = fromAlpha
        return view.animate()
            .alpha(toAlpha)
            .setDuration(duration.toLong())
            .setListener(listener)
            .also { it.start() }
    }

    /**
     * Moves the view vertically from startY to endY.
     */
    @JvmStatic
    fun animateSlidingVertical(
        view: View,
        duration: Int,
        listener: Animator.AnimatorListener?,
        startY: Float,
        endY: Float
    ): ViewPropertyAnimator {
        view.y = startY
        return view.animate()
            .y(endY)
            .setDuration(duration.toLong())
            .setListener(listener)
            .also { it.start() }
    }

    /**
     * Moves the view horizontally from startX to endX while fading it from startAlpha to endAlpha.
     */
    @JvmStatic
    fun animateSlidingFadeOut(
        view: View,
        duration: Int,
        listener: Animator.AnimatorListener?,
        startX: Float,
        endX: Float,
        startAlpha: Float,
        endAlpha: Float
    ): ViewPropertyAnimator {
        view.x = startX
        view.alpha = startAlpha
        return view.animate()
            .x(endX)
            .alpha(endAlpha)
            .setDuration(duration.toLong())
            .setListener(listener)
            .also { it.start() }
    }
}
