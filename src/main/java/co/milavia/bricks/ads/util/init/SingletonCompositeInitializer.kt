/*
 * Combines several initializers into a single run per instance. The first call builds a zipped,
 * replaying stream and caches it, and each later call returns that same stream.
 */
package co.`milavia`.bricks.ads.util.init

import android.os.Bundle
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import io.reactivex.Observable
import javax.inject.Singleton

@Singleton
class SingletonCompositeInitializer(
        private val initializers: List<Initializer>
) : Initializer {
    private var cachedObservable: Observable<Any>? = null

    override fun runInitialization(extras: Bundle): Observable<Any> {
        var obs = cachedObservable

        if (obs == null) {
            // The extras argument is not passed on to the child initializers.
            val initObservables = initializers.map { it.runInitialization() }

            // zip emits once every child has emitted. autoConnect starts the work on the first
            // subscription and never disconnects it, and replay(1) hands the result, or a terminal
            // error, to later subscribers.
            obs = Observable
                    .zip(initObservables) { ACTION_PERFORMED }
                    .replay(1)
                    .autoConnect() as Observable<Any>

            cachedObservable = obs
        }

        return obs
    }
}
