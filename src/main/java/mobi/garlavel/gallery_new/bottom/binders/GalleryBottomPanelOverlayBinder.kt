/*
 * Switches the bottom panel between two looks. In the overlaid look, the background is shown and
 * every icon and label goes to full opacity. In the normal look, the background fades out and the
 * views are dimmed to 0.6 unless the item is smiled or unsmiled. initOverlay sets the normal
 * starting state directly, without animation. bindBottomPanelOverlay clears the given
 * AnimationsManager and then adds only the animations needed to reach the requested state. All
 * alpha changes reuse the fade-out duration.
 */
package mobi.garlavel.gallery_new.bottom.binders

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import co.`milavia`.bricks.extras.animation.AnimationsManager
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery_new.bottom.viewholder.BottomPanelViewHolder
import mobi.garlavel.util.AnimationUtils

@GalleryScope
class GalleryBottomPanelOverlayBinder @Inject constructor() {
    private fun addViewAlphaAnimation(
        animationsManager: AnimationsManager,
        alpha: Float,
        view: View
    ) {
        // Views already at the target alpha are skipped, so rebinding the same state adds no
        // animation for them.
        if (view.alpha != alpha) {
            animationsManager.add(AnimationUtils.animateAlpha(view, view.alpha, alpha, DURATION_FADE_OUT))
        }
    }

    private fun addViewsAlphaAnimation(
        animationsManager: AnimationsManager,
        alpha: Float,
        vararg views: View
    ) {
        for (view in views) {
            addViewAlphaAnimation(animationsManager, alpha, view)
        }
    }

    private fun addViewFadeOut(animationsManager: AnimationsManager, view: View) {
        // A view that is already GONE gets no fade. Otherwise it becomes GONE only when the fade
        // ends, so it stays laid out while fading.
        if (view.visibility != View.GONE) {
            animationsManager.add(
                AnimationUtils.animateFadeOut(
                    view,
                    DURATION_FADE_OUT,
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            view.visibility = View.GONE
                        }
                    })
            )
        }
    }

    fun bindBottomPanelOverlay(
        viewsProvider: BottomPanelViewHolder,
        animationsManager: AnimationsManager,
        overlayed: Boolean, isSmiled: Boolean, isUnsmiled: Boolean
    ) {
        animationsManager.clear()
        if (overlayed) {
            viewsProvider.bottomPanelBackground()?.let {
                // The background is made visible before its alpha animation, because a fade-out
                // from an earlier bind leaves it GONE.
                it.visibility = View.VISIBLE
                addViewsAlphaAnimation(
                    animationsManager, 1f,
                    it
                )
            }
            addViewsAlphaAnimation(
                animationsManager, 1f,
                viewsProvider.smileImage(),
                viewsProvider.smileCounter(),
                viewsProvider.unsmileImage(),
                viewsProvider.commentsImage(),
                viewsProvider.commentsCounter(),
                viewsProvider.activityImage(),
                viewsProvider.activityText()
            )
        } else {
            viewsProvider.bottomPanelBackground()
                ?.let { addViewFadeOut(animationsManager, it) }

            // Example: with isSmiled true and isUnsmiled false, the smile image and counter go to
            // 1, the unsmile image to 0.6, and the comments and sharing views to 0.6.
            val smileAlpha = if (isSmiled) 1f else 0.6f
            addViewsAlphaAnimation(
                animationsManager, smileAlpha,
                viewsProvider.smileImage(),
                viewsProvider.smileCounter()
            )
            val unsmileAlpha = if (isUnsmiled) 1f else 0.6f
            addViewAlphaAnimation(
                animationsManager, unsmileAlpha,
                viewsProvider.unsmileImage()
            )
            addViewsAlphaAnimation(
                animationsManager, 0.6f,
                viewsProvider.commentsImage(),
                viewsProvider.commentsCounter(),
                viewsProvider.activityImage(),
                viewsProvider.activityText()
            )
        }
    }

    fun initOverlay(viewsProvider: BottomPanelViewHolder) {
        // 0.6 matches the dimmed values bindBottomPanelOverlay uses in the normal state. A later
        // non-overlaid bind for an item with neither flag set therefore adds no animations, and
        // the hidden background is not faded again.
        viewsProvider.bottomPanelBackground()?.visibility = View.GONE
        viewsProvider.smileImage().alpha = INACTIVE_ALPHA
        viewsProvider.smileCounter().alpha = INACTIVE_ALPHA
        viewsProvider.unsmileImage().alpha = INACTIVE_ALPHA
        viewsProvider.commentsImage().alpha = INACTIVE_ALPHA
        viewsProvider.commentsCounter().alpha = INACTIVE_ALPHA
        viewsProvider.activityImage().alpha = INACTIVE_ALPHA
        viewsProvider.activityText().alpha = INACTIVE_ALPHA
    }

    companion object {
        const val DURATION_FADE_OUT = 500
        const val INACTIVE_ALPHA = 0.6f
    }

}
