/*
 * Presenter that connects the overlay LottieAnimationView in its view holder to the shared
 * GalleryLottieAnimatorHolder, and passes animation requests on to the holder's animator. On
 * attach the bound view is handed to the holder, and on detach the holder is released. Every
 * start, cancel and stop method goes through getCurrentAnimator, so calls made while the holder
 * has no animator do nothing. The smile and unsmile variants also receive smileResourcesProvider.
 * Repeat count and the animating flag go straight to the view, and only while the presenter is
 * attached.
 */
package mobi.garlavel.gallery_new.lottie

import android.os.Bundle
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.lottie.GalleryLottieAnimatorHolder
import mobi.garlavel.gallery.smile.SmileResourcesProvider
import mobi.garlavel.util.animation.lottie.LottieAnimation
import mobi.garlavel.util.animation.lottie.LottieOverlayAnimator

/**
 * Presenter that manages container view for Lottie-animation view and starts requested animations
 */
@GalleryScope
class GalleryLottieAnimationPresenter @Inject constructor(
    private val galleryLottieAnimatorHolder: GalleryLottieAnimatorHolder,
    private val smileResourcesProvider: SmileResourcesProvider
) : DefaultViewPresenter<GalleryLottieAnimationPresenter.GalleryLottieAnimationViewHolder>(), GalleryLottieAnimator {

    /**
     * When the presenter is detached the count is dropped, not kept for the next attach, so call
     * this after attach.
     */
    fun setRepeatCount(count: Int) {
        if (isAttached) {
            viewHolder.overlayAnimation.repeatCount = count
        }
    }

    /**
     * Hands the bound overlay view to the holder so the start methods below have an animator to
     * drive; detachInternal reverses this.
     */
    override fun GalleryLottieAnimationViewHolder.attachInternal(args: Bundle) {
        galleryLottieAnimatorHolder.attach(overlayAnimation)
    }

    override fun createViewHolder(view: View) = GalleryLottieAnimationViewHolder(view)

    override fun GalleryLottieAnimationViewHolder.detachInternal() {
        galleryLottieAnimatorHolder.detach()
    }

    /**
     * Checks hasAnimator before reading animator, so callers get null instead of reading an absent
     * animator; the ?. calls below rely on this.
     */
    private fun getCurrentAnimator(): LottieOverlayAnimator? = if (galleryLottieAnimatorHolder.hasAnimator()) galleryLottieAnimatorHolder.animator else null

    override fun cancelAnimation(animation: LottieAnimation) {
        getCurrentAnimator()?.cancel(animation)
    }

    /**
     * Returns false while detached rather than touching the view holder.
     */
    fun isAnimating() = isAttached && viewHolder.overlayAnimation.isAnimating

    override fun startAnimation(animation: LottieAnimation) {
        getCurrentAnimator()?.startAnimation(animation)
    }

    override fun startDeleteSmileAnimation() {
        getCurrentAnimator()?.startDeleteSmileAnimation(smileResourcesProvider)
    }

    override fun startDeleteUnsmileAnimation() {
        getCurrentAnimator()?.startDeleteUnsmileAnimation(smileResourcesProvider)
    }

    override fun startPinAnimation() {
        getCurrentAnimator()?.startPinAnimation()
    }

    override fun startRepublishAnimation() {
        getCurrentAnimator()?.startRepublishAnimation()
    }

    override fun startSentAnimation() {
        getCurrentAnimator()?.startSentAnimation()
    }

    override fun startSmileAnimation() {
        getCurrentAnimator()?.startSmileAnimation(smileResourcesProvider)
    }

    override fun startUnpinAnimation() {
        getCurrentAnimator()?.startUnpinAnimation()
    }

    override fun startUnrepublishAnimation() {
        getCurrentAnimator()?.startUnrepublishAnimation()
    }

    override fun startUnsmileAnimation() {
        getCurrentAnimator()?.startUnsmileAnimation(smileResourcesProvider)
    }

    override fun startUploadAnimation() {
        getCurrentAnimator()?.startUploadAnimation()
    }

    /**
     * Calls destroy on the whole animator, unlike cancelAnimation, which cancels only the
     * animation it is given.
     */
    override fun stopCurrentAnimation() {
        getCurrentAnimator()?.destroy()
    }

    class GalleryLottieAnimationViewHolder(
        view: View
    ) : DisposableViewHolder {
        private val disposableHolder = DefaultDisposableViewHolder(view)
        private val overlayAnimationLazy = bindView<LottieAnimationView>(R.id.overlay_animation)
        val overlayAnimation by overlayAnimationLazy

        /**
         * Both disposal and the view property go through disposableHolder, which wraps the same
         * root view.
         */
        override fun dispose() {
            disposableHolder.dispose()
        }

        override val view: View
            get() = disposableHolder.view
    }
}
