/*
 * Obtains the databases for the context at startup, and only in the main process.
 */
package mobi.garlavel.app.start.forerunners

import android.content.Context
import mobi.garlavel.app.start.commons.MainProcessOnlyStartup
import mobi.garlavel.orm.db.DatabasesProvider

class DatabaseStartup(context: Context) : MainProcessOnlyStartup(context) {

    override suspend fun doInitialize() {
        // The returned value is discarded, so only the call's own effects matter here.
        DatabasesProvider.getDatabases(context)
    }
}
