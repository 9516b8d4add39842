/*
 * Holds one overlay animator per gallery scope, built from the view given to attach and destroyed
 * by detach; hasAnimator reports whether attach has run since the last detach.
 */
package mobi.garlavel.gallery.lottie

import com.airbnb.lottie.LottieAnimationView
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.util.animation.lottie.LottieOverlayAnimator

@GalleryScope
class GalleryLottieAnimatorHolder @Inject constructor() {

    lateinit var animator: LottieOverlayAnimator
        private set
    private var attached: Boolean = false

    fun attach(view: LottieAnimationView) {
        this.animator = LottieOverlayAnimator(view)
        attached = true
    }

    /**
     * Must follow attach, because reading the lateinit animator before it is assigned throws.
     */
    fun detach() {
        animator.destroy()
        attached = false
    }

    fun hasAnimator(): Boolean {
        return attached
    }
}
