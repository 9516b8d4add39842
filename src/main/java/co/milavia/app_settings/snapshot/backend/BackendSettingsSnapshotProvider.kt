/*
 * Turns each backend response body into a settings snapshot through the parser, and passes
 * connecting on to the request provider.
 */
package co.`milavia`.app_settings.snapshot.backend

import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import co.`milavia`.app_settings.snapshot.SettingsSnapshotProvider
import io.reactivex.Observable

/** The settings the backend sends. */
class BackendSettingsSnapshotProvider(
    private val requestProvider: RequestProvider,
    private val parser: AppSettingsParser
) : SettingsSnapshotProvider {

    /**
     * An exception thrown by parse ends this stream with an error.
     */
    override fun getSnapshot(): Observable<RawAppSettingsSnapshot> =
        requestProvider.requestAppSettings().map { parser.parse(it) }

    override fun connect() {
        requestProvider.connect()
    }
}
