/*
 * Passes composition, repeat count, play and cancel straight through to one LottieAnimationView,
 * so callers drive playback without touching the view.
 */
package mobi.garlavel.util.animation.lottie.consumer

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition

/**
 * Plays loaded compositions on a LottieAnimationView.
 */
class ViewLottieAnimationConsumer(private val animationView: LottieAnimationView) {

    fun setComposition(composition: LottieComposition) {
        animationView.setComposition(composition)
    }

    fun setRepeatCount(repeatCount: Int) {
        // Counts the extra plays after the first, so 0 plays once.
        animationView.repeatCount = repeatCount
    }

    fun playAnimation() {
        animationView.playAnimation()
    }

    fun cancelAnimation() {
        animationView.cancelAnimation()
    }
}
