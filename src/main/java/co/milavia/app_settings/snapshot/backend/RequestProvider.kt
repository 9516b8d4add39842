package co.`milavia`.app_settings.snapshot.backend

import io.reactivex.Observable

/** Fetches the settings document from the backend. */
interface RequestProvider {

    /** Emits the response body. */
    fun requestAppSettings(): Observable<String>

    /** One more user of the request: a running request is shared until all users are done. */
    fun connect()
}
