/*
 * Adds a debug drawer section whose buttons fire a debug notification through the job runner,
 * passing false or true to runDebugNotification, and open the notification history screen.
 * ButterKnife binds the click handlers in onCreateView. onClosed unbinds them and stores
 * Unbinder.EMPTY. onOpened rebinds the kept view only when that sentinel is present, so the
 * handlers are never bound twice.
 */
package mobi.garlavel.debugpanel.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import io.palaima.debugdrawer.base.DebugModuleAdapter
import mobi.garlavel.R
import mobi.garlavel.jobs.configuration.JobRunnerProxy
import mobi.garlavel.notifications.handlers.debug.DebugNotificationsActivity

class NotificationsModule(private val jobRunnerProxy: JobRunnerProxy) : DebugModuleAdapter() {
    private lateinit var unbinder: Unbinder

    private var moduleView: View? = null

    override fun onOpened() {
        super.onOpened()
        moduleView?.let { if (unbinder === Unbinder.EMPTY) unbinder = ButterKnife.bind(this, it) }
    }

    override fun onClosed() {
        // unbinder is lateinit, so onClosed throws if it runs before onCreateView.
        unbinder.unbind()
        unbinder = Unbinder.EMPTY
        super.onClosed()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.dp_notifications_module, parent, false)
        unbinder = ButterKnife.bind(this, view)
        moduleView = view
        return view
    }

    @OnClick(R.id.btnFireFeatured)
    fun fireFeatured() {
        jobRunnerProxy.jobRunner.runDebugNotification(false)
    }

    @OnClick(R.id.btnFireFeaturedDelay)
    fun fireFeaturedDelay() {
        jobRunnerProxy.jobRunner.runDebugNotification(true)
    }

    @OnClick(R.id.btnNotificationHistory)
    fun notificationHistory(view: View) {
        view.context.startActivity(DebugNotificationsActivity.startMe(view.context))
    }
}
