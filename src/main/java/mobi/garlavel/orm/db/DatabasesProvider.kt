/*
 * Keeps one Room database per kind as a process-wide singleton, each held in a Lazy built with
 * asyncLazy and reused after the first request. Each getter is synchronized, so only the first
 * call for a kind stores its Lazy; later calls get that same Lazy, and their context and
 * shouldClear arguments are ignored. Every database is built through createDatabase with the same
 * builder settings. Session and search databases can be emptied when first built, if shouldClear
 * was true on the call that stored their Lazy. getDatabases gathers every kind except the
 * debug-logs database.
 */
package mobi.garlavel.orm.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import co.`milavia`.bricks.rx.threads.DirectExecutor
import mobi.garlavel.debugpanel.logs.model.db.DebugLogsDatabase
import mobi.garlavel.orm.db.session.SearchSessionDatabase
import mobi.garlavel.orm.db.session.SessionDatabase1
import mobi.garlavel.orm.db.session.SessionDatabase2
import mobi.garlavel.orm.db.session.SessionDatabase3
import mobi.garlavel.util.extensions.asyncLazy

object DatabasesProvider {

    /**
     * Unset until the matching getter first runs; the getters test isInitialized rather than null.
     */
    private lateinit var debugLogsDatabase: Lazy<DebugLogsDatabase>
    private lateinit var installationDatabase: Lazy<InstallationDatabase>
    private lateinit var userDatabase: Lazy<UserDatabase>
    private lateinit var sessionDatabase1: Lazy<SessionDatabase1>
    private lateinit var sessionDatabase2: Lazy<SessionDatabase2>
    private lateinit var sessionDatabase3: Lazy<SessionDatabase3>
    private lateinit var searchDatabase: Lazy<SearchSessionDatabase>

    /**
     * Query and transaction executors are both DirectExecutor, main-thread queries pass Room's
     * thread check, and a schema change with no migration recreates the tables, losing their rows.
     */
    private inline fun <reified T : RoomDatabase> Context.createDatabase(name: String): T =
        Room.databaseBuilder(this, T::class.java, name)
            .setQueryExecutor(DirectExecutor)
            .setTransactionExecutor(DirectExecutor)
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .build()

    /**
     * Defaults shouldClear to true, unlike the single getters, but this only counts for a session
     * or search database whose Lazy is not yet stored.
     */
    fun getDatabases(
        context: Context,
        shouldClear: Boolean = true
    ): Collection<Lazy<RoomDatabase>> = setOf(
        getInstallationDatabase(context),
        getUserDatabase(context),
        getSessionDatabase1(context, shouldClear),
        getSessionDatabase2(context, shouldClear),
        getSessionDatabase3(context, shouldClear),
        getSearchSessionDatabase(context, shouldClear)
    )

    @Synchronized
    fun getDebugLogsDatabase(context: Context): Lazy<DebugLogsDatabase> {
        // The check and assignment run under the object's lock, so two threads cannot both store a
        // Lazy and build the same database file twice.
        if (!::debugLogsDatabase.isInitialized) {
            debugLogsDatabase = asyncLazy {
                context.createDatabase<DebugLogsDatabase>("debug_logs_database")
            }
        }

        return debugLogsDatabase
    }

    @Synchronized
    fun getInstallationDatabase(context: Context): Lazy<InstallationDatabase> {
        if (!::installationDatabase.isInitialized) {
            installationDatabase = asyncLazy {
                context.createDatabase<InstallationDatabase>("common_database")
            }
        }

        return installationDatabase
    }

    @JvmOverloads
    @Synchronized
    fun getSearchSessionDatabase(
        context: Context,
        shouldClear: Boolean = false
    ): Lazy<SearchSessionDatabase> {

        // shouldClear is captured by the lambda from this first call, so the first caller decides
        // whether the search database is emptied.
        if (!::searchDatabase.isInitialized) {
            searchDatabase = asyncLazy {
                context.createDatabase<SearchSessionDatabase>("search_database")
                    .clearDatabaseIfNeeded(shouldClear)
            }
        }

        return searchDatabase
    }

    @JvmOverloads
    @Synchronized
    fun getSessionDatabase1(
        context: Context,
        shouldClear: Boolean = false
    ): Lazy<SessionDatabase1> {
        if (!::sessionDatabase1.isInitialized) {
            sessionDatabase1 = asyncLazy {
                context.createDatabase<SessionDatabase1>("session_database_1")
                    .clearDatabaseIfNeeded(shouldClear)
            }
        }

        return sessionDatabase1
    }

    @JvmOverloads
    @Synchronized
    fun getSessionDatabase2(
        context: Context,
        shouldClear: Boolean = false
    ): Lazy<SessionDatabase2> {

        if (!::sessionDatabase2.isInitialized) {
            sessionDatabase2 = asyncLazy {
                context.createDatabase<SessionDatabase2>("session_database_2")
                    .clearDatabaseIfNeeded(shouldClear)
            }
        }

        return sessionDatabase2
    }

    @JvmOverloads
    @Synchronized
    fun getSessionDatabase3(
        context: Context,
        shouldClear: Boolean = false
    ): Lazy<SessionDatabase3> {

        if (!::sessionDatabase3.isInitialized) {
            sessionDatabase3 = asyncLazy {
                context.createDatabase<SessionDatabase3>("session_database_3")
                    .clearDatabaseIfNeeded(shouldClear)
            }
        }

        return sessionDatabase3
    }

    @Synchronized
    fun getUserDatabase(context: Context): Lazy<UserDatabase> {
        if (!::userDatabase.isInitialized) {
            userDatabase = asyncLazy {
                context.createDatabase<UserDatabase>("user_database")
            }
        }

        return userDatabase
    }

    /**
     * Returns the same instance through apply so it chains after createDatabase; clearAllTables
     * runs inside a transaction.
     */
    private fun <T : RoomDatabase> T.clearDatabaseIfNeeded(shouldClear: Boolean): T = apply {

        if (shouldClear) {
            runInTransaction { clearAllTables() }
        }
    }
}
