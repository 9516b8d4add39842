package mobi.garlavel.gallery_new.bottom.lottie

import javax.inject.Inject
import mobi.garlavel.gallery_new.lottie.GalleryLottieAnimator

/**
 * Plays the animation of a smile or unsmile tap. It is given the state before the tap: a set
 * smile is being taken back, an unset one is being put.
 */
class BottomPanelLottieAnimator @Inject constructor(
    private val galleryLottieAnimator: GalleryLottieAnimator
) {

    fun animateSmile(wasSmiled: Boolean) {
        if (wasSmiled) {
            galleryLottieAnimator.startDeleteSmileAnimation()
        } else {
            galleryLottieAnimator.startSmileAnimation()
        }
    }

    fun animateUnsmile(wasUnsmiled: Boolean) {
        if (wasUnsmiled) {
            galleryLottieAnimator.startDeleteUnsmileAnimation()
        } else {
            galleryLottieAnimator.startUnsmileAnimation()
        }
    }
}
