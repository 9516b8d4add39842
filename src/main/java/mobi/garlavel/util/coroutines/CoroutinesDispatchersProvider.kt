package mobi.garlavel.util.coroutines

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers coroutines run on, injected so that tests can replace them.
 */
interface CoroutinesDispatchersProvider {
    val mainDispatcher: CoroutineDispatcher
    val ioDispatcher: CoroutineDispatcher
}
