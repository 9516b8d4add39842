// Stand-in for the YouTube Android Player API (com.google.android.youtube.player; on no registry): written from this project's callers.
// Host/device stand-in: there is no YouTube service here, so YouTubePlayerView.initialize reports
// YouTubeInitializationResult.SERVICE_MISSING (as the real API does on a device without the YouTube
// app); callers take their failure path. Nothing is played or shown.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Intents that hand a video to whatever app views YouTube links (the YouTube app or a browser). */
public final class YouTubeIntents {

    private YouTubeIntents() {
    }

    public static Intent createPlayVideoIntent(Context context, String videoId) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + Uri.encode(videoId)));
    }
}
