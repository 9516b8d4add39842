/*
 * Shows a swipe-up intro over the gallery content, with a static hand image and a slogan, and
 * dismisses it when the user swipes up. show inflates the intro layout into the gallery content
 * view through StaticIntroViewHolder, attaches SwipeTouchListener and reports visibility to the
 * registered OverlayVisibilityCallback instances. The listener drags the slogan and image with the
 * finger and calls finishIntro on an upward swipe. hide fades the layout out, and only when the
 * fade ends does it hide the views, report the overlay as gone and call release, which unbinds the
 * holder.
 */
package mobi.garlavel.gallery.tutorials.intro.vertical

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

class StaticVerticalSwipeIntroViewController @Inject constructor(
    private val galleryViewProvider: GalleryViewProvider,
    private val introManager: IntroManager,
    private val innerEventsTracker: InnerEventsTracker
) : IntroViewController {

    companion object {

        /**
         * Screen name sent to the onboarding tracker each time show runs.
         */
        const val EVENT_SWIPE_TO_SMILE = "swipe_to_smile"
    }

    private var holder: StaticIntroViewHolder? = null
    /**
     * Fade-out started by hide, kept so that release can cancel it.
     */
    private var animator: ViewPropertyAnimator? = null
    /**
     * Set by release and cleared by show; while it is true, the fade-out end callback returns
     * early and touches no views.
     */
    private var animationCancelled = false
    private var shown = false
    /**
     * Copy-on-write set: adding a callback twice keeps one entry, and notification walks a
     * snapshot, so a callback may add or remove callbacks while it is being notified.
     */
    private val overlayCallbacks = CopyOnWriteArraySet<OverlayVisibilityCallback>()

    /**
     * Final teardown after the fade: the notify call does nothing when hide has already reported
     * false.
     */
    private fun release() {
        notifyShownChanged(false)
        AnimationUtils.cancel(animator)
        animator = null

        holder?.unbind()
        animationCancelled = true
    }

    /**
     * Starts the fade-out and reports the intro as seen to IntroManager at once, without waiting
     * for the fade to end.
     */
    private fun finishIntro() {
        hide()
        introManager.onIntroShown()
    }

    /**
     * Callbacks fire only when the flag actually changes, so passing the current state notifies
     * nobody.
     */
    private fun notifyShownChanged(isShown: Boolean) {
        if (isShown() != isShown) {
            setShown(isShown)

            overlayCallbacks.forEach { it.onVisibilityChanged(isShown) }
        }
    }

    override fun hide() {
        // Nothing happens unless the intro is shown and a holder exists; the touch listener is
        // removed first so the user cannot drag during the fade.
        if (!isShown()) return

        val holder = holder ?: return
        holder.introLayout?.setOnTouchListener(null)

        animator = AnimationUtils.animateFadeOut(holder.introLayout!!, listener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (animationCancelled) return

                // Both layouts are hidden only after the fade completes, and only then are
                // listeners told the overlay is gone.
                ViewUtils.setVisibility(arrayOf(holder.introLayout, holder.contentLayout), false)
                notifyShownChanged(false)
                animator = null

                release()
            }
        })
    }

    override fun show(context: Context) {
        // Cleared first so the fade-out end callback of this showing is honoured after an earlier
        // release.
        animationCancelled = false
        innerEventsTracker.trackOnboardingViewed(EVENT_SWIPE_TO_SMILE)
        val holder = StaticIntroViewHolder(galleryViewProvider.contentView)
        holder.sloganText!!.setText(R.string.intro_slogan_top_2)

        holder.introLayout!!.setOnTouchListener(SwipeTouchListener(context))
        holder.introImage!!.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.vertical_static_intro_hand))

        ViewUtils.setVisibility(arrayOf(holder.introLayout), true)
        ViewUtils.setVisibility(arrayOf<View?>(holder.contentLayout), true)
        // The holder is stored only after listeners are notified, and hide returns early until it
        // is set.
        notifyShownChanged(true)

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

    private inner class SwipeTouchListener(context: Context) : OnSwipeTouchListener(context) {

        /**
         * Finger position at ACTION_DOWN, and the slogan block height, which is the upward
         * distance over which alpha falls from 1 to 0.
         */
        private var startY = 0.0f
        private var slideHeight = 0
        /**
         * Set by onSwipeTop so that ACTION_UP does not snap the views back after a completed
         * swipe.
         */
        private var swiped = false

        /**
         * A zero duration applies the translation and alpha at once through the view's property
         * animator.
         */
        private fun applyTransform(view: View, alpha: Float, translation: Float) {
            view.animate()
                .translationY(translation)
                .alpha(alpha)
                .setDuration(0)
                .start()
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // The base listener handles the event first, so if it reports a swipe for this event,
            // swiped is already true when the ACTION_UP branch reads it.
            val consumed = super.onTouch(v, event)

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    swiped = false
                    startY = event.rawY
                    slideHeight = holder!!.sloganLayout!!.height
                }
                MotionEvent.ACTION_MOVE -> {
                    // Example: slogan height 200 and finger 50 px up give offset -50, progress
                    // -0.25, alpha 0.75 and translation -50; a downward drag keeps alpha 1 and
                    // translation 0.
                    val slideOffset = event.rawY - startY
                    val progress = slideOffset / slideHeight

                    val alpha = 1 + if (slideOffset < 0) progress else 0.0f
                    val translation = slideOffset.coerceAtMost(0.0f)

                    val holder = holder ?: return consumed

                    applyTransform(holder.sloganLayout!!, alpha, translation)
                    applyTransform(holder.introImage!!, alpha, translation)
                }
                MotionEvent.ACTION_UP -> {
                    // A drag that ends without a swipe snaps both views back to full opacity and
                    // their resting position.
                    if (!swiped) {
                        val holder = holder ?: return consumed

                        applyTransform(holder.sloganLayout!!, 1.0f, 0.0f)
                        applyTransform(holder.introImage!!, 1.0f, 0.0f)
                    }
                }
            }

            return consumed
        }

        override fun onSwipeTop(): Boolean {
            swiped = true
            finishIntro()
            return false
        }
    }

    /**
     * Inflates layout_static_intro into the given container and caches its child views; unbind
     * undoes both.
     */
    private class StaticIntroViewHolder(view: View) :
        NewBaseControllerViewHolder(view) {

        var introImageLayout: View? = null
            private set

        val introLayout: View?
            get() = introImageLayout
        var sloganText: TextView? = null
            private set
        var contentLayout: RelativeLayout? = null
            private set
        var introImage: ImageView? = null
            private set
        var sloganLayout: LinearLayout? = null
            private set

        init {
            val container = view as ViewGroup
            // The layout is inflated without attaching, so its own root is returned and stored,
            // and is then added by hand; the lookups below search the whole container, including
            // the added layout.
            val layout = LayoutInflater.from(context)
                    .inflate(R.layout.layout_static_intro, container, false)

            introImageLayout = layout
            container.addView(layout)

            sloganText = container.findViewById(R.id.tvIntroSlogan)
            contentLayout = container.findViewById(R.id.introContentLayout)
            introImage = container.findViewById(R.id.introImageView)
            sloganLayout = container.findViewById(R.id.introSloganLayout)
        }

        /**
         * Detaches the inflated layout and drops every view reference before the base unbind runs.
         */
        override fun unbind() {
            ViewUtils.removeFromParent(introImageLayout)
            introImageLayout = null

            sloganText = null
            contentLayout = null
            introImage = null
            sloganLayout = null

            super.unbind()
        }
    }
}
