/*
 * Connects the on-start store to its view through an MVIKotlin binder. Store states become view
 * models, store labels become view commands, and view events become store intents. The single
 * store is created with the controller and shared by every view it binds. After binding, the
 * controller tells the store that the loading screen is shown.
 */
package mobi.garlavel.interstitial.onstart.ui.controller

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import mobi.garlavel.interstitial.onstart.InterstitialProgressBarCriterion
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStore
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStoreFactory
import mobi.garlavel.interstitial.onstart.ui.view.AdOnStartView
import mobi.garlavel.interstitial.separatedActivity.admob.appopen.AppOpenSeparatedActivityConfig
import mobi.garlavel.interstitial.separatedActivity.admob.interstitial.AdmobInterstitialSeparatedActivityConfig
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialSeparatedActivityConfig
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

class InterstitialControllerImpl @Inject constructor(
    private val coroutinesDispatchersProvider: CoroutinesDispatchersProvider,
    storeFactory: InterstitialStoreFactory,
    private val admobInterstitialConfig: AdmobInterstitialSeparatedActivityConfig,
    private val maxInterstitialConfig: MaxInterstitialSeparatedActivityConfig,
    private val appOpenConfig: AppOpenSeparatedActivityConfig,
    private val progressBarCriterion: InterstitialProgressBarCriterion
) : InterstitialController {

    /**
     * One store per controller, so each onViewCreated binds a new view to the same store.
     */
    private val store = storeFactory.create()

    /**
     * CREATE_DESTROY starts the bindings when lifecycle is created and stops them when it is
     * destroyed. They run on the main dispatcher, so view updates happen on the main thread.
     */
    override fun onViewCreated(view: AdOnStartView, lifecycle: Lifecycle) {
        bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY, coroutinesDispatchersProvider.mainDispatcher) {
            // isProgressBarVisible is read from the criterion for every state, not from the state.
            // Only isNeedExit comes from the store.
            store.states.map { state ->
                AdOnStartView.Model(
                    isProgressBarVisible = progressBarCriterion.isInterstitialProgressBarEnabled(),
                    isNeedExit = state.isNeedExit
                )
            } bindTo view
            // Each of the three labels maps to one command. Exit and a true isNeedExit can both
            // close the view, and AdOnStartViewImpl guards against a second close.
            store.labels.map { label ->
                when (label) {
                    is InterstitialStore.Label.SetProgress -> AdOnStartView.Command.SetProgress(label.currentProgressState)
                    is InterstitialStore.Label.ShowInterstitialMaxAd -> AdOnStartView.Command.ShowMaxAd(label.ad)
                    InterstitialStore.Label.Exit -> AdOnStartView.Command.Exit
                }
            } bindTo { command -> view.handleCommand(command) }
            // The only view event, CloseClicked, becomes the matching store intent.
            view.events.map { event ->
                when (event) {
                    AdOnStartView.Event.CloseClicked -> InterstitialStore.Intent.CloseClicked
                }
            } bindTo store
        }
        // The loading screen is up now: an ad that is already loaded can be shown.
        store.accept(InterstitialStore.Intent.LoadingScreenShown)
    }
}
