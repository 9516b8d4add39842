/*
 * Runs the shop screen's side effects as an MVIKotlin executor: it turns store actions and user
 * intents into repository calls, analytics events and navigation. Results go to the reducer as
 * messages through dispatch, and one-off UI events go out as labels through publish. Most actions
 * a user taps go through handleAuthIntention, which either runs the action at once or opens the
 * auth screen with the intention stored in a bundle. onAuthActivityResult reads that intention
 * back from the result and resumes it. Rewarded-ad events arrive on a shared flow and are matched
 * to the current ad by response id before they change state.
 */
package mobi.garlavel.shop.impl.main.domain

import android.app.Activity
import androidx.activity.result.ActivityResult
import co.`milavia`.bricks.utils.bundle.createBundle
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mobi.garlavel.common.extensions.Language
import mobi.garlavel.common.extensions.withTimeoutAndContext
import mobi.garlavel.common.model.RewardedState
import mobi.garlavel.shop.api.di.ExperimentsProvider
import mobi.garlavel.shop.api.di.ShopAnalyticsProvider
import mobi.garlavel.shop.api.di.ShopAuthInformationProvider
import mobi.garlavel.shop.api.di.ShopExternalNavigator
import mobi.garlavel.shop.api.di.ShopInvitationProvider
import mobi.garlavel.shop.api.di.ShopRewardedAdApi
import mobi.garlavel.shop.api.model.AuthIntention
import mobi.garlavel.shop.api.model.analytics.ShopEarnWayType
import mobi.garlavel.shop.api.model.analytics.ShopPlacement
import mobi.garlavel.shop.api.model.analytics.ShopStatus
import mobi.garlavel.shop.impl.data.getShopProductType
import mobi.garlavel.shop.impl.domain.WalletAction
import mobi.garlavel.shop.impl.domain.WalletActionType
import mobi.garlavel.shop.impl.remote.repository.ShopRepository
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider
import timber.log.Timber

