package com.miteza.native_ad

import android.content.Context
import android.view.ViewGroup
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * Plays the video of a native ad inside its media layout, muted: [attach] puts a player view over
 * the main image, [play] and [pause] drive it, [detach] releases the player. A tap on the video
 * calls the play-click listener; the playing state and the end of the video are reported to the
 * ad.
 */
class NativeVideoController(
    private val videoUrl: String?,
    private val playingStateListener: MiteZaCustomEventVideoNative.VideoPlayingStateListener?,
    private val onVideoEnded: () -> Unit
) {

    private var player: ExoPlayer? = null
    private var playerView: StyledPlayerView? = null
    private var onPlayClickListener: (() -> Unit)? = null
    private var playWhenAttached = false

    var isVideoEnded = false
        private set

    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            playingStateListener?.onVideoPlayingStateChanged(isPlaying)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) {
                isVideoEnded = true
                onVideoEnded()
            }
        }
    }

    fun setOnPlayClickListener(listener: () -> Unit) {
        onPlayClickListener = listener
        playerView?.setOnClickListener { listener() }
    }

    /** Shows the video in [mediaLayout]; with [autoPlay] it starts at once. A missing video shows nothing. */
    fun attach(context: Context, mediaLayout: MediaLayout?, autoPlay: Boolean) {
        if (mediaLayout == null || videoUrl.isNullOrEmpty() || player != null) return
        val newPlayer = ExoPlayer.Builder(context).build().apply {
            volume = 0f
            addListener(playerListener)
            setMediaItem(MediaItem.fromUri(videoUrl))
            playWhenReady = autoPlay || playWhenAttached
            prepare()
        }
        val view = StyledPlayerView(context).apply {
            useController = false
            player = newPlayer
            onPlayClickListener?.let { listener -> setOnClickListener { listener() } }
        }
        mediaLayout.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        player = newPlayer
        playerView = view
    }

    fun play() {
        playWhenAttached = true
        if (isVideoEnded) {
            isVideoEnded = false
            player?.seekTo(0)
        }
        player?.play()
    }

    fun pause() {
        playWhenAttached = false
        player?.pause()
    }

    fun detach() {
        playerView?.let { view ->
            view.player = null
            (view.parent as? ViewGroup)?.removeView(view)
        }
        playerView = null
        player?.run {
            removeListener(playerListener)
            release()
        }
        player = null
    }
}
