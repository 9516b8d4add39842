package mobi.garlavel.common.mobi.garlavel.shop

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerStat
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.common.extensions.Language
import mobi.garlavel.common.extensions.getLocalizedText
import mobi.garlavel.common.extensions.withTimeoutAndContext
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments.IconStoreHint
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingViewController
import mobi.garlavel.common.mobi.garlavel.gallery_new.CoinViewController
import mobi.garlavel.main.ad.BannerAdController
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.shop.api.ShopApi
import mobi.garlavel.tips.BubbleShowCase
import mobi.garlavel.tips.BubbleShowCaseBuilder
import mobi.garlavel.tips.BubbleShowCaseListener
import mobi.garlavel.util.getShortyFloatNumber
import mobi.garlavel.util.animation.lottie.LottieAnimation
import mobi.garlavel.util.animation.lottie.LottieOverlayAnimator
import mobi.garlavel.util.kotlin.fastLazy
import mobi.garlavel.util.resources.ResourcesProvider

class ShopViewController @Inject constructor(
    private val bannerAdController: BannerAdController,
    private val rootNavigationController: RootNavigationController,
    private val shopApi: ShopApi,
    private val contentUploadingViewController: ContentUploadingViewController,
    private val shopInnerEventsTracker: ShopInnerEventsTracker,
    private val shopCriterion: ShopCriterion,
    private val resourcesProvider: ResourcesProvider,
    private val experimentsHelper: GarlaVelAppExperimentsHelper,
    private val innerStat: InnerStat
) : CoinViewController {
    private var cachedBalance: Long? = null
    private val animationLazy = fastLazy<LottieAnimation> { LottieAnimation(R.raw.stars_animation) }
    private var bubbleShowCase: BubbleShowCase? = null
    private var balanceAnimator: LottieOverlayAnimator? = null
    private var isMainFeed: Boolean = false

    private fun formatBalance(balance: Long): String {
        // A zero or negative balance shows the prizes prompt instead of a number.
        return if (balance <= 0L) {
            resourcesProvider.getString(R.string.challenges_win_prizes)
        } else {
            balance.getShortyFloatNumber()
        }
    }

    private suspend fun fetchBalance(): Long? {
        // A failed request yields null and is cached as such
        return withTimeoutAndContext { shopApi.getBalance() }.getOrNull().also {
            cachedBalance = it
        }
    }

    private fun openWallet() {
        innerStat.collectEvent("Wallet Opened")
        // The banner ad is hidden before navigating to the shop screen.
        bannerAdController.setAdVisible(View.GONE)
        rootNavigationController.navigateTo(shopApi.getShopScreenKey())
    }

    private fun setupAnimation(view: View) {
        val animationView = view.findViewById<LottieAnimationView>(R.id.anim_treasure).apply {
            visibility = if (shopCriterion.isAnimationEnabled()) View.VISIBLE else View.GONE
        }
        if (shopCriterion.isAnimationEnabled()) {
            // Kept so detach can destroy the animator.
            balanceAnimator = LottieOverlayAnimator(animationView).apply {
                startAnimation(getStarsAnimation())
            }
        }
    }

    private fun inflateCoinsButton(stub: ViewStub, view: View, balance: Long) {
        // A ViewStub leaves its parent once inflated, so this runs at most once per view and later
        // calls keep the first balance text.
        stub.takeIf { it.parent != null }?.let {
            it.layoutResource = R.layout.shop_button
            stub.inflate()
            view.findViewById<View>(R.id.coinsRootBtn)?.apply {
                updateLayoutParams<LinearLayout.LayoutParams> {
                    gravity = Gravity.END
                }
                setOnClickListener { openWallet() }
            }
            view.findViewById<TextView>(R.id.shopCoins)?.text = formatBalance(balance)
            setupAnimation(view)
        }
    }

    private fun showIconHint(targetView: View) {
        if (!getIconStoreHint().isExpEnabled()) {
            return
        }
        // The target view's context must be an Activity, or this cast throws.
        val activity = targetView.context as Activity
        BubbleShowCaseBuilder(activity)
            .title(
                activity.getLocalizedText(
                    getIconStoreHint().iconHintText,
                    mapOf(Language.HI to getIconStoreHint().iconHintTextHi)
                )
            )
            .backgroundColor(ContextCompat.getColor(activity, R.color.white))
            .height(activity.findViewById<ViewGroup>(R.id.fragmentFrame).height)
            .arrowPosition(BubbleShowCase.ArrowPosition.TOP)
            .showOnce("icon_store_hint")
            .dismissAfterDuration(TimeUnit.SECONDS.toMillis(getIconStoreHint().iconHintClose))
            .listener(object : BubbleShowCaseListener {
                override fun onView(bubbleShowCase: BubbleShowCase) {
                    // Kept so a back press can dismiss the hint while it is on screen.
                    this@ShopViewController.bubbleShowCase = bubbleShowCase
                    shopInnerEventsTracker.storeIconHintViewed()
                }

                override fun onTargetClick(bubbleShowCase: BubbleShowCase) {
                    openWallet()
                }
            })
            .dismissListener {
                onIconHintDismissed(it)
            }.targetView(targetView).show()
    }

    private fun onIconHintDismissed(isShown: Boolean) {
        // The closed event is sent only when the dismiss callback passes false.
        if (!isShown) {
            shopInnerEventsTracker.storeIconHintClosed()
        }
        // Cleared so handleBackPressed stops consuming back presses.
        bubbleShowCase = null
    }

    private fun updateCoinsVisibility(
        view: View,
        isNeedToShow: Boolean
    ) {
        view.findViewById<View?>(R.id.coinsRootBtn)?.apply {
            // The button stays hidden while the content uploading view is visible, even when
            // isNeedToShow is true.
            visibility =
                if (isNeedToShow && !contentUploadingViewController.isVisible) View.VISIBLE else View.GONE
            // The hint is requested on every visible update; the "icon_store_hint" showOnce key is
            // what limits repeats.
            if (visibility == View.VISIBLE) {
                showIconHint(this)
            }
        }
    }

    override fun attach(view: View, isMainFeed: Boolean) {
        this.isMainFeed = isMainFeed
        if (!isMainFeed) {
            return
        }
        // With no cached balance nothing is inflated here; updateButtonVisibility fetches the
        // balance and inflates then.
        cachedBalance?.let {
            view.findViewById<ViewStub>(R.id.btnCoins)?.apply {
                inflateCoinsButton(this, view, it)
            }
        }
    }

    override fun detach() {
        balanceAnimator?.destroy()
        balanceAnimator = null
    }

    override fun handleBackPressed(): Boolean {
        // Consumes the back press only while a hint is showing.
        return bubbleShowCase?.run {
            dismiss()
            true
        } ?: false
    }

    override fun updateButtonVisibility(
        view: View?,
        isNeedToShow: Boolean,
        lifecycleOwner: LifecycleOwner
    ) {
        if (view == null) {
            return
        }

        if (!isMainFeed) {
            return
        }

        // Balance is fetched only while nothing is cached. A failed fetch leaves it null, so the
        // next call retries and meanwhile the button is neither inflated nor shown.
        if (cachedBalance == null) {
            // Runs in the owner's lifecycle scope, so the fetch and the view updates are cancelled
            // when that lifecycle ends.
            lifecycleOwner.lifecycleScope.launch {
                fetchBalance()?.let {
                    view.findViewById<ViewStub>(R.id.btnCoins)?.apply {
                        inflateCoinsButton(this, view, it)
                    }
                    updateCoinsVisibility(view, isNeedToShow)
                }
            }
        } else updateCoinsVisibility(view, isNeedToShow)
    }

    private fun getIconStoreHint(): IconStoreHint = experimentsHelper.iconStoreHint

    private fun getStarsAnimation() = animationLazy.value
}
