/*
 * Plays an in-house video native ad only while its media layout is attached and visible, with a
 * shared observer deciding which ad may play. render registers an attach listener, and on window
 * attach the video controller is attached and visibility tracking starts. Visibility callbacks
 * then start or pause playback. Starting joins the observer and plays only if autoplay is enabled
 * and the slot is granted, while a play click forces the slot. Detach, pause, clear and destroy
 * stop tracking and leave the observer.
 */
package com.miteza.native_ad

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.Group
import com.miteza.util.MiteZaParamsProxy
import org.json.JSONObject

/**
 * Class represents custom in-house video native ad.
 *
 * Supported functionality:
 * * Play videos while the native ad view is visible
 */
internal class RecyclerVideoInHouseNativeAd(
    context: Context,
    jsonObject: JSONObject,
    customEventNativeListener: CustomEventNative.CustomEventNativeListener,
    videoResponseHeaders: MiteZaCustomEventVideoNative.VideoResponseHeaders,
    clickTrackingUrls: List<String>,
    videoPlayingStateListener: MiteZaCustomEventVideoNative.VideoPlayingStateListener,
    customEventNative: CustomEventNative
) : MiteZaCustomEventVideoNative.MiteZaVideoNativeAd(
        context,
        jsonObject,
        customEventNativeListener,
        videoResponseHeaders,
        clickTrackingUrls,
        videoPlayingStateListener,
        customEventNative) {

    private val observer = RecyclerInHouseVastPlayingObserverProvider.getCommentsObserver()
    private val visibilityTracker = VisibilityTracker(context).apply {
        setVisibilityThrottleMillis(VISIBILITY_THROTTLING_MS)
    }
    /**
     * True between startPlayback and pausePlayback or releaseTracking, so repeated visible reports
     * do not join the observer again.
     */
    private var playbackAttached = false
    private val visibilityTrackerListener = VisibilityTracker.VisibilityTrackerListener { visibleViews, invisibleViews ->
        onVisibilityChanged(visibleViews, invisibleViews)
    }

    // region: video visibility

    private fun attachVisibilityTracking(mediaLayout: View) {
        visibilityTracker.setVisibilityTrackerListener(visibilityTrackerListener)
        // Tracks mainImageView against the media layout with play, pause and impression thresholds
        // from visibilityParams; the !! throws if mainImageView is null.
        visibilityTracker.addView(mainImageView!!, mediaLayout, visibilityParams.getPlayVisiblePercent(),
            visibilityParams.getPauseVisiblePercent(),
            visibilityParams.getImpressionVisiblePx())
    }

    private fun releaseTracking() {
        // Leaving the observer first frees the slot for another ad, and removing the attach
        // listener stops a later window attach from restarting tracking.
        observer.detach(this)
        playbackAttached = false
        visibilityTracker.destroy()
        mediaLayout?.removeOnAttachStateChangeListener(attachStateListener)
    }

    private fun stopTracking() {
        // Only the tracker is destroyed; leaving the observer is left to pausePlayback, which
        // callers run next.
        visibilityTracker.destroy()
    }

    private fun onVisibilityChanged(visibleViews: List<View>, invisibleViews: List<View>) {
        // When both lists are non-empty, an ad not yet attached starts and an attached one pauses.
        if (visibleViews.isNotEmpty() && !playbackAttached) {
            startPlayback()
        } else if (invisibleViews.isNotEmpty() && playbackAttached) {
            pausePlayback()
        }
    }

    private fun startPlayback() {
        playbackAttached = true
        // The ad joins the observer even when autoplay is off or play is refused, so a later
        // detach of another ad can offer it playback.
        observer.attach(this)
        if (MiteZaParamsProxy.isAutoplayInVastCommentsEnabled() && observer.play(this)) {
            videoController.play()
        }
    }

    private fun pausePlayback() {
        if (!playbackAttached) {
            return
        }

        observer.detach(this)
        videoController.pause()
        playbackAttached = false
    }

    // region: base native ad contract

    override fun clear(view: View) {
        releaseTracking()
        super.clear(view)
    }

    override fun destroy() {
        releaseTracking()
        // Cleared so onResume cannot attach tracking to a destroyed ad again.
        mediaLayout = null
        super.destroy()
    }

    override fun onResume() {
        // If the layout is not attached yet, tracking starts later from attachStateListener
        // instead.
        if (null != mediaLayout && mediaLayout!!.isAttachedToWindow) {
            attachVisibilityTracking(mediaLayout!!)
        }
    }

    override fun onPause() {
        stopTracking()
        pausePlayback()
    }

    override fun render(mediaLayout: MediaLayout, callToAction: View?, overlayGroup: Group?, videoPlayDrawableId: Int, isKeepCtaButton: Boolean) {
        super.render(mediaLayout, callToAction, overlayGroup, videoPlayDrawableId, isKeepCtaButton)
        // Without a main image neither the play-click handler nor the attach listener is set, so
        // window attachment never starts tracking for this ad.
        if (mainImageView == null) {
            return
        }

        videoController.setOnPlayClickListener { onPlayClicked() }
        this.mediaLayout?.addOnAttachStateChangeListener(attachStateListener)
    }

    /**
     * The video is attached when the layout is attached to the window (attachStateListener) and
     * plays as the observer allows.
     */
    override fun attachVideo(mediaLayout: MediaLayout) {
    }

    override fun updateCtaVisibility(isVideoEnded: Boolean, keepCtaButton: Boolean, cta: View?) {
        if (isCtaEnabled) {
            cta?.visibility = View.VISIBLE
        } else {
            cta?.visibility = View.GONE
        }
    }

    // region: observer handling

    fun onCanPlayStateChanged(canPlay: Boolean) {
        // The ad already holding the slot ignores a can-play offer and keeps playing.
        if (canPlay && observer.activeAd == this) {
            return
        }

        // Any false condition pauses, which is how a forcePlay by another ad stops this one.
        if (MiteZaParamsProxy.isAutoplayInVastCommentsEnabled() && canPlay && observer.activeAd != this && observer.play(this)) {
            videoController.play()
        } else {
            videoController.pause()
        }
    }

    private fun onPlayClicked() {
        // Claims the slot even if another ad holds it, which pauses each other attached ad.
        observer.forcePlay(this)
    }

    private val attachStateListener: View.OnAttachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            videoController.attach(videoContext, mediaLayout, false)
            attachVisibilityTracking(mediaLayout!!)
        }

        override fun onViewDetachedFromWindow(v: View) {
            // Tracking stops first so that no late visible callback restarts playback after
            // pausePlayback leaves the observer.
            stopTracking()
            pausePlayback()
            videoController.detach()
        }
    }

    private companion object {
        @Deprecated("Нигде не используется, удалить?")
        const val VISIBILITY_THROTTLING_MS = 300
    }
}
