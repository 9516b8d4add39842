/*
 * Connects the shop screen's view to its MVI store for as long as the view lives. When the view is
 * created, store labels become view commands, store states become view models and view events
 * become store intents, all bound from create to destroy on the main dispatcher. View events go
 * through a 750 ms throttle unless they are WithoutThrottle events, which skip it. Lifecycle
 * callbacks send OnViewCreated once, feed banner visibility and remove view listeners on destroy,
 * while back presses and activity results go straight to the store.
 */
package mobi.garlavel.shop.impl.main.ui.controller

import androidx.activity.result.ActivityResult
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map
import mobi.garlavel.common.extensions.attachBannerCallbacks
import mobi.garlavel.common.extensions.throttleFirst
import mobi.garlavel.shop.api.di.ShopBannerVisibilityProvider
import mobi.garlavel.shop.api.di.ShopRewardedAdApi
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.main.domain.ShopStore
import mobi.garlavel.shop.impl.main.domain.ShopStoreFactory
import mobi.garlavel.shop.impl.main.transformers.ShopStateToModelTransformer
import mobi.garlavel.shop.impl.main.transformers.ShopUiEventToIntentTransformer
import mobi.garlavel.shop.impl.main.ui.view.ShopView
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

class ShopControllerImpl @Inject constructor(
    storeFactory: ShopStoreFactory,
    private val stateToModelTransformer: ShopStateToModelTransformer,
    private val uiEventToIntentTransformer: ShopUiEventToIntentTransformer,
    private val bannerVisibilityProvider: ShopBannerVisibilityProvider,
    private val shopRewardedAdApi: ShopRewardedAdApi,
    private val dispatcherProvider: CoroutinesDispatchersProvider,
) : ShopController {

    /**
     * The store is obtained once per controller and shared by every binding and by the intents
     * sent directly from handleBackPressed and onActivityResult.
     */
    private val store = storeFactory.getOrCreateStore()

    override fun onViewCreated(view: ShopView, lifecycle: Lifecycle) {
        bind(
            lifecycle = lifecycle,
            mode = BinderLifecycleMode.CREATE_DESTROY,
            mainContext = dispatcherProvider.mainDispatcher
        ) {
            bindLabels(view)
            bindState(view)
            bindAdRewardedState(view)
            bindIntents(view)
            bindWithoutThrottleIntents(view)
        }
        attachCallbacks(lifecycle, view)
    }

    override fun handleBackPressed() {
        store.accept(ShopStore.Intent.BackPressed)
    }

    override fun onActivityResult(activityResult: ActivityResult) {
        store.accept(ShopStore.Intent.ReceiveActivityResult(activityResult))
    }

    /**
     * The rewarded ad API is detached on fragment destruction, not through the binder lifecycle.
     */
    override fun onFragmentDestroyed() {
        shopRewardedAdApi.detach()
    }

    private fun BindingsBuilder.bindLabels(view: ShopView) {
        store.labels
            .map { it.toCommand() }
            .bindTo { view.handleCommand(it) }
    }

    private fun BindingsBuilder.bindState(view: ShopView) {
        store.states
            .map(stateToModelTransformer)
            .bindTo(view)
    }

    /**
     * Sends ShowAdRewarded each time adRewardedInfo goes from null to non-null, or is non-null in
     * the first state. For example, states null, null, X, Y, null, Z give true, true, false,
     * false, true, false, which distinctUntilChanged reduces to true, false, true, false, so
     * exactly two commands are sent.
     */
    private fun BindingsBuilder.bindAdRewardedState(view: ShopView) {
        store.states
            .map { it.adRewardedInfo == null }
            .distinctUntilChanged()
            .filter { !it }
            .bindTo { view.handleCommand(ShopView.Command.ShowAdRewarded) }
    }

    private fun BindingsBuilder.bindIntents(view: ShopView) {
        // Every event except WithoutThrottle events goes through throttleFirst with
        // INTENT_DEBOUNCE_IN_MS before it becomes an intent.
        view.events
            .filterNot { it is ShopView.UiEvent.WithoutThrottle }
            .throttleFirst(INTENT_DEBOUNCE_IN_MS)
            .map(uiEventToIntentTransformer)
            .bindTo(store)
    }

    /**
     * This filter is the exact complement of the one in bindIntents, so each view event reaches
     * the store along only one of the two paths.
     */
    private fun BindingsBuilder.bindWithoutThrottleIntents(view: ShopView) {
        view.events
            .filterIsInstance<ShopView.UiEvent.WithoutThrottle>()
            .map(uiEventToIntentTransformer)
            .bindTo(store)
    }

    /**
     * The when is an expression with no else branch, so a new Label subtype without a matching
     * branch here stops the build.
     */
    private fun ShopStore.Label.toCommand(): ShopView.Command =
        when (this) {
            is ShopStore.Label.ShareLink -> ShopView.Command.ShareLink(link)
            // A network error is shown as a snackbar with a fixed string resource, not a dedicated
            // command.
            ShopStore.Label.ShowNetworkError -> ShopView.Command.ShowSnackBar(R.string.social_nets_error_contact_fail)
            ShopStore.Label.OpenStudioScreen -> ShopView.Command.OpenStudioScreen
            ShopStore.Label.WatchAdLimitReached -> ShopView.Command.ShowWatchAdLimitReached
            is ShopStore.Label.AttachRewardedController -> ShopView.Command.AttachRewardedController(availableAdCount)
            is ShopStore.Label.OpenActivity -> ShopView.Command.OpenActivity(intent)
            is ShopStore.Label.OpenProduct -> ShopView.Command.OpenProduct(product)
            ShopStore.Label.OpenPurchases -> ShopView.Command.OpenPurchases
            ShopStore.Label.OpenTransactions -> ShopView.Command.OpenTransactions
            is ShopStore.Label.ShowTip -> ShopView.Command.ShowTip(
                targetViewId,
                tipId,
                defaultTitle,
                localizedTitleMap,
                hintClose
            )
            is ShopStore.Label.BackPressed -> ShopView.Command.BackPressed
        }

    private fun attachCallbacks(lifecycle: Lifecycle, view: ShopView) {
        lifecycle.subscribe(
            object : Lifecycle.Callbacks {
                override fun onCreate() {
                    // The callback removes itself before sending, so this subscription delivers
                    // OnViewCreated to the store only once.
                    lifecycle.unsubscribe(this)
                    store.accept(ShopStore.Intent.OnViewCreated)
                }
            }
        )

        // The banner visibility provider's setVisible is driven by the view lifecycle through
        // attachBannerCallbacks.
        lifecycle.attachBannerCallbacks(bannerVisibilityProvider::setVisible)

        lifecycle.subscribe(
            object : Lifecycle.Callbacks {
                override fun onDestroy() {
                    // The view's listeners are removed on destroy, matching the CREATE_DESTROY end
                    // of the bindings.
                    view.handleCommand(ShopView.Command.RemoveListeners)
                }
            }
        )
    }

    companion object {
        /**
         * This is the window in milliseconds that throttleFirst applies to every throttled view
         * event.
         */
        const val INTENT_DEBOUNCE_IN_MS = 750L
    }
}
