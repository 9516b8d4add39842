/*
 * Connects a challenge screen view to a cached ChallengeStore through MVIKotlin bindings that run
 * on the main dispatcher. Once the view is created, store states become view models, throttled
 * view events become store intents, and store labels become view commands. A change that makes the
 * rewarded ad info present triggers a show-ad command. A one-shot lifecycle callback sends
 * OnViewCreated to the store, and banner visibility follows the lifecycle. onFragmentDestroy
 * detaches the rewarded controller provider.
 */
package mobi.garlavel.challenges.impl.challenge.ui.controller

import co.`milavia`.bricks.SoftAssert
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import mobi.garlavel.challenges.api.di.BannerVisibilityProvider
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedControllerProvider
import mobi.garlavel.challenges.impl.R
import mobi.garlavel.challenges.impl.challenge.domain.ChallengeStore
import mobi.garlavel.challenges.impl.challenge.domain.ChallengeStoreFactory
import mobi.garlavel.challenges.impl.challenge.transformers.StateToModelTransformer
import mobi.garlavel.challenges.impl.challenge.transformers.UiEventToIntentTransformer
import mobi.garlavel.challenges.impl.challenge.ui.view.ChallengesView
import mobi.garlavel.common.extensions.attachBannerCallbacks
import mobi.garlavel.common.extensions.throttleFirst

class ChallengesControllerImpl @Inject constructor(
    storeFactory: ChallengeStoreFactory,
    private val stateToModelTransformer: StateToModelTransformer,
    private val uiEventToIntentTransformer: UiEventToIntentTransformer,
    private val bannerVisibilityProvider: BannerVisibilityProvider,
    private val rewardedControllerProvider: ChallengesRewardedControllerProvider
) : ChallengesController {

    /**
     * Resolved once at construction and may be null, which onViewCreated checks before binding
     * anything.
     */
    private val store = storeFactory.getOrCreateStore()

    override fun onViewCreated(view: ChallengesView, lifecycle: Lifecycle) {
        // With no store the method returns right after SoftAssert.fail, so the view gets no
        // states, no commands and no lifecycle callbacks.
        if (store == null) {
            SoftAssert.fail("No challenge in cache")
            return
        }
        // CREATE_DESTROY starts all four bindings on create and stops them on destroy, so they
        // share one lifecycle window.
        bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY, Dispatchers.Main) {
            bindState(view, store)
            bindViewEventToIntent(view, store)
            bindLabels(view, store)
            bindShowAdRewarded(view, store)
        }
        attachCallbacks(lifecycle, store)
    }

    private fun attachCallbacks(lifecycle: Lifecycle, store: ChallengeStore) {
        // Notifies the store once, on the first onCreate, then stops listening.
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onCreate() {
                lifecycle.unsubscribe(this)
                store.accept(ChallengeStore.Intent.OnViewCreated)
            }
        })
        // The provider's setVisible is passed as a method reference, so banner visibility is
        // driven by the lifecycle callbacks that attachBannerCallbacks registers.
        lifecycle.attachBannerCallbacks(bannerVisibilityProvider::setVisible)
    }

    private fun BindingsBuilder.bindShowAdRewarded(view: ChallengesView, store: ChallengeStore) {
        // Fires once each time ad info goes from missing to present: states null, null, info, info
        // map to true, true, false, false; distinctUntilChanged keeps true, false; the filter
        // passes only false. If the first state already has info, the command is sent at once.
        store
            .states
            .map { state -> state.adRewardedInfo == null }
            .distinctUntilChanged()
            .filter { adInfoMissing -> !adInfoMissing }
            .bindTo { view.handleCommand(ChallengesView.Command.ShowAdRewarded) }
    }

    private fun BindingsBuilder.bindState(view: ChallengesView, store: ChallengeStore) {
        // Every emitted state is turned into a view model by the transformer before it reaches the
        // view.
        store.states.map(stateToModelTransformer::invoke).bindTo(view)
    }

    private fun BindingsBuilder.bindViewEventToIntent(view: ChallengesView, store: ChallengeStore) {
        // throttleFirst uses the 750 ms window to thin repeated events, and mapNotNull drops any
        // event the transformer maps to null, so that event never reaches the store.
        view.events
            .throttleFirst(EVENT_TO_INTENT_DEBOUNCE_IN_MS)
            .mapNotNull { event -> uiEventToIntentTransformer.invoke(event) }
            .bindTo(store)
    }

    /**
     * Called from bindLabels when the store emits AttachAdRewardedController, forwarding its
     * available ad count to the view.
     */
    internal fun attachAdRewardedController(view: ChallengesView, availableAdCount: Long) {
        view.handleCommand(ChallengesView.Command.AttachAdRewardedController(availableAdCount))
    }

    private fun BindingsBuilder.bindLabels(view: ChallengesView, store: ChallengeStore) {
        // Each label maps to exactly one view command; ShowNetworkError becomes a snackbar with a
        // fixed string resource.
        store.labels.bindTo { label ->
            when (label) {
                is ChallengeStore.Label.ShowApplyDialog
                -> view.handleCommand(ChallengesView.Command.ShowChallengeApplied(label.score))
                is ChallengeStore.Label.OpenUrl
                -> view.handleCommand(ChallengesView.Command.OpenUrl(label.url))
                is ChallengeStore.Label.ShareLink
                -> view.handleCommand(ChallengesView.Command.ShareLink(label.link))
                ChallengeStore.Label.ShowNetworkError
                -> view.handleCommand(
                    ChallengesView.Command.ShowSnackBar(
                        R.string.social_nets_error_contact_fail
                    )
                )
                ChallengeStore.Label.WatchAdLimitReached
                -> view.handleCommand(ChallengesView.Command.ShowWatchAdLimitReached)
                is ChallengeStore.Label.AttachAdRewardedController
                -> attachAdRewardedController(view, label.availableAdCount)
                ChallengeStore.Label.OpenStudioScreen
                -> view.handleCommand(ChallengesView.Command.OpenStudioScreen)
                is ChallengeStore.Label.OpenPastWinners
                -> view.handleCommand(ChallengesView.Command.OpenPastWinners)
            }
        }
    }

    /**
     * Runs separately from the binder's lifecycle, so the rewarded controller is detached only
     * when the fragment itself is destroyed.
     */
    override fun onFragmentDestroy() {
        rewardedControllerProvider.detach()
    }

    companion object {
        /**
         * Time window in milliseconds passed to throttleFirst for view events.
         */
        const val EVENT_TO_INTENT_DEBOUNCE_IN_MS = 750L
    }
}
