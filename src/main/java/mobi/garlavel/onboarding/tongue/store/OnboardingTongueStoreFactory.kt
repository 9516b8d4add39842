/*
 * Builds the onboarding language store and keeps one instance across configuration changes through
 * InstanceKeeper. On first build it seeds the store with the state saved in StateKeeper, or with a
 * default state when none was saved. Each create() call then registers a supplier, so the live
 * state is saved for the next restore. The store comes from the injected StoreFactory, wired with
 * the bootstrapper, a new executor holding the injected dependencies, and the reducer.
 */
package mobi.garlavel.onboarding.tongue.store

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeper
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.onboarding.tongue.OnboardingTongueExperimentManager
import mobi.garlavel.onboarding.tongue.analytics.OnboardingTongueAnalytics
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider
import mobi.garlavel.util.resources.ResourcesProvider

@FragmentScope
class OnboardingTongueStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val instanceKeeper: InstanceKeeper,
    private val dispatchersProvider: CoroutinesDispatchersProvider,
    private val analytics: OnboardingTongueAnalytics,
    private val onboardingTongueExperimentManager: OnboardingTongueExperimentManager,
    private val resourcesProvider: ResourcesProvider,
    private val stateKeeper: StateKeeper
) {

    /**
     * The same key is used to consume and to register the state, so a restore reads what the last
     * save wrote.
     */
    private val stateKey = OnboardingTongueStore::class.java.name

    fun create(): OnboardingTongueStore {
        // getStore runs this lambda only when no store of this class is kept yet, so saved state
        // is consumed only on first creation.
        val store = instanceKeeper.getStore(OnboardingTongueStore::class) {
            createStoreFor(
                initialState = stateKeeper.consume(stateKey, OnboardingTongueStore.State::class) ?: OnboardingTongueStore.State(
                    Int.MAX_VALUE,
                    listOf(),
                    false,
                    listOf()
                )
            )
        }
        // The supplier is read when state is saved, so it captures whatever the store holds at
        // that moment, not the initial state.
        stateKeeper.register(stateKey) { store.state }
        return store
    }

    /**
     * The anonymous object delegates every Store member to the factory-built store only to give it
     * the OnboardingTongueStore type.
     */
    private fun createStoreFor(initialState: OnboardingTongueStore.State) =
        object : OnboardingTongueStore,
            Store<OnboardingTongueStore.Intent, OnboardingTongueStore.State, OnboardingTongueStore.Label> by storeFactory.create(
                name = OnboardingTongueStore::class.qualifiedName,
                initialState = initialState,
                bootstrapper = OnboardingTongueBootstrapper(),
                executorFactory = {
                    OnboardingTongueExecutor(
                        analytics,
                        onboardingTongueExperimentManager,
                        resourcesProvider,
                        dispatchersProvider
                    )
                },
                reducer = OnboardingTongueReducer
            ) {}
}
