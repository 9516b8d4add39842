/*
 * Shows the swipe-left intro over the gallery and takes it down again. show inflates the overlay
 * into the gallery content view, marks it shown, notifies the callbacks and starts loading the
 * looping animation, which plays only once it is loaded and only if the intro is still shown. A
 * swipe left goes through SwipeTouchListener to finishIntro, which runs hide and reports to the
 * intro manager. hide fades the overlay out, and when the fade ends release removes it and drops
 * the holder. The shown flag and the callbacks change together in notifyShownChanged, so listeners
 * hear each change once.
 */
package mobi.garlavel.gallery.tutorials.intro.horizontal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.TextView

import co.`milavia`.bricks.extras.utils.ViewUtils

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable

import java.util.concurrent.CopyOnWriteArraySet

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.extensions.context
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.gallery.GalleryViewProvider
import mobi.garlavel.gallery.OverlayVisibilityCallback
import mobi.garlavel.gallery.tutorials.intro.IntroManager
import mobi.garlavel.gallery.tutorials.intro.IntroViewController
import mobi.garlavel.util.AnimationUtils
import mobi.garlavel.view.OnSwipeTouchListener

/**
 * Swipe-left intro of the horizontal gallery: a looping Lottie animation over the gallery content
 * view. It ends when the user swipes left.
 */
