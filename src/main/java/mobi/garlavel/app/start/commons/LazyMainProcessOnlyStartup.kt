/*
 * Builds the Initialization from a factory at startup and runs its performInit, and only in the
 * main process.
 */
package mobi.garlavel.app.start.commons

import android.content.Context
import co.`milavia`.start.commons.Initialization

abstract class LazyMainProcessOnlyStartup(context: Context, private val initializer: () -> Initialization) : MainProcessOnlyStartup(context) {

    override suspend fun doInitialize() {
        // The factory is invoked on every doInitialize call, so each call creates a fresh
        // Initialization.
        initializer().performInit()
    }
}
