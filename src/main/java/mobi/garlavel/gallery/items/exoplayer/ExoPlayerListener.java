package mobi.garlavel.gallery.items.exoplayer;

import com.google.android.exoplayer2.PlaybackException;

/**
 * What a video view hears from its player; each listener picks the events it needs.
 */
public interface ExoPlayerListener {

	default void onReady() {
	}

	default void onPlayingChanged(boolean isPlaying) {
	}

	default void onBufferingStart() {
	}

	default void onBufferingEnd() {
	}

	default void onRenderFirstFrame() {
	}

	default void onSizeChanged(int width, int height) {
	}

	default void onVideoFreezes() {
	}

	default void onVideoEnd() {
	}

	default void onError(PlaybackException error) {
	}
}
