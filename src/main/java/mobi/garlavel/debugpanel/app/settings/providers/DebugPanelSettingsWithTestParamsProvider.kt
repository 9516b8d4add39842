/*
 * Exposes four views of settings to the debug panel as TypeSnapshot streams: defaults, production,
 * test values and the current app settings. Production values come from a private
 * AppSettingsManager that merges the helper's default provider (key 1) with a backend provider
 * (key 2). Each raw snapshot is converted by keying every setting by its name and wrapping it in
 * TypedAppSetting. Each property getter builds a new Observable on every access.
 */
package mobi.garlavel.debugpanel.app.settings.providers

import co.`milavia`.app_settings.AppSettingsManager
import co.`milavia`.app_settings.entities.RawAppSetting
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import co.`milavia`.app_settings.merge.DefaultAppSettingsSnapshotMerger
import co.`milavia`.app_settings.snapshot.SettingsSnapshotProvider
import co.`milavia`.app_settings.snapshot.backend.BackendSettingsSnapshotProvider
import co.`milavia`.app_settings.type_safe.TypedAppSetting
import io.reactivex.Observable
import mobi.garlavel.app.settings.backend.GarlaVelAppSettingsParser
import mobi.garlavel.app.settings.backend.GarlaVelAppSettingsRequestProvider
import mobi.garlavel.app.settings.entities.TypeSnapshot
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade
import mobi.garlavel.app.settings.utils.BaseAppSettingsHelper

class DebugPanelSettingsWithTestParamsProvider(
    parser: GarlaVelAppSettingsParser,
    requestProvider: GarlaVelAppSettingsRequestProvider,
    private val baseAppSettingsHelper: BaseAppSettingsHelper,
    private val testValuesProvider: DebugPanelTestValuesProvider,
    private val appSettingsManagerFacade: AppSettingsManagerFacade,
    private val debugPanelDefaultSnapshotProvider: SettingsSnapshotProvider
) {
    private val analytics = DebugPanelAppSettingsAnalytics()

    /**
     * This manager is separate from the one behind appSettingsManagerFacade, so prodSnapshot
     * reflects only helper defaults plus backend values and not test overrides.
     */
    private val appSettingsManager = AppSettingsManager(
        mapOf(
            1 to baseAppSettingsHelper.defaultSnapshotProvider,
            2 to BackendSettingsSnapshotProvider(requestProvider, parser)
        ),
        DefaultAppSettingsSnapshotMerger(),
        analytics
    )

    /**
     * associateBy keeps the last setting when two share a name.
     */
    private fun RawAppSettingsSnapshot.mapSnapshot(): TypeSnapshot = this
        .appSettings
        .values
        .associateBy(RawAppSetting::getName, ::TypedAppSetting)
        .let(::TypeSnapshot)

    val defaultSnapshot: Observable<TypeSnapshot> get() = debugPanelDefaultSnapshotProvider.snapshot.map { it.mapSnapshot() }
    /**
     * On any error, it emits the facade's restoredParams in place of the merged settings, and the
     * stream then completes.
     */
    val prodSnapshot: Observable<TypeSnapshot> get() = appSettingsManager
        .appSettings
        .onErrorReturn { getRestoredParamsOnError(it) }
        .map { it.mapSnapshot() }
    val testSnapshot: Observable<TypeSnapshot> get() = testValuesProvider.snapshot.map { it.mapSnapshot() }

    val currentAppSnapshot: Observable<TypeSnapshot>
        get() = appSettingsManagerFacade.allAppSettings.map { getSettingsFromHelper(it) }

    private fun getSettingsFromHelper(it: Unit) = TypeSnapshot(baseAppSettingsHelper.settings)

    private fun getRestoredParamsOnError(it: Throwable) = appSettingsManagerFacade.restoredParams
}
