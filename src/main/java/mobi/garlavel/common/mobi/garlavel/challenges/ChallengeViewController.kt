package mobi.garlavel.common.mobi.garlavel.challenges

import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mobi.garlavel.R
import mobi.garlavel.challenges.ChallengesCriterion
import mobi.garlavel.challenges.api.ChallengesApi
import mobi.garlavel.challenges.api.di.ChallengeAnalyticsProvider
import mobi.garlavel.challenges.api.remote.ChallengeDto
import mobi.garlavel.common.extensions.currentUtcTime
import mobi.garlavel.common.extensions.utcDateFormat
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingViewController
import mobi.garlavel.common.mobi.garlavel.gallery_new.CoinViewController
import mobi.garlavel.main.ad.BannerAdController
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.util.getShortyFloatNumber
import javax.inject.Inject

/**
 * Shows the challenge button in the main feed. It inflates the button from a ViewStub once, and
 * shows it only while the challenge is running.
 */
class ChallengeViewController @Inject constructor(
    private val navigationController: RootNavigationController,
    private val challengesApi: ChallengesApi,
    private val bannerAdController: BannerAdController,
    private val analyticsProvider: ChallengeAnalyticsProvider,
    private val iconProvider: ChallengeIconProvider,
    private val criterion: ChallengesCriterion,
    private val contentUploadingController: ContentUploadingViewController
) : CoinViewController {
    private val challengeScreenKey = challengesApi.challengeScreenKey
    private var currentChallenge: ChallengeDto? = null
    private var iconState: ChallengeIconState? = null

    override fun attach(view: View, isMainFeed: Boolean) {
        if (isMainFeed) {
            // The challenge is cached only for the main feed. Other feeds leave currentChallenge
            // unset, so updateButtonVisibility does nothing for them.
            currentChallenge = challengesApi.challenge
            val challengeId = currentChallenge?.id
            val iconState = iconState
            // On the first attach the icon state is usually not loaded yet. The button is then set
            // up later by updateButtonVisibility.
            if (challengeId.isNullOrEmpty() || iconState == null)
                return
            val btnStub = view.findViewById<ViewStub>(R.id.btnCoins)
            if (btnStub != null)
                setupButton(btnStub, view, challengeId, iconState)
        }
    }

    override fun updateButtonVisibility(view: View?, isNeedToShow: Boolean, lifecycleOwner: LifecycleOwner) {
        if (view == null)
            return
        val challengeId = currentChallenge?.id
        if (challengeId.isNullOrEmpty())
            return
        // The icon state is loaded once. After that, the button only toggles visibility.
        if (iconState == null) {
            lifecycleOwner.lifecycleScope.launch {
                val iconState = loadIconState(challengeId)
                // The stub must be inflated before the visibility update, because coinsRootBtn
                // exists only after inflation.
                view.findViewById<ViewStub>(R.id.btnCoins)?.let { btnStub ->
                    setupButton(btnStub, view, challengeId, iconState)
                }
                updateCoinsVisibility(view, isNeedToShow, challengeId)
            }
        } else {
            updateCoinsVisibility(view, isNeedToShow, challengeId)
        }
    }

    private suspend fun loadIconState(challengeId: String): ChallengeIconState {
        // The loaded state is cached, so later calls skip loading.
        return iconProvider.getIconState(challengeId).also { iconState = it }
    }

    private fun updateCoinsVisibility(view: View, isNeedToShow: Boolean, challengeId: String) {
        val isContentUploadingVisible = contentUploadingController.isVisible
        var toShow = false
        // The button stays hidden while the upload indicator is visible, or when the challenge has
        // ended.
        if (isNeedToShow && !isContentUploadingVisible) {
            currentChallenge?.let {
                toShow = it.endDate.utcDateFormat() > currentUtcTime() && shouldShowPopup(challengeId)
            }
        }
        view.findViewById<View>(R.id.coinsRootBtn)?.visibility = if (toShow) View.VISIBLE else View.GONE
    }

    private fun shouldShowPopup(challengeId: String): Boolean {
        // With the popup enabled, the button appears only after the popup was shown for this
        // challenge. Otherwise it always appears.
        return if (criterion.isPopupEnabled)
            challengesApi.isPopupShowed(challengeId)
        else
            true
    }

    private fun setupButton(btnStub: ViewStub, view: View, challengeId: String, iconState: ChallengeIconState) {
        // The stub has already been inflated
        if (btnStub.parent == null)
            return
        when (iconState.iconState) {
            IconState.DEFAULT -> {
                inflateLayout(btnStub, R.layout.challenge_button_default)
            }
            IconState.TREASURE_LEFT -> {
                inflateLayout(btnStub, R.layout.challenge_button_treasure_left)
                setButtonText(view, iconState, R.drawable.icon_coin_small)
            }
            IconState.TREASURE_WITH_COIN -> {
                inflateLayout(btnStub, R.layout.challenge_button_treasure_with_coin)
                setButtonText(view, iconState, R.drawable.ic_coin_medium)
                view.findViewById<ImageView>(R.id.iv_treasure)?.visibility =
                    if (isCoinsEmpty(iconState)) View.VISIBLE else View.GONE
            }
            IconState.TREASURE_RIGHT -> {
                inflateLayout(btnStub, R.layout.challenge_button_treasure_right)
                setButtonText(view, iconState, R.drawable.icon_coin_small)
                view.findViewById<View>(R.id.coinsRootBtn)?.let { coinBtn ->
                    (coinBtn.layoutParams as LinearLayout.LayoutParams)
                        .also { it.gravity = Gravity.END }
                        .also { coinBtn.layoutParams = it }
                }
            }
        }

        // The click listener is set after inflation, because the view does not exist before that.
        view.findViewById<View>(R.id.coinsRootBtn)?.setOnClickListener {
            openChallengeScreen(challengeId)
        }
    }

    private fun inflateLayout(stub: ViewStub, @LayoutRes layoutId: Int) {
        stub.layoutResource = layoutId
        stub.inflate()
    }

    private fun isCoinsEmpty(iconState: ChallengeIconState): Boolean {
        // Null and zero coins both count as empty. The button then shows the prize text with no
        // coin icon.
        return iconState.coins == null || iconState.coins == 0
    }

    private fun setButtonText(view: View, iconState: ChallengeIconState, @DrawableRes iconRes: Int) {
        view.findViewById<TextView>(R.id.challenge_btn_text)?.let { textView ->
            if (isCoinsEmpty(iconState)) {
                textView.text = textView.resources.getString(R.string.challenges_win_prizes)
                // Zeros remove any drawable left from an earlier state.
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                textView.text = (iconState.coins?.toLong() ?: 0L).getShortyFloatNumber()
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0)
            }
        }
    }

    private fun openChallengeScreen(challengeId: String) {
        // The banner is hidden before leaving the feed for the challenge screen.
        bannerAdController.setAdVisible(View.GONE)
        navigationController.navigateTo(challengeScreenKey)
        analyticsProvider.trackChallengeButtonClick(challengeId, challengesApi.isParticipated(challengeId))
    }
}
