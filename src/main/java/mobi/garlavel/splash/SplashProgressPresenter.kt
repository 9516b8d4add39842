package mobi.garlavel.splash

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View

/**
 * Shows the splash's waiting animation once the splash has been up for a while.
 */
interface SplashProgressPresenter {

    fun attach(view: View, args: Bundle)

    fun detach()

    fun setProgressVisibility(isVisible: Boolean)

    /**
     * The animation runs back and forth until the splash goes away.
     */
    fun ObjectAnimator.setupAnimator() {
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
    }
}
