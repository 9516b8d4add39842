package mobi.garlavel.app

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.logs.LogsInfoWatcher

/**
 * Notes screen lifecycle steps for crash logs: every step joins the recent screen actions, and
 * resume/pause keep the current screen.
 */
@Singleton
class ScreenTracer @Inject constructor(
    private val logsInfoWatcher: LogsInfoWatcher
) {

    fun traceActivity(screenName: String, action: TraceAction) {
        logsInfoWatcher.noteScreenAction("$screenName:${action.name}")
        when (action) {
            TraceAction.RESUMED -> logsInfoWatcher.noteResumeScreen(screenName)
            TraceAction.PAUSED -> logsInfoWatcher.noteLeaveScreen()
            else -> Unit
        }
    }

    enum class TraceAction {
        CREATE,
        RESTORED,
        RESUMED,
        PAUSED,
        SAVED,
        DESTROYED
    }
}
