/*
 * Declares the gallery's animation calls: generic start and cancel take a LottieAnimation,
 * stopCurrentAnimation halts whatever plays, and each start method plays one fixed action
 * animation, most with an undo counterpart.
 */
package mobi.garlavel.gallery_new.lottie

import mobi.garlavel.util.animation.lottie.LottieAnimation

/**
 * Plays the gallery's full-screen action animations (smile, republish, pin and the others).
 */
interface GalleryLottieAnimator {

    fun startAnimation(animation: LottieAnimation)

    fun cancelAnimation(animation: LottieAnimation)

    fun stopCurrentAnimation()

    fun startSmileAnimation()

    fun startUnsmileAnimation()

    fun startDeleteSmileAnimation()

    fun startDeleteUnsmileAnimation()

    fun startRepublishAnimation()

    fun startUnrepublishAnimation()

    fun startPinAnimation()

    fun startUnpinAnimation()

    fun startSentAnimation()

    fun startUploadAnimation()
}
