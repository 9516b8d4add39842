/*
 * Provides static entry points for ExoPlayer ad-loader events: load errors with their DataSpec,
 * clicks, taps and playback-state updates. Each method has an empty body, so the listener and its
 * arguments go unused.
 */
package player.ads;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;

public final class AdsLoaderListeners {

    public static void dispatchAdLoadError(AdsLoader.EventListener listener, AdsMediaSource.AdLoadException error, DataSpec dataSpec) {
    }

    public static void dispatchAdClicked(AdsLoader.EventListener listener) {
    }

    public static void dispatchAdTapped(AdsLoader.EventListener listener) {
    }

    /**
     * The AdPlaybackState passed here is neither inspected nor forwarded.
     */
    public static void dispatchAdPlaybackStateUpdated(AdsLoader.EventListener listener, AdPlaybackState adsPlaybackState) {
    }
}
