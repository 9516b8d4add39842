/*
 * Adds a debug drawer section with three buttons for stored debug logs: one opens
 * DebugLogsActivity, one clears the log database off the main thread and then shows a toast, and
 * one shares the logs through DebugLogsShareInteractor. onCreateView inflates the layout and keeps
 * a LogsViewHolder. onStart subscribes to the button clicks and onStop drops those subscriptions,
 * so clicks act only between those two calls. The database and the share interactor come from
 * LogsServiceLocator only when first used. onClosed releases the holder, so onCreateView must run
 * again before the next onStart.
 */
package mobi.garlavel.debugpanel.modules

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import co.`milavia`.bricks.utils.addToDisposable
import com.jakewharton.rxbinding3.view.clicks
import io.palaima.debugdrawer.base.DebugModuleAdapter
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.extensions.context
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.debugpanel.logs.DebugLogsActivity
import mobi.garlavel.debugpanel.logs.LogsServiceLocator
import mobi.garlavel.debugpanel.logs.model.DebugLogsShareInteractor
import mobi.garlavel.debugpanel.logs.model.db.DebugLogsDatabase

class LogsModule
@Inject constructor(activity: Activity) : DebugModuleAdapter() {
    // Both lazies put off the service locator call, so opening the drawer alone never builds the
    // database or the share interactor; the first clear or share click does.
    private val lazyDatabase: Lazy<DebugLogsDatabase> = lazy { LogsServiceLocator.getDebugLogsDatabase(activity) }
    private val lazyShareInteractor: Lazy<DebugLogsShareInteractor> = lazy { LogsServiceLocator.getDebugLogsShareInteractor(activity) }
    private val disposables = CompositeDisposable()
    private var viewHolder: LogsViewHolder? = null

    private val database: DebugLogsDatabase
        get() = lazyDatabase.value

    private val shareInteractor: DebugLogsShareInteractor
        get() = lazyShareInteractor.value

    override fun onCreateView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        val view = layoutInflater.inflate(R.layout.dp_logs_module, parent, false)
        viewHolder = LogsViewHolder(view)
        return view
    }

    override fun onStart() {
        super.onStart()

        // The context is read once per start and reused by the click handlers; the !! throws if
        // onStart runs without a holder from onCreateView, or after onClosed.
        val context = viewHolder!!.context

        viewHolder!!
                .viewLogsButton
                .clicks()
                .subscribe { openLogsScreen(context) }
                .addToDisposable(disposables)

        // switchMapSingle drops an unfinished clear when the button is pressed again. The
        // toast shows once per completed clear, moved back to the main thread because clearing
        // runs on io.
        viewHolder!!
                .clearLogsButton
                .clicks()
                .switchMapSingle { clearLogs().toSingleDefault(Unit) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showClearedToast(context) }
                .addToDisposable(disposables)

        // switchMapCompletable disposes a share that is still running when the button is pressed
        // again. onErrorComplete turns a failed share into completion, so the click stream is not
        // ended and later presses still work.
        viewHolder!!
                .shareLogsButton
                .clicks()
                .switchMapCompletable { shareLogs().onErrorComplete() }
                .subscribe()
                .addToDisposable(disposables)
    }

    override fun onStop() {
        // clear rather than dispose leaves the CompositeDisposable usable, so the next onStart can
        // add fresh subscriptions to it.
        disposables.clear()
        super.onStop()
    }

    override fun onClosed() {
        viewHolder = null
    }

    private fun clearLogs(): Completable =
            Completable
                    .fromAction(this::clearDatabase)
                    .subscribeOn(Schedulers.io())

    private fun shareLogs(): Completable = shareInteractor.shareLogs()

    // Called only through clearLogs, so it runs on the io scheduler.
    private fun clearDatabase() = database.clearAllTables()

    private fun showClearedToast(context: Context) =
            Toast.makeText(context, R.string.dp_clear_logs_done, Toast.LENGTH_SHORT).show()

    private fun openLogsScreen(context: Context) {
        val intent = Intent(context, DebugLogsActivity::class.java)
        DebugLogsActivity.fillParams(intent)
        context.startActivity(intent)
    }

    private class LogsViewHolder(view: View) : DisposableViewHolder by DefaultDisposableViewHolder(view) {
        val viewLogsButton: Button by bindView(R.id.btnViewLogs)
        val clearLogsButton: Button by bindView(R.id.btnClearLogs)
        val shareLogsButton: Button by bindView(R.id.btnShareLogs)
    }
}
