/*
 * Builds and retains the challenge MVI store, wiring the injected repository, providers and
 * reducer into a ChallengeExecutor. getOrCreateStore looks for saved state, falls back to the
 * challenge in prefs, then gets or creates the store from the instance keeper and registers its
 * state for saving. The private store class reads this factory's fields to build its executor and
 * bootstrapper.
 */
package mobi.garlavel.challenges.impl.challenge.domain

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeper
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import mobi.garlavel.challenges.api.di.ChallengeAnalyticsProvider
import mobi.garlavel.challenges.api.di.ChallengePrefsProvider
import mobi.garlavel.challenges.api.di.ChallengesAuthInformationProvider
import mobi.garlavel.challenges.api.di.ChallengesExternalNavigator
import mobi.garlavel.challenges.api.di.InvitationProvider
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedControllerProvider
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedStateProvider
import mobi.garlavel.challenges.impl.remote.repository.ChallengeRepository
import mobi.garlavel.common.di.KeeperFactory
import javax.inject.Inject

class ChallengeStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    keeperFactory: KeeperFactory,
    private val rewardedStateProvider: ChallengesRewardedStateProvider,
    private val externalNavigator: ChallengesExternalNavigator,
    private val challengeRepository: ChallengeRepository,
    private val invitationProvider: InvitationProvider,
    private val challengePrefsProvider: ChallengePrefsProvider,
    private val challengeAnalyticsProvider: ChallengeAnalyticsProvider,
    private val authInformationProvider: ChallengesAuthInformationProvider,
    private val reducer: Reducer<ChallengeStore.State, ChallengeStore.Message>,
    private val rewardedControllerProvider: ChallengesRewardedControllerProvider
) {
    /**
     * Both keepers come from the same KEEPER_NAME, so the retained store and its saved state share
     * one scope.
     */
    private val instanceKeeper: InstanceKeeper = keeperFactory.getInstanceKeeper(KEEPER_NAME)
    private val stateKeeper: StateKeeper = keeperFactory.getStateKeeper(KEEPER_NAME)

    /**
     * The same key is used for consume and register, so state saved under it is found again on
     * restore.
     */
    private val storeNameLazy = lazy { ChallengeStore::class.java.name }
    private val bootstrapperLazy = lazy { ChallengeBootstrapper() }

    /**
     * Returns null when nothing was saved and prefs hold no challenge with an id, so callers must
     * handle a missing store.
     */
    fun getOrCreateStore(): ChallengeStore? {
        // consume hands back previously saved state for this key; only when none exists does the
        // block read prefs.
        val state = stateKeeper.consume(getStateKey(), ChallengeStore.State::class) ?: run {
            val challengeDto = challengePrefsProvider.getChallenge()
            if (challengeDto?.id == null) {
                return null
            }
            ChallengeStore.State(challengeDto = challengeDto)
        }
        // The creation block runs only when the keeper holds no ChallengeStore, so a retained
        // store keeps its live state and the consumed state goes unused.
        val store = instanceKeeper.getStore(ChallengeStore::class) {
            // adRewardedInfo is cleared on each creation, so rewarded-ad info is never carried
            // over from saved state.
            createStore(state.copy(adRewardedInfo = null))
        }
        // The supplier reads the store's current state at save time, which becomes what consume
        // returns next call.
        stateKeeper.register(getStateKey()) { store.state }
        return store
    }

    private fun createStore(initialState: ChallengeStore.State): ChallengeStore = ChallengeStoreImpl(
        factory = this,
        initialState = initialState
    )

    private fun getBootstrapper(): ChallengeBootstrapper {
        return bootstrapperLazy.value
    }

    private fun getStateKey(): String = storeNameLazy.value

    /**
     * Implements ChallengeStore by delegating every Store member to the store the injected
     * StoreFactory builds.
     */
    private class ChallengeStoreImpl(
        factory: ChallengeStoreFactory,
        initialState: ChallengeStore.State
    ) : ChallengeStore,
        Store<ChallengeStore.Intent, ChallengeStore.State, ChallengeStore.Label> by factory.storeFactory.create(
            name = ChallengeStore::class.qualifiedName,
            initialState = initialState,
            bootstrapper = factory.getBootstrapper(),
            executorFactory = {
                ChallengeExecutor(
                    rewardedStateProvider = factory.rewardedStateProvider,
                    externalNavigator = factory.externalNavigator,
                    challengeRepository = factory.challengeRepository,
                    invitationProvider = factory.invitationProvider,
                    challengePrefsProvider = factory.challengePrefsProvider,
                    challengeAnalyticsProvider = factory.challengeAnalyticsProvider,
                    authInformationProvider = factory.authInformationProvider,
                    rewardedControllerProvider = factory.rewardedControllerProvider
                )
            },
            reducer = factory.reducer
        )

    companion object {

        const val KEEPER_NAME = "challenges_keeper"
    }
}
