/*
 * Binds and drives the widgets of the nickname colour screen. These are a row of ColorView
 * swatches, three previews (main, comment, search) that show the nick and avatar, price and renew
 * buttons, ToS links, loading and error layouts, and a Lottie tick played after purchase. Callers
 * push data in through setters and read user actions as RxJava click streams.
 * UserColorStateController switches the purchase-related groups through the visibility setters.
 * The root view is delegated to DefaultDisposableViewHolder, and dispose tears down the animation.
 */
package mobi.garlavel.inapp.nicks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.extensions.getString
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.util.GarlaVelUtils
import mobi.garlavel.util.provideUserListWorksEmptyRes
import mobi.garlavel.util.provideUserListWorksRes
import mobi.garlavel.util.animation.lottie.LottieAnimation
import mobi.garlavel.util.animation.lottie.SimpleLottieViewAnimator
import mobi.garlavel.util.rx.widget.observeClick

class UserColorViewHolder(view: View) : DisposableViewHolder {
    private val holder = DefaultDisposableViewHolder(view)
    private val tickAnimation = LottieAnimation(R.raw.thankyoutick)

    /**
     * Marks only the child that is the same instance as view and clears all the others, so at most
     * one swatch stays selected. Every child is cast to ColorView, so the row must hold nothing
     * else.
     */
    fun selectColorView(view: ColorView) {
        val count = colorsList.childCount
        for (i in 0 until count) {
            (colorsList.getChildAt(i) as ColorView).isColorSelected = colorsList.getChildAt(i) === view
        }
    }

