// Stand-in for the YouTube Android Player API (com.google.android.youtube.player; on no registry): written from this project's callers.
// Host/device stand-in: there is no YouTube service here, so YouTubePlayerView.initialize reports
// YouTubeInitializationResult.SERVICE_MISSING (as the real API does on a device without the YouTube
// app); callers take their failure path. Nothing is played or shown.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view a player would draw into. {@link #initialize} answers later on the main thread, like
 * the real service binding, always with {@link YouTubeInitializationResult#SERVICE_MISSING}.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener cannot be null");
        }
        mainHandler.post(() -> listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING));
    }
}
