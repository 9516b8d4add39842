/*
 * Offers one static dispatch method for each playback event, each taking an ExoPlayerListener plus
 * any event data such as an error, a flag or a size. Every body is empty, so a call returns
 * without reaching the listener or reading its other arguments.
 */
package gallery.player;

import com.google.android.exoplayer2.PlaybackException;

import mobi.garlavel.gallery.items.exoplayer.ExoPlayerListener;

public final class ExoPlayerListeners {

    public static void dispatchPlaybackStarted(ExoPlayerListener listener) {
    }

    public static void dispatchPlaybackPaused(ExoPlayerListener listener) {
    }

    public static void dispatchPlaybackEnded(ExoPlayerListener listener) {
    }

    public static void dispatchBufferingStarted(ExoPlayerListener listener) {
    }

    public static void dispatchBufferingEnded(ExoPlayerListener listener) {
    }

    public static void dispatchPlayerError(ExoPlayerListener listener, PlaybackException error) {
    }

    public static void dispatchFirstFrameRendered(ExoPlayerListener listener) {
    }

    /**
     * The isFail flag is accepted here but never read by the empty body.
     */
    public static void dispatchLoadingChanged(ExoPlayerListener listener, boolean isFail) {
    }

    /**
     * Width and height arrive as plain ints, and nothing checks or forwards them.
     */
    public static void dispatchVideoSizeChanged(ExoPlayerListener listener, int width, int height) {
    }
}
