package co.`milavia`.bricks.utils.view.tree.observer.listeners

import android.view.View
import android.view.ViewTreeObserver

/**
 * Implementation of safe [ViewTreeObserver.OnGlobalLayoutListener] listener of propagates the calls
 * into [changed] function.
 *
 * @param view on which listener to be registered
 * @param oneShot defines whether listener should be unregistered after first receives first callback.
 * @param changed trigger on notification called
 */
class OnGlobalLayoutSafeListener(view: View, private val oneShot: Boolean, private val changed: () -> Unit)
    : BaseViewTreeObserverSafeListener(view), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * changed runs before removal, so a one-shot listener still gets its first callback.
     */
    override fun onGlobalLayout() {
        changed()
        if (oneShot) {
            removeListener()
        }
    }

    /**
     * Called from the base init before oneShot and changed are assigned. This is fine because they
     * are only read in onGlobalLayout.
     */
    override fun registerListener(observer: ViewTreeObserver) =
            observer.addOnGlobalLayoutListener(this)

    override fun unregisterListener(observer: ViewTreeObserver) =
            observer.removeOnGlobalLayoutListener(this)
}
