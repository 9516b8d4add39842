/*
 * Shows one reward row in one of three looks: claimable with a coin icon and claim button,
 * received with a done mark, or locked with a padlock and a smaller title margin. Callers drive it
 * through setState, which picks the matching show method. Each show method changes visibility,
 * enabled flags and the title's top margin only when the state changes, but it always rewrites the
 * title text. isClaimLoading toggles the claim button's progress look and is applied only while
 * the row is claimable.
 */
package mobi.garlavel.shop.impl.main.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import co.`milavia`.bricks.extras.utils.DisplayUtils
import com.google.android.material.button.MaterialButton
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.ui.utils.setProgressOrDefaultState
import mobi.garlavel.shop.impl.R

internal class ClaimRewardView : ConstraintLayout {

    /**
     * The flag is stored in every state, but the button is touched only in CLAIM, where it is
     * visible.
     */
    var isClaimLoading: Boolean = false
        set(value) {
            field = value
            if (state == ClaimRewardViewState.CLAIM) {
                claimButton.setProgressOrDefaultState(value)
            }
        }

    /**
     * The title's top margin is 32 dp when coins are shown (claim and received) and 16 dp when the
     * row is locked.
     */
    private val unlockedTitleMargin = DisplayUtils.dpToPx(context, 32)
    private val lockedTitleMargin = DisplayUtils.dpToPx(context, 16)

    private val coinsIcon: ImageView by bindView(R.id.iv_coins)
    private val titleView: TextView by bindView(R.id.tv_title)
    private val claimButton: MaterialButton by bindView(R.id.btn_claim)
    private val doneIcon: ImageView by bindView(R.id.iv_done)
    private val lockerIcon: ImageView by bindView(R.id.iv_locker)

    /**
     * This starts as CLAIM, so a first setState(CLAIM) skips the layout block and only sets the
     * text, leaving the inflated layout as it is.
     */
    private var state: ClaimRewardViewState = ClaimRewardViewState.CLAIM

    enum class ClaimRewardViewState(private val code: Int) {
        CLAIM(0),
        RECEIVED(1),
        LOCKED(2);

        companion object {
            /**
             * Maps a stored code back to a value, and unknown codes fall back to CLAIM: valueOf(2)
             * gives LOCKED, while valueOf(7) gives CLAIM.
             */
            fun valueOf(state: Int): ClaimRewardViewState {
                return values().find { it.code == state } ?: CLAIM
            }
        }
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView(context)
    }

    /**
     * The guard compares with the state from before this call, so repeated CLAIM updates only
     * refresh the coin count in the title.
     */
    private fun showUnlocked(coins: String) {
        if (state != ClaimRewardViewState.CLAIM) {
            isEnabled = true
            coinsIcon.visibility = View.VISIBLE
            claimButton.visibility = View.VISIBLE
            doneIcon.visibility = View.GONE
            lockerIcon.visibility = View.GONE
            titleView.isEnabled = true
            val params = titleView.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                params.leftMargin,
                unlockedTitleMargin,
                params.rightMargin,
                params.bottomMargin
            )
            titleView.layoutParams = params
        }
        titleView.text = context.getString(R.string.shop_reward_coins_unlocked, coins)
    }

    private fun showLocked() {
        if (state != ClaimRewardViewState.LOCKED) {
            isEnabled = false
            coinsIcon.visibility = View.GONE
            claimButton.visibility = View.GONE
            doneIcon.visibility = View.GONE
            lockerIcon.visibility = View.VISIBLE
            titleView.isEnabled = false
            val params = titleView.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                params.leftMargin,
                lockedTitleMargin,
                params.rightMargin,
                params.bottomMargin
            )
            titleView.layoutParams = params
        }
        titleView.text = context.getString(R.string.shop_reward_coins_locked)
    }

    private fun showReceived(coins: String) {
        if (state != ClaimRewardViewState.RECEIVED) {
            isEnabled = false
            coinsIcon.visibility = View.VISIBLE
            claimButton.visibility = View.GONE
            doneIcon.visibility = View.VISIBLE
            lockerIcon.visibility = View.GONE
            titleView.isEnabled = false
            val params = titleView.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                params.leftMargin,
                unlockedTitleMargin,
                params.rightMargin,
                params.bottomMargin
            )
            titleView.layoutParams = params
        }
        titleView.text = context.getString(R.string.shop_reward_coins_received, coins)
    }

    /**
     * Inflates the row layout into this view; that layout holds the views the bound fields look up
     * by id.
     */
    private fun initView(context: Context) {
        inflate(context, R.layout.shop_claim_reward_view, this)
        setBackgroundResource(R.drawable.shop_background_rewarded)
    }

    /**
     * The state is saved only after the show method runs, because each show method compares
     * against the previous state. Saving it first would make every guard skip its layout changes.
     */
    fun setState(state: ClaimRewardViewState, coins: String) {
        when (state) {
            ClaimRewardViewState.CLAIM -> showUnlocked(coins)
            ClaimRewardViewState.RECEIVED -> showReceived(coins)
            ClaimRewardViewState.LOCKED -> showLocked()
        }
        this.state = state
    }
}
