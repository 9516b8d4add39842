/*
 * Runs a three-card scratch lottery inside a gallery item: on attach it binds the views, records
 * each scratch card's id, assigns each card a prize or fail image and starts a looping hand
 * animation that hints at scratching. Touching a card stops the hint, and lifting the finger
 * removes that card's id from scratchCardIds and reports results to the events tracker; once no
 * ids remain, every card is revealed, fail texts are shown and the reveal time is saved to prefs.
 * A process-wide lifecycle observer cancels the hint when the app goes to the background. If
 * nothing was revealed yet, returning to the foreground resets the cards, refills the ids, redraws
 * the images and restarts the hint.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.items.elements.shop

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import co.`milavia`.bricks.extras.utils.DisplayUtils

import dagger.Lazy

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.common.extensions.currentUtcTime
import mobi.garlavel.common.extensions.toInt
import mobi.garlavel.common.mobi.garlavel.view.scratch.ScratchFrameLayout
import mobi.garlavel.common.mobi.garlavel.view.scratch.ScratchView
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController

class ShopScratchLotteryViewController @Inject constructor(
        galleryViewItemEventListener: NewGalleryViewItemEventListener,
        galleryFragment: NewGalleryFragment,
        activity: FragmentActivity,
        private val prefs: Lazy<Prefs>,
        private val innerEventsTracker: Lazy<InnerEventsTracker>
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    /**
     * Lets shuffleScratchImages draw images on the first attach even when needsReset is false; it
     * is cleared only at the end of attach.
     */
    private var isFirstAttach = true
    /**
     * Set only by revealAll and never cleared here, so a revealed lottery keeps initScratchIds
     * from refilling ids and makes onStop leave needsReset false.
     */
    private var revealed = false
    /**
     * Set by onStop while unrevealed and cleared by detach; resetScratches, restoreScratchIds and
     * shuffleScratchImages act only while it is true.
     */
    private var needsReset = false
    /**
     * Lets the end listener tell a natural finish, which restarts the hint, from a cancel, which
     * must not.
     */
    private var animationCancelled = false
    /**
     * Holds the hint animator so touches, onStop and detach can cancel it.
     */
    private var currentAnimator: Animator? = null

    private var mainTextView: TextView? = null
    private var additionalTextView: TextView? = null
    private var handImageView: ImageView? = null
    private var firstLayout: ScratchFrameLayout? = null
    private var secondLayout: ScratchFrameLayout? = null
    private var thirdLayout: ScratchFrameLayout? = null
    private var firstScratchImage: ImageView? = null
    private var secondScratchImage: ImageView? = null
    private var thirdScratchImage: ImageView? = null

    private val mainScope: CoroutineScope = MainScope()
    /**
     * values() returns a new array, so shuffling it in place leaves the enum untouched; the
     * exhaustive when in getItemDrawable shows PRIZE and FAIL are its entries.
     */
    private val lotteryItems = ScratchLotteryItems.values()
    /**
     * Ids of cards not yet scratched; it survives detach, so progress is kept between attaches
     * until a reset refills it.
     */
    private val scratchCardIds = mutableListOf<Int>()

    /**
     * Rebuilt on every access from the current fields, so after clearViews it yields null pairs.
     */
    private val scratchPairs: List<Pair<ScratchFrameLayout?, ImageView?>>
        get() = listOf(firstLayout to firstScratchImage, secondLayout to secondScratchImage, thirdLayout to thirdScratchImage)

    override fun getLayoutId(): Int = R.layout.element_shop_scratch_lottery

    init {
        // Registered on the process lifecycle, so onStart and onStop follow the whole app going to
        // the foreground or background rather than this fragment.
        val processObserver = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                if (!isAttached()) return
                resetScratches()
                restoreScratchIds()
                shuffleScratchImages()
                startHandAnimation()
            }

            override fun onStop(owner: LifecycleOwner) {
                // Computed before the attach check, so a backgrounding that happens while detached
                // still requests a reset for the next attach.
                needsReset = !revealed
                if (!isAttached()) return
                currentAnimator?.cancel()
            }
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(processObserver)
        // Unregisters the process observer when the gallery fragment is destroyed, because the
        // process lifecycle would otherwise keep calling into this controller.
        galleryFragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                ProcessLifecycleOwner.get().lifecycle.removeObserver(processObserver)
            }
        })
    }

    /**
     * bindViews must run first because every later step reads the layout fields through
     * scratchPairs. trackScratchResults then reports the state as attached.
     */
    override fun attach(view: View) {
        super.attach(view)
        bindViews(view)
        initScratchIds()
        attachScratchListeners()
        resetScratches()
        restoreScratchIds()
        shuffleScratchImages()
        startHandAnimation()
        trackScratchResults()
        isFirstAttach = false
    }

    override fun detach() {
        mainScope.coroutineContext.cancelChildren()
        currentAnimator?.cancel()
        currentAnimator = null
        clearScratchListeners()
        clearViews()
        resetFlags()
        super.detach()
    }

    private fun initScratchIds() {
        if (revealed) return
        if (scratchCardIds.isNotEmpty()) return
        // Fills only when empty and unrevealed, so a reattach keeps the ids already removed by
        // earlier scratches.
        scratchCardIds.addAll(scratchPairs.mapNotNull { it.first?.scratchCard?.id })
    }

    private fun bindViews(view: View) {
        mainTextView = view.findViewById(R.id.textViewMainText)
        additionalTextView = view.findViewById(R.id.textViewAdditionalText)
        handImageView = view.findViewById(R.id.imageViewScratchHand)
        firstLayout = view.findViewById(R.id.scratchFirstItem)
        secondLayout = view.findViewById(R.id.scratchSecondItem)
        thirdLayout = view.findViewById(R.id.scratchThirdItem)
        firstScratchImage = view.findViewById(R.id.imageViewFirstScratch)
        secondScratchImage = view.findViewById(R.id.imageViewSecondScratch)
        thirdScratchImage = view.findViewById(R.id.imageViewThirdScratch)
    }

    private fun attachScratchListeners() {
        scratchPairs
                .mapNotNull { it.first?.scratchCard }
                .forEach { scratchView ->
                    scratchView.setListener(object : ScratchView.ScratchProgressListener {
                        override fun onEndScratch() {
                            fragment.setEnabledTouchesPager(true)
                        }

                        override fun onStartScratch() {
                            fragment.setEnabledTouchesPager(false)
                        }
                    })
                    // A down event stops and hides the hint; an up or cancel counts the card as
                    // scratched.
                    scratchView.setOnTouchListener { v, event ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            currentAnimator?.cancel()
                            handImageView?.isVisible = false
                        }
                        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                            // remove returns true only the first time an id is removed, so each
                            // card is tracked once even if it is touched again.
                            if (scratchCardIds.remove(v.id)) {
                                trackScratchResults()
                            }
                            if (scratchCardIds.isEmpty()) {
                                revealAll()
                            }
                        }
                        // Returning false leaves the event unconsumed, so the ScratchView still
                        // handles the touch and does its own scratching.
                        return@setOnTouchListener false
                    }
                }
    }

    /**
     * Must run before clearViews, which nulls the layouts this reads; otherwise the listeners
     * would stay on the cards.
     */
    private fun clearScratchListeners() {
        scratchPairs
                .mapNotNull { it.first?.scratchCard }
                .forEach {
                    it.setListener(null)
                    it.setOnTouchListener(null)
                }
    }

    private fun clearViews() {
        mainTextView = null
        additionalTextView = null
        handImageView = null
        firstLayout = null
        secondLayout = null
        thirdLayout = null
        firstScratchImage = null
        secondScratchImage = null
        thirdScratchImage = null
    }

    private fun resetFlags() {
        needsReset = false
        animationCancelled = false
    }

    private fun restoreScratchIds() {
        if (!needsReset) return
        scratchCardIds.clear()
        // Refills all three ids so the cards count as unscratched again and startHandAnimation
        // sees a full set.
        scratchCardIds.addAll(scratchPairs.mapNotNull { it.first?.scratchCard?.id })
    }

    private fun resetScratches() {
        if (!needsReset) return
        scratchPairs
                .map { it.first }
                .forEach {
                    it?.resetScratch()
                }
    }

    // Exactly one card fails: the first randomly drawn FAIL, or the last card if none was drawn.
    private fun shuffleScratchImages() {
        // On other attaches the images are left as they are, so an in-progress game keeps its
        // outcome.
        if (!isFirstAttach && !needsReset) return
        var fail = false
        for (pair in scratchPairs) {
            val imageView = pair.second
            if (fail) {
                imageView?.setImageDrawable(getItemDrawable(ScratchLotteryItems.PRIZE))
                continue
            }
            if (pair == scratchPairs.last()) {
                imageView?.setImageDrawable(getItemDrawable(ScratchLotteryItems.FAIL))
                continue
            }
            // The draw repeats only until a FAIL appears or the last card is reached. For example,
            // if FAIL is drawn for the first card, the second and third get PRIZE.
            lotteryItems.shuffle()
            val item: ScratchLotteryItems = lotteryItems.first()
            if (item == ScratchLotteryItems.FAIL) {
                fail = true
            }
            imageView?.setImageDrawable(getItemDrawable(item))
        }
    }

    private fun startHandAnimation() {
        // The hint plays only while no card has been scratched, and after revealAll the empty set
        // also keeps it off.
        if (scratchCardIds.size != scratchPairs.size) return
        handImageView?.isVisible = true
        // Keyframes 0, -12dp, +12dp, -12dp and 0 are spread linearly over 1000 ms. Because
        // startDelay applies again on every restart, each cycle takes about 3000 ms.
        val scratchAnimator = ObjectAnimator.ofFloat(handImageView, View.TRANSLATION_X,
                TRANSLATION_X_CENTER, DisplayUtils.dpToPx(context, -TRANSLATION_X_ANIMATION_OFFSET_DP).toFloat(),
                DisplayUtils.dpToPx(context, TRANSLATION_X_ANIMATION_OFFSET_DP).toFloat(),
                DisplayUtils.dpToPx(context, -TRANSLATION_X_ANIMATION_OFFSET_DP).toFloat(),
                TRANSLATION_X_CENTER)
        scratchAnimator.duration = ANIMATION_DURATION_MLS
        scratchAnimator.startDelay = ANIMATION_START_DELAY_MLS
        scratchAnimator.interpolator = LinearInterpolator()

        scratchAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                animationCancelled = false
            }

            override fun onAnimationEnd(animator: Animator) {}

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}
        })
        scratchAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {}

            // The cancel callback sets the flag before the end callback that follows it runs, so
            // the restart below is skipped and the hand returns to center.
            override fun onAnimationCancel(animator: Animator) {
                animationCancelled = true
                handImageView?.translationX = TRANSLATION_X_CENTER
            }

            override fun onAnimationRepeat(animator: Animator) {}
        })
        // Restart the animation endlessly until it gets cancelled
        scratchAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                if (!animationCancelled) {
                    scratchAnimator.start()
                }
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}
        })

        currentAnimator = scratchAnimator
        scratchAnimator.start()
    }

    private fun trackScratchResults() {
        // Builds one value per card from whether its bitmap equals the prize bitmap, passed
        // through toInt and joined with the default ", " separator. requireNotNull throws if an
        // image has no drawable.
        scratchPairs.map { it.second }
                .map { requireNotNull(it?.drawable) as BitmapDrawable }
                .map { it.bitmap == (getItemDrawable(ScratchLotteryItems.PRIZE) as BitmapDrawable).bitmap }
                .map { it.toInt() }
                .joinToString()
                .let { drawableResults ->
                    scratchPairs
                            .map { requireNotNull(it.first?.scratchCard?.id) }
                            .map { (!scratchCardIds.contains(it)).toInt() }
                            .joinToString()
                            .let { positionResults ->
                                innerEventsTracker.get().trackStoreScratchLotteryCardScratched(drawableResults, positionResults)
                            }
                }
    }

    private fun revealAll() {
        scratchPairs
                .map { it.first }
                .forEach {
                    it?.revealScratch()
                }
        // The fail texts are set no matter which images were drawn.
        mainTextView?.text = context.getString(R.string.scratch_lottery_fail_title)
        additionalTextView?.text = context.getString(R.string.scratch_lottery_fail_description)
        // Stores the current UTC time under a fixed string key.
        prefs.get().putLong("mobi.garlavel.app.Prefs.SCRATCH_LOTTERY_REVEAL_TIME", currentUtcTime())
        revealed = true
    }

    /**
     * Loads a fresh drawable from resources on each call; the result may be null, and
     * trackScratchResults casts it to BitmapDrawable.
     */
    private fun getItemDrawable(item: ScratchLotteryItems): Drawable? =
            when (item) {
                ScratchLotteryItems.PRIZE -> context.getDrawable(R.drawable.scratch_lottery_prize)
                ScratchLotteryItems.FAIL -> context.getDrawable(R.drawable.scratch_lottery_fail)
            }

    private companion object {
        const val ANIMATION_DURATION_MLS: Long = 1_000

        const val ANIMATION_START_DELAY_MLS: Long = 2_000

        const val TRANSLATION_X_ANIMATION_OFFSET_DP: Int = 12

        const val TRANSLATION_X_CENTER: Float = 0F
    }
}
