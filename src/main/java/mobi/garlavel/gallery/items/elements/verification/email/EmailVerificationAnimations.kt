/*
 * Builds a cross-fade between two groups of views around a state change. One animator fades the
 * outgoing views from opaque to transparent and calls the caller's state-change callback when it
 * ends. A second animator then fades the incoming views in. Both run back to back in an
 * AnimatorSet that is returned unstarted, so the caller must start it.
 */
package mobi.garlavel.gallery.items.elements.verification.email

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

object EmailVerificationAnimations {

    @JvmStatic
    fun animateStateTransition(
        viewsToFadeOut: Array<View>,
        viewsToFadeIn: Array<View>,
        changeState: () -> Unit
    ): Animator {
        // Alphas are set up front so the incoming views stay hidden until the second phase, even
        // before the set is started.
        viewsToFadeIn.forEach { it.alpha = 0f }
        viewsToFadeOut.forEach { it.alpha = 1f }

        val duration = 100L

        val hideAnimator = ValueAnimator().apply {
            setFloatValues(1f, 0f)
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { applyFadeOutAlpha(viewsToFadeOut, it) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The state is swapped while every view in both groups is at alpha 0, between
                    // the two phases.
                    changeState()
                }
            })
        }

        val showAnimator = ValueAnimator().apply {
            setFloatValues(0f, 1f)
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { applyFadeInAlpha(viewsToFadeIn, it) }
        }

        return AnimatorSet().apply {
            playSequentially(hideAnimator, showAnimator)
        }
    }

    private fun applyFadeOutAlpha(viewsToFadeOut: Array<View>, animator: ValueAnimator) {
        val animatedValue: Float = animator.animatedValue as Float
        viewsToFadeOut.forEach { view ->
            view.alpha = animatedValue
        }
    }

    private fun applyFadeInAlpha(viewsToFadeIn: Array<View>, animator: ValueAnimator) {
        val animatedValue: Float = animator.animatedValue as Float
        viewsToFadeIn.forEach { it.alpha = animatedValue }
    }
}
