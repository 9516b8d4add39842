/*
 * Builds the debug log objects for callers, with the database taken from DatabasesProvider. The
 * filters, logs and share getters create a new interactor on every call. The share interactor also
 * gets its own repository over the database's DAO. The logs interactor returned here does not use
 * the Context it is given.
 */
package mobi.garlavel.debugpanel.logs

import android.content.Context

import mobi.garlavel.debugpanel.logs.model.DebugLogsFiltersInteractor
import mobi.garlavel.debugpanel.logs.model.DebugLogsRepository
import mobi.garlavel.debugpanel.logs.model.DebugLogsShareInteractor
import mobi.garlavel.debugpanel.logs.model.LogsInteractor
import mobi.garlavel.debugpanel.logs.model.ProdLogsInteractor
import mobi.garlavel.debugpanel.logs.model.db.DebugLogsDao
import mobi.garlavel.debugpanel.logs.model.db.DebugLogsDatabase
import mobi.garlavel.orm.db.DatabasesProvider

object LogsServiceLocator {

    fun getDebugLogsDatabase(context: Context): DebugLogsDatabase =
        DatabasesProvider.getDebugLogsDatabase(context).value

    private fun getDebugLogsDao(context: Context): DebugLogsDao = getDebugLogsDatabase(context).debugLogsDao

    private fun createDebugLogsRepository(context: Context): DebugLogsRepository =
        DebugLogsRepository(getDebugLogsDao(context))

    fun getDebugLogsFiltersInteractor(): DebugLogsFiltersInteractor = DebugLogsFiltersInteractor()

    fun getDebugLogsInteractor(context: Context): LogsInteractor = ProdLogsInteractor()

    fun getDebugLogsShareInteractor(context: Context): DebugLogsShareInteractor =
        DebugLogsShareInteractor(context, createDebugLogsRepository(context))
}
