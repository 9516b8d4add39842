/*
 * Starts computing a value in a background coroutine as soon as an instance is built, and exposes
 * it as a Lazy whose first read blocks until that computation finishes.
 */
package mobi.garlavel.util.extensions

import java.io.Serializable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/**
 * Class that encapsulates async initialization of a value.
 */
internal class AsyncLazy<T>(
    mode: CoroutineStart,
    dispatcher: CoroutineDispatcher,
    private val initializer: () -> T,
) : Lazy<T>, Serializable {

    /**
     * Dropped to null after the first successful read, so the scope is no longer referenced.
     */
    private var scope: CoroutineScope? = CoroutineScope(dispatcher + SupervisorJob())

    private val lazyValue: Lazy<T> = requireNotNull(scope)
        .async(start = mode) { initializer() }
        .let {
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                // runBlocking blocks the reading thread until the deferred completes; if the
                // initializer threw, await rethrows, the lazy stays uninitialized and the next
                // read rethrows again.
                runBlocking { it.await() }.also { scope = null }
            }
        }

    override val value: T
        get() = lazyValue.value

    override fun isInitialized(): Boolean = lazyValue.isInitialized()
}
