/*
 * Connects a popup store to its view and to navigation. Store states become a view model carrying
 * the popup image URL, view events go through a transformer into store intents, and Exit and
 * OpenChallenge labels drive the router. All four bindings are set up in onViewCreated and run on
 * the main dispatcher. The banner is hidden in onResume and shown again in onStop.
 */
package mobi.garlavel.challenges.impl.popup.ui.controller

import androidx.fragment.app.Fragment
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import mobi.garlavel.challenges.api.di.BannerVisibilityProvider
import mobi.garlavel.challenges.impl.challenge.ui.ChallengeFragment
import mobi.garlavel.challenges.impl.navigation.ChallengeRouter
import mobi.garlavel.challenges.impl.popup.domain.PopupStore
import mobi.garlavel.challenges.impl.popup.domain.PopupStoreFactory
import mobi.garlavel.challenges.impl.popup.transformers.UiPopupEventsToIntentsTransformer
import mobi.garlavel.challenges.impl.popup.ui.view.PopupChallengeView
import ru.terrakok.cicerone.android.support.SupportAppScreen
import javax.inject.Inject

class PopupChallengeControllerImpl @Inject constructor(
    popupStoreFactory: PopupStoreFactory,
    private val router: ChallengeRouter,
    private val uiEventsTransformer: UiPopupEventsToIntentsTransformer,
    private val bannerVisibilityProvider: BannerVisibilityProvider,
) : PopupChallengeController {
    /**
     * Created once per controller instance, so each onViewCreated call binds this same store
     * again.
     */
    private val popupStore = popupStoreFactory.create()

    private fun BindingsBuilder.bindExit() {
        // distinctUntilChanged collapses consecutive labels that compare equal, so back-to-back
        // Exit labels cause a single router exit.
        popupStore.labels
            .filterIsInstance<PopupStore.Label.Exit>()
            .distinctUntilChanged()
            .bindTo {
                router.exit()
            }
    }

    private fun BindingsBuilder.bindOpenChallenge() {
        popupStore.labels
            .filterIsInstance<PopupStore.Label.OpenChallenge>()
            .distinctUntilChanged()
            .bindTo {
                // newRoot replaces the navigation chain with the challenge screen, so going back
                // does not return to the popup.
                router.newRoot(
                    object : SupportAppScreen() {
                        override fun getFragment(): Fragment {
                            return ChallengeFragment()
                        }

                        override fun getScreenKey(): String {
                            return ChallengeFragment::class.java.simpleName
                        }
                    }
                )
            }
    }

    private fun BindingsBuilder.bindPopupEvents(view: PopupChallengeView) {
        // Events that the transformer maps to null are dropped; the rest are sent to the store as
        // intents.
        view.events
            .mapNotNull(uiEventsTransformer)
            .bindTo(popupStore)
    }

    private fun BindingsBuilder.bindShowPopup(view: PopupChallengeView) {
        popupStore.states
            .distinctUntilChanged()
            .mapNotNull { model -> PopupChallengeView.Model(model.challengeDto.popupImageUrl.orEmpty()) }
            .bindTo(view)
    }

    override fun onViewCreated(view: PopupChallengeView, lifecycle: Lifecycle) {
        // Bindings start when the lifecycle is created and stop when it is destroyed.
        bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY, Dispatchers.Main) {
            bindShowPopup(view)
            bindPopupEvents(view)
            bindOpenChallenge()
            bindExit()
        }
    }

    override fun onResume() {
        bannerVisibilityProvider.setVisible(false)
    }

    /**
     * Showing the banner here, not in onPause, keeps it hidden while the screen is only paused.
     */
    override fun onStop() {
        bannerVisibilityProvider.setVisible(true)
    }
}
