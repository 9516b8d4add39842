package mobi.garlavel.messenger2.ui.chatscreen.adapter

import android.view.MotionEvent

import io.reactivex.functions.Predicate

/**
 * Lets through the touches a message's views should still get: once a gesture was cancelled (the
 * context menu took it over), the rest of that gesture is dropped until the next touch starts.
 */
internal class MotionEventFilter : Predicate<MotionEvent> {

    private var isCancelled = false

    override fun test(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> isCancelled = false
            MotionEvent.ACTION_CANCEL -> {
                val wasCancelled = isCancelled
                isCancelled = true
                return !wasCancelled
            }
        }
        return !isCancelled
    }
}
