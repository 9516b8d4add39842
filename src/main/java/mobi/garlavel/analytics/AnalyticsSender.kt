package mobi.garlavel.analytics

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.EnumSet
import mobi.garlavel.app.AppOpenStateController
import timber.log.Timber

/**
 * Collects events into batches and hands each batch to the [EventsSender]: when a batch is full,
 * when an event asks to go at once, when the dispatch interval has passed, and when the process
 * goes to the background. What it may do is governed by permissions: events are collected only
 * with [Permission.COLLECT], enriched only with [Permission.ENRICH] (events wait until then) and
 * sent only with [Permission.SEND].
 */
class AnalyticsSender<T : Any>(
    processLifecycle: Lifecycle,
    private val eventsSender: EventsSender<T>,
    private val enricher: Enricher<T>,
    private val tag: String,
    private val appOpenStateController: AppOpenStateController
) {

    private val lock = Any()
    private val permissions: MutableSet<Permission> = EnumSet.noneOf(Permission::class.java)
    private val pendingEvents = ArrayList<T>()
    private val handler = Handler(Looper.getMainLooper())
    private var lastSettings: SendEventsSettings? = null
    private var isFlushScheduled = false
    private val flushRunnable = Runnable {
        synchronized(lock) { isFlushScheduled = false }
        flush(immediately = false)
    }

    init {
        handler.post {
            processLifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStop(owner: LifecycleOwner) {
                    flush(immediately = true)
                }
            })
        }
    }

    fun addPermission(vararg permission: Permission) {
        synchronized(lock) { permissions.addAll(permission) }
        flush(immediately = false)
    }

    fun removePermission(vararg permission: Permission) {
        synchronized(lock) { permissions.removeAll(permission.toSet()) }
    }

    fun hasPermission(permission: Permission): Boolean = synchronized(lock) { permission in permissions }

    fun sendEvent(event: T, immediately: Boolean, settings: SendEventsSettings) {
        synchronized(lock) {
            if (Permission.COLLECT !in permissions) {
                Timber.tag(tag).d("Event dropped, collecting is not allowed: %s", event)
                return
            }
            lastSettings = settings
            pendingEvents.add(event)
        }
        if (immediately || pendingCount() >= settings.maxEvents) {
            flush(immediately = true)
        } else {
            scheduleFlush(settings.dispatchIntervalMillis)
        }
    }

    private fun pendingCount(): Int = synchronized(lock) { pendingEvents.size }

    private fun scheduleFlush(delayMillis: Long) {
        synchronized(lock) {
            if (isFlushScheduled) return
            isFlushScheduled = true
        }
        handler.postDelayed(flushRunnable, delayMillis)
    }

    /**
     * Sends the enriched events. Without an explicit request, a batch goes only once it is full.
     */
    private fun flush(immediately: Boolean) {
        val toSend: List<T>
        val settings: SendEventsSettings
        synchronized(lock) {
            settings = lastSettings ?: return
            if (Permission.ENRICH in permissions) {
                pendingEvents.forEach { event ->
                    if (!enricher.isEnriched(event)) {
                        enricher.performEnrich(event, appOpenStateController)
                    }
                }
            }
            if (Permission.SEND !in permissions) return
            toSend = pendingEvents.filter { enricher.isEnriched(it) }
            if (toSend.isEmpty() || (!immediately && !isFlushDue(toSend.size, settings))) return
            pendingEvents.removeAll(toSend.toSet())
        }
        Timber.tag(tag).d("Sending %d events", toSend.size)
        eventsSender.runSendJob(toSend, settings.withDelay, settings.async)
    }

    private fun isFlushDue(count: Int, settings: SendEventsSettings): Boolean =
        count >= settings.maxEvents || !isFlushScheduled

    enum class Permission {
        COLLECT,
        ENRICH,
        SEND
    }

    /**
     * How a batch is formed: at most [maxEvents] events or [dispatchIntervalMillis] of waiting;
     * [withDelay] and [async] are handed to the send job.
     */
    class SendEventsSettings(
        val maxEvents: Int,
        val dispatchIntervalMillis: Long,
        val withDelay: Boolean,
        val async: Boolean
    )

    interface Enricher<T> {
        fun isEnriched(event: T): Boolean

        fun performEnrich(event: T, appOpenStateController: AppOpenStateController)
    }

    interface EventsSender<T> {
        fun runSendJob(events: List<T>, withDelay: Boolean, async: Boolean)
    }
}
