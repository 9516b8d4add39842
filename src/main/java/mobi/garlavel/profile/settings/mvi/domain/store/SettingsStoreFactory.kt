/*
 * Builds the settings MVI store and retains it in the instance keeper, so a retained keeper hands
 * back the same store instead of a new one. On first build it restores the social network list
 * saved by the state keeper and pairs it with the injected profile as the initial state. It then
 * registers a supplier that saves the current list under the same key. Intents run through a
 * SettingsExecutor built from the injected dependencies, and state changes go through
 * SettingsReducer.
 */
package mobi.garlavel.profile.settings.mvi.domain.store

import android.os.Parcelable

import co.`milavia`.auth.social.token.SocialTokenProvider

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeper
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import dagger.Lazy

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.international.manager.RegionManager
import mobi.garlavel.messenger2.cache.ChatDataCleaner
import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.profile.settings.mvi.domain.entity.SocialNetwork
import mobi.garlavel.profile.settings.mvi.domain.providers.AuthenticatorsProvider
import mobi.garlavel.profile.settings.mvi.domain.providers.PostProcessorsProvider
import mobi.garlavel.profile.settings.mvi.domain.providers.SocialNetworksProvider
import mobi.garlavel.profile.settings.mvi.domain.repository.OwnProfileRepository2
import mobi.garlavel.rest.content.User
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.social.auth.register.ab.SocialRegCriterion
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

@FragmentScope
class SettingsStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val instanceKeeper: InstanceKeeper,
    private val stateKeeper: StateKeeper,
    private val profile: User?,
    private val ownProfileRepository2: OwnProfileRepository2,
    private val socialTokenProvider: SocialTokenProvider,
    private val socialNetworksProvider: SocialNetworksProvider,
    private val chatDataCleaner: ChatDataCleaner,
    private val regionManager: RegionManager,
    private val privacyController: PrivacyController,
    private val dispatchersProvider: CoroutinesDispatchersProvider,
    private val authenticatorsProvider: AuthenticatorsProvider,
    private val postProcessorsProvider: PostProcessorsProvider,
    private val socialRegCriterion: Lazy<SocialRegCriterion>,
    private val authSessionManager: Lazy<AuthSessionManager>
) {

    fun create(): SettingsStore {
        // The class name is the key for both consuming and registering saved state, so the two
        // uses must stay equal.
        val stateKey = SettingsStore::class.java.name
        // The lambda runs only when the instance keeper holds no store for this class; otherwise
        // the retained store, with its live state, is returned.
        val store = instanceKeeper.getStore(SettingsStore::class) {
            // Restores the social networks saved by the state keeper, if any
            val state = stateKeeper.consume<StateWrapper>(stateKey)
            // When nothing was saved, as on a first launch, the list starts empty.
            val socialNetworks = state?.socialNetworks ?: emptyList()
            // Only the social networks survive state restoration; the profile is re-injected and
            // the last three fields always restart as false, null and null.
            val initialState = SettingsStore.State(profile, socialNetworks, false, null, null)
            createStore(initialState)
        }
        // This must come after the store exists because the supplier reads its current state at
        // save time; it saves only the social network list.
        stateKeeper.register(stateKey) { StateWrapper(store.state.socialNetworks) }

        return store
    }

    /**
     * An anonymous SettingsStore delegates every Store member to the MVIKotlin store; the two Lazy
     * dependencies are resolved only when get is called on them.
     */
    private fun createStore(initialState: SettingsStore.State): SettingsStore =
        object : SettingsStore,
            Store<SettingsStore.Intent, SettingsStore.State, SettingsStore.Label> by storeFactory.create(
                initialState = initialState,
                executorFactory = {
                    SettingsExecutor(
                        dispatchersProvider,
                        ownProfileRepository2,
                        socialTokenProvider,
                        socialNetworksProvider,
                        chatDataCleaner,
                        regionManager,
                        privacyController,
                        authenticatorsProvider,
                        postProcessorsProvider,
                        socialRegCriterion,
                        authSessionManager
                    )
                },
                reducer = SettingsReducer
            ) {}

    /**
     * Parcelable so the state keeper can write the list into saved state and hand it back in
     * create.
     */
    @Parcelize
    private data class StateWrapper(val socialNetworks: List<SocialNetwork>) : Parcelable
}
