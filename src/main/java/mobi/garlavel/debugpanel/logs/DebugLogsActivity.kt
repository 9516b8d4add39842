/*
 * Hosts the debug logs screen. It inflates one root view, then attaches two presenters to it with
 * the same intent extras: one built from the logs and filters interactors, one from the share
 * interactor. On destroy it detaches them in reverse order before the activity itself is torn
 * down.
 */
package mobi.garlavel.debugpanel.logs

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import mobi.garlavel.R

class DebugLogsActivity : AppCompatActivity() {
    private var logsPresenter: DebugLogsPresenter? = null
    private var bottomAppBarPresenter: DebugLogsBottomAppBarPresenter? = null

    companion object {
        fun fillParams(intent: Intent, idToOpen: Long? = null) {
            // The id goes under the same extras that onCreate forwards to both presenters. A null
            // idToOpen still puts the key, with a null value.
            intent.putExtra("DebugLogsActivity.DEBUG_LOG_ID", idToOpen)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_debug_logs, null, false)
        setContentView(view)
        // extras falls back to an empty Bundle, so attach gets a non-null argument even when
        // fillParams was never called.
        logsPresenter = DebugLogsPresenter(
            LogsServiceLocator.getDebugLogsInteractor(this),
            LogsServiceLocator.getDebugLogsFiltersInteractor()
        ).apply { attach(view, intent.extras ?: Bundle()) }
        bottomAppBarPresenter = DebugLogsBottomAppBarPresenter(LogsServiceLocator.getDebugLogsShareInteractor(this))
            .apply { attach(view, intent.extras ?: Bundle()) }
    }

    override fun onDestroy() {
        // Detached in reverse of attach order.
        bottomAppBarPresenter?.detach()
        logsPresenter?.detach()
        super.onDestroy()
    }
}
