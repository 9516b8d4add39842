/*
 * Stores debug notification history as JSON strings under random UUID keys in a preferences file
 * and publishes the decoded list through a BehaviorSubject. Every listen call and every save
 * reloads all entries, so subscribers always receive the whole history rather than a delta.
 */
package mobi.garlavel.notifications.handlers.debug

import android.app.Application
import co.`milavia`.bricks.extras.prefs.PrefsEditor
import com.google.gson.Gson
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID
import javax.inject.Inject
import mobi.garlavel.arch.model.Repository

/**
 * Repository for notification history for debug notifications screen.
 */
class DebugNotificationsRepository @Inject constructor(
    private val gsonLazy: Lazy<Gson>,
    private val application: Application
) : Repository {
    private val prefs = PrefsEditor(lazy { getGson() }, "notifications_history").apply {
        // blockingAwait makes construction wait until the preferences are initialised, so later
        // reads and writes see a ready store.
        init(application).blockingAwait()
    }
    private val notificationsSubject = BehaviorSubject.create<List<NotificationData>>()
    fun listenNotifications(): Observable<List<NotificationData>> {
        notificationsSubject.onNext(loadNotifications())
        return notificationsSubject
    }

    private fun loadNotifications(): List<NotificationData> {
        return prefs.all.entries.mapNotNull { (_, value) ->
            val gson = getGson()
            try {
                gson.fromJson(value.toString(), NotificationData::class.java)
            } catch (e: Throwable) {
                // An entry that fails to decode is dropped, so one bad value does not fail the
                // whole list.
                null
            }
        }
    }

    fun putNotification(notificationData: NotificationData): Observable<Unit> {
        // fromCallable defers the write until subscription, so nothing is saved unless the
        // returned Observable is subscribed.
        return Observable.fromCallable { saveNotification(notificationData) }
    }

    private fun saveNotification(notificationData: NotificationData) {
        val key = UUID.randomUUID().toString()
        prefs.putStringImmediately(key, getGson().toJson(notificationData))
        notificationsSubject.onNext(loadNotifications())
    }

    private fun getGson(): Gson = gsonLazy.get()
}