    /**
     * Returns the first selected swatch in row order. It returns null when the row is empty or no
     * swatch is selected.
     */
    fun getSelectedColorView(): ColorView? {
        val count = colorsList.childCount
        for (i in 0 until count) {
            val view = colorsList.getChildAt(i) as ColorView
            if (view.isColorSelected) {
                return view
            }
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun addColorView(color: String, isSelected: Boolean = false): Observable<ColorView> =
        view.context.let {
            ColorView(it)
                .apply {
                    this.color = color
                    this.isColorSelected = isSelected
                    colorsList.addView(this)
                    if (isSelected) selectColorView(this)
                }.observeClick() as Observable<ColorView>
        }

    fun clearColors() {
        colorsList.removeAllViews()
    }

    fun updateExplanationText(text: String = "") {
        explanationText.text = text
    }

    /**
     * Only hides the error layout; the loading layout keeps its current visibility.
     */
    fun onInitialLoadSuccess() {
        errorLayout.visibility = View.GONE
    }

    fun onInitialLoadError() {
        showLoading(false)
        errorLayout.visibility = View.VISIBLE
        reportLayout.visibility = View.VISIBLE
        reportText.text = getString(R.string.error_webapps_general)
    }

    fun setMonthPrice(price: String) {
        monthButton.text = price
    }

    fun setWeekPrice(price: String) {
        weekButton.text = price
    }

    fun startPurchaseCompletedAnimation(onAnimComplete: () -> Unit) {
        // Clearing old listeners means a repeated call runs only the newest callback.
        // onAnimComplete fires from onAnimationEnd only if animator is non-null and starts the
        // tick.
        purchaseAnimationView.removeAllAnimatorListeners()
        purchaseAnimationView.visibility = View.VISIBLE
        purchaseAnimationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onAnimComplete()
            }
        })
        animator?.startAnimation(tickAnimation)
    }

    fun setWorksCount(worksCount: Int) {
        // Passes the raw count and its shortened form from positiveNumberShortyConvert, together
        // with the plural and empty-text resources.
        worksCountText.text = GarlaVelUtils.pluralsOrEmptyString(
            view.resources,
            provideUserListWorksRes(),
            provideUserListWorksEmptyRes(),
            worksCount,
            GarlaVelUtils.positiveNumberShortyConvert(worksCount)
        )
    }

    fun setNicksText(nick: String) {
        commentNick.text = nick
        searchNick.text = nick
        mainNick.text = nick
    }

    /**
     * Color is a packed ARGB int, as setTextColor expects, and is applied to all three previews.
     */
    fun updateNicksColor(color: Int) {
        commentNick.setTextColor(color)
        searchNick.setTextColor(color)
        mainNick.setTextColor(color)
    }

    fun setAvatars(roundAvatar: Drawable?) {
        mainAvatar.setImageDrawable(roundAvatar)
        commentAvatar.setImageDrawable(roundAvatar)
        searchAvatar.setImageDrawable(roundAvatar)
    }

    /**
     * Each call creates a new clicks() stream for the widget.
     */
    fun retryClick(): Observable<Unit> = tryAgainButton.clicks()

    fun tosClick(): Observable<Unit> = tosText.clicks()

    fun privacyClick(): Observable<Unit> = policyText.clicks()

    fun buyMonth(): Observable<Unit> = monthButton.clicks()

    fun buyWeek(): Observable<Unit> = weekButton.clicks()

    fun renew(): Observable<Unit> = renewButton.clicks()

    fun showLoading(show: Boolean) {
        ViewUtils.setViewVisibility(loadingLayout, show)
    }

    fun setTosTextVisibility(visibility: Int) {
        ViewUtils.setViewVisibility(tosLayout, visibility)
    }

    fun setExplainTextVisibility(visibility: Int) {
        ViewUtils.setViewVisibility(explanationText, visibility)
    }

    fun setRenewVisibility(visibility: Int) {
        ViewUtils.setViewVisibility(renewButton, visibility)
    }

    fun setPriceButtonsVisibility(visibility: Int) {
        ViewUtils.setViewsVisibility(visibility, monthButton, weekButton)
    }

    fun setPaymentInfoTextVisibility(visibility: Int) {
        ViewUtils.setViewVisibility(termsText, visibility)
    }

    private val commentText: TextView by bindView(R.id.tvCommentText)
    private val purchaseAnimationView: LottieAnimationView by bindView(R.id.purchaseCompletedAnimation)
    private val tosText: TextView by bindView(R.id.tvClickableTos)
    private val policyText: TextView by bindView(R.id.tvClickablePolicy)
    private val tryAgainButton: ImageView by bindView(R.id.tryAgain)
    private val weekButton: Button by bindView(R.id.btnBuyWeek)
    private val monthButton: Button by bindView(R.id.btnBuyMonth)
    private val renewButton: Button by bindView(R.id.btnRenew)
    private val errorLayout: FrameLayout by bindView(R.id.layoutError)
    private val loadingLayout: FrameLayout by bindView(R.id.layoutLoading)
    private val reportLayout: LinearLayout by bindView(R.id.reportLayout)
    private val reportText: TextView by bindView(R.id.reportText)
    private val mainAvatar: ImageView by bindView(R.id.ivMainAvatar)
    private val commentAvatar: ImageView by bindView(R.id.ivCommentAvatar)
    private val searchAvatar: ImageView by bindView(R.id.ivSearchAvatar)
    private val explanationText: TextView by bindView(R.id.tvExplanation)
    private val commentNick: TextView by bindView(R.id.tvCommentNick)
    private val searchNick: TextView by bindView(R.id.tvSearchNick)
    private val mainNick: TextView by bindView(R.id.tvMainNick)
    private val worksCountText: TextView by bindView(R.id.tvWorksCount)
    private val termsText: TextView by bindView(R.id.tvTerms)
    private val tosLayout: LinearLayout by bindView(R.id.llTos)
    private val colorsList: LinearLayout by bindView(R.id.colorsList)

    // Created after the view bindings so the animation view can be resolved
    private var animator: SimpleLottieViewAnimator? = SimpleLottieViewAnimator(purchaseAnimationView)

    init {
        // Runs once per holder and appends a space and a fixed character sequence to the text the
        // layout gave commentText.
        commentText.text = "${commentText.text} \uD83E\uDD18"
    }

    override fun dispose() {
        // Listeners are removed before the animator is destroyed, so onAnimComplete cannot be
        // triggered by the teardown.
        purchaseAnimationView.removeAllAnimatorListeners()
        animator?.destroy()
    }

    /**
     * This root is the source of the context and resources that addColorView and setWorksCount
     * read.
     */
    override val view: View get() = holder.view
}
