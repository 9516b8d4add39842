/*
 * Keeps one fragment-wide progress value and pushes each change to weakly held listeners, either
 * directly through postProgress or frame by frame from a 400 ms ValueAnimator started by
 * animateTo.
 */
package mobi.garlavel.messenger2.ui.swipedate

import android.animation.ValueAnimator

import java.lang.ref.WeakReference

import javax.inject.Inject

import mobi.garlavel.di.scope.FragmentScope

@FragmentScope
class ChatTimeInfoAnimationDirector @Inject constructor() {

    private var animator: ValueAnimator? = null
    /**
     * Weak references: a listener nobody else holds is dropped silently, and adding the same
     * listener twice makes it called twice.
     */
    private val listeners = ArrayList<WeakReference<OnChangeStateListener>>()
    private val updateListener: ValueAnimator.AnimatorUpdateListener = ProgressUpdateListener()
    /**
     * -1 means nothing posted yet; calling animateTo before any post animates from -1.
     */
    private var progress = -1f

    private fun dispatchProgress(newProgress: Float) {
        // Repeated equal values notify nobody.
        if (progress == newProgress) {
            return
        }
        progress = newProgress

        // Cleared references are removed in the same pass that notifies live listeners.
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            val reference = iterator.next()
            if (reference.get() == null) {
                iterator.remove()
            } else {
                reference.get()?.onChange(newProgress)
            }
        }
    }

    fun animateTo(to: Float) {
        val oldAnimator = animator
        // A running animation is not retargeted; the new target is ignored until it ends.
        if (oldAnimator?.isRunning == true) {
            return
        }

        val newAnimator = ValueAnimator.ofFloat(progress, to)
        newAnimator.duration = ANIMATION_DURATION
        newAnimator.addUpdateListener(updateListener)
        newAnimator.start()
        animator = newAnimator
    }

    fun addWeakListener(listener: OnChangeStateListener) {
        listeners.add(WeakReference(listener))
    }

    fun getCurrentProgress() = progress

    fun postProgress(progress: Float) {
        dispatchProgress(progress)
    }

    interface OnChangeStateListener {
        fun onChange(progress: Float)
    }

    private inner class ProgressUpdateListener : ValueAnimator.AnimatorUpdateListener {

        override fun onAnimationUpdate(animation: ValueAnimator) {
            dispatchProgress(animation.animatedValue as Float)
        }
    }

    companion object {
        const val ANIMATION_DURATION = 400L
    }
}
