/*
 * Injected entry point that builds the popup store and exposes its dependencies to PopupStoreImpl
 * and ExecutorFactory. create reuses a retained store and registers a state supplier for it.
 */
package mobi.garlavel.challenges.impl.popup.domain

import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import mobi.garlavel.challenges.api.di.ChallengeAnalyticsProvider
import mobi.garlavel.challenges.api.di.ChallengePrefsProvider
import mobi.garlavel.common.di.KeeperFactory

class PopupStoreFactory @Inject constructor(
    internal val storeFactory: StoreFactory,
    internal val challengeInfoPrefsProvider: ChallengePrefsProvider,
    internal val challengeAnalyticsProvider: ChallengeAnalyticsProvider,
    keeperFactory: KeeperFactory
) {
    private val instanceKeeper = keeperFactory.getInstanceKeeper(KEEPER_NAME)
    private val stateKeeper = keeperFactory.getStateKeeper(KEEPER_NAME)

    fun create(): PopupStore {
        val key = PopupStore::class.java.simpleName
        // getStore returns the store already kept under PopupStore's class, so newStore runs only
        // when none is retained.
        val store = instanceKeeper.getStore(PopupStore::class) {
            newStore()
        }

        // The supplier reads the store's live state when it is invoked rather than copying the
        // state now.
        stateKeeper.register(key, StateSupplier(store))
        return store
    }

    private fun newStore(): PopupStore {
        return PopupStoreImpl(this)
    }

    companion object {
        const val KEEPER_NAME = "popup_keeper"
    }
}
