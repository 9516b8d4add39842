/*
 * Builds the rewarded interstitial store and keeps it alive. The instance keeper holds the store
 * across configuration changes, so the builder lambda runs only when no store is kept yet. Inside
 * that lambda the state keeper may hand back a saved State; otherwise a fresh State asks for the
 * ad to be shown. After each create, the store's current state is registered for saving under the
 * class-name key.
 */
package mobi.garlavel.interstitial.rewarded.store

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeper
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import mobi.garlavel.common.di.KeeperFactory
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.interstitial.rewarded.RewardedInterstitialController
import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

@FragmentScope
class AdmobRewardedInterstitialStoreFactory @Inject constructor(
    internal val storeFactory: StoreFactory,
    internal val dispatchersProvider: CoroutinesDispatchersProvider,
    internal val privacyController: PrivacyController,
    internal val rewardedInterstitialController: RewardedInterstitialController,
    keeperFactory: KeeperFactory,
) {

    companion object {
        const val KEEPER_NAME = "ADMOB_REWARDED_KEEPER_NAME"
    }

    /**
     * Both keepers use KEEPER_NAME, so the saved state and the kept store are looked up under the
     * same name.
     */
    private val instanceKeeper: InstanceKeeper = keeperFactory.getInstanceKeeper(KEEPER_NAME)
    private val stateKeeper: StateKeeper = keeperFactory.getStateKeeper(KEEPER_NAME)

    fun create(): AdmobRewardedInterstitialStore {
        val stateKey = AdmobRewardedInterstitialStore::class.java.name
        return instanceKeeper
            .getStore {
                // A restored state is marked as needing exit
                val state = stateKeeper
                    .consume(stateKey, AdmobRewardedInterstitialStore.State::class)
                    ?.copy(isNeedExit = true)
                    ?: AdmobRewardedInterstitialStore.State(isAdNeedShow = true, isNeedExit = false)
                createStore(state)
            }
            .also { store -> stateKeeper.register(stateKey, StoreStateSupplier(store)) }
    }

    private fun createStore(initialState: AdmobRewardedInterstitialStore.State): AdmobRewardedInterstitialStore {
        return DelegatingStore(this, initialState)
    }

}
