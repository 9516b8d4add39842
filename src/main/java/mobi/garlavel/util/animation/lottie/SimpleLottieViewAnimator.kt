/*
 * Plays a Lottie animation in a single view. startAnimation loads the raw resource asynchronously
 * through DefaultLottieParser; when the composition arrives, the consumer is given it and told to
 * play. destroy only cancels the view's current animation.
 */
package mobi.garlavel.util.animation.lottie

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import mobi.garlavel.util.animation.lottie.consumer.ViewLottieAnimationConsumer

class SimpleLottieViewAnimator(lottieAnimationView: LottieAnimationView) {

    private val animationView: LottieAnimationView = lottieAnimationView
    private val context: Context = lottieAnimationView.context
    private val consumer = ViewLottieAnimationConsumer(lottieAnimationView)

    private fun playComposition(composition: LottieComposition) {
        consumer.apply {
            setComposition(composition)
            playAnimation()
        }
    }

    fun startAnimation(lottieAnimation: LottieAnimation) {
        // The call returns at once and playback starts later in onCompositionLoaded.
        DefaultLottieParser.parseAnimation(
            context = context,
            resId = lottieAnimation.animationRes,
            listener = ::onCompositionLoaded,
        )
    }

    private fun onCompositionLoaded(composition: LottieComposition) {
        playComposition(composition)
    }

    fun destroy() {
        animationView.cancelAnimation()
    }
}
