/*
 * Shows a static swipe-to-smile onboarding overlay on top of the gallery content and dismisses it
 * when the user swipes left or taps. show inflates the overlay through the view holder, attaches
 * the touch listener and marks the overlay visible. hide slides the slogan and hand image off to
 * the left, then fadeOutIntro fades the whole overlay and reset clears the animators and state.
 * Registered OverlayVisibilityCallbacks hear about a visibility change only when the shown flag
 * actually flips. Dismissal by gesture also tells IntroManager that the intro was shown.
 */
package mobi.garlavel.gallery.tutorials.intro.horizontal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.Unbinder
import co.`milavia`.bricks.extras.utils.ViewUtils
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.gallery.GalleryViewProvider
import mobi.garlavel.gallery.OverlayVisibilityCallback
import mobi.garlavel.gallery.tutorials.intro.IntroManager
import mobi.garlavel.gallery.tutorials.intro.IntroViewController
import mobi.garlavel.util.AnimationUtils
import mobi.garlavel.view.OnSwipeTouchListener

class StaticSwipeIntroViewController @Inject constructor(
    private val mGalleryViewProvider: GalleryViewProvider,
    private val mIntroManager: IntroManager,
    private val innerEventsTracker: InnerEventsTracker
) : IntroViewController {

    companion object {
        const val EVENT_SWIPE_TO_SMILE = "swipe_to_smile"
    }

    /**
     * Copy-on-write set, so callbacks can be added or removed while notifyShownChanged iterates
     * it; adding the same callback twice has no effect.
     */
    private val callbacks: MutableSet<OverlayVisibilityCallback> = CopyOnWriteArraySet()
    private var isShown = false
    private var introViewHolder: StaticIntroViewHolder? = null
    private var introView: View? = null
    private var contentAnimator: ViewPropertyAnimator? = null
    private var hintAnimator: ViewPropertyAnimator? = null
    private var fadeOutAnimator: ViewPropertyAnimator? = null
    private var unbinder: Unbinder? = null
    /**
     * Set by reset and cleared by show; the fade-out steps check it so an overlay that has already
     * been torn down is not faded or reset again.
     */
    private var released: Boolean = false

    override fun show(context: Context) {
        released = false

        innerEventsTracker.trackOnboardingViewed(EVENT_SWIPE_TO_SMILE)
        val parent = mGalleryViewProvider.contentView
        val holder = StaticIntroViewHolder(parent)
        holder.sloganView!!.setText(R.string.intro_slogan_top_2)

        val introLayout = holder.introLayout
        // Touches on the overlay drive the drag, swipe and tap handling in
        // StaticSwipeTouchListener.
        introLayout!!.setOnTouchListener(StaticSwipeTouchListener(context))

        holder.imageView!!.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.horizontal_static_intro_hand))

        ViewUtils.setVisibility(arrayOf<View?>(holder.introLayout), true)
        ViewUtils.setVisibility(arrayOf<View?>(holder.contentLayout), true)

        // Callbacks receive true only if the overlay was not already marked shown.
        notifyShownChanged(true)
        introViewHolder = holder
        introView = holder.introLayout
        unbinder = Unbinder { holder.unbind() }
    }

    override fun addIntroCallback(overlayVisibilityCallback: OverlayVisibilityCallback) {
        callbacks.add(overlayVisibilityCallback)
    }

    override fun isShown(): Boolean = isShown

    override fun removeIntroCallback(overlayVisibilityCallback: OverlayVisibilityCallback) {
        callbacks.remove(overlayVisibilityCallback)
    }

    /**
     * Reports hidden, cancels and drops every animator, and marks the controller released so that
     * pending fade-out callbacks return early.
     */
    private fun reset() {
        notifyShownChanged(false)
        AnimationUtils.cancel(contentAnimator)
        AnimationUtils.cancel(hintAnimator)
        contentAnimator = null
        hintAnimator = null
        AnimationUtils.cancel(fadeOutAnimator)
        fadeOutAnimator = null

        // Views are removed and unbound only when an unbinder is held; introView is cleared either
        // way.
        unbinder?.let {
            ViewUtils.removeFromParent(introView)
            it.unbind()
            unbinder = null
        }
        introView = null
        released = true
    }

    /**
     * Shared by the swipe and tap paths: starts the hide animation and records in IntroManager
     * that the intro has been seen.
     */
    private fun finishIntro() {
        hide()
        mIntroManager.onIntroShown()
    }

    /**
     * Second stage of hiding, run when the slogan slide-out ends; skipped if reset has already
     * run.
     */
    private fun fadeOutIntro(controller: StaticSwipeIntroViewController, holder: StaticIntroViewHolder) {
        if (controller.released) {
            return
        }

        controller.fadeOutAnimator = AnimationUtils.animateFadeOutJavaCompat(holder.introLayout!!, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // reset may have run while the fade was in progress, so the end callback checks
                // again before touching the views.
                if (controller.released) {
                    return
                }
                holder.imageView!!.visibility = View.GONE
                holder.introLayout!!.visibility = View.GONE
                holder.contentLayout!!.visibility = View.GONE

                controller.notifyShownChanged(false)
                controller.fadeOutAnimator = null
                controller.reset()
            }
        })
    }

    /**
     * Updates isShown and notifies callbacks only on a real change, so repeated calls with the
     * same value stay silent.
     */
    private fun notifyShownChanged(isShown: Boolean) {
        if (this.isShown() != isShown) {
            setShown(isShown)
            for (callback in callbacks) {
                callback.onVisibilityChanged(isShown)
            }
        }
    }

    override fun setShown(isShown: Boolean) {
        this.isShown = isShown
    }

    /**
     * Does nothing unless the overlay is shown and a holder exists.
     */
    override fun hide() {
        if (!isShown()) {
            return
        }
        val holder = introViewHolder ?: return

        // Detaching the listener first stops further swipes or taps from calling finishIntro again
        // during the animation.
        holder.introLayout!!.setOnTouchListener(null)

        val hintAnimatorEndListener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                contentAnimator = null
                hintAnimator = null
            }
        }
        // The slogan and the hand each slide from their current x to minus their own width while
        // fading from 1 to 0 over 200 ms; when the slogan animation ends, the listener clears both
        // animator fields.
        contentAnimator = AnimationUtils.animateSlidingFadeOut(holder.sloganLayout!!, 200, hintAnimatorEndListener,
            holder.sloganLayout!!.x, -holder.sloganLayout!!.width.toFloat(), 1f, 0f)
        hintAnimator = AnimationUtils.animateSlidingFadeOut(holder.imageView!!, 200,
            null, holder.imageView!!.x, -holder.imageView!!.width.toFloat(), 1f, 0f)
        hintAnimator?.start()

        // The overlay fade-out is chained to the end of the slogan slide, so the two stages run in
        // sequence.
        contentAnimator!!.withEndAction { fadeOutIntro(this, holder) }
    }

    /**
     * Lets the finger drag the slogan and hand to the left; a recognised left swipe or a tap
     * finishes the intro.
     */
    private inner class StaticSwipeTouchListener(context: Context?) : OnSwipeTouchListener(context) {
        private var startX = 0f
        private var contentWidth = 0
        private var swipedAway = false

        override fun onSwipeLeft(): Boolean {
            swipedAway = true
            finishIntro()
            return false
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // The base listener runs first, so a swipe recognised on this event has already set
            // swipedAway before the UP branch checks it.
            val eaten = super.onTouch(v, event)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    swipedAway = false
                    // Stores the gap between the slogan's x and the finger, so the slogan keeps
                    // its position relative to the touch point while moving.
                    startX = introViewHolder!!.sloganLayout!!.x - event.rawX
                    contentWidth = introViewHolder!!.sloganLayout!!.width
                }
                MotionEvent.ACTION_MOVE -> {
                    val translateX = event.rawX + startX
                    // With contentWidth 400, dragging to translateX -100 gives offsetFactor -0.25
                    // and alpha 0.75; dragging right gives alpha 1 with x clamped to 0, so the
                    // views only ever move left.
                    val offsetFactor = translateX / contentWidth.toFloat()
                    val alpha = (if (translateX < 0) offsetFactor else 0f) + 1
                    introViewHolder!!.sloganLayout!!.animate().x(Math.min(translateX, 0f)).alpha(alpha).setDuration(0).start()
                    introViewHolder!!.imageView!!.animate().x(Math.min(translateX, 0f)).alpha(alpha).setDuration(0).start()
                }
                // Releasing without a recognised swipe snaps both views back to x 0 and full
                // opacity at once.
                MotionEvent.ACTION_UP -> if (!swipedAway) {
                    introViewHolder!!.sloganLayout!!.animate().x(0f).alpha(1f).setDuration(0).start()
                    introViewHolder!!.imageView!!.animate().x(0f).alpha(1f).setDuration(0).start()
                }
            }
            // The base listener's result is returned unchanged; the drag handling above does not
            // decide whether the event is consumed.
            return eaten
        }

        override fun onTap() {
            finishIntro()
        }
    }

    /**
     * Inflates the overlay into the given parent on construction and finds the child views through
     * that parent; unbind removes the overlay again and drops every reference.
     */
    private class StaticIntroViewHolder(v: View) : NewBaseControllerViewHolder(v) {
        var introLayout: View? = null
            private set
        var sloganView: TextView? = null
            private set
        var contentLayout: RelativeLayout? = null
            private set
        var imageView: ImageView? = null
            private set
        var sloganLayout: LinearLayout? = null
            private set

        init {
            // Inflated with attachToRoot false and then added explicitly, so introLayout holds the
            // overlay root rather than the parent.
            this.introLayout = LayoutInflater.from(context).inflate(R.layout.layout_static_intro, v as ViewGroup, false)
            v.addView(introLayout)

            sloganView = v.findViewById(R.id.tvIntroSlogan)
            contentLayout = v.findViewById(R.id.introContentLayout)
            imageView = v.findViewById(R.id.introImageView)
            sloganLayout = v.findViewById(R.id.introSloganLayout)
        }

        /**
         * References are nulled before the base unbind, so later nullable accesses see the overlay
         * as gone.
         */
        override fun unbind() {
            ViewUtils.removeFromParent(introLayout)
            introLayout = null
            sloganView = null
            contentLayout = null
            imageView = null
            sloganLayout = null

            super.unbind()
        }
    }

}
