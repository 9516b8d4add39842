// Stand-in for the YouTube Android Player API (com.google.android.youtube.player; on no registry): written from this project's callers.
// Host/device stand-in: there is no YouTube service here, so YouTubePlayerView.initialize reports
// YouTubeInitializationResult.SERVICE_MISSING (as the real API does on a device without the YouTube
// app); callers take their failure path. Nothing is played or shown.
package com.google.android.youtube.player;

/** Outcome of {@link YouTubePlayer.Provider#initialize}. */
public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING
}
