package mobi.garlavel.analytics.system.memory

import dagger.Binds
import dagger.Module

/**
 * One MemoryEventsManager serves as both sides; to be included in the app component.
 */
@Module
abstract class MemoryEventsModule {

    @Binds
    abstract fun bindMemoryEventsNotifier(manager: MemoryEventsManager): IMemoryEventsNotifier

    @Binds
    abstract fun bindMemoryEventsObserver(manager: MemoryEventsManager): IMemoryEventsObserver
}
