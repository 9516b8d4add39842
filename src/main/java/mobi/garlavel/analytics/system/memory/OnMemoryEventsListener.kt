/*
 * Receives the memory callbacks that MemoryEventsManager passes to its subscribers.
 */
package mobi.garlavel.analytics.system.memory

interface OnMemoryEventsListener {

    fun onLowMemory()

    fun onTrimMemory(level: Int)
}
