/*
 * Builds the ask-review MVIKotlin store and keeps it in the fragment's InstanceKeeper, so the same
 * store is reused while that keeper lives. The store has Unit state and a no-op reducer. All
 * behaviour comes from OnboardingAskReviewExecutor, which turns intents into analytics calls and
 * Exit labels.
 */
package mobi.garlavel.onboarding.ask_review.horizontal.store

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.onboarding.ask_review.OnboardingAskReviewAnalytics
import mobi.garlavel.onboarding.ask_review.OnboardingAskReviewExperimentManager
import mobi.garlavel.onboarding.ask_review.horizontal.store.OnboardingAskReviewStore.Intent
import mobi.garlavel.onboarding.ask_review.horizontal.store.OnboardingAskReviewStore.Label
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

@FragmentScope
class OnboardingAskReviewStoreFactory @Inject constructor(
    internal val storeFactory: StoreFactory,
    private val instanceKeeper: InstanceKeeper,
    internal val dispatchersProvider: CoroutinesDispatchersProvider,
    internal val analytics: OnboardingAskReviewAnalytics,
    internal val onboardingAskReviewExperimentManager: OnboardingAskReviewExperimentManager,
) {

    /**
     * getStore returns the store already held by instanceKeeper if there is one, and runs
     * createStore only when none is held yet.
     */
    fun create(): OnboardingAskReviewStore =
        instanceKeeper.getStore<OnboardingAskReviewStore> { createStore() }

    /**
     * The anonymous object adds the OnboardingAskReviewStore type by delegating every Store call
     * to the factory-built store. A fresh executor is created through executorFactory, and the
     * empty reducer fits the fixed Unit state.
     */
    private fun createStore(): OnboardingAskReviewStore =
        object : OnboardingAskReviewStore, Store<Intent, Unit, Label> by storeFactory.create(
            name = "OnboardingAskReviewStore",
            initialState = Unit,
            executorFactory = {
                OnboardingAskReviewExecutor(analytics, onboardingAskReviewExperimentManager, dispatchersProvider)
            },
            reducer = {},
        ) {}
}
