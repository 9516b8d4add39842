/*
 * Connects a rewarded interstitial ad store to its view. Store states are mapped through the
 * transformer into view models, and ShowAd labels become ShowAd commands on the view. Both
 * bindings run on the main dispatcher and share one store, built when the controller is
 * constructed.
 */
package mobi.garlavel.interstitial.rewarded.ui.controller

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import mobi.garlavel.common.mobi.garlavel.interstitial.rewarded.ui.StateToModelTransformer
import mobi.garlavel.interstitial.rewarded.store.AdmobRewardedInterstitialStore
import mobi.garlavel.interstitial.rewarded.store.AdmobRewardedInterstitialStoreFactory
import mobi.garlavel.interstitial.rewarded.ui.view.AdmobRewardedInterstitialView
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider
import javax.inject.Inject

class AdmobRewardedInterstitialControllerImpl @Inject constructor(
    private val dispatchersProvider: CoroutinesDispatchersProvider,
    private val stateToModelTransformer: StateToModelTransformer,
    admobRewardedInterstitialStoreFactory: AdmobRewardedInterstitialStoreFactory
) : AdmobRewardedInterstitialController {

    /**
     * Created once per controller, so every later onViewCreated call binds to this same store.
     */
    private val store = admobRewardedInterstitialStoreFactory.create()

    override fun onViewCreated(view: AdmobRewardedInterstitialView, lifecycle: Lifecycle) {
        // The bindings start when the lifecycle is created and stop when it is destroyed, so
        // nothing reaches the view outside that span.
        bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY, dispatchersProvider.mainDispatcher) {
            bindStatesToModels(view)
            bindShowAd(view)
        }
    }

    private fun BindingsBuilder.bindStatesToModels(view: AdmobRewardedInterstitialView) {
        store.states.map(stateToModelTransformer) bindTo view
    }

    private fun BindingsBuilder.bindShowAd(view: AdmobRewardedInterstitialView) {
        // Consecutive labels carrying an equal ad are dropped, so labels with ads A, A, B, A yield
        // three commands, for A, B and A.
        store.labels
            .filterIsInstance<AdmobRewardedInterstitialStore.Label.ShowAd>()
            .map { it.ad }
            .distinctUntilChanged()
            .bindTo { ad ->
                view.handleCommand(AdmobRewardedInterstitialView.Command.ShowAd(ad))
            }
    }
}
