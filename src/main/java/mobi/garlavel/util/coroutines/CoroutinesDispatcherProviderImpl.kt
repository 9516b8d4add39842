/*
 * Supplies the standard kotlinx dispatchers, Main for UI work and IO for blocking work, read
 * afresh on each access.
 */
package mobi.garlavel.util.coroutines

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class CoroutinesDispatcherProviderImpl @Inject constructor() : CoroutinesDispatchersProvider {
    override val mainDispatcher: CoroutineDispatcher
        get() = Dispatchers.Main
    override val ioDispatcher: CoroutineDispatcher
        get() = Dispatchers.IO
}
