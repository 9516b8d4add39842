package mobi.garlavel.analytics.system

/**
 * One kind of system information SystemInfoWatcher collects between startWatch and stopWatch.
 */
interface SystemWatcherModule {

    fun startWatch()

    fun stopWatch()
}
