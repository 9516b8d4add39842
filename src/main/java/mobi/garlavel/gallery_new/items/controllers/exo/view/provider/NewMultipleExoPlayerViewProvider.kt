/*
 * Places one PlayerView, plus an optional video-info TextView, into a video container and connects
 * an ExoPlayerFacade to them. Calls are expected in order: attach(container) first, then
 * attachPlayer; detachPlayer must come before detach, which asserts that no player is still
 * attached. The playerAttached flag is shared state: while it is set, setVisibility does nothing,
 * so a playing view cannot be hidden. forceRecreateView replaces the current view with a new one
 * at the same child index in the same parent.
 */
package mobi.garlavel.gallery_new.items.controllers.exo.view.provider

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.view.ViewGroup
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.ab.VideoInfoCriterion
import mobi.garlavel.gallery.items.controllers.exo.view.ExoPlayerViewFactory
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFacade
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion

class NewMultipleExoPlayerViewProvider @Inject constructor(
    private val exoPlayerViewFactory: ExoPlayerViewFactory,
    private val verticalFeedBarrel: VerticalFeedBarrelCriterion,
    private val videoInfoCriterion: VideoInfoCriterion
) {
    /**
     * The view found in or added to the last container passed to attach; detach clears it.
     */
    private var playerView: PlayerView? = null
    private var videoInfoView: TextView? = null
    /**
     * True from attachPlayer until detachPlayer; setVisibility and detach both read it.
     */
    private var playerAttached = false

    fun attach(videoContainer: ViewGroup) {
        // A view with id texture that is already in the container is reused, and a new one is
        // built only when none is found.
        var playerView: PlayerView? = videoContainer.findViewById(R.id.texture)
        if (playerView == null) {
            playerView = exoPlayerViewFactory.createPlayerView(verticalFeedBarrel.isVerticalBarrelFeedEnabled)
            // The view kept from an earlier attach is taken out of its parent before the new one
            // is added.
            ViewUtils.removeFromParent(this.playerView)
            videoContainer.addView(playerView)
        }
        this.playerView = playerView

        addVideoInfoView(videoContainer)
    }

    private fun addVideoInfoView(videoContainer: ViewGroup) {
        // A new info view is created on each call while the criterion is enabled;
        // detachVideoInfoView removes it again.
        if (videoInfoCriterion.isEnabled) {
            videoInfoView = exoPlayerViewFactory.createInfoView()
            videoContainer.addView(videoInfoView)
        }
    }

    fun attachPlayer(player: ExoPlayerFacade) {
        Assert.assertNotNull("playerView is null", playerView)
        // A GONE view is reported as a failure and then made visible, so the player can still be
        // attached to it.
        if (playerView?.visibility == View.GONE) {
            Assert.fail("player view is gone")
            playerView?.visibility = View.VISIBLE
        }
        playerView?.let {
            player.attach(it)
        }
        // Set even when playerView is null, because the assert above only reports the problem.
        playerAttached = true
    }

    fun attachVideoInfoView(player: ExoPlayerFacade, isStreaming: Boolean, contentId: String) {
        videoInfoView?.run {
            // The cast requires the container to give margin layout params. The top margin is half
            // the player height, so an 800 px player gives 400; before layout, or with no player
            // view, it is 0.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = (playerView?.height ?: 0) / 2
            layoutParams = params
            visibility = View.VISIBLE
            player.attachVideoInfoView(this, isStreaming, contentId)
        }
    }

    fun detach() {
        // Expects detachPlayer to have run first; the view itself stays in its container.
        Assert.assertFalse("player isn't detached", playerAttached)
        playerView = null
    }

    fun detachPlayer(player: ExoPlayerFacade) {
        // The flag is cleared first so setVisibility takes effect again.
        playerAttached = false
        playerView?.let { player.detach(it) }
    }

    fun detachVideoInfoView(player: ExoPlayerFacade, videoContainer: ViewGroup) {
        videoInfoView?.run {
            player.detachVideoInfoView()
            videoContainer.removeView(this)
        }
        // Cleared even when no info view exists, so attachVideoInfoView does nothing until an info
        // view is added again.
        videoInfoView = null
    }

    fun setAspectRatio(ratio: Float) {
        // The frame is looked up inside the player view; the cast below requires it to be an
        // AspectRatioFrameLayout.
        val frame = playerView?.findViewById<FrameLayout>(R.id.exo_content_frame)
        if (frame == null) {
            SoftAssert.fail("the player is not initialized or does not contain an exo frame")
            return
        }
        (frame as AspectRatioFrameLayout).setAspectRatio(ratio)
    }

    /**
     * Hide player view if it is not playing some video
     */
    fun setVisibility(isVisible: Boolean) {
        // While a player is attached, visibility requests are ignored.
        if (playerAttached) {
            return
        }
        playerView?.run {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    fun forceRecreateView() {
        val oldView = playerView
        // If the old view has no parent, the index is -1 and the new view is created but never
        // added anywhere.
        val parent = oldView?.parent as? ViewGroup
        val index = parent?.indexOfChild(oldView) ?: -1
        parent?.removeView(oldView)
        playerView = exoPlayerViewFactory.createPlayerView(verticalFeedBarrel.isVerticalBarrelFeedEnabled)
        parent?.addView(playerView, index)
    }
}
