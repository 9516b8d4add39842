/*
 * Builds or reuses the on-start interstitial store for one fragment component. create asks the
 * instance keeper for a retained store; only when none exists is a new one made from the state
 * keeper's saved state, with a fresh bootstrapper and executor and the shared reducer. The current
 * store is then registered, so its state is written out on the next save.
 */
package mobi.garlavel.interstitial.onstart.domain.store

import android.app.Activity
import co.`milavia`.bricks.rx.Initializer
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeper
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.interstitial.AdOnStartManager
import mobi.garlavel.interstitial.onstart.loader.interfaces.AdOnStartLoader
import mobi.garlavel.main.ad.BannerAdController
import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

@FragmentScope
class InterstitialStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val instanceKeeper: InstanceKeeper,
    private val coroutinesDispatchersProvider: CoroutinesDispatchersProvider,
    private val privacyController: PrivacyController,
    private val stateKeeper: StateKeeper,
    private val adOnStartLoader: AdOnStartLoader,
    private val bannerAdController: BannerAdController,
    private val activity: Activity,
    private val adInitializer: Initializer,
    private val adOnStartManager: AdOnStartManager
) {

    /**
     * A store retained by the instance keeper is reused. A state restored after the process was
     * killed ends the flow: the ad it was waiting for is gone.
     */
    fun create(): InterstitialStore {
        // The class name keys both consume and register, so the state is read back under the same
        // key it was saved with.
        val stateKey = InterstitialStore::class.java.name
        return instanceKeeper
            .getStore {
                // Example: a saved state with isAdReadyToShow true comes back with isNeedExit also
                // true; with nothing saved the defaults are used, all flags false and an empty
                // tappedList.
                val state = stateKeeper.consume(stateKey, InterstitialStore.State::class)
                    ?.copy(isNeedExit = true)
                    ?: InterstitialStore.State()
                createStore(state)
            }
            .also { store -> stateKeeper.register(stateKey) { store.state } }
    }

    /**
     * The anonymous object hands every Store call to the store made by storeFactory and adds only
     * the InterstitialStore type.
     */
    private fun createStore(initialState: InterstitialStore.State): InterstitialStore =
        object : InterstitialStore,
            Store<InterstitialStore.Intent, InterstitialStore.State, InterstitialStore.Label> by storeFactory.create(
                name = InterstitialStore::class.qualifiedName,
                initialState = initialState,
                bootstrapper = InterstitialBootstrapper(),
                executorFactory = {
                    InterstitialExecutor(
                        privacyController,
                        adOnStartLoader,
                        bannerAdController,
                        adInitializer,
                        coroutinesDispatchersProvider
                    )
                },
                reducer = InterstitialReducer
            ) {}
}
