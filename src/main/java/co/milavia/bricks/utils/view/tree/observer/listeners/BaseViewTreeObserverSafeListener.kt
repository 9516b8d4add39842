package co.`milavia`.bricks.utils.view.tree.observer.listeners

import android.view.View
import android.view.ViewTreeObserver

/**
 * Abstract [ViewTreeObserver] observer wrapper. Plays well with restrictions under android view
 * lifececyle. Once removed it can't be used again.
 *
 * It holds strong reference to observed [View] instance and uses [View.OnAttachStateChangeListener]
 * callback to verify the current view tree observer instance according the view is detached and
 * attached to window.
 *
 * Use [removeListener] to clean dead references.
 * It unregisters both listener from [ViewTreeObserver] and [View.OnAttachStateChangeListener] from
 * [view].
 *
 * @param view on which listener to be registered
 */
abstract class BaseViewTreeObserverSafeListener(private val view: View) {

    /**
     * Currently used [ViewTreeObserver] instance.
     *
     * During the life of the view object should be replaced by new instance
     */
    private var observer: ViewTreeObserver = view.viewTreeObserver

    /**
     * Listener attaches to view changes and changes [observer] instance.
     */
    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // Keeps the observer current when the view is built detached and attached later.
            observer = v.viewTreeObserver
        }

        override fun onViewDetachedFromWindow(v: View) {
            // Detaching unregisters everything, including this attach listener, so the listener
            // does not survive a detach.
            removeListener()
        }
    }

    /**
     * Unregister listener from current [observer] instance and challenge view for current [ViewTreeObserver].
     */
    fun removeListener() {
        // Removing from a dead ViewTreeObserver throws, so the view's current observer is used
        // instead.
        if (observer.isAlive) {
            unregisterListener(observer)
        } else unregisterListener(view.viewTreeObserver)
        view.removeOnAttachStateChangeListener(attachListener)
    }

    /**
     * Register listener to passed [ViewTreeObserver] instance.
     */
    abstract protected fun registerListener(observer: ViewTreeObserver)

    /**
     * Unregister listener passed [ViewTreeObserver] instance.
     */
    abstract protected fun unregisterListener(observer: ViewTreeObserver)

    /**
     * This runs during superclass construction, before subclass properties are set.
     * registerListener must not read subclass state.
     */
    init {
        view.addOnAttachStateChangeListener(attachListener)
        registerListener(observer)
    }
}
