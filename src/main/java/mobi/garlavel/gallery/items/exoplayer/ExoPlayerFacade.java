/*
 * Wraps a SimpleExoPlayer so a gallery video item can prepare, play, seek and release media
 * through one object, and turns the player's callbacks into calls on one optional
 * ExoPlayerListener. The constructor registers three inner listeners on the player and attaches
 * the render tracker. destroy removes those listeners, releases the player and marks the facade
 * released, so later destroy calls return at once. Playback states flow through
 * PlayerStateListener into the facade's own playbackState, which isReady reads.
 * StreamingAnalyticsListener passes bandwidth, bitrate, resolution and load events to the
 * streaming quality listener and the StreamingProcessor. preparePlayer leaves the player paused,
 * so resume must be called to start playback.
 */
package mobi.garlavel.gallery.items.exoplayer;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.IOException;

import mobi.garlavel.gallery.cache.StreamingProcessor;
import mobi.garlavel.gallery_new.analytics.StreamingQualityListener;
import mobi.garlavel.perftest.metrics.api.RenderAnalyticsTracker;

public class ExoPlayerFacade {
    private final SimpleExoPlayer player;
    private final RenderAnalyticsTrackerImpl renderTracker;

    private final PlayerStateListener playerStateListener;
    private final AnalyticsListener analyticsListener;
    private final FacadePlayerListener playerListener;
    private final StreamingProcessor streamingProcessor;

    /**
     * Receives every forwarded event. Each callback checks it for null, so events that arrive
     * while it is unset are dropped. setPlayerListener replaces it rather than adding a second
     * one.
     */
    private @Nullable
    ExoPlayerListener listener;

    /**
     * Last isPlaying value seen by PlayerStateListener, so onPlayingChanged is forwarded only when
     * the value flips. The public isPlaying asks the player directly instead.
     */
    private boolean playing;
    /**
     * Volume to restore when audio is re-enabled. setAudioEnabled(false) sends 0 to the player
     * without changing this field, so after setVolume(0.5) a later setAudioEnabled(true) returns
     * to 0.5.
     */
    private float volume = 1.0f;
    // Internal facade state: 0 - preparing, 2 - ready, 4 - released.
    private int playbackState = 0;

    /**
     * Optional on-screen video info listener; null until attachVideoInfoView is called.
     */
    private VideoInfoListener textPlayerListener;

    private StreamingQualityListener streamingQualityListener;

    public ExoPlayerFacade(SimpleExoPlayer player, RenderAnalyticsTrackerImpl renderTracker, StreamingProcessor streamingProcessor) {
        this.player = player;
        this.renderTracker = renderTracker;

        this.playerStateListener = new PlayerStateListener();
        player.addListener(playerStateListener);
        analyticsListener = new StreamingAnalyticsListener();
        player.addAnalyticsListener(analyticsListener);

        this.streamingProcessor = streamingProcessor;

        playerListener = new FacadePlayerListener();
        player.addListener(playerListener);

        renderTracker.attach(player);
    }

    private void updateState(int playbackState) {
        if (this.playbackState != playbackState) {
            this.playbackState = playbackState;
        }
    }

    /**
     * Each call removes the listener added by the previous call before adding a new one.
     * detachVideoInfoView removes only the listener held in the field.
     */
    public void attachVideoInfoView(@NonNull TextView textView, boolean showAbr, String label) {
        if (textPlayerListener != null) {
            player.removeAnalyticsListener(textPlayerListener);
        }
        textPlayerListener = new VideoInfoListener(textView, showAbr, label);
        player.addAnalyticsListener(textPlayerListener);
    }

    /**
     * Stops the player before marking state 4, so a second call returns at the guard instead of
     * releasing the player again. The listeners are removed before release, so none of them is
     * called during teardown.
     */
    public void destroy() {
        if (isReleased()) {
            return;
        }

        stop();
        updateState(4);
        player.removeListener(playerStateListener);
        player.removeListener(playerListener);
        player.removeAnalyticsListener(analyticsListener);
        player.release();
        renderTracker.detach(player);
    }

