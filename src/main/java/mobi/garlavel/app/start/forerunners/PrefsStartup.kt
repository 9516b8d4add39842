/*
 * Initializes three preference stores concurrently, and only in the main process. All three share
 * one lazily built Gson instance.
 */
package mobi.garlavel.app.start.forerunners

import android.content.Context
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import mobi.garlavel.app.prefs.DefaultPrefs
import mobi.garlavel.app.prefs.PermissionPrefs
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.start.commons.MainProcessOnlyStartup
import mobi.garlavel.rest.gson.createGson

class PrefsStartup(context: Context) : MainProcessOnlyStartup(context) {

    override suspend fun doInitialize() {
        // The default lazy mode is synchronized, so concurrent first reads still build only one
        // Gson.
        val gson = lazy { createGson() }
        // Returns only after all three launches finish; if one fails, the others are cancelled and
        // the error propagates.
        coroutineScope {
            launch {
                // await suspends until the Rx result of init completes.
                Prefs.createStaticInstance(context, gson).init(context).await()
            }
            launch {
                PermissionPrefs.createInstance(gson).init(context).await()
            }
            launch {
                DefaultPrefs.createInstance(gson, context).init(context).await()
            }
        }
    }
}
