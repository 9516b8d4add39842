/*
 * Turns low-memory callbacks into tracked events: startWatch subscribes this singleton to the
 * memory observer, stopWatch removes it, and each onLowMemory that arrives while subscribed sends
 * a snapshot built by MemoryInfo.collect. Trim-memory levels are ignored.
 */
package mobi.garlavel.analytics.system.memory

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.analytics.system.SystemWatcherModule

/**
 * While watching, reports each low memory callback with the memory state at that moment.
 */
@Singleton
class LowMemoryWatcher @Inject constructor(
    private val context: Context,
    private val memoryEventsObserver: IMemoryEventsObserver,
    private val innerEventsTracker: InnerEventsTracker
) : SystemWatcherModule, OnMemoryEventsListener {

    override fun startWatch() {
        // With MemoryEventsManager as the observer, a second start adds nothing, because its set
        // keeps one entry per listener.
        memoryEventsObserver.subscribe(this)
    }

    override fun stopWatch() {
        memoryEventsObserver.unsubscribe(this)
    }

    override fun onLowMemory() {
        innerEventsTracker.trackLowMemory(MemoryInfo.collect(context))
    }

    override fun onTrimMemory(level: Int) = Unit
}
