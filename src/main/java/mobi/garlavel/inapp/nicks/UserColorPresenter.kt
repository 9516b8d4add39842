/*
 * Runs a screen where the user picks a nickname color, previews it on their nick and avatar, and
 * then either applies it or buys a week or month purchase for it. attach reads the profile and any
 * saved color, builds the view holder, subscribes to its click streams, reads the billing flags
 * and starts loadInitialData. That load sets the purchase flags first, then fetches the color
 * list. onColorsLoaded builds the color views and the state controller that selectColor depends
 * on. The renew path goes through userColorRepository.updateNickColor, and purchases go through a
 * LiveData watched by the inner observer. Both success paths animate, set the color on the
 * profile, exit and send result 102, and detach releases everything tied to the view holder.
 */
package mobi.garlavel.inapp.nicks

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import co.`milavia`.bricks.utils.addToDisposable
import co.`milavia`.bricks.utils.safeDispose
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.common.extensions.getContext
import mobi.garlavel.inapp.InAppAnalyticsManager
import mobi.garlavel.inapp.InAppManager
import mobi.garlavel.inapp.InAppsPrefsCache
import mobi.garlavel.inapp.PurchaseFlowObserver
import mobi.garlavel.inapp.PurshaseFlowStatus
import mobi.garlavel.legal.LegalInfoInteractor
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger.ui.utils.ColorUtils
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.content.UserDelegate
import mobi.garlavel.rest.inapps.ActivePurchasesResponse
import mobi.garlavel.rest.inapps.NickColorsResponse
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.util.DateUtils
import mobi.garlavel.util.ImageRounder
import mobi.garlavel.view.drawable.CircleDrawable

/**
 * The fragment scopes Glide requests, and the activity supplies strings, dialogs and the lifecycle
 * owner for purchase LiveData.
 */
