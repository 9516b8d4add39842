/*
 * Delegates all Store members to a store built by the injected StoreFactory, which starts from the
 * challenge kept in prefs, or from an empty ChallengeDto when prefs return null.
 */
package mobi.garlavel.challenges.impl.popup.domain

import com.arkivanov.mvikotlin.core.store.Store
import mobi.garlavel.challenges.api.remote.ChallengeDto

internal class PopupStoreImpl(factory: PopupStoreFactory) : PopupStore,
    Store<PopupStore.Intent, PopupStore.State, PopupStore.Label> by factory.storeFactory.create(
        name = PopupStore::class.qualifiedName,
        initialState = PopupStore.State(factory.challengeInfoPrefsProvider.getChallenge() ?: ChallengeDto()),
        bootstrapper = PopupBootstrapper(),
        executorFactory = ExecutorFactory(factory)
    )