class SwipeIntroViewController @Inject constructor(
    private val galleryViewProvider: GalleryViewProvider,
    private val introManager: IntroManager,
    private val innerAnalytic: InnerAnalytic
) : IntroViewController {

    companion object {
        /**
         * The onboarding name tracked each time show runs.
         */
        const val EVENT_SWIPE_TO_SMILE = "swipe_to_smile"
    }

    /**
     * Set at the end of show and cleared by release; null while no overlay is in the view.
     */
    private var holder: ViewHolder? = null
    /**
     * The running fade-out started by hide, or null.
     */
    private var animator: ViewPropertyAnimator? = null
    /**
     * Set by release and cleared by show, so a fade-out end that arrives after release does
     * nothing.
     */
    private var animationCancelled = false
    private var shown = false
    /**
     * A set, so adding the same callback twice registers it once; iteration works on a snapshot,
     * so a callback may add or remove callbacks while it is being notified.
     */
    private val overlayCallbacks = CopyOnWriteArraySet<OverlayVisibilityCallback>()

    class ViewHolder(private val rootView: View) : DisposableViewHolder {

        private val sloganLazy = bindView<TextView>(R.id.tvIntroSlogan)
        private val animationLazy = bindView<LottieAnimationView>(R.id.introAnimation)
        private val contentLayoutLazy = bindView<View>(R.id.introContentLayout)
        private val sloganLayoutLazy = bindView<View>(R.id.introSloganLayout)

        var introLayout: View? = null
            private set

        init {
            // rootView must be a ViewGroup, or this cast throws; the overlay is inflated without
            // attaching and then added on the next lines.
            val container = rootView as ViewGroup
            val layout = LayoutInflater.from(context)
                .inflate(R.layout.layout_intro, container, false)

            introLayout = layout
            container.addView(layout)
        }

        override val view get() = rootView
        // Removes the overlay from the gallery view; the holder is not used again after this,
        // because release drops it.
        override fun dispose() {
            ViewUtils.removeFromParent(introLayout)
            introLayout = null
        }

        val introAnimation: LottieAnimationView
            get() = animationLazy.value
        val introContentLayout: View
            get() = contentLayoutLazy.value
        val introSloganLayout: View
            get() = sloganLayoutLazy.value
        val tvIntroSlogan: TextView
            get() = sloganLazy.value
    }

    /**
     * Runs after the fade-out ends. Its notifyShownChanged(false) does nothing then, because the
     * fade-out end has already cleared the flag.
     */
    private fun release() {
        notifyShownChanged(false)
        AnimationUtils.cancel(animator)
        animator = null

        holder?.dispose()
        holder = null
        animationCancelled = true
    }

    private fun finishIntro() {
        hide()
        introManager.onIntroShown()
    }

    /**
     * The composition loads asynchronously, so the intro may already be hidden; then the animation
     * is not started. The content layout stays hidden until this point.
     */
    private fun onCompositionLoaded(controller: SwipeIntroViewController, holder: ViewHolder, composition: LottieComposition) {
        if (!controller.isShown()) return
        ViewUtils.setVisibility(arrayOf<View?>(holder.introContentLayout), true)
        holder.introAnimation.apply {
            setComposition(composition)
            playAnimation()
        }
    }

    /**
     * Callbacks fire only on a real change: show, then hide, then release gives one true and one
     * false.
     */
    private fun notifyShownChanged(isShown: Boolean) {
        if (isShown() != isShown) {
            setShown(isShown)

            overlayCallbacks.forEach { it.onVisibilityChanged(isShown) }
        }
    }

    override fun hide() {
        // shown stays true during the fade-out, which lasts until onAnimationEnd clears it.
        if (!isShown()) return

        val holder = holder ?: return
        holder.introLayout?.setOnTouchListener(null)
        holder.introAnimation.apply {
            // Stops the infinite loop set in show before the animation is cancelled.
            repeatCount = 0
            cancelAnimation()
            clearAnimation()
        }

        animator = AnimationUtils.animateFadeOut(holder.introLayout!!, listener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (animationCancelled) return

                ViewUtils.setVisibility(arrayOf(holder.introLayout, holder.introContentLayout), false)
                notifyShownChanged(false)
                animator = null

                release()
            }
        })
    }

    /**
     * Resets animationCancelled so that the fade-out of this new overlay is not ignored.
     */
    override fun show(context: Context) {
        animationCancelled = false
        innerAnalytic.innerEvents().trackOnboardingViewed(EVENT_SWIPE_TO_SMILE)
        val holder = ViewHolder(galleryViewProvider.contentView).apply {
            tvIntroSlogan.setText(R.string.intro_slogan_top_2)
            introLayout!!.setOnTouchListener(SwipeTouchListener(context))
        }

        ViewUtils.setVisibility(arrayOf(holder.introLayout), true)
        holder.introAnimation.apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = LottieDrawable.RESTART
        }

        notifyShownChanged(true)

        // holder is passed in directly, so the listener does not depend on the field set below.
        LottieCompositionFactory.fromRawRes(context, R.raw.intro_swipe_left)
            .addListener { composition ->
                onCompositionLoaded(this, holder, composition)
            }

        this.holder = holder
    }

    override fun addIntroCallback(overlayVisibilityCallback: OverlayVisibilityCallback) {
        overlayCallbacks.add(overlayVisibilityCallback)
    }

    override fun isShown(): Boolean {
        return shown
    }

    override fun removeIntroCallback(overlayVisibilityCallback: OverlayVisibilityCallback) {
        overlayCallbacks.remove(overlayVisibilityCallback)
    }

    override fun setShown(isShown: Boolean) {
        shown = isShown
    }

    /**
     * Follows the finger while dragging: the slogan and the animation slide left and fade.
     */
    private inner class SwipeTouchListener(context: Context) : OnSwipeTouchListener(context) {

        private var startX = 0.0f
        private var slideWidth = 0
        private var swiped = false

        /**
         * view.animate() returns the view's one property animator, and duration 0 applies the
         * values at once, so each move replaces the last.
         */
        private fun applyTransform(view: View, alpha: Float, translation: Float) {
            view.animate()
                .translationX(translation)
                .alpha(alpha)
                .setDuration(0)
                .start()
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // super.onTouch runs first, so if it calls onSwipeLeft on this event, swiped is
            // already true when ACTION_UP is handled below.
            val consumed = super.onTouch(v, event)

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    swiped = false
                    startX = event.rawX
                    // The width is read at each press, so the fade follows the slogan's current
                    // layout.
                    slideWidth = holder!!.introSloganLayout.width
                }
                MotionEvent.ACTION_MOVE -> {
                    val slideOffset = event.rawX - startX
                    // Example: slogan width 200 and a 50 px drag left give progress -0.25 and alpha
                    // 0.75. Drags to the right keep alpha 1 and translation 0.
                    val progress = slideOffset / slideWidth

                    val alpha = 1 + if (slideOffset < 0) progress else 0.0f
                    // Example: a drag of 30 px to the right gives 30, capped to 0, so the views
                    // never move right.
                    val translation = slideOffset.coerceAtMost(0.0f)

                    val holder = holder ?: return consumed

                    applyTransform(holder.introSloganLayout, alpha, translation)
                    applyTransform(holder.introAnimation, alpha, translation)
                }
                MotionEvent.ACTION_UP -> {
                    // When no swipe left finished the intro, both views are restored to full opacity
                    // and their original position.
                    if (!swiped) {
                        val holder = holder ?: return consumed

                        applyTransform(holder.introSloganLayout, 1.0f, 0.0f)
                        applyTransform(holder.introAnimation, 1.0f, 0.0f)
                    }
                }
            }

            return consumed
        }

        /**
         * Sets swiped so the ACTION_UP handler does not snap the views back while the overlay
         * fades out.
         */
        override fun onSwipeLeft(): Boolean {
            swiped = true
            finishIntro()
            return false
        }
    }
}
