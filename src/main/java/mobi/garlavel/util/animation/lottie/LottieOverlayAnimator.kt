/*
 * Shows one overlay at a time on a single shared view: either a Lottie composition loaded
 * asynchronously, or an icon that scales up and then fades out. Every start path first calls
 * stopCurrent, which clears currentAnimation, cancels any view property animation and the Lottie
 * playback, and hides the view. The load callback plays only if currentAnimation still equals the
 * requested animation and the animator is not destroyed, so a late or replaced load is dropped.
 * The listener added in init hides the view when a Lottie run ends.
 */
package mobi.garlavel.util.animation.lottie

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import mobi.garlavel.R
import mobi.garlavel.gallery.smile.SmileResourcesProvider
import mobi.garlavel.util.animation.lottie.consumer.ViewLottieAnimationConsumer

/**
 * Plays short animations over a screen on a view that is hidden between them: Lottie animations,
 * and the pop of an icon (grows, then fades) for the content actions. A new animation replaces the
 * one playing.
 */
class LottieOverlayAnimator(private val animationView: LottieAnimationView) {

    private val consumer = ViewLottieAnimationConsumer(animationView)
    /**
     * Set while a Lottie animation is requested or playing. It is compared by data-class equality,
     * so two requests with the same resource and repeatCount count as the same animation, both in
     * cancel and in the load check.
     */
    private var currentAnimation: LottieAnimation? = null
    private var destroyed = false

    init {
        animationView.visibility = View.GONE
        animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Clearing it here means a later cancel of an animation that has already finished
                // does nothing.
                currentAnimation = null
                animationView.visibility = View.GONE
            }
        })
    }

    /**
     * Plays once the composition has loaded, unless another animation was started or the animator
     * destroyed meanwhile.
     */
    fun startAnimation(animation: LottieAnimation) {
        // stopCurrent resets currentAnimation, so the new value must be assigned after it.
        stopCurrent()
        currentAnimation = animation
        DefaultLottieParser.parseAnimation(
            context = animationView.context,
            resId = animation.animationRes,
            listener = { composition -> onCompositionLoaded(animation, composition) },
        )
    }

    /**
     * Stops the animation if it is the one playing.
     */
    fun cancel(animation: LottieAnimation) {
        if (currentAnimation == animation) {
            stopCurrent()
        }
    }

    fun startSmileAnimation(smileResourcesProvider: SmileResourcesProvider) =
        popIcon(smileResourcesProvider.smileActiveDrawableRes())

    fun startDeleteSmileAnimation(smileResourcesProvider: SmileResourcesProvider) =
        popIcon(smileResourcesProvider.smileInactiveDrawableRes())

    fun startUnsmileAnimation(smileResourcesProvider: SmileResourcesProvider) =
        popIcon(smileResourcesProvider.unsmileActiveDrawableRes())

    fun startDeleteUnsmileAnimation(smileResourcesProvider: SmileResourcesProvider) =
        popIcon(smileResourcesProvider.unsmileInactiveDrawableRes())

    fun startPinAnimation() = popIcon(R.drawable.overlay_pin)

    fun startUnpinAnimation() = popIcon(R.drawable.overlay_unpin)

    fun startRepublishAnimation() = popIcon(R.drawable.overlay_republish)

    fun startUnrepublishAnimation() = popIcon(R.drawable.overlay_unrepublish)

    fun startSentAnimation() = popIcon(R.drawable.overlay_sent)

    fun startUploadAnimation() = popIcon(R.drawable.overlay_upload)

    /**
     * Stops what plays; nothing starts afterwards.
     */
    fun destroy() {
        // Set before stopping so that a composition still loading is ignored when it arrives, and
        // popIcon returns at once.
        destroyed = true
        stopCurrent()
        animationView.removeAllAnimatorListeners()
    }

    private fun onCompositionLoaded(animation: LottieAnimation, composition: LottieComposition) {
        if (destroyed || currentAnimation != animation) return
        // A pop cancelled during its fade can leave alpha below 1, so it is restored before the
        // view is shown.
        animationView.alpha = 1f
        animationView.visibility = View.VISIBLE
        consumer.apply {
            setComposition(composition)
            setRepeatCount(animation.repeatCount)
            playAnimation()
        }
    }

    private fun popIcon(@DrawableRes iconRes: Int) {
        if (destroyed) return
        // Clearing currentAnimation here also makes a Lottie composition still loading get dropped
        // when it arrives.
        stopCurrent()
        animationView.apply {
            setImageResource(iconRes)
            alpha = 1f
            scaleX = POP_START_SCALE
            scaleY = POP_START_SCALE
            visibility = View.VISIBLE
            animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(POP_DURATION_MS)
                .withEndAction {
                    // The fade starts only after the scale-up ends normally; a cancelled
                    // ViewPropertyAnimator skips its end actions, so a cancelled pop never fades
                    // or hides itself.
                    animate()
                        .alpha(0f)
                        .setDuration(POP_DURATION_MS)
                        .withEndAction { visibility = View.GONE }
                        .start()
                }
                .start()
        }
    }

    private fun stopCurrent() {
        currentAnimation = null
        // End actions do not run on cancel, which is why the view is hidden explicitly below.
        animationView.animate().cancel()
        consumer.cancelAnimation()
        animationView.visibility = View.GONE
    }

    private companion object {
        /**
         * A pop scales from half size to full in 250 ms, then fades out in another 250 ms, so it
         * lasts 500 ms in all.
         */
        const val POP_START_SCALE = 0.5f
        const val POP_DURATION_MS = 250L
    }
}
