package co.`milavia`.start.commons

import co.`milavia`.start.Startup
import kotlinx.coroutines.CompletableDeferred

/**
 * A startup whose work happens elsewhere: [initialize] waits until [complete] is called, so the
 * startups that depend on it wait too.
 */
open class DeferredStartup : Startup {

    private val done = CompletableDeferred<Unit>()

    /** Marks the outside work done; later calls do nothing. */
    fun complete() {
        done.complete(Unit)
    }

    override suspend fun initialize() {
        done.await()
    }
}
