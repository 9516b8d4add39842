/*
 * Waits for the facade's swap check to finish, swaps, and then reports the active settings to
 * analytics, falling back to the defaults when none were restored. waitForUpdating waits for the
 * static settings stream to complete.
 */
package mobi.garlavel.app.settings.facade

import co.`milavia`.app_settings.analytics.SettingsActivatedAnalytics
import co.`milavia`.bricks.utils.RxStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.rx2.awaitLast

class AppSettingsSwapperImpl(
    private val facade: AppSettingsManagerFacade,
    private val activatedAnalytics: SettingsActivatedAnalytics
) : AppSettingsSwapper {
    override suspend fun swap() {
        // Only IN_PROGRESS emissions are skipped, so the first result with any other status
        // resumes the call, whatever its value.
        facade.canSwap
            .filter { booleanRxResult -> booleanRxResult.status != RxStatus.IN_PROGRESS }
            .awaitFirst()

        facade.swap()

        val swappedSettings = facade.restoredSettings()
        if (swappedSettings != null) {
            activatedAnalytics.trackSettingsActivated(swappedSettings)
        } else {
            // Only building the Observable runs on Main, and awaitFirst then suspends on the
            // caller's context.
            val defaultSettings = withContext(Dispatchers.Main) {
                facade.defaultSettings()
            }.awaitFirst()
            activatedAnalytics.trackSettingsActivated(defaultSettings)
        }
    }

    override suspend fun waitForUpdating() {
        facade.staticAppSettings.awaitLast()
    }
}
