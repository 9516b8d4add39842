/*
 * Builds the rewarded-ad store, keeps it across configuration changes with InstanceKeeper, and
 * saves it with StateKeeper. create() builds the store inside getStore, seeding it with a consumed
 * saved State or a default one. It then registers a saver under the same key. createStore wires
 * the bootstrapper, an executor (ad controller, analytics, repository, dispatchers) and the
 * reducer through StoreFactory.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ad.store

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeper
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import javax.inject.Named
import mobi.garlavel.common.mobi.garlavel.studio.ad.analytics.StudioAdRewardedAnalytics
import mobi.garlavel.common.mobi.garlavel.studio.ad.data.StudioAdRewardedRepository
import mobi.garlavel.common.mobi.garlavel.studio.ad.di.StudioAdRewardedFeatureScope
import mobi.garlavel.interstitial.rewarded.RewardedInterstitialController
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider
import mobi.garlavel.util.kotlin.fastLazy

@StudioAdRewardedFeatureScope
class StudioAdRewardedStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val instanceKeeper: InstanceKeeper,
    private val stateKeeper: StateKeeper,
    private val dispatchersProvider: CoroutinesDispatchersProvider,
    private val analytics: StudioAdRewardedAnalytics,
    private val repository: StudioAdRewardedRepository,
    @Named("OPEN_STUDIO_REWARDED_CONTROLLER")
    private val rewardedInterstitialController: RewardedInterstitialController
) {
    /**
     * The same key is used to consume and to register state; if the two differed, saved state
     * would never be found.
     */
    private val stateKey by fastLazy { StudioAdRewardedStore::class.java.name }

    fun create(): StudioAdRewardedStore {
        // The lambda runs only when InstanceKeeper holds no store yet, so saved state is consumed
        // once and a kept store is reused as is.
        val store = instanceKeeper.getStore {
            val initialState = stateKeeper.consume(
                stateKey,
                StudioAdRewardedStore.State::class
            ) ?: StudioAdRewardedStore.State()
            createStore(initialState)
        }
        // The saved state only asks to close the screen after restoration
        stateKeeper.register(stateKey) {
            // The supplier reads store.state when saving happens. For example, a state with
            // isShowAdCalled true and adResponseId "x" is saved with both cleared and only
            // isNeedCloseScreen set.
            store.state.copy(
                isNeedCloseScreen = true,
                isNeedOpenStudioScreen = false,
                isShowAdCalled = false,
                isUserGetRewarded = false,
                adResponseId = null
            )
        }
        return store
    }

    /**
     * The anonymous object delegates every Store member to the instance StoreFactory creates,
     * which lets that instance be returned as a StudioAdRewardedStore.
     */
    private fun createStore(initialState: StudioAdRewardedStore.State): StudioAdRewardedStore =
        object : StudioAdRewardedStore,
            Store<StudioAdRewardedStore.Intent, StudioAdRewardedStore.State, StudioAdRewardedStore.Label> by
            storeFactory.create(
                name = StudioAdRewardedStore::class.qualifiedName,
                initialState = initialState,
                bootstrapper = StudioAdRewardedBootstrapper(),
                executorFactory = {
                    StudioAdRewardedExecutor(
                        rewardedInterstitialController = rewardedInterstitialController,
                        analytics = analytics,
                        repository = repository,
                        dispatchersProvider = dispatchersProvider
                    )
                },
                reducer = StudioAdRewardedReducer
            ) {}
}
