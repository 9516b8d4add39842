package mobi.garlavel.util.extensions

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers

/**
 * Will start initialization of internal value immediately and try to get value when invoked [Lazy.value].<br>
 * If value wasn't initialized yet - will block thread.
 */
fun <T> asyncLazy(
    mode: CoroutineStart = CoroutineStart.DEFAULT,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    initializer: () -> T,
): Lazy<T> = AsyncLazy(mode, dispatcher, initializer)
