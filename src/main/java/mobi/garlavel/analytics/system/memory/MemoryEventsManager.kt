/*
 * Fans out memory callbacks: the Application side calls the notify methods, and each call walks
 * the listeners registered through subscribe and unsubscribe.
 */
package mobi.garlavel.analytics.system.memory

import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Passes the Application's memory callbacks on to every subscribed listener.
 */
@Singleton
class MemoryEventsManager @Inject constructor() : IMemoryEventsNotifier, IMemoryEventsObserver {

    /**
     * A copy-on-write set ignores duplicate listeners and lets a listener unsubscribe while a
     * notification loop is still iterating.
     */
    private val listeners = CopyOnWriteArraySet<OnMemoryEventsListener>()

    override fun subscribe(listener: OnMemoryEventsListener) {
        listeners.add(listener)
    }

    override fun unsubscribe(listener: OnMemoryEventsListener) {
        listeners.remove(listener)
    }

    override fun notifyOnLowMemory() {
        listeners.forEach { it.onLowMemory() }
    }

    override fun notifyOnTrimMemory(level: Int) {
        listeners.forEach { it.onTrimMemory(level) }
    }
}
