/*
 * Keeps the launcher badge in step with the featured notification counter while the app is
 * started. init registers an observer that subscribes to counter updates on start and disposes of
 * that subscription on stop. Each update moves to the main thread and is applied only when
 * BadgeForceUpdateManager allows counter-driven updates. forceSetBadge writes a value directly and
 * skips that check.
 */
package mobi.garlavel.notifications.badge

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.common.mobi.garlavel.notifications.badge.NotificationBadge
import mobi.garlavel.main.menu.NotificationCounterManager
import mobi.garlavel.notifications.badge.compat.BadgeForceUpdateManager
import mobi.garlavel.orm.model.Counters

@Singleton
class BadgesManager @Inject constructor(
    private val badgeForceUpdateManager: BadgeForceUpdateManager,
    private val notificationCounterManager: NotificationCounterManager,
    private val context: Context
) {

    private var subscription: Disposable? = null


    private fun subscribeToCounters() {
        val countersObservable = notificationCounterManager
            .getCountersObservable()
            .observeOn(AndroidSchedulers.mainThread())

        // Disposing of any earlier subscription first means only one counter stream drives the
        // badge if onStart fires again.
        subscription.safeDispose()
        subscription = countersObservable.exSubscribe(Consumer {
            updateBadgeFromCounters(it)
        })
    }

    private fun unsubscribe() {
        subscription.safeDispose()
    }

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            subscribeToCounters()
        }

        override fun onStop(owner: LifecycleOwner) {
            unsubscribe()
        }
    }

    fun init(appLifeCycle: Lifecycle) {
        // Removing before adding stops repeated init calls on the same lifecycle from registering
        // the observer twice.
        appLifeCycle.removeObserver(lifecycleObserver)
        appLifeCycle.addObserver(lifecycleObserver)
    }

    private fun updateBadgeFromCounters(counters: Counters) {
        if (badgeForceUpdateManager.canUpdateBadgeFromCounters()) {
            forceSetBadge(counters.featured)
        }
    }

    /**
     * Applies the current counter snapshot on demand, under the same permission check as streamed
     * updates.
     */
    fun updateBadge() {
        updateBadgeFromCounters(notificationCounterManager.counters)
    }

    fun forceSetBadge(badgeValue: Int) {
        NotificationBadge.applyCount(context, badgeValue)
    }
}
