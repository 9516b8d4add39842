/*
 * Drives the boost dialog: attach reads the content id, price text, free flag, currency and amount
 * from the bundle, builds the view holder, slides the panel up and wires its clicks. A boost click
 * logs analytics, shows loading and fetches the content, and the store purchase starts only after
 * a 200 response whose content can be boosted; purchase progress then arrives through the inner
 * observer. Errors show an alert whose OK or cancel closes the dialog, and the finished thank-you
 * animation closes it too. Every close goes through the dismiss callback set by the fragment, and
 * detach releases the request, animations, listeners and observer.
 */
package mobi.garlavel.inapp

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.util.animation.lottie.LottieAnimation
import mobi.garlavel.util.animation.lottie.SimpleLottieViewAnimator

@FragmentScope
class BoostContentDialogPresenter(
    private var inAppManager: InAppManager,
    private var activity: AppCompatActivity,
    private var inAppAnalyticsManager: InAppAnalyticsManager,
    private val contentApi: GarlaVelRestRequestRx.Content,
    private val connectivityMonitor: ConnectivityMonitor,
) : Presenter {

    /**
     * Injected path that always uses GarlaVelRestRequestRx.Content; the primary constructor lets
     * another content API be passed in.
     */
    @Inject
    constructor(
        inAppManager: InAppManager,
        activity: AppCompatActivity,
        inAppAnalyticsManager: InAppAnalyticsManager,
        connectivityMonitor: ConnectivityMonitor,
    ) : this(inAppManager, activity, inAppAnalyticsManager, GarlaVelRestRequestRx.Content, connectivityMonitor)

    private lateinit var viewHolder: BoostContentViewHolder
    private lateinit var contentId: String
    private lateinit var price: String
    private var isFree: Boolean = false
    private var priceAmount: Long = 0
    private lateinit var currencyCode: String
    /**
     * Holds the content fetch from the most recent boost click and is disposed in detach.
     */
    private var disposable: Disposable? = null
    private var slideAnimation: Animation? = null
    /**
     * Closes the dialog when the thank-you animation ends; it is added in setupAnimator and
     * removed in detach.
     */
    private val animationListener = object : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            this@BoostContentDialogPresenter.dismiss()
        }
    }
    private val thankYouAnimation = LottieAnimation(R.raw.thankyoutick)
    private var animator: SimpleLottieViewAnimator? = null

    /**
     * Turns purchase-flow events into UI: a store failure closes the dialog, backend validation
     * shows loading, a backend failure shows an error alert, and completion replaces the loader
     * with the thank-you animation.
     */
    inner class BoostMemeInAppObserver : PurchaseFlowObserver() {

        override fun onStorePurchaseStarted() {
        }

        override fun onCompletedInStore() {
        }

        override fun onFailedOnStore() {
            this@BoostContentDialogPresenter.dismiss()
        }

        override fun onBackendValidationStarted() {
            viewHolder.setLoadingMode()
        }

        override fun onFailedOnBackend(errorCode: Int?) {
            showErrorDialog(
                activity.getString(R.string.iap_purchase_validation_error_dialog_title),
                activity.getString(R.string.iap_purchase_validation_error_dialog_text)
            )
        }

        override fun onCompleted() {
            viewHolder.inappLoader.visibility = View.GONE
            viewHolder.boostCompletedAnimationView.visibility = View.VISIBLE
            animator?.startAnimation(thankYouAnimation)
        }
    }

    private val inAppObserver = BoostMemeInAppObserver()

    /**
     * The fragment sets this after attach; while it is null, every dismiss call does nothing.
     */
    var dismiss: (() -> Unit)? = null

    override fun attach(view: View, args: Bundle) {
        // A missing id, price or currency throws at once, before any view setup.
        contentId = args.getString(BoostContentBottomSheetDialog.ARG_CONTENT_ID)
            ?: throw IllegalStateException("boosted contentId is null")
        price = args.getString(BoostContentBottomSheetDialog.ARG_PRICE)
            ?: throw IllegalStateException("boosted meme price is null")
        isFree = args.getBoolean(BoostContentBottomSheetDialog.ARG_IS_FREE, false)
        currencyCode = args.getString(BoostContentBottomSheetDialog.ARG_CURRENCY_CODE)
            ?: throw IllegalStateException("currency code is null")
        // A free boost always reports an amount of 0, whatever value the bundle holds.
        priceAmount = if (isFree) 0L else args.getLong(BoostContentBottomSheetDialog.ARG_PRICE_AMOUNT)

        viewHolder = BoostContentViewHolder(view).apply {
            setOnBoostClick {
                inAppAnalyticsManager.trackByBoostMemeClick(priceAmount, currencyCode, contentId)
                viewHolder.setLoadingMode(true)

                // The content is fetched on every click, so the purchase starts only if the server
                // still marks the content as boostable.
                disposable = contentApi.getContentRx(contentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            if (response.status == 200 && (response.data as GarlaVel).canBeBoosted) {
                                buyBoost()
                            } else {
                                showError(false)
                            }
                        },
                        {
                            // A failed request is treated as a network error only when
                            // connectivity is inactive; otherwise the not-available message is
                            // shown.
                            showError(!connectivityMonitor.isActive)
                        }
                    )
            }

            setOnEmptySpaceClick {
                // Taps outside the panel are ignored while loading.
                if (!viewHolder.isLoadingState()) {
                    viewHolder.collapsePanel()
                }
            }
            setDismissCallback {
                this@BoostContentDialogPresenter.dismiss()
            }
        }
        viewHolder.setupSlidingPanel()

        startSlideUpAnimation()

        // The price string goes into the label as given; priceAmount is not used for display.
        viewHolder.btnBoost.text = activity.getString(R.string.iap_buy_for, price)
        setupAnimator()
    }

    /**
     * Runs from the fragment's onDestroyView; because viewHolder is lateinit, attach must already
     * have run.
     */
    override fun detach() {
        disposable.safeDispose()
        slideAnimation?.cancel()
        slideAnimation = null
        viewHolder.boostCompletedAnimationView.removeAllAnimatorListeners()
        animator?.destroy()
        viewHolder.unbind()
        inAppManager.removeFlowObserver(inAppObserver)
    }

    /**
     * While loading, back closes the dialog only if the holder reports it as cancellable and is
     * otherwise ignored; outside loading, it collapses the panel instead of closing.
     */
    fun onBackPressed() {
        if (viewHolder.isLoadingState()) {
            if (viewHolder.isCancellable()) {
                dismiss()
            }
        } else {
            viewHolder.collapsePanel()
        }
    }

    fun dismiss() {
        dismiss?.invoke()
    }

    private fun showError(isNetworkError: Boolean) {
        val message = if (isNetworkError) {
            activity.getString(R.string.feed_no_internet_error)
        } else {
            activity.getString(R.string.iap_purchase_content_boost_not_available)
        }
        // These error alerts have an empty title.
        showErrorDialog("", message)
    }

    private fun setupAnimator() {
        val animationView = viewHolder.boostCompletedAnimationView
        this.animator = SimpleLottieViewAnimator(animationView)
        animationView.addAnimatorListener(animationListener)
    }

    private fun showErrorDialog(title: String, text: String) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(text)
            .setOnCancelListener { onErrorDialogCancel(it) }
            .setPositiveButton(R.string.general_ok) { dialog: DialogInterface, which: Int -> onErrorDialogOk(dialog, which) }
            .show()
    }

    /**
     * Cancelling the alert, like pressing its OK button, closes the boost dialog as well.
     */
    private fun onErrorDialogCancel(dialog: DialogInterface) {
        dismiss()
    }

    private fun onErrorDialogOk(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        dismiss()
    }

    private fun startSlideUpAnimation() {
        // The loaded animation is kept so that detach can cancel it.
        slideAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_up).also { animation -> viewHolder.animate(animation) }
    }

    private fun buyBoost() {
        viewHolder.setLoadingMode(false)
        // Purchase events go to inAppObserver, which detach removes through removeFlowObserver.
        inAppManager.buyContentBoost(activity, contentId, isFree).observe(activity, inAppObserver)
    }
}
