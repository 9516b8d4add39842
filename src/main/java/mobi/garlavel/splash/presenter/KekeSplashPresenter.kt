/*
 * Pulses a splash logo background with one AnimatorSet that scales the view up slightly and fades
 * it in. attachInternal must run first, since it replaces the stored set with one built around the
 * bound image view. setProgressVisibility then toggles that view and starts or ends the set, and
 * detachInternal cancels it.
 */
package mobi.garlavel.splash.presenter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.splash.SplashProgressPresenter
import mobi.garlavel.util.AnimationUtils

class KekeSplashPresenter @Inject constructor() : DefaultViewPresenter<KekeSplashPresenter.KekeSplashProgressViewHolder>(), SplashProgressPresenter {

    /**
     * Holds only the logo background view, with dispose and view delegated to a
     * DefaultDisposableViewHolder.
     */
    class KekeSplashProgressViewHolder(view: View) : DisposableViewHolder {

        private val disposableHolder = DefaultDisposableViewHolder(view)
        val ivSplashLogoBackround: ImageView by bindView(R.id.ivSplashLogoBackround)

        override fun dispose() = disposableHolder.dispose()
        override val view: View
            get() = disposableHolder.view

    }

    private var animatorSet = AnimatorSet()

    /**
     * No start delay is set, and each property has two values, so it changes across the whole 400
     * ms: scale from 1.0 to 1.09 and alpha from 0.0 to 0.3, eased in and out.
     */
    private fun createPulseAnimator(view: ImageView): Animator {
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.duration = SINGLE_CIRCLE_ANIMATION_DURATION_MILLIS

        view.scaleX = BOT_SCALE
        val scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, BOT_SCALE, TOP_SCALE)
        scaleXAnimator.setupAnimator()

        view.scaleY = BOT_SCALE
        val scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, BOT_SCALE, TOP_SCALE)
        scaleYAnimator.setupAnimator()

        // Starts fully transparent, so the view stays unseen until the pulse runs.
        view.alpha = BOT_ALPHA
        val alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, BOT_ALPHA, TOP_ALPHA)
        alphaAnimator.setupAnimator()

        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator)

        return animatorSet
    }

    /**
     * Visibility is set on the logo view itself, since there is no group here.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        ViewUtils.setViewVisibility(viewHolder.ivSplashLogoBackround, isVisible)
        if (isVisible) {
            animatorSet.start()
        } else {
            animatorSet.end()
        }
    }

    override fun createViewHolder(view: View): KekeSplashProgressViewHolder {
        return KekeSplashProgressViewHolder(view)
    }

    /**
     * Each attach builds a fresh set, so one cancelled by detach is not reused.
     */
    override fun KekeSplashProgressViewHolder.attachInternal(args: Bundle) {
        animatorSet = AnimatorSet()
        animatorSet.playTogether(createPulseAnimator(ivSplashLogoBackround))
    }

    override fun KekeSplashProgressViewHolder.detachInternal() {
        AnimationUtils.cancel(animatorSet)
    }

    companion object {
        private const val SINGLE_CIRCLE_ANIMATION_DURATION_MILLIS = 400L

        private const val BOT_ALPHA: Float = 0.0f
        private const val BOT_SCALE: Float = 1.0f
        private const val TOP_ALPHA: Float = 0.3f
        private const val TOP_SCALE: Float = 1.09f
    }
}
