package mobi.garlavel.util.animation.lottie

import androidx.annotation.RawRes

/**
 * A Lottie animation of the app's raw resources; repeatCount extra plays follow the first one
 * (Int.MAX_VALUE plays until cancelled).
 */
data class LottieAnimation(
    @RawRes val animationRes: Int,
    val repeatCount: Int = 0
)
