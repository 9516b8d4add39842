package mobi.garlavel.analytics.logs.controllers

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.logs.crash.ContentInfo
import mobi.garlavel.analytics.logs.crash.CrashLogsInfo
import mobi.garlavel.analytics.logs.mapper.CrashLogsInfoMapper
import mobi.garlavel.orm.db.DaoProvider

/**
 * Keeps the crash info (what the app is doing) and stores every change, so that a crash found on
 * the next start, a native one for example, is reported with what happened before it. Until the
 * app changes anything, the info is the one stored by the last run.
 */
@Singleton
class CrashLogsInfoController @Inject constructor(
    private val daoProvider: DaoProvider,
    private val mapper: CrashLogsInfoMapper
) {

    private val storeExecutor = Executors.newSingleThreadExecutor()

    val crashInfo: CrashLogsInfo by lazy {
        mapper.map(daoProvider.getCrashLogsInfoDao().get()) ?: CrashLogsInfo()
    }

    var appAtFront: Boolean
        get() = crashInfo.appAtFront
        set(value) = update { appAtFront = value }

    var uiIsCreated: Boolean
        get() = crashInfo.uiIsCreated
        set(value) = update { uiIsCreated = value }

    /**
     * The last screen shown stays as the last foreground screen once the screen is left.
     */
    var currentScreen: String?
        get() = crashInfo.currentScreen
        set(value) = update {
            currentScreen = value
            if (value != null) {
                lastForegroundScreen = value
            }
        }

    var lastScreenActions: String?
        get() = crashInfo.lastScreenActions
        set(value) = update { lastScreenActions = value }

    val screenActionsInfo: CopyOnWriteArrayList<String>
        get() = crashInfo.screenActionsInfo

    var contentInfo: ContentInfo?
        get() = crashInfo.contentInfo
        set(value) = update { contentInfo = value }

    /**
     * Changes the info in place and stores it.
     */
    fun update(change: CrashLogsInfo.() -> Unit) {
        crashInfo.change()
        store()
    }

    private fun store() {
        storeExecutor.execute {
            mapper.mapBack(crashInfo.copy(screenActionsInfo = CopyOnWriteArrayList(crashInfo.screenActionsInfo)))
                ?.let { daoProvider.getCrashLogsInfoDao().insert(it) }
        }
    }
}