    public void detachVideoInfoView() {
        player.removeAnalyticsListener(textPlayerListener);
        textPlayerListener = null;
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
        }
    }

    /**
     * startPrepare and stopPrepare bracket only the synchronous setup calls, not the wait until
     * STATE_READY. Resetting the state to 0 lets PlayerStateListener report onReady again for the
     * new source.
     */
    public void preparePlayer(MediaSource source) {
        renderTracker.startPrepare();
        updateState(0);
        try {
            player.setMediaSource(source);
            player.setPlayWhenReady(false);
            player.prepare();
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(ExoPlaybackException.createForRenderer(e, "", 0, null, 4, true, PlaybackException.ERROR_CODE_UNSPECIFIED));
            }
        }
        renderTracker.stopPrepare();
    }

    public void resume() {
        if (!isPlaying()) {
            player.play();
        }
    }

    /**
     * Pauses and returns to the start. The seek is skipped when the content position is already 0.
     */
    public void rewind() {
        if (isPlaying()) {
            pause();
        }

        if (player.getContentPosition() != 0) {
            seekTo(0);
        }
    }

    /**
     * Always leaves the player paused. seekTo(long, boolean) pauses only when preventPlaying is
     * true.
     */
    public void seekTo(long position) {
        if (isPlaying()) {
            pause();
        }

        player.seekTo(position);
    }

    public void setAudioEnabled(boolean enabled) {
        // The local variable shadows the field, so the stored volume is left unchanged.
        float volume = enabled ? this.volume : 0.0f;
        player.setVolume(volume);
    }

    public void setPlayerListener(@Nullable ExoPlayerListener playerListener) {
        setPlayerListener(playerListener, false);
    }

    /**
     * With reportState true, the player's current state is replayed through PlayerStateListener. A
     * newly set listener then receives the callbacks for the state already reached. For example,
     * if the player is in STATE_READY but the facade state is not yet 2, the new listener gets
     * onReady.
     */
    public void setPlayerListener(@Nullable ExoPlayerListener playerListener, boolean reportState) {
        this.listener = playerListener;
        if (reportState) {
            playerStateListener.onPlayerStateChanged(player.getPlayWhenReady(), player.getPlaybackState());
        }
    }

    public void seekTo(long position, boolean preventPlaying) {
        if (isPlaying() && preventPlaying) {
            pause();
        }

        player.seekTo(position);
    }

    public void setVolume(float value) {
        volume = value;
        player.setVolume(volume);
    }

    private boolean isReleased() {
        return playbackState == 4;
    }

    public void attach(@NonNull PlayerView view) {
        view.setPlayer(player);
    }

    public void detach(@NonNull PlayerView view) {
        view.setPlayer(null);
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getPosition() {
        return player.getCurrentPosition();
    }

    @NonNull
    public RenderAnalyticsTracker getRenderAnalyticsTracker() {
        return renderTracker;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    /**
     * True from the first STATE_READY after preparePlayer until the next preparePlayer or destroy
     * changes the facade state.
     */
    public boolean isReady() {
        return playbackState == 2;
    }

    /**
     * Prepares again with the media source that is already set, for example after an error. It
     * does not reset the facade state or the render tracker timings.
     */
    public void retry() {
        player.prepare();
    }

    public void setForegroundMode(boolean foregroundMode) {
        player.setForegroundMode(foregroundMode);
    }

    public void setStreamingQualityListener(@Nullable StreamingQualityListener streamingQualityListener) {
        this.streamingQualityListener = streamingQualityListener;
    }

    public void stop() {
        // destroy calls this before releasing the player.
        player.stop();
        player.clearMediaItems();
    }

    /**
     * lastState holds the previous playback state, so onBufferingEnd fires only when the player
     * enters STATE_READY. A repeated READY report, such as one caused by toggling playWhenReady,
     * does not trigger it again.
     */
    private class PlayerStateListener extends SimplePlayerEventListener {
        private int lastState = -1;

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (isPlaying != playing) {
                playing = isPlaying;
                if (null != listener) {
                    listener.onPlayingChanged(isPlaying);
                }
            }
        }

        @Override
        public void onPlayerError(@NonNull PlaybackException e) {
            if (null != listener) {
                listener.onError(e);
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Example: the first READY after preparePlayer with playWhenReady false calls onReady,
            // onBufferingEnd and onVideoFreezes. A later READY report after play(), with lastState
            // still READY, forwards nothing.
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    if (null != listener) {
                        listener.onBufferingStart();
                    }
                    break;
                case Player.STATE_READY:
                    // Report readiness only once per preparation
                    if (ExoPlayerFacade.this.playbackState != 2) {
                        updateState(2);

                        if (null != listener) {
                            listener.onReady();
                        }
                    }

                    if (playbackState != lastState && null != listener) {
                        listener.onBufferingEnd();
                        if (!playWhenReady) {
                            listener.onVideoFreezes();
                        }
                    }
                    break;
                case Player.STATE_ENDED:
                    if (null != listener) {
                        listener.onVideoEnd();
                    }
                    break;
                case Player.STATE_IDLE:
                default:
                    // ignore
                    break;
            }
            // Updated for every state, IDLE included, so a move from IDLE back to READY counts as
            // a change.
            lastState = playbackState;
        }
    }

    /**
     * Shows the label and the video height, for example "abr: name, 720" when showAbr is true and
     * "name, 720" otherwise. Width is ignored.
     */
    private class VideoInfoListener implements AnalyticsListener {
        private TextView textView;
        private String label;
        private boolean showAbr;

        VideoInfoListener(TextView textView, boolean showAbr, String label) {
            this.textView = textView;
            this.showAbr = showAbr;
            this.label = label;
        }

        @Override
        public void onVideoSizeChanged(@NonNull AnalyticsListener.EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            StringBuilder sb = new StringBuilder();
            if (showAbr) {
                sb.append("abr: ");
            }
            sb.append(label).append(", ").append(height);
            textView.setText(sb.toString());
        }
    }

    /**
     * Forwards first-frame and video-size events. It is registered on the same player as
     * PlayerStateListener, and the two handle separate callbacks.
     */
    private class FacadePlayerListener implements Player.Listener {
        @Override
        public void onRenderedFirstFrame() {
            if (null != listener) {
                listener.onRenderFirstFrame();
            }
        }

        @Override
        public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
            if (null != listener) {
                listener.onSizeChanged(videoSize.width, videoSize.height);
            }
        }
    }

    /**
     * Passes stream quality events to the optional StreamingQualityListener. The
     * StreamingProcessor always receives the bandwidth estimate, even when no quality listener is
     * set.
     */
    private class StreamingAnalyticsListener implements AnalyticsListener {
        @Override
        public void onBandwidthEstimate(@NonNull EventTime eventTime,
                                        int totalLoadTimeMs,
                                        long totalBytesLoaded,
                                        long bitrateEstimate) {
            if (streamingQualityListener != null) {
                streamingQualityListener.onBandwidthChanged(bitrateEstimate);
            }
            streamingProcessor.changePreCacheParameters(bitrateEstimate);
        }

        @Override
        public void onVideoInputFormatChanged(@NonNull EventTime eventTime,
                                              @NonNull Format format,
                                              @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
            if (streamingQualityListener != null) {
                // Reports the bitrate declared in the new input format, not a measured rate.
                streamingQualityListener.onVideoBitrateChanged(format.bitrate);
            }
        }

        @Override
        public void onVideoSizeChanged(@NonNull EventTime eventTime,
                                       int width,
                                       int height,
                                       int unappliedRotationDegrees,
                                       float pixelWidthHeightRatio) {
            if (streamingQualityListener != null) {
                streamingQualityListener.onVideoResolutionChanged(height);
            }
        }

        @Override
        public void onLoadCompleted(@NonNull EventTime eventTime,
                                    @NonNull LoadEventInfo loadEventInfo,
                                    @NonNull MediaLoadData mediaLoadData) {
            // A completed load counts as a finished download, as do canceled and failed loads.
            streamingProcessor.onDownloadingCompleted();
        }

        @Override
        public void onLoadCanceled(@NonNull EventTime eventTime,
                                   @NonNull LoadEventInfo loadEventInfo,
                                   @NonNull MediaLoadData mediaLoadData) {
            streamingProcessor.onDownloadingCompleted();
        }

        @Override
        public void onLoadError(@NonNull EventTime eventTime,
                                @NonNull LoadEventInfo loadEventInfo,
                                @NonNull MediaLoadData mediaLoadData,
                                @NonNull IOException error,
                                boolean wasCanceled) {
            // Errors end the download the same way as a cancel, so the processor is told in every
            // case where a load stops.
            streamingProcessor.onDownloadingCompleted();
        }
    }
}
