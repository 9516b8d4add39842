package co.`milavia`.bricks.subscribe

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Delivers callbacks to a subscriber that may be paused or recreated: while a subscriber is
 * subscribed (resumed) a callback runs at once on the main thread; otherwise it waits, tagged,
 * until the next [subscribe]. The subscription outlives a configuration change: [save] keeps its
 * id in the state, and [createOrRestore] finds it again, so results reach the new instance.
 */
class Subscription<T : Any> private constructor(private val id: String) {

    private val handler = Handler(Looper.getMainLooper())
    private val pending = ArrayList<Pair<String, (T) -> Unit>>()
    private var subscriber: T? = null
    private var destroyed = false

    val isSubscribed: Boolean
        get() = subscriber != null

    val isDestroyed: Boolean
        get() = destroyed

    /** Attaches [subscriber] and runs the callbacks that waited for it, in order. */
    fun subscribe(subscriber: T) {
        runOnMain {
            if (destroyed) return@runOnMain
            this.subscriber = subscriber
            while (pending.isNotEmpty() && this.subscriber === subscriber) {
                val (_, callback) = pending.removeAt(0)
                callback(subscriber)
            }
        }
    }

    fun unsubscribe() {
        runOnMain { subscriber = null }
    }

    /**
     * Runs [callback] with the subscriber now, or when it next subscribes. Returns false when the
     * subscription is destroyed and the callback will never run.
     */
    fun deliver(tag: String, callback: (T) -> Unit): Boolean {
        if (destroyed) return false
        runOnMain {
            if (destroyed) return@runOnMain
            val current = subscriber
            if (current != null) callback(current) else pending.add(tag to callback)
        }
        return true
    }

    /** Drops the waiting callbacks of the tasks [tags]. */
    fun cancelDelayed(vararg tags: String) {
        runOnMain { pending.removeAll { it.first in tags } }
    }

    fun hasCallbackWithTag(tag: String): Boolean = pending.any { it.first == tag }

    fun save(outState: Bundle) {
        outState.putString(STATE_KEY, id)
    }

    /** Forgets the subscriber and every waiting callback; nothing is delivered any more. */
    fun destroy() {
        destroyed = true
        registry.remove(id)
        runOnMain {
            subscriber = null
            pending.clear()
        }
    }

    private fun runOnMain(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else handler.post(action)
    }

    companion object {
        private const val STATE_KEY = "co.milavia.bricks.subscribe.Subscription.ID"
        private val registry = ConcurrentHashMap<String, Subscription<*>>()

        /** The subscription saved in [state], or a new one. */
        @JvmStatic
        fun <T : Any> createOrRestore(state: Bundle?): Subscription<T> {
            val savedId = state?.getString(STATE_KEY)
            if (savedId != null) {
                @Suppress("UNCHECKED_CAST")
                (registry[savedId] as Subscription<T>?)?.let { return it }
            }
            val subscription = Subscription<T>(UUID.randomUUID().toString())
            registry[subscription.id] = subscription
            return subscription
        }
    }
}
