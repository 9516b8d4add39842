/*
 * Extends the default item animator with two callbacks that fire once all running animations have
 * ended. Both use isRunning with a finished listener, which RecyclerView calls when nothing is
 * animating. While the manual-delete flag is set, the end of a remove is reported once to the
 * constructor's listener and the flag clears. Each finished animation can queue at most one
 * pending notification to the registered finished listeners.
 */
package mobi.garlavel.comments

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * The comments list's animator. When comments are deleted by the user (setManuallyDeleting), the
 * end of their remove animations is reported to the listener. The finished listeners hear when no
 * animation runs any more.
 */
class NewCommentsAnimator(private val listener: OnAnimationFinishedListener?) : DefaultItemAnimator() {

    interface OnAnimationFinishedListener {
        fun onRemoveAnimationFinished()

        fun setAreCommentsDeleted(areCommentsDeleted: Boolean)
    }

    interface AnimationsFinishedListener {
        fun onAnimationsFinished()
    }

    private val finishedListeners = LinkedHashSet<AnimationsFinishedListener>()
    /**
     * Set by the host before removing comments; cleared here after the first report.
     */
    private var isManuallyDeleting = false
    /**
     * True while a finished notification is queued, so finishing many view holders queues only one
     * callback.
     */
    private var isFinishPending = false

    fun addFinishedListener(finishedListener: AnimationsFinishedListener) {
        finishedListeners.add(finishedListener)
    }

    fun removeFinishedListener(finishedListener: AnimationsFinishedListener) {
        finishedListeners.remove(finishedListener)
    }

    fun setManuallyDeleting(manuallyDeleting: Boolean) {
        isManuallyDeleting = manuallyDeleting
    }

    override fun onRemoveFinished(item: RecyclerView.ViewHolder) {
        super.onRemoveFinished(item)
        if (isManuallyDeleting) {
            // The flag is checked again when the callback runs, so several removes in one batch
            // report only once.
            isRunning(RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
                if (isManuallyDeleting) {
                    isManuallyDeleting = false
                    listener?.onRemoveAnimationFinished()
                }
            })
        }
    }

    override fun onAnimationFinished(viewHolder: RecyclerView.ViewHolder) {
        super.onAnimationFinished(viewHolder)
        if (!isFinishPending) {
            isFinishPending = true
            isRunning(RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
                isFinishPending = false
                // Iterates over a copy so a listener may add or remove itself while being told.
                finishedListeners.toList().forEach { it.onAnimationsFinished() }
            })
        }
    }
}