class UserColorPresenter @Inject constructor(
        private val userColorRepository: UserColorRepository,
        private val fragment: Fragment,
        private val activity: AppCompatActivity,
        private var inAppManager: InAppManager,
        private var inAppsPrefsCache: InAppsPrefsCache,
        private var inAppAnalyticsManager: InAppAnalyticsManager,
        private val connectivityMonitor: ConnectivityMonitor,
        private var navigationController: RootNavigationController,
        private val legalInfoInteractor: LegalInfoInteractor) : Presenter {

    companion object {
        /**
         * attach and onSaveInstanceState share ARG_SELECTED_COLOR, so a recreated screen restores
         * the user's pick rather than falling back to the profile's current color.
         */
        private const val ARG_PROFILE = "ARG_PROFILE"
        private const val ARG_SELECTED_COLOR = "ARG_SELECTED_COLOR"
    }

    /**
     * Assigned in attach from the arguments bundle, so reading it before attach throws.
     */
    private lateinit var profile: User

    /**
     * Created only in onColorsLoaded, after the color views exist, so selectColor can run only
     * after a successful color load.
     */
    private lateinit var mControlsStateHelper: UserColorStateController
    private var viewHolder: UserColorViewHolder? = null
    /**
     * Holds a hex string compared case-insensitively with profile and list colors; the apply and
     * purchase paths assert it is non-null.
     */
    private var selectedColor: String? = null
    /**
     * Set to true only by checkActivePurchase when a "nick_color" purchase is found.
     */
    private var hasActivePurchase: Boolean = false
    /**
     * Milliseconds; 0 means no known expiry, and formatExpireText turns 0 into an empty string.
     */
    private var purchaseExpireTimestamp: Long = 0
    private var hasUnvalidatedTransaction: Boolean = false
    /**
     * Kept so detach can remove boostMemeInAppObserver from whichever purchase flow was started.
     */
    private var purchaseStatus: LiveData<PurshaseFlowStatus>? = null
    /**
     * Stops overlapping loads, for example repeated retry taps, and is cleared on every success,
     * failure or early exit.
     */
    private var isLoading: Boolean = false
    /**
     * Fallback avatar for an empty URL, resolved at construction from the activity.
     */
    private val profileDrawable: Drawable = AppCompatResources.getDrawable(activity, R.drawable.profile)!!

    private val disposables = CompositeDisposable()

    private val boostMemeInAppObserver = BoostMemeInAppObserver()

    /**
     * A single shared target, so detach can cancel the pending avatar load by clearing it. A
     * loaded image is rounded into a circle before both avatars are set.
     */
    private val glideTarget = object : CustomTarget<Drawable>() {

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            val result = ImageRounder(getViewHolder().getContext()).circular().process(resource.toBitmap())
            getViewHolder().setAvatars(result)
        }

        // Shows the placeholder Glide passes in, here the dark gray circle set in loadAvatar.
        override fun onLoadCleared(placeholder: Drawable?) {
            getViewHolder().setAvatars(placeholder)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            getViewHolder().setAvatars(errorDrawable)
        }

    }
    /**
     * Overwritten in attach from inAppManager.isTransactionsEnabled.
     */
    private var transactionsEnabled = true

    private fun loadAvatar(avatarUrl: String) {
        // Callers pass "" for a null URL, so both cases show profileDrawable and start no request.
        if (TextUtils.isEmpty(avatarUrl)) {
            getViewHolder().setAvatars(profileDrawable)
            return
        }

        val placeholderDrawable = CircleDrawable(Color.DKGRAY, 1)

        Glide.with(fragment)
                .asDrawable()
                .apply(RequestOptions()
                        .placeholder(placeholderDrawable)
                        .format(DecodeFormat.PREFER_ARGB_8888))
                .load(avatarUrl)
                .into(glideTarget)
    }

    /**
     * Picks the explanation state from two facts: whether a purchase or pending transaction
     * exists, and whether the tapped color equals the profile's color. For example, with a
     * purchase and profile color "#FF0000", tapping "#ff0000" shows the plain explanation and any
     * other color shows the renew prompt. With neither, the same color hides the explanation and
     * another color shows the purchase options. The two conditions are opposites, so exactly one
     * branch runs.
     */
    private fun selectColor(colorView: ColorView?) {
        if (colorView == null) {
            return
        }

        selectedColor = colorView.color
        getViewHolder().selectColorView(colorView)
        getViewHolder().updateNicksColor(ColorUtils.parseColor(selectedColor)!!)
        if (hasActivePurchase || hasUnvalidatedTransaction) {
            if (UserDelegate.getNicknameColorHex(profile).equals(colorView.color, true)) {
                mControlsStateHelper.showPlainExplanation(formatExpireText(purchaseExpireTimestamp))
            } else {
                mControlsStateHelper.showRenewPrompt(formatExpireText(purchaseExpireTimestamp))
            }
        }
        if (!hasActivePurchase && !hasUnvalidatedTransaction) {
            if (UserDelegate.getNicknameColorHex(profile).equals(colorView.color, true)) {
                mControlsStateHelper.hideExplanation()
            } else {
                mControlsStateHelper.showPurchaseOptions(formatExpireText(purchaseExpireTimestamp))
            }
        }
    }

    /**
     * The avatar, nick, post count, prices and nick color come straight from the profile and
     * billing data. The color list arrives later on the main thread.
     */
    private fun loadInitialData() {
        if (isLoading) {
            return
        }
        isLoading = true

        getViewHolder().showLoading(true)
        // Without a ready billing manager, prices cannot be shown, so the screen goes straight to
        // the error state without a network call.
        if (!inAppManager.isReady) {
            getViewHolder().onInitialLoadError()
            isLoading = false
            return
        }

        loadAvatar(profile.avatarUrl ?: "")
        getViewHolder().setNicksText(profile.nick)
        getViewHolder().setWorksCount(profile.totalPostsCount)
        // Each active-purchases response first updates the purchase flags and expiry, then
        // concatMap switches to the color list in order. The flags are therefore set before
        // onColorsLoaded calls selectColor.
        userColorRepository.activePurchases
                .doOnNext {
                    checkActivePurchase(it)
                }
                .concatMap {
                    fetchAvailableColors(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { onColorsLoaded(it) },
                        { onInitialLoadFailed(it) }
                )
                .addToDisposable(disposables)
        updatePrices()

        getViewHolder().updateNicksColor(ColorUtils.parseColor(selectedColor)!!)
    }

    /**
     * Clears existing views first so a retry does not duplicate them, and a null color list yields
     * an empty grid.
     */
    private fun onColorsLoaded(response: RestResponse<NickColorsResponse>) {
        getViewHolder().clearColors()
        val colors = response.data.colors ?: emptyList()
        for (color in colors) {
            addColor(color.color)
        }
        //make helper for changing buttons state after creating viewHolder with colors
        mControlsStateHelper = UserColorStateController(getViewHolder())
        // addColor flags the view matching selectedColor. If getSelectedColorView returns null,
        // selectColor returns without changing state.
        selectColor(getViewHolder().getSelectedColorView())
        getViewHolder().showLoading(false)
        getViewHolder().onInitialLoadSuccess()
        isLoading = false
    }

    /**
     * Resetting isLoading lets the retry button start a new load.
     */
    private fun onInitialLoadFailed(e: Throwable) {
        getViewHolder().onInitialLoadError()
        isLoading = false
    }

    private fun checkActivePurchase(response: RestResponse<ActivePurchasesResponse>) {
        // Takes the first item of type "nick_color"; a null item list leaves the flags unchanged.
        val activePurchase = response.data.items?.
                find { it.purchaseType == "nick_color" }
        if (null != activePurchase) {
            hasActivePurchase = true
            // The server value is in seconds, so 86_400 becomes 86_400_000 ms.
            purchaseExpireTimestamp = TimeUnit.SECONDS.toMillis(activePurchase.expireTimestamp)
        }
    }

    /**
     * Inserts the store prices for both periods into their localized templates.
     */
    private fun updatePrices() {
        val priceWeek = String.format(activity.getString(R.string.iap_price_week),
                inAppManager.coloredNickPriceWeek.price)
        val priceMonth = String.format(activity.getString(R.string.iap_price_month),
                inAppManager.coloredNickPriceMonth.price)
        getViewHolder().setMonthPrice(priceMonth)
        getViewHolder().setWeekPrice(priceWeek)
    }

    /**
     * Both OK and cancel call navigationController.exit, so every alert shown here ends the
     * screen.
     */
    private fun showAlert(title: String, text: String) {
        AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(text)
                .setOnCancelListener {
                    onAlertCancelled(it)
                }
                .setPositiveButton(R.string.general_ok) { di, _ ->
                    onAlertOk(di)
                }
                .show()
    }

    private fun onAlertCancelled(di: DialogInterface) {
        navigationController.exit()
    }

    private fun onAlertOk(di: DialogInterface) {
        di.dismiss()
        navigationController.exit()
    }

    /**
     * Used by the renew button. A pending unvalidated transaction with no connectivity shows the
     * unavailable alert, which exits the screen. Otherwise the chosen color is saved to prefs
     * before the update request is sent.
     */
    private fun applyNickColor() {
        if (hasUnvalidatedTransaction && !connectivityMonitor.isActive) {
            showAlert("", activity.getString(R.string.profile_username_colors_unavailable_alert_message))
            return
        }
        getViewHolder().showLoading(true)
        inAppsPrefsCache.saveLastChoosenNickColor(selectedColor!!)
        userColorRepository.updateNickColor(selectedColor!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { onNickColorApplied(it) },
                        { onNickColorApplyFailed(it) }
                )
                .addToDisposable(disposables)
    }

    private fun onNickColorApplied(response: RestResponse<Void>) {
        getViewHolder().showLoading(false)
        // The local profile gets the new color only after the animation, and it is then returned
        // to the caller with result 102.
        getViewHolder().startPurchaseCompletedAnimation {
            applyNicknameColor()
            navigationController.exit()
            navigationController.sendResult(102, profile)
        }
    }

    /**
     * The alert exits the screen, so no retry is offered after a failed update.
     */
    private fun onNickColorApplyFailed(e: Throwable) {
        showAlert("", activity.getString(R.string.profile_username_colors_unavailable_alert_message))
        getViewHolder().showLoading(false)
    }

    private fun applyNicknameColor() {
        profile.nicknameColor = selectedColor
    }

    /**
     * The view's click stream goes into disposables so detach stops it.
     */
    private fun addColor(color: String) {
        val isSelected = selectedColor.equals(color, true)
        getViewHolder().addColorView(color, isSelected)
                .subscribe {
                    onColorViewClicked(it)
                }
                .addToDisposable(disposables)
    }

    private fun onColorViewClicked(view: ColorView) {
        selectColor(view)
    }

    /**
     * Records the price amount, currency and chosen color before starting the week purchase.
     */
    private fun onBuyWeekClicked(unit: Unit) {
        val priceWeek = inAppManager.coloredNickPriceWeek
        inAppAnalyticsManager.trackByColorNickWeekClick(priceWeek.priceAmount,
                priceWeek.currencyCode, selectedColor!!)
        purchaseColor("week")
    }

    private fun onBuyMonthClicked(unit: Unit) {
        val priceMonth = inAppManager.coloredNickPriceMonth
        inAppAnalyticsManager.trackByColorNickMonthClick(priceMonth.priceAmount,
                priceMonth.currencyCode, selectedColor!!)
        purchaseColor("month")
    }

    private fun onTosClicked(unit: Unit) {
        legalInfoInteractor.showTos()
    }

    private fun onPrivacyClicked(unit: Unit) {
        legalInfoInteractor.showPrivacy()
    }

    /**
     * Returns "" when no expiry is known; otherwise fills the duration template with the date in
     * slash format.
     */
    private fun formatExpireText(expireInMs: Long): String {
        if (expireInMs == 0L) {
            return ""
        }
        return String.format(activity.getString(R.string.profile_username_color_description_duration_formatted),
                DateUtils.formatDateOnlyWithSlashes(expireInMs))
    }

    /**
     * When transactions are disabled, the unavailable alert shows and exits. Otherwise the color
     * is saved and the purchase starts. "week" picks the weekly product and any other value picks
     * monthly. The LiveData is observed with the activity as lifecycle owner.
     */
    private fun purchaseColor(period: String) {
        if (!transactionsEnabled) {
            showAlert("", activity.getString(R.string.profile_username_colors_unavailable_alert_message))
            return
        }

        inAppsPrefsCache.saveLastChoosenNickColor(selectedColor!!)
        getViewHolder().showLoading(true)
        val weekPurchase = period == "week"
        purchaseStatus = if (weekPurchase) inAppManager.buyColoredNickWeek(activity)
        else inAppManager.buyColoredNickMonth(activity)
        purchaseStatus?.observe(activity, boostMemeInAppObserver)

    }

    private fun onRenewClicked(unit: Unit) {
        applyNickColor()
    }

    private fun onRetryClicked(unit: Unit) {
        loadInitialData()
    }

    /**
     * Order matters: profile and selectedColor must be set before loading, and both transaction
     * flags must be read before loadInitialData because selectColor reads them.
     */
    override fun attach(view: View, args: Bundle) {
        profile = args.getParcelable(ARG_PROFILE)!!
        if (null != args[ARG_SELECTED_COLOR]) {
            selectedColor = args[ARG_SELECTED_COLOR] as String
        } else {
            selectedColor = UserDelegate.getNicknameColorHex(profile)
        }
        viewHolder = UserColorViewHolder(view)
        getViewHolder().tosClick().subscribe { onTosClicked(it) }.addToDisposable(disposables)
        getViewHolder().privacyClick().subscribe { onPrivacyClicked(it) }.addToDisposable(disposables)
        getViewHolder().buyWeek().subscribe { onBuyWeekClicked(it) }.addToDisposable(disposables)
        getViewHolder().buyMonth().subscribe { onBuyMonthClicked(it) }.addToDisposable(disposables)
        getViewHolder().renew().subscribe { onRenewClicked(it) }.addToDisposable(disposables)
        getViewHolder().retryClick().subscribe { onRetryClicked(it) }.addToDisposable(disposables)
        transactionsEnabled = inAppManager.isTransactionsEnabled
        hasUnvalidatedTransaction = inAppManager.isUnvalidatedColoredNickTransactionPresent
        loadInitialData()
    }

    /**
     * The Glide target is cleared before viewHolder is nulled, because clearing calls
     * onLoadCleared, which uses getViewHolder.
     */
    override fun detach() {
        Glide.with(fragment).clear(glideTarget)
        disposables.safeDispose()
        purchaseStatus?.removeObserver(boostMemeInAppObserver)
        getViewHolder().dispose()
        viewHolder = null
    }

    /**
     * Saves only a non-null color; attach falls back to the profile's color when the key is
     * absent.
     */
    fun onSaveInstanceState(outBundle: Bundle) {
        selectedColor?.let {
            outBundle.putString(ARG_SELECTED_COLOR, it)
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException outside the attach–detach window.
     */
    private fun getViewHolder(): UserColorViewHolder {
        return requireNotNull(viewHolder)
    }

    /**
     * Ignores the purchases response and returns the repository's color list stream.
     */
    private fun fetchAvailableColors(response: RestResponse<ActivePurchasesResponse>): Observable<RestResponse<NickColorsResponse>> {
        return userColorRepository.availableColors
    }

    /**
     * Handles the outcome of a store purchase. Completion ends the same way as a successful renew.
     */
    inner class BoostMemeInAppObserver : PurchaseFlowObserver() {

        override fun onCompleted() {
            getViewHolder().showLoading(false)
            getViewHolder().startPurchaseCompletedAnimation {
                applyNicknameColor()
                navigationController.exit()
                navigationController.sendResult(102, profile)
            }
        }

        /**
         * Shows the validation error alert, which exits the screen; the loading state is left as
         * is.
         */
        override fun onFailedOnBackend(errorCode: Int?) {
            val title = activity.getString(R.string.iap_purchase_validation_error_dialog_title)
            val text = activity.getString(R.string.iap_purchase_validation_error_dialog_text)
            showAlert(title, text)
        }

        /**
         * Only hides loading, so the user stays on the screen and can try again.
         */
        override fun onFailedOnStore() {
            getViewHolder().showLoading(false)
        }
    }
}
