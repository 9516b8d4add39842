/*
 * Sets up Timber logging in two stages: init plants a debug tree and a CrashlyticsTree, and
 * initApp later adds a tree that forwards to the debug-logs interactor obtained from
 * LogsServiceLocator for the given context.
 */
package mobi.garlavel.app.logs

import android.content.Context
import android.util.Log
import mobi.garlavel.debugpanel.logs.LogsServiceLocator
import mobi.garlavel.debugpanel.logs.model.LogsInteractor
import timber.log.Timber

object LoggingController {

    var isLoggingEnabled: Boolean = true

    var crashlyticsLevels: Set<Int> = setOf(Log.INFO, Log.ERROR)

    /**
     * Timber keeps every planted tree, so each extra call adds another copy of these trees and
     * duplicates output.
     */
    fun init() {
        Timber.plant(createDebugTree())
        Timber.plant(createCrashlyticsTree())
    }

    fun initApp(context: Context) {
        Timber.plant(createDebugLogsActivityTree(LogsServiceLocator.getDebugLogsInteractor(context)))
    }

    private fun createCrashlyticsTree(): Timber.Tree {
        return CrashlyticsTree()
    }

    private fun createDebugLogsActivityTree(debugLogsInteractor: LogsInteractor): Timber.Tree {
        return DebugLogsActivityTree(debugLogsInteractor)
    }

    private fun createDebugTree(): Timber.Tree {
        return DebugTree()
    }
}
