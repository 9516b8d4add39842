/*
 * Drives the debug notifications screen. On attach it binds the list adapter and the toolbar's
 * back navigation, then subscribes to the repository's stored notifications and pushes each
 * emitted list to the adapter sorted by timestamp. Tapping a row sends its stored payload through
 * the push handler delegate again and shows a toast.
 */
package mobi.garlavel.notifications.handlers.debug

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.notifications.handlers.PushHandlerDelegate

/**
 * Presenter for [DebugNotificationsActivity].
 */
class DebugNotificationsPresenter @Inject constructor(
    private val activity: Activity,
    private val pushHandlerDelegate: PushHandlerDelegate,
    private val repository: DebugNotificationsRepository

) : DefaultViewPresenter<DebugNotificationsPresenter.DebugNotificationsViewHolder>() {

    private val notificationsAdapter = DebugNotificationDataListAdapter { notificationData ->
        pushHandlerDelegate.handle(notificationData.notificationPayload, true)
        Toast.makeText(activity, "Push shown", Toast.LENGTH_SHORT).show()
    }

    override fun DebugNotificationsViewHolder.attachInternal(args: Bundle) {
        val holder = viewHolder
        holder.rvDebugNotifications.adapter = notificationsAdapter
        holder.tDebugNotification.setNavigationOnClickListener(::onBackClicked)

        // The subscription is registered through addDisposable so it is disposed together with the
        // presenter, and observeOn delivers each list on the main thread, where adapter updates
        // must happen; listenNotifications itself runs its first load on the calling thread,
        // because it is invoked before subscribeOn applies.
        addDisposable(repository.listenNotifications()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::updateNotifications)
        )
    }

    override fun createViewHolder(view: View): DebugNotificationsViewHolder {
        return DebugNotificationsViewHolder(view)
    }

    private fun updateNotifications(list: List<NotificationData>) {
        // Ascending order puts the oldest first: timestamps 300, 100, 200 become 100, 200, 300.
        notificationsAdapter.notificationDataList = list.sortedBy(NotificationData::timestamp)
    }

    private fun onBackClicked(view: View) {
        activity.onBackPressed()
    }

    /** Holder for [DebugNotificationsActivity]. */
    class DebugNotificationsViewHolder(override val view: View) : DisposableViewHolder {
        val rvDebugNotifications: RecyclerView by bindView(R.id.rvDebugNotifications)
        val tDebugNotification: Toolbar by bindView(R.id.tDebugNotification)

        override fun dispose() {
            // Clearing the adapter drops the RecyclerView's reference to the presenter-owned
            // adapter when the holder is disposed.
            rvDebugNotifications.adapter = null
        }
    }
}