internal class ShopExecutor(
    private val repository: ShopRepository,
    private val invitationProvider: ShopInvitationProvider,
    private val rewardedAdApi: ShopRewardedAdApi,
    private val rewardedStateFlow: Flow<RewardedState>,
    private val authInformationProvider: ShopAuthInformationProvider,
    private val externalNavigator: ShopExternalNavigator,
    private val analyticsProvider: ShopAnalyticsProvider,
    private val dispatchersProvider: CoroutinesDispatchersProvider,
    private val experimentsProvider: ExperimentsProvider
) : CoroutineExecutor<ShopStore.Intent, ShopStore.Action, ShopStore.State, ShopStore.Message, ShopStore.Label>() {

    companion object {
        private const val TAG = "ShopExecutor"

        /**
         * Page size passed to repository.getProducts; loadProducts asks for 20 products per
         * request.
         */
        const val PRODUCTS_PAGE_COUNT = 20

        /**
         * Bundle keys written by openAuth; onAuthActivityResult reads the same keys from the
         * result intent to resume what the user tapped.
         */
        private const val AUTH_INTENTION_KEY = "AUTH_INTENTION_KEY"

        private const val PRODUCT_ID_KEY = "PRODUCT_ID_KEY"
    }

    /**
     * Decides whether a rewarded ad may be shown. A null count means the limits are unknown, so
     * nothing happens. For example, a count of 0 publishes WatchAdLimitReached, while a count of 2
     * clears any stale rewarded info and then shows the ad.
     */
    private fun checkAdAvailability(getState: () -> ShopStore.State) {
        val state = getState()
        val availableAdCount = state.availableAdCount()

        if (availableAdCount == null) return

        if (availableAdCount <= 0) {
            publish(ShopStore.Label.WatchAdLimitReached)
        } else {
            if (state.adRewardedInfo != null) {
                dispatch(ShopStore.Message.RemoveAdRewardedInfo)
            }

            dispatch(ShopStore.Message.ShowAdRewarded)
        }
    }

    /**
     * Publishes the registration tip only while the store screen hint experiment is enabled, with
     * a Hindi override text keyed by Language.HI.
     */
    private fun showRegistrationHint(getViewId: Int) {
        val storeScreenHint = experimentsProvider.storeScreenHint
        if (storeScreenHint.isEnabled) {
            publish(
                ShopStore.Label.ShowTip(
                    getViewId,
                    "store_screen_registration_hint",
                    storeScreenHint.hintText,
                    mapOf(Language.HI to storeScreenHint.hintTextHi),
                    storeScreenHint.hintClose
                )
            )
        }
    }

    /**
     * Shared failure path for the network calls: it logs at debug level under TAG and shows the
     * generic network error label.
     */
    private fun handleError(error: Throwable) {
        Timber.tag(TAG).d(error)
        publish(ShopStore.Label.ShowNetworkError)
    }

    /**
     * The subscription is launched in the executor scope, so it lasts as long as that scope.
     * Events are dropped while no rewarded info is held. A null responseId accepts any event,
     * which lets onRewardedStateChanged bind the first id it sees; after that, only events with
     * that id get through.
     */
    private fun subscribeRewardedStateUpdates(getState: () -> ShopStore.State) {
        rewardedStateFlow
            // Skip outdated rewarded states
            .filter { rewardedState ->
                val adRewardedInfo = getState().adRewardedInfo ?: return@filter false
                val targetAdResponseId = adRewardedInfo.responseId
                return@filter targetAdResponseId == null ||
                        targetAdResponseId == rewardedState.adResponseId
            }
            .onEach { rewardedState -> onRewardedStateChanged(getState, rewardedState) }
            .launchIn(scope)
    }

    /**
     * Quiet wallet refresh: unlike loadWallet it shows no wallet loading or wallet error messages.
     * requireNotNull turns a null wallet into a failure, which reaches handleError.
     */
    private suspend fun fetchWalletState(getState: () -> ShopStore.State) {
        withTimeoutAndContext {
            requireNotNull(repository.getWallet())
        }
            .onFailure { handleError(it) }
            .onSuccess { wallet ->
                analyticsProvider.walletMainScreenViewed(wallet.balance)
                dispatch(
                    ShopStore.Message.ShowWallet(
                        balance = wallet.balance,
                        actions = wallet.actions,
                        isAuthorized = authInformationProvider.isAuthorized,
                        welcomeBonus = findCreationMultiplier(wallet.actions.values.toList()),
                        isNewDailyRewardPositions = experimentsProvider.storeDailyRewards.isExpEnabled
                    )
                )
            }

        // Read through getState after the dispatch, so on success it reflects the state produced
        // for the new wallet. On failure it is the previous count. Unlike loadWallet, the
        // controller is attached without checking authorization.
        val availableAdCount = getState().availableAdCount()

        if (availableAdCount != null) {
            publish(ShopStore.Label.AttachRewardedController(availableAdCount))
        }
    }

    private fun loadWalletInBackground(getState: () -> ShopStore.State) {
        scope.launch { fetchWalletState(getState) }
    }

    /**
     * When the limits are stale, the wallet is fetched first and availability is checked only
     * afterward, so the decision uses fresh counts. The rewarded loading message stays up for the
     * whole fetch.
     */
    private fun checkRewardedAdLimits(getState: () -> ShopStore.State) {
        val isWalletStateUpToDate = getState().walletState.isLimitsUpToDate

        if (isWalletStateUpToDate) {
            checkAdAvailability(getState)
        } else {
            scope.launch {
                dispatch(ShopStore.Message.ShowRewardedLoading)
                fetchWalletState(getState)
                dispatch(ShopStore.Message.DismissRewardedLoading)

                checkAdAvailability(getState)
            }
        }
    }

    /**
     * With the store auth experiment on, an unauthorized user gets no products here. They are
     * loaded after login through the AUTH intention in handleAuthIntention.
     */
    private fun onLoadProductsAction() {
        if (experimentsProvider.storeAuth.isExpEnabled && !authInformationProvider.isAuthorized) {
            return
        }
        loadProducts()
    }

    /**
     * Reached by both OnViewCreated and ReloadWalletClicked. The isAuthOpened guard stops a second
     * auth screen from opening while one is already up.
     */
    private fun onViewCreated(state: ShopStore.State) {
        if (state.isAuthOpened) {
            return
        }

        if (experimentsProvider.storeAuth.isExpEnabled && !authInformationProvider.isAuthorized) {
            openAuth(AuthIntention.AUTH)
        } else {
            loadWallet()
        }
    }

    /**
     * Returns the multiplier of the first CREATION action as the welcome bonus. It is null when
     * the start coins experiment is off or when no such action exists.
     */
    private fun findCreationMultiplier(actions: List<WalletAction>): Int? =
        if (experimentsProvider.storeStartCoins.isExpEnabled) {
            actions.find { it.type == WalletActionType.CREATION }?.multiplier
        } else {
            null
        }

    private fun onRewardedStateChanged(getState: () -> ShopStore.State, rewardedState: RewardedState) {
        val adRewardedInfo = getState().adRewardedInfo
        val targetAdResponseId = rewardedState.adResponseId

        // Binds the store to the first ad response id it sees, so the filter in
        // subscribeRewardedStateUpdates then passes only events for that ad.
        if (adRewardedInfo?.responseId == null && targetAdResponseId != null) {
            dispatch(ShopStore.Message.SetAdResponseId(targetAdResponseId))
        }

        when (rewardedState) {
            is RewardedState.AdDismissedFullScreenContent -> {
                dispatch(ShopStore.Message.RemoveAdRewardedInfo)

                // The cache limit is updated only when the watch-ad action exists and is not
                // loading. If the action is missing, isLoading is null and the update is skipped.
                // While a reward is being recorded, watchAdAndRefresh updates the limit itself.
                val isLoading = getState().walletState.actions[WalletActionType.WATCH_AD]?.isLoading
                if (isLoading == false) {
                    updateCacheSizeLimit(getState)
                }
            }
            is RewardedState.LoadState.AdFailedToLoad -> dispatch(ShopStore.Message.RemoveAdRewardedInfo)
            is RewardedState.LoadState.AdFailedTimeout -> dispatch(ShopStore.Message.RemoveAdRewardedInfo)
            is RewardedState.UserEarnedReward -> {
                dispatch(ShopStore.Message.RemoveAdRewardedInfo)
                // Each terminal ad event clears the rewarded info; only an earned reward also
                // reports the watch to the server.
                watchAdAndRefresh(getState)
            }
            is RewardedState.AdFailedToShowFullScreenContent -> {
                dispatch(ShopStore.Message.RemoveAdRewardedInfo)
            }
            else -> {
                // No op
            }
        }
    }

    private fun onAuthActivityResult(getState: () -> ShopStore.State, activityResult: ActivityResult) {
        // The auth-screen flag is cleared first, so onViewCreated may open auth again later.
        dispatch(ShopStore.Message.AuthScreen(false))

        // Cancelling a forced login leaves the shop. The RESULT_OK check below then returns, so
        // nothing else runs.
        if (activityResult.resultCode == Activity.RESULT_CANCELED &&
            experimentsProvider.storeAuth.isExpEnabled &&
            !authInformationProvider.isAuthorized
        ) {
            onBackPressed()
        }

        if (activityResult.resultCode != Activity.RESULT_OK) return

        val data = activityResult.data ?: return

        val authIntention = data.getSerializableExtra(AUTH_INTENTION_KEY) as? AuthIntention ?: return

        // REWARDED skips the background wallet reload, since checkRewardedAdLimits fetches the
        // wallet itself when the limits are stale. isFromAuthActivityResult stops the tap from
        // being tracked a second time.
        if (authIntention == AuthIntention.REWARDED) {
            handleAuthIntention(getState, AuthIntention.REWARDED, isFromAuthActivityResult = true)
        } else {
            loadWalletInBackground(getState)

            val productId = data.getStringExtra(PRODUCT_ID_KEY)
            handleAuthIntention(getState, authIntention, productId, isFromAuthActivityResult = true)
        }
    }

    /**
     * Sends a view event once for each product id not yet in productsViewedId, then hands the
     * whole visible list to the reducer.
     */
    private fun onProductsVisibilityUpdated(getState: () -> ShopStore.State, visibleProductsId: List<String>) {
        val productsViewedId = getState().productsViewedId
        visibleProductsId.forEach { productId ->
            if (productId !in productsViewedId) {
                // This return skips only this id when it has no loaded product. Later ids and the
                // viewed-id update still run.
                val product = getState().productsState.products.find { it.id == productId } ?: return@forEach
                analyticsProvider.spendCardWalletViewed(
                    type = product.type.getShopProductType(),
                    id = productId,
                    name = product.name,
                    cost = product.price.toFloat(),
                    status = if (product.count > 0) ShopStatus.ACTIVE else ShopStatus.SOLD_OUT,
                    placement = ShopPlacement.WALLET
                )
            }
        }
        dispatch(ShopStore.Message.UpdateProductsViewedId(visibleProductsId))
    }

    /**
     * Marks the auth screen as open after publishing the intent, so onViewCreated and
     * onAuthActivityResult can track it.
     */
    private fun openAuth(intention: AuthIntention, productId: String? = null) {
        val bundle = createBundle {
            set(AUTH_INTENTION_KEY, intention)
            set(PRODUCT_ID_KEY, productId)
        }
        val intent = externalNavigator.getAuthIntent(bundle)
        publish(ShopStore.Label.OpenActivity(intent))
        dispatch(ShopStore.Message.AuthScreen(true))
    }

    /**
     * Does nothing when productId is null or matches no loaded product.
     */
    private fun openProduct(getState: () -> ShopStore.State, productId: String?) {
        val product = getState().productsState.products.find { it.id == productId } ?: return
        publish(ShopStore.Label.OpenProduct(product))
    }

    /**
     * Tracking comes before the auth check, so a tap is logged even when it leads to the login
     * screen. When authorized, REGISTER_BUTTON and other unlisted intentions do nothing.
     */
    private fun handleAuthIntention(
        getState: () -> ShopStore.State,
        intention: AuthIntention,
        productId: String? = null,
        isFromAuthActivityResult: Boolean = false,
    ) {
        if (!isFromAuthActivityResult) {
            trackIntentionTapped(intention, getState(), productId)
        }
        if (!authInformationProvider.isAuthorized) {
            openAuth(intention, productId)
        } else {
            when (intention) {
                AuthIntention.REWARDED -> checkRewardedAdLimits(getState)
                AuthIntention.MAKE_VIDEO -> openStudio()
                AuthIntention.INVITE_FRIEND -> shareInviteLink()
                AuthIntention.PURCHASES -> openPurchases()
                AuthIntention.COINS -> openTransactions()
                AuthIntention.PRODUCT_CARD -> openProduct(getState, productId)
                AuthIntention.AUTH -> loadProducts()
                else -> {
                    // no-op
                }
            }
        }
    }

    /**
     * Maps each intention to its tap event. REWARDED requires a WATCH_AD action in the wallet
     * state, because the !! throws without one. Its progress text is "value of limit", for example
     * "2 of 5", and falls back to "0 of -1" when both are null.
     */
    private fun trackIntentionTapped(intention: AuthIntention, state: ShopStore.State, productId: String?) {
        when (intention) {
            AuthIntention.REGISTER_BUTTON -> analyticsProvider.walletRegisterTapped()
            AuthIntention.REWARDED -> {
                val rewardedAction = state.walletState.actions[WalletActionType.WATCH_AD]!!
                analyticsProvider.rewardCardTapped(rewardedAction.multiplier.toFloat(), ShopEarnWayType.WATCH_AD, "${rewardedAction.value ?: 0} of ${rewardedAction.limit ?: -1}")
            }
            AuthIntention.MAKE_VIDEO -> {
                analyticsProvider.rewardCardTapped(state.getMultiplier(WalletActionType.VIDEO_VIEWS), ShopEarnWayType.UPLOAD_CONTENT)
            }
            AuthIntention.INVITE_FRIEND -> {
                analyticsProvider.rewardCardTapped(state.getMultiplier(WalletActionType.INVITE_FRIENDS), ShopEarnWayType.INVITE_FRIENDS)
            }
            AuthIntention.PRODUCT_CARD -> {
                val product = state.productsState.products.find { it.id == productId } ?: return
                analyticsProvider.spendCardWalletTapped(
                    type = product.type.getShopProductType(),
                    id = product.id,
                    name = product.name,
                    cost = product.price.toFloat(),
                    status = if (product.count > 0) ShopStatus.ACTIVE else ShopStatus.SOLD_OUT,
                    placement = ShopPlacement.WALLET
                )
            }
            AuthIntention.PURCHASES -> analyticsProvider.walletPurchasesTapped()
            AuthIntention.COINS -> analyticsProvider.walletHistoryTapped()
            else -> {
                // no op
            }
        }
    }

    /**
     * Bootstrap actions: prepare the invite link, start listening for rewarded-ad events, and load
     * the products.
     */
    override fun executeAction(action: ShopStore.Action, getState: () -> ShopStore.State) {
        when (action) {
            ShopStore.Action.InitInviteLink -> initInviteLink()
            ShopStore.Action.InitRewardedAd -> subscribeRewardedStateUpdates(getState)
            ShopStore.Action.LoadProducts -> onLoadProductsAction()
        }
    }

    /**
     * Maps each UI intent to a handler; every tap that needs login goes through
     * handleAuthIntention with its intention.
     */
    override fun executeIntent(intent: ShopStore.Intent, getState: () -> ShopStore.State) {
        when (intent) {
            ShopStore.Intent.OnViewCreated,
            ShopStore.Intent.ReloadWalletClicked -> onViewCreated(getState())
            ShopStore.Intent.ReloadProductsClicked -> loadProducts()
            is ShopStore.Intent.ReceiveActivityResult -> onAuthActivityResult(getState, intent.activityResult)
            ShopStore.Intent.InviteFriendClicked -> handleAuthIntention(getState, AuthIntention.INVITE_FRIEND)
            ShopStore.Intent.MakeVideoClicked -> handleAuthIntention(getState, AuthIntention.MAKE_VIDEO)
            ShopStore.Intent.WatchAdClicked -> handleAuthIntention(getState, AuthIntention.REWARDED)
            ShopStore.Intent.RegisterButtonClicked -> handleAuthIntention(getState, AuthIntention.REGISTER_BUTTON)
            is ShopStore.Intent.ProductClicked -> handleAuthIntention(getState, AuthIntention.PRODUCT_CARD, intent.id)
            ShopStore.Intent.PurchasesButtonClicked -> handleAuthIntention(getState, AuthIntention.PURCHASES)
            ShopStore.Intent.CoinsButtonClicked -> handleAuthIntention(getState, AuthIntention.COINS)
            is ShopStore.Intent.ProductsVisibilityUpdated -> onProductsVisibilityUpdated(getState, intent.visibleProductsId)
            is ShopStore.Intent.ShowAuthViewTipIntent -> showRegistrationHint(intent.targetViewId)
            ShopStore.Intent.BackPressed -> onBackPressed()
            ShopStore.Intent.RegistrationHintViewed -> analyticsProvider.storeRegisterHintViewed()
            ShopStore.Intent.RegistrationHintClosed -> analyticsProvider.storeRegisterHintClosed()
        }
    }

    /**
     * Passes the available ad count to the rewarded ad API only when the count is known.
     */
    private fun updateCacheSizeLimit(getState: () -> ShopStore.State) {
        getState().availableAdCount()?.let(rewardedAdApi::updateCacheSizeLimit)
    }

    /**
     * Load user's wallet balance and available actions
     */
    private fun loadWallet() {
        // Full wallet load with loading and error messages. The rewarded controller is attached
        // only for an authorized user with a known ad count.
        scope.launch {
            dispatch(ShopStore.Message.ShowWalletLoading)

            withTimeoutAndContext {
                requireNotNull(repository.getWallet())
            }
                .onFailure {
                    handleError(it)
                    dispatch(ShopStore.Message.ShowWalletError(it))
                }
                .onSuccess { wallet ->
                    val isAuthorized = authInformationProvider.isAuthorized
                    analyticsProvider.walletMainScreenViewed(wallet.balance)
                    dispatch(
                        ShopStore.Message.ShowWallet(
                            balance = wallet.balance,
                            actions = wallet.actions,
                            isAuthorized = isAuthorized,
                            welcomeBonus = findCreationMultiplier(wallet.actions.values.toList()),
                            isNewDailyRewardPositions = experimentsProvider.storeDailyRewards.isExpEnabled
                        )
                    )

                    val availableAdCount = wallet.availableAdCount()

                    if (availableAdCount != null && isAuthorized) {
                        publish(ShopStore.Label.AttachRewardedController(availableAdCount))
                    }
                }
        }
    }

    private fun initInviteLink() {
        // Runs on the IO dispatcher, since initLink is invoked off the main scope's default
        // context.
        scope.launch(dispatchersProvider.ioDispatcher) {
            invitationProvider.initLink()
        }
    }

    /**
     * Load products available for purchase
     */
    private fun loadProducts() {
        // Products load on their own track, with separate loading, error and success messages from
        // the wallet.
        scope.launch {
            dispatch(ShopStore.Message.ShowProductsLoading)

            withTimeoutAndContext {
                repository.getProducts(PRODUCTS_PAGE_COUNT)
            }
                .onFailure {
                    handleError(it)
                    dispatch(ShopStore.Message.ShowProductsError(it))
                }
                .onSuccess { products ->
                    dispatch(ShopStore.Message.ShowProducts(products))
                }
        }
    }

    private fun onBackPressed() {
        publish(ShopStore.Label.BackPressed)
    }

    /**
     * Reports a watched ad. The local count is raised only on success, but the cache limit update
     * and the loading dismissal run even after a failure.
     */
    private fun watchAdAndRefresh(getState: () -> ShopStore.State) {
        scope.launch {
            dispatch(ShopStore.Message.ShowRewardedLoading)
            withTimeoutAndContext { repository.adWatched() }
                .onFailure { handleError(it) }
                .onSuccess { dispatch(ShopStore.Message.IncreaseNumberAdsViewed) }

            updateCacheSizeLimit(getState)

            dispatch(ShopStore.Message.DismissRewardedLoading)
        }
    }

    private fun openPurchases() {
        publish(ShopStore.Label.OpenPurchases)
    }

    private fun openStudio() {
        publish(ShopStore.Label.OpenStudioScreen)
    }

    private fun openTransactions() {
        publish(ShopStore.Label.OpenTransactions)
    }

    private fun shareInviteLink() {
        // A null or empty link is thrown inside the block, so it takes the same failure path as a
        // network error and nothing is shared.
        scope.launch {
            withTimeoutAndContext {
                val link = invitationProvider.getLink()
                if (link.isNullOrEmpty()) throw IllegalArgumentException("empty link")
                link
            }
                .onFailure { handleError(it) }
                .onSuccess { link ->
                    publish(ShopStore.Label.ShareLink(link))
                }
        }
    }
}
