// Stand-in for the YouTube Android Player API (com.google.android.youtube.player; on no registry): written from this project's callers.
// Host/device stand-in: there is no YouTube service here, so YouTubePlayerView.initialize reports
// YouTubeInitializationResult.SERVICE_MISSING (as the real API does on a device without the YouTube
// app); callers take their failure path. Nothing is played or shown.
package com.google.android.youtube.player;

/** A player handed out on successful initialization (never, with this stand-in). */
public interface YouTubePlayer {

    void loadVideo(String videoId);

    void seekToMillis(int milliSeconds);

    int getCurrentTimeMillis();

    void release();

    void setFullscreenControlFlags(int controlFlags);

    void setManageAudioFocus(boolean manageAudioFocus);

    void setShowFullscreenButton(boolean show);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    /** Something that can make players: {@link YouTubePlayerView}. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    enum ErrorReason {
        INTERNAL_ERROR,
        UNEXPECTED_SERVICE_DISCONNECTION,
        NOT_PLAYABLE,
        UNKNOWN
    }
}
