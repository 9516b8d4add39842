/*
 * Connects the shop screen's list, toolbar and onboarding tip to an MVI view. Model items flow
 * through render into a delegation adapter whose delegates turn clicks into UiEvents via dispatch.
 * One-shot ShopView.Command values are carried out in handleCommand: sharing, snackbars, rewarded
 * ads, dialogs, a child product fragment and router navigation. A combined scroll and attach
 * listener keeps reporting the ids of visible products until a RemoveListeners command detaches
 * it. The bubbleShowCase field is shared state that decides whether a back press closes the tip or
 * leaves the screen.
 */
package mobi.garlavel.shop.impl.main.ui.view

import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.note.controller.NoteController
import com.arkivanov.mvikotlin.core.view.BaseMviView
import kotlinx.coroutines.launch
import mobi.garlavel.common.adapterdelegates.AsyncListDifferDelegationAdapter
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.adapterdelegates.dsl.AdapterDelegateViewHolder
import mobi.garlavel.common.extensions.await
import mobi.garlavel.common.extensions.getLocalizedText
import mobi.garlavel.common.extensions.isIntentAvailable
import mobi.garlavel.common.ui.delegates.LoaderDelegate
import mobi.garlavel.common.ui.items.LoaderItem
import mobi.garlavel.shop.api.di.ShopExternalNavigator
import mobi.garlavel.shop.api.di.ShopRewardedAdApi
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.adapter.ShopItemDecorator
import mobi.garlavel.shop.impl.adapter.delegate.AuthItemDelegate
import mobi.garlavel.shop.impl.adapter.delegate.CoinsDelegate
import mobi.garlavel.shop.impl.adapter.delegate.EarnWayDelegate
import mobi.garlavel.shop.impl.adapter.delegate.HeaderDelegate
import mobi.garlavel.shop.impl.adapter.delegate.ProductDelegate
import mobi.garlavel.shop.impl.adapter.delegate.ShopNoConnectionDelegate
import mobi.garlavel.shop.impl.adapter.delegate.v2.AdRewardsDelegate
import mobi.garlavel.shop.impl.adapter.delegate.v2.EarnWaysDelegate
import mobi.garlavel.shop.impl.adapter.model.AuthItem
import mobi.garlavel.shop.impl.adapter.model.CoinsItem
import mobi.garlavel.shop.impl.adapter.model.EarnWayItem
import mobi.garlavel.shop.impl.adapter.model.EarnWayItemV2
import mobi.garlavel.shop.impl.adapter.model.HeaderItem
import mobi.garlavel.shop.impl.adapter.model.ProductItem
import mobi.garlavel.shop.impl.adapter.model.ShopNoConnectionItem
import mobi.garlavel.shop.impl.domain.Product
import mobi.garlavel.shop.impl.product.ProductFragment
import mobi.garlavel.shop.impl.util.getVisibleItemsRange
import mobi.garlavel.shop.impl.util.navigateToPurchases
import mobi.garlavel.shop.impl.util.navigateToTransactions
import mobi.garlavel.tips.BubbleShowCase
import mobi.garlavel.tips.BubbleShowCaseBuilder
import mobi.garlavel.tips.BubbleShowCaseListener
import mobi.garlavel.util.kotlin.fastLazy
import mobi.garlavel.util.shareText
import ru.terrakok.cicerone.Router
import java.util.concurrent.TimeUnit

/**
 * Column count of the grid: full-width rows return this from getSpanSize, while product and
 * earn-way cells return 1, so two of those sit side by side.
 */
private const val MAX_SPAN_COUNT = 2

/**
 * All setup runs at construction, so the fragment must already have its view and be attached to an
 * AppCompatActivity when this is created.
 */
