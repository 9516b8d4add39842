/*
 * Runs the wheel-of-fortune shop element in the gallery: tapping spin turns the prizes image for 9
 * s, and 1.5 s later it reveals the prize group and hides the stars. Tapping sign-up opens the
 * auth screen, and a successful result makes the shop screen the new root. The nullable view
 * fields, the spin animator, the reveal job and the cancellation flag only hold meaning between
 * attach and detach, and detach resets all of them. A process-level lifecycle observer and the
 * auth result collection are started in attach and torn down in detach, so each attach starts them
 * fresh.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.items.elements.shop

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import co.`milavia`.bricks.rx.ActivityResult
import co.`milavia`.bricks.rx.RxActivityResultManager
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.shop.api.ShopApi
import mobi.garlavel.social.auth.AuthActivity

class ShopWheelFortuneViewController @Inject constructor(
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    activity: FragmentActivity,
    private val innerEventsTrackerLazy: Lazy<InnerEventsTracker>,
    private val rxActivityResultManager: RxActivityResultManager,
    private val customTagHandler: Lazy<CustomTagHandler>,
    private val rootNavigationController: Lazy<RootNavigationController>,
    private val shopApi: Lazy<ShopApi>
) : NewGalleryItemViewController(
    galleryViewItemEventListener,
    galleryFragment,
    activity
) {

    /**
     * Resolved through the Dagger Lazy on each access, so the tracker is only created when the
     * first event is sent.
     */
    private val eventsTracker: InnerEventsTracker
        get() = innerEventsTrackerLazy.get()

    override fun getLayoutId(): Int = R.layout.element_shop_wheel_fortune

    /**
     * Set in bindViews and nulled in clearViews, so every use goes through a safe call and does
     * nothing while no view is attached.
     */
    private var prizeGroup: Group? = null
    private var spinButton: TextView? = null
    private var signUpButton: TextView? = null
    private var prizeTitle: TextView? = null
    private var starsImage: ImageView? = null
    private var prizesImage: ImageView? = null
    /**
     * Shared by the two animator listeners, so the end listener can tell a natural finish from a
     * cancel.
     */
    private var animationCancelled: Boolean = false
    /**
     * Only its children are cancelled on detach, so the same scope can still launch work after the
     * next attach.
     */
    private val scope = MainScope()
    private var rotationAnimator: Animator? = null
    private var revealJob: Job? = null

    // Cancelling the spin when the app goes to background shows the prize at once
    private val processObserver = object : DefaultLifecycleObserver {
                override fun onStop(owner: LifecycleOwner) {
                    // Stops while no views are bound are ignored.
                    if (!isAttached) return

                    // Cancelling runs the first listener's cancel path, which snaps the wheel to
                    // its final angle and shows the prize group.
                    rotationAnimator?.cancel()
                }
            }

    override fun attach(view: View) {
        super.attach(view)
        ProcessLifecycleOwner.get().lifecycle.addObserver(processObserver)
        observeAuthResult()
        // Views must be bound before listeners, the title and screen tracking, because those steps
        // all read the view fields.
        bindViews(view)
        setClickListeners()
        setPrizeTitle()
        // Reads the prize group's visibility right after binding, so the event depends on the
        // state of the freshly bound layout.
        trackScreenView()
    }

    override fun detach() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(processObserver)
        // A pending reveal is finished here, because cancelChildren below would otherwise drop it
        // and leave the prize hidden.
        if (revealJob?.isActive == true) showPrizeGroup()
        scope.coroutineContext.cancelChildren()
        // Runs while the views are still bound, so the cancel listener can still reset the
        // rotation and show the prize group.
        rotationAnimator?.cancel()
        rotationAnimator = null
        clearClickListeners()
        clearViews()
        // Reset so a stale cancel from this attach cannot block the reveal in the next one.
        animationCancelled = false
        super.detach()
    }

    private fun clearClickListeners() {
        spinButton?.setOnClickListener(null)
        signUpButton?.setOnClickListener(null)
    }

    private fun clearViews() {
        prizeGroup = null
        spinButton = null
        signUpButton = null
        prizeTitle = null
        starsImage = null
        prizesImage = null
    }

    private fun bindViews(view: View) {
        prizeGroup = view.findViewById(R.id.wheelFortuneGetPrizeGroup)
        spinButton = view.findViewById(R.id.textViewSpin)
        signUpButton = view.findViewById(R.id.textViewWheelSignUp)
        prizeTitle = view.findViewById(R.id.textViewWheelGetPrizeTitle)
        starsImage = view.findViewById(R.id.imageViewWheelStars)
        prizesImage = view.findViewById(R.id.imageViewWheelPrizes)
    }

    private fun setClickListeners() {
        spinButton?.setOnClickListener(::onSpinClicked)
        signUpButton?.setOnClickListener(::onSignUpClicked)
    }

    private fun onSpinClicked(view: View) {
        eventsTracker.trackStoreWheelFortuneTapped()
        startSpinAnimation()
    }

    private fun onSignUpClicked(view: View) {
        eventsTracker.trackStoreWheelFortunePrizeTapped()
        val intent = AuthActivity.createAuthIntent(context, "fe_wheel_of_fortune")
        // The result comes back under AUTH_REQUEST_CODE, which observeAuthResult listens for.
        activity.startActivityForResult(intent, AUTH_REQUEST_CODE)
    }

    private fun setPrizeTitle() {
        // Parses the string resource in legacy HTML mode with no image getter, and passes unknown
        // tags to the custom handler.
        val html = HtmlCompat.fromHtml(
            context.getString(R.string.wheel_fortune_get_prize_title),
            HtmlCompat.FROM_HTML_MODE_LEGACY,
            null,
            customTagHandler.get()
        )
        prizeTitle?.text = html
    }

    private fun showPrizeGroup() {
        starsImage?.visibility = View.GONE
        prizeGroup?.visibility = View.VISIBLE
    }

    private fun startSpinAnimation() {
        // The button is disabled so repeated taps cannot stack animators on the same image.
        spinButton?.isEnabled = false
        // With a single target value, the animation runs from the image's current rotation up to
        // 3690 degrees.
        val animator = ObjectAnimator.ofFloat(prizesImage, View.ROTATION, ANIMATION_ROTATION_RADIUS).apply {
            duration = ANIMATION_DURATION_MLS
            interpolator = PathInterpolator(0.4f, 0.15f, 0.41f, 1f)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                // Marks the spin as cancelled and lands the wheel on 90 degrees, the same resting
                // angle as a full run, then shows the prize at once.
                override fun onAnimationCancel(animation: Animator) {
                    animationCancelled = true
                    prizesImage?.rotation = OFFSET_ROTATION_FUNXD_COIN_PRIZE
                    showPrizeGroup()
                }

                override fun onAnimationStart(animation: Animator) {
                    animationCancelled = false
                }
            })
            // Animator.cancel also delivers onAnimationEnd after onAnimationCancel, and the flag
            // set by the first listener keeps this end handler from scheduling a second reveal.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The reveal comes 1500 ms after the 9000 ms spin, about 10.5 s after the tap.
                    // It runs in scope; a detach while it is pending drops it and shows the prize at
                    // once.
                    if (!animationCancelled) {
                        revealJob = scope.launch {
                            delay(SHOW_PRIZE_DELAY_MLS)
                            showPrizeGroup()
                            eventsTracker.trackStoreWheelFortunePrizeViewed()
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }
        rotationAnimator = animator
        animator.start()
    }

    private fun trackScreenView() {
        if (prizeGroup?.visibility == View.VISIBLE) {
            eventsTracker.trackStoreWheelFortunePrizeViewed()
        } else {
            eventsTracker.trackStoreWheelFortuneViewed()
        }
    }

    private fun observeAuthResult() {
        // The collection lives in scope, so cancelChildren in detach stops it and the next attach
        // starts a new one.
        scope.launch {
            rxActivityResultManager.observeResult(AUTH_REQUEST_CODE)
                .asFlow()
                .collect(AuthResultCollector())
        }
    }

    private inner class AuthResultCollector : FlowCollector<ActivityResult.Data> {
        override suspend fun emit(value: ActivityResult.Data) {
            handleAuthResult(value)
        }

        suspend fun handleAuthResult(data: ActivityResult.Data) {
            // Only RESULT_OK navigates, and any other result code is ignored.
            if (data.resultCode == Activity.RESULT_OK) {
                rootNavigationController.get().newRoot(shopApi.get().getShopScreenKey(), null)
            }
        }
    }

    private companion object {
        const val ANIMATION_DURATION_MLS = 9000L
        const val SHOW_PRIZE_DELAY_MLS = 1500L
        const val COUNT_FULL_ROTATION = 10
        /**
         * Equals 10 × 360 + 90 = 3690 degrees, which is ten full turns ending a quarter turn past
         * the start.
         */
        const val ANIMATION_ROTATION_RADIUS = 10f * 360f + 90f
        /**
         * Matches 3690 mod 360 = 90, so a cancelled spin rests at the same angle as a completed
         * one.
         */
        const val OFFSET_ROTATION_FUNXD_COIN_PRIZE = 90f
        /**
         * Must match between startActivityForResult and observeResult, or the auth result is never
         * delivered to this controller.
         */
        const val AUTH_REQUEST_CODE = 789123
    }
}
