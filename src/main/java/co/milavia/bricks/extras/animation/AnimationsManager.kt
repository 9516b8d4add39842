package co.`milavia`.bricks.extras.animation

import android.animation.Animator
import android.view.ViewPropertyAnimator

/** Keeps the running animations of a screen so they can all be cancelled at once. */
class AnimationsManager {

    private val animators = ArrayList<Animator>()
    private val viewAnimators = ArrayList<ViewPropertyAnimator>()

    fun add(animator: Animator) {
        animators.add(animator)
    }

    fun add(animator: ViewPropertyAnimator) {
        viewAnimators.add(animator)
    }

    /** Cancels and forgets every animation added. */
    fun clear() {
        animators.forEach { it.cancel() }
        animators.clear()
        viewAnimators.forEach { it.cancel() }
        viewAnimators.clear()
    }
}