class ShopViewDelegate(
    private val fragment: Fragment,
    private val shopExternalNavigator: ShopExternalNavigator,
    private val rewardedAdApi: ShopRewardedAdApi,
    private val lifecycleOwner: LifecycleOwner,
    private val launcher: ActivityResultLauncher<Intent>,
    private val router: Router,
) : BaseMviView<ShopView.Model, ShopView.UiEvent>(), ShopView {

    /**
     * Resolved on first use; the cast throws if the host activity is not an AppCompatActivity.
     */
    private val activity by fastLazy { fragment.requireActivity() as AppCompatActivity }
    /**
     * Read eagerly, so requireView throws IllegalStateException if the delegate is built before
     * the fragment's view exists.
     */
    private val rootView: View = fragment.requireView()

    private fun bindViews() {
        // This assigns the lateinit recyclerView, so it must run before the listeners are added or
        // anything is rendered.
        recyclerView = rootView.findViewById<RecyclerView>(R.id.products).apply {
            setHasFixedSize(true)
            // setupGridLayout casts the existing layoutManager to GridLayoutManager, so the layout
            // must already provide one or this throws ClassCastException.
            setupGridLayout(this)
        }
    }

    private fun navigateBack() {
        // An empty parent back stack means there is no earlier screen to return to, so the
        // external navigator opens the root main screen instead of the router exiting.
        if (fragment.parentFragmentManager.backStackEntryCount == 0) {
            shopExternalNavigator.openRootMainScreen()
        } else {
            router.exit()
        }
    }

    private fun handleEarnWayItemClick(item: ListItem) {
        when {
            // Old and V2 item variants map to the same events; DaysInRow and any item matching no
            // branch produce no event.
            item is EarnWayItem.InviteFriend || item is EarnWayItemV2.InviteFriend -> dispatch(ShopView.UiEvent.InviteFriendClicked)
            item is EarnWayItem.MakeVideo || item is EarnWayItemV2.MakeVideo -> dispatch(ShopView.UiEvent.MakeVideoClicked)
            item is EarnWayItem.WatchAd || item is EarnWayItemV2.AdItem -> dispatch(ShopView.UiEvent.WatchAdClicked)
            item is EarnWayItem.DaysInRow -> Unit
        }
    }

    private fun handleNoConnectionItemClick(item: ShopNoConnectionItem) {
        when (item) {
            // Any other enum value is ignored, so only the wallet and products error rows trigger
            // a reload.
            ShopNoConnectionItem.WALLET_ERROR -> dispatch(ShopView.UiEvent.ReloadWalletClicked)
            ShopNoConnectionItem.PRODUCTS_ERROR -> dispatch(ShopView.UiEvent.ReloadProductsClicked)
            else -> Unit
        }
    }

    private fun dispatchVisibleProductsUpdated() {
        // Positions with no bound holder yield null and drop out in filterIsInstance, leaving
        // product ids in position order. For example, positions 3..6 showing a header, two
        // products and a loader give two ids.
        val visibleIds: List<String> =
            recyclerView.getVisibleItemsRange().map { recyclerView.findViewHolderForLayoutPosition(it) }
                .filterIsInstance<AdapterDelegateViewHolder<*>>()
                .filter { it.item is ProductItem }.map { (it.item as ProductItem).id }
        dispatch(ShopView.UiEvent.WithoutThrottle.ProductsVisibilityUpdated(visibleIds))
    }

    private fun addRecyclerViewListeners() {
        // One object serves as both listeners, so removal must also detach it from both lists.
        recyclerView.addOnChildAttachStateChangeListener(recyclerViewListener)
        recyclerView.addOnScrollListener(recyclerViewListener)
    }

    private fun openProduct(product: Product) {
        val tag = ProductFragment.TAG
        // Only one ProductFragment is shown at a time: while one is present, further OpenProduct
        // commands are ignored, even for a different product.
        val productFragment = fragment.childFragmentManager.findFragmentByTag(tag)
        if (productFragment == null) {
            fragment.childFragmentManager.commit {
                add<ProductFragment>(
                    tag = tag,
                    args = bundleOf(
                        "PRODUCT_ID_KEY" to product.id,
                        "PRODUCT_KEY" to product,
                    ),
                )
            }
        }
    }

    private fun removeRecyclerViewListeners() {
        recyclerView.removeOnScrollListener(recyclerViewListener)
        recyclerView.removeOnChildAttachStateChangeListener(recyclerViewListener)
    }

    private fun renderItems(items: List<ListItem>) {
        // The adapter is attached on the first render, so its delegates are built lazily then;
        // setItems computes the diff asynchronously.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = adapter
        }
        (recyclerView.adapter as? AsyncListDifferDelegationAdapter<ListItem>)?.setItems(items)
    }

    private fun setupGridLayout(recyclerView: RecyclerView) = with(recyclerView) {
        (layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item =
                    (recyclerView.adapter as? AsyncListDifferDelegationAdapter<ListItem>)?.items?.get(position)
                return when (item) {
                    is LoaderItem, is CoinsItem, is HeaderItem, is ShopNoConnectionItem, is AuthItem -> MAX_SPAN_COUNT
                    is EarnWayItem, is ProductItem -> 1
                    else -> MAX_SPAN_COUNT
                }
            }
        }
        // Decoration is added once here; calling setupGridLayout again would stack a second
        // decorator.
        addItemDecoration(ShopItemDecorator(rootView))
    }

    private fun setupToolbar() {
        val toolbar = rootView.findViewById<Toolbar>(R.id.toolbar)

        // The purchases button lives inside the menu item's action view; the safe calls skip the
        // listener if the action view or button is absent.
        toolbar.menu
            .findItem(R.id.purchases)
            .actionView
            ?.findViewById<Button>(R.id.purchasesBtn)
            ?.setOnClickListener(::onPurchasesClicked)

        toolbar.setNavigationOnClickListener(::onNavigationClicked)
    }

    private fun shareLink(link: String) {
        // The chooser has no title; the invite text is built from the string resource with the
        // link substituted.
        val sharingIntent = Intent.createChooser(
            shareText(
                text = activity.getString(
                    R.string.shop_invite_friend_link,
                    link,
                ),
            ),
            null,
        )

        // Falls back to a snackbar when no activity can handle the chooser intent, rather than
        // letting startActivity throw.
        if (activity.isIntentAvailable(sharingIntent)) {
            activity.startActivity(sharingIntent)
        } else {
            showSnackBar(R.string.social_nets_error_contact_fail)
        }
    }

    override fun handleCommand(command: ShopView.Command) {
        when (command) {
            is ShopView.Command.ShareLink -> shareLink(command.link)
            is ShopView.Command.ShowSnackBar -> showSnackBar(command.stringRes)
            ShopView.Command.OpenStudioScreen -> shopExternalNavigator.openStudioScreen(fragment.parentFragmentManager)
            // Both ad commands work on the parent fragment manager and the activity, not on this
            // delegate's own views.
            ShopView.Command.ShowAdRewarded -> rewardedAdApi.showRewardedAd(fragment.parentFragmentManager)
            is ShopView.Command.AttachRewardedController -> rewardedAdApi.attach(
                activity,
                command.availableAdCount
            )
            ShopView.Command.ShowWatchAdLimitReached -> showWatchAdLimitDialog(activity.getString(R.string.shop_watch_ad_limit_reached))
            is ShopView.Command.OpenActivity -> launcher.launch(command.intent)
            is ShopView.Command.OpenProduct -> openProduct(command.product)
            is ShopView.Command.OpenPurchases -> router.navigateToPurchases()
            is ShopView.Command.OpenTransactions -> router.navigateToTransactions()
            is ShopView.Command.RemoveListeners -> removeRecyclerViewListeners()
            is ShopView.Command.ShowTip -> showTip(command)
            is ShopView.Command.BackPressed -> handleBackPressed()
        }
    }

    /**
     * Each render replaces the whole list; the adapter diffs the new items against the old ones.
     */
    override fun render(model: ShopView.Model) = renderItems(model.items)

    // An open tip is dismissed first; otherwise the screen navigates back.
    private fun handleBackPressed() {
        bubbleShowCase?.dismiss() ?: navigateBack()
    }

    private fun onPurchasesClicked(view: View) {
        dispatch(ShopView.UiEvent.PurchasesButtonClicked)
    }

    private fun onNavigationClicked(view: View) {
        navigateBack()
    }

    private fun showWatchAdLimitDialog(message: String) {
        // Launched in the lifecycle scope, so the coroutine is cancelled when the owner is
        // destroyed.
        lifecycleOwner.lifecycleScope.launch {
            val watchAdDialog = AlertDialog.Builder(activity).setMessage(message).create()
            watchAdDialog.await(activity.getString(R.string.general_ok))
        }
    }

    private fun showSnackBar(@StringRes stringRes: Int) {
        NoteController.snacks().showNotification(rootView, stringRes)
    }

    private fun showTip(command: ShopView.Command.ShowTip) {
        // hintClose is in seconds and converted here, e.g. 5 becomes 5000 ms. showOnce is keyed by
        // tipId.
        val bubbleShowCaseBuilder = BubbleShowCaseBuilder(activity)
            .title(activity.getLocalizedText(command.defaultTitle, command.localizedTitleMap))
            .backgroundColor(ContextCompat.getColor(activity, R.color.white))
            .arrowPosition(BubbleShowCase.ArrowPosition.TOP)
            .showOnce(command.tipId)
            .dismissAfterDuration(TimeUnit.SECONDS.toMillis(command.hintClose))
            .listener(object : BubbleShowCaseListener {
                override fun onView(bubbleShowCase: BubbleShowCase) {
                    // Storing the shown tip lets a back press dismiss it instead of navigating.
                    this@ShopViewDelegate.bubbleShowCase = bubbleShowCase
                    dispatch(ShopView.UiEvent.WithoutThrottle.RegistrationHintViewed)
                }

                override fun onTargetClick(bubbleShowCase: BubbleShowCase) {
                    dispatch(ShopView.UiEvent.RegisterButtonClicked)
                }
            })
            .dismissListener(::onTipDismissed)

        // The target is looked up inside the fragment's root view by the id carried in the
        // command.
        val targetView = rootView.findViewById<View>(command.targetViewId)
        bubbleShowCaseBuilder.targetView(targetView).show()
    }

    /**
     * Non-null only between the tip's onView callback and its dismissal.
     */
    private var bubbleShowCase: BubbleShowCase? = null

    private fun onTipDismissed(timerExpire: Boolean) {
        // Expiry by the timer reports nothing, while any other dismissal reports
        // RegistrationHintClosed; the reference is cleared in both cases.
        if (timerExpire.not()) {
            dispatch(ShopView.UiEvent.WithoutThrottle.RegistrationHintClosed)
        }
        bubbleShowCase = null
    }

    // Reports the visible products once the list is measured and on every scroll.
    private val recyclerViewListener by fastLazy {
        // Every child attach registers a one-shot layout listener that removes itself and reports
        // visibility once the list has a non-zero measured size. Visible products are therefore
        // reported only after item positions are meaningful.
        object : RecyclerView.OnScrollListener(), RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        if (recyclerView.measuredWidth > 0 && recyclerView.measuredHeight > 0) {
                            recyclerView.removeOnLayoutChangeListener(this)
                            dispatchVisibleProductsUpdated()
                        }
                    }
                })
            }

            /**
             * Detaching needs no action because the next scroll or attach reports the updated
             * visibility.
             */
            override fun onChildViewDetachedFromWindow(view: View) = Unit
            /**
             * Each scroll callback reports visible ids, so events can be frequent; they are sent
             * as WithoutThrottle events.
             */
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                dispatchVisibleProductsUpdated()
            }
        }
    }

    /**
     * Assigned in bindViews during init; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * Each delegate renders one item type and forwards its clicks as UiEvents. The three earn-way
     * delegates share handleEarnWayItemClick, so old and V2 items behave alike.
     */
    private val adapter by fastLazy {
        // The diff callback decides which rows the async differ treats as the same item when
        // setItems runs.
        val diffCallback = ShopDiffCallback()
        AsyncListDifferDelegationAdapter(
            setOf(
                CoinsDelegate { dispatch(ShopView.UiEvent.CoinsButtonClicked) },
                LoaderDelegate(),
                ShopNoConnectionDelegate(::handleNoConnectionItemClick),
                HeaderDelegate(),
                EarnWayDelegate(::handleEarnWayItemClick),
                ProductDelegate { product -> dispatch(ShopView.UiEvent.ProductClicked(product)) },
                AuthItemDelegate(
                    { dispatch(ShopView.UiEvent.RegisterButtonClicked) },
                    { dispatch(ShopView.UiEvent.WithoutThrottle.ShowAuthViewTip(it)) },
                ),
                AdRewardsDelegate(::handleEarnWayItemClick),
                EarnWaysDelegate(::handleEarnWayItemClick),
            ),
            diffCallback,
        )
    }

    /**
     * Runs after all property initializers, since it is declared last, so rootView is already set.
     * bindViews goes first to set recyclerView before the listeners reference it.
     */
    init {
        bindViews()
        setupToolbar()
        addRecyclerViewListeners()
    }
}
