/*
 * Builds the blocking store from the MVIKotlin factory with the bootstrapper, the executor
 * provider and the reducer.
 */
package mobi.garlavel.af_blocking.domain.store

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import javax.inject.Provider
import mobi.garlavel.di.scope.FragmentScope

/**
 * Fragment-scoped, while the store itself is kept in the InstanceKeeper.
 */
@FragmentScope
class AfBlockingStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val instanceKeeper: InstanceKeeper,
    private val bootstrapper: AfBlockingBootstrapper,
    private val executorProvider: Provider<AfBlockingExecutor>
) {

    /**
     * One store is kept in the InstanceKeeper, so a recreated screen gets the same store back.
     */
    fun create(): AfBlockingStore =
        instanceKeeper.getStore(AfBlockingStore::class) {
            // Store is delegated to the factory's store, so this object implements
            // AfBlockingStore. executorFactory asks the Provider for an executor each time it is
            // called.
            object : AfBlockingStore,
                Store<AfBlockingStore.Intent, AfBlockingStore.State, AfBlockingStore.Label> by storeFactory.create(
                    name = AfBlockingStore::class.qualifiedName,
                    initialState = AfBlockingStore.State(),
                    bootstrapper = bootstrapper,
                    executorFactory = { executorProvider.get() },
                    reducer = AfBlockingReducer
                ) {}
        }
}
