/*
 * Receives a list of strings to report; InstalledAppsWatcher passes the ids of tracked apps it
 * finds installed.
 */
package mobi.garlavel.common.mobi.garlavel.analytics.system.installedApps

interface InstalledAppsTracker {
    fun trackInstalledApps(installedApps: List<String>)
}
