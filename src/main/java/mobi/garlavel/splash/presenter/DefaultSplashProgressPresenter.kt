/*
 * Drives a three-dot splash loading indicator by giving each dot its own scale-and-fade
 * AnimatorSet and playing the three together with staggered delays. attachInternal must run before
 * setProgressVisibility, because attach binds the dots and replaces the stored set with the filled
 * one. Visibility changes then show or hide the dot group and start or end that set, and
 * detachInternal cancels it.
 */
package mobi.garlavel.splash.presenter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.splash.SplashProgressPresenter
import mobi.garlavel.util.AnimationUtils

class DefaultSplashProgressPresenter @Inject constructor() : DefaultViewPresenter<DefaultSplashProgressPresenter.SplashProgressViewHolder>(), SplashProgressPresenter {

    /**
     * Holds the three dot views and the Group that shows or hides them together; dispose and view
     * go to a DefaultDisposableViewHolder over the same root.
     */
    class SplashProgressViewHolder(view: View) : DisposableViewHolder {

        private val disposableHolder = DefaultDisposableViewHolder(view)
        val splashProgress1: ImageView by bindView(R.id.splashProgress1)
        val splashProgress2: ImageView by bindView(R.id.splashProgress2)
        val splashProgress3: ImageView by bindView(R.id.splashProgress3)
        val splashProgressGroup: Group by bindView(R.id.splashProgressGroup)

        override fun dispose() = disposableHolder.dispose()
        override val view: View
            get() = disposableHolder.view

    }

    /**
     * Stays an empty set until attachInternal replaces it, so starting it earlier animates
     * nothing.
     */
    private var animatorSet = AnimatorSet()

    private fun createCircleAnimator(circle: ImageView, index: Int): Animator {
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = AccelerateInterpolator()
        animatorSet.duration = SINGLE_CIRCLE_ANIMATION_DURATION_MILLIS
        // Staggers the dots by a third of the duration using integer division: indexes 0, 1 and 2
        // give delays of 0, 133 and 266 ms.
        animatorSet.startDelay = (SINGLE_CIRCLE_ANIMATION_DURATION_MILLIS * index) / 3 // 3 circles

        // Sets the start value at once so the dot does not show an old scale while it waits out
        // its delay.
        circle.scaleX = BOT_SCALE
        // With three evenly spaced values, the scale holds at 1.0 for the first 200 ms and only
        // rises to 1.5 in the second half.
        val scaleXAnimator = ObjectAnimator.ofFloat(circle, View.SCALE_X, BOT_SCALE, BOT_SCALE, TOP_SCALE)
        scaleXAnimator.setupAnimator()

        circle.scaleY = BOT_SCALE
        val scaleYAnimator = ObjectAnimator.ofFloat(circle, View.SCALE_Y, BOT_SCALE, BOT_SCALE, TOP_SCALE)
        scaleYAnimator.setupAnimator()

        circle.alpha = BOT_ALPHA
        val alphaAnimator = ObjectAnimator.ofFloat(circle, View.ALPHA, BOT_ALPHA, BOT_ALPHA, TOP_ALPHA)
        alphaAnimator.setupAnimator()

        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator)

        return animatorSet
    }

    /**
     * Ending the set, rather than cancelling it, moves each animator to its end value.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        ViewUtils.setViewVisibility(viewHolder.splashProgressGroup, isVisible)
        if (isVisible) {
            animatorSet.start()
        } else {
            animatorSet.end()
        }
    }

    override fun createViewHolder(view: View): SplashProgressViewHolder {
        return SplashProgressViewHolder(view)
    }

    /**
     * A new set is built on every attach, so a set cancelled by an earlier detach is never
     * restarted; each dot's array position becomes its stagger index.
     */
    override fun SplashProgressViewHolder.attachInternal(args: Bundle) {
        animatorSet = AnimatorSet()
        animatorSet.playTogether(
                arrayOf(splashProgress1,
                        splashProgress2,
                        splashProgress3)
                        .mapIndexed { index, view ->
                            createCircleAnimator(view, index)
                        })
    }

    /**
     * The cancelled set stays in the field until the next attach replaces it.
     */
    override fun SplashProgressViewHolder.detachInternal() {
        AnimationUtils.cancel(animatorSet)
    }

    companion object {
        private const val SINGLE_CIRCLE_ANIMATION_DURATION_MILLIS = 400L

        private const val BOT_ALPHA: Float = 0.3f
        private const val BOT_SCALE: Float = 1.0f
        private const val TOP_ALPHA: Float = 0.4f
        private const val TOP_SCALE: Float = 1.5f
    }
}
