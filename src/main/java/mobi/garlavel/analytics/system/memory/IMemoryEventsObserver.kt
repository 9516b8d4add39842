/*
 * Registration side of memory callbacks, implemented by MemoryEventsManager alongside the
 * notifier.
 */
package mobi.garlavel.analytics.system.memory

interface IMemoryEventsObserver {

    fun subscribe(listener: OnMemoryEventsListener)

    fun unsubscribe(listener: OnMemoryEventsListener)
}
