package mobi.garlavel.analytics.system.memory

/**
 * Fed by the Application with the system's memory callbacks.
 */
interface IMemoryEventsNotifier {

    fun notifyOnLowMemory()

    fun notifyOnTrimMemory(level: Int)
}
