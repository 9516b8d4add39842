/*
 * Builds the data-deletion MVI store. The instance keeper holds one store across configuration
 * changes, and the state keeper restores its State after the process is recreated. create()
 * chooses the initial State, createStore() wires the executor and reducer, and the store's live
 * state is then registered for saving under the class-name key.
 */
package mobi.garlavel.support.datadeletion.mvi.domain.store

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeper
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.support.datadeletion.mvi.domain.repository.DataDeletionRequestRepository
import mobi.garlavel.support.datadeletion.mvi.domain.store.DataDeletionStore.Intent
import mobi.garlavel.support.datadeletion.mvi.domain.store.DataDeletionStore.Label
import mobi.garlavel.support.datadeletion.mvi.domain.store.DataDeletionStore.State
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

@FragmentScope
internal class DataDeletionStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val instanceKeeper: InstanceKeeper,
    private val authSessionManager: AuthSessionManager,
    private val dispatchersProvider: CoroutinesDispatchersProvider,
    private val dataDeletionRequestRepository: DataDeletionRequestRepository,
    private val stateKeeper: StateKeeper
) {

    /**
     * Returns the store already held by the instance keeper if there is one; only otherwise does
     * the lambda run and build a new store. The state registration in also runs on every call,
     * whether the store was reused or built.
     */
    fun create(): DataDeletionStore {
        val key: String = DataDeletionStore::class.java.name
        return instanceKeeper.getStore {
            // consume gives back the State saved before the process died, or null on a fresh
            // start.
            val savedState: State? = stateKeeper.consume(key, State::class)
            // On a fresh start only the first field is derived, from the current login status; the
            // other five take the fixed defaults written here.
            val state: State = savedState ?: State(authSessionManager.isUserLoggedIn(), false, null, false, null, false)
            this.createStore(state)
        }.also { store ->
            // Persist the current store state under the same key it is restored from
            stateKeeper.register(key) { store.state }
        }
    }

    /**
     * The anonymous object passes every Store call to the store built by storeFactory and only
     * adds the DataDeletionStore type. executorFactory is a lambda, so the store creates the
     * executor itself.
     */
    private fun createStore(initialState: State): DataDeletionStore =
        object : DataDeletionStore, Store<Intent, State, Label> by storeFactory.create(
            initialState = initialState,
            executorFactory = { DataDeletionExecutor(dispatchersProvider, dataDeletionRequestRepository) },
            reducer = DataDeletionReducer
        ) {}
}
