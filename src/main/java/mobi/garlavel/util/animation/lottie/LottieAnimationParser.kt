package mobi.garlavel.util.animation.lottie

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask

/**
 * Loads a Lottie composition from a raw resource; the listeners hear of the result.
 */
interface LottieAnimationParser {

    fun parseAnimation(
        context: Context,
        resId: Int,
        listener: LottieListener<LottieComposition>,
        failureListener: LottieListener<Throwable> = LottieListener { },
    ): LottieTask<LottieComposition>?
}
