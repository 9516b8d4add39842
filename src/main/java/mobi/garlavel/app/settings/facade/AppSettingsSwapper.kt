/*
 * Suspending calls to swap settings and to wait for an update.
 */
package mobi.garlavel.app.settings.facade

interface AppSettingsSwapper {
    suspend fun swap()

    suspend fun waitForUpdating()
}
