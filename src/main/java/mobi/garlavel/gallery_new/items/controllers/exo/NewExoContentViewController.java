/*
 * Drives one gallery page that plays video through a single ExoPlayer presenter, on top of the
 * video content base class. The constructor gives the presenter an init callback. When a player is
 * created, that callback installs the inner event listener. When the player is destroyed, it
 * removes the listener and shows the thumbnail again. Player events such as ready, buffering,
 * first frame, freeze and error flow from the listener into the base class's start, resume,
 * loading and load-failure paths. Two flags are shared across those paths: playerRecreated limits
 * decoder recovery to one player rebuild, and firstFrameRendered decides when the thumbnail may be
 * hidden.
 */
package mobi.garlavel.gallery_new.items.controllers.exo;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.milavia.bricks.nets.connection.ConnectivityMonitor;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;

import javax.inject.Inject;

import mobi.garlavel.app.UpdateRiskModeController;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.cache.MediaCacheEntry;
import mobi.garlavel.cache.MediaCacheManager;
import mobi.garlavel.forceupdate.ForceUpdateCriterion;
import mobi.garlavel.gallery.ab.VideoStreamingCriterion;
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager;
import mobi.garlavel.gallery.cache.ContentDownloadConnectionObservable;
import mobi.garlavel.gallery.items.controllers.ErrorWhileNoConnectionState;
import mobi.garlavel.gallery.items.controllers.LoadingState;
import mobi.garlavel.gallery.items.controllers.LongContentCutPresenter;
import mobi.garlavel.gallery.items.controllers.exo.presenter.ExoPlayerPresenter;
import mobi.garlavel.gallery.items.controllers.exo.presenter.ExoPlayerPresenterCommons;
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFacade;
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerListener;
import mobi.garlavel.gallery.items.recycleview.GalleryContentController;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.gallery_new.analytics.ContentViewedTimeManager;
import mobi.garlavel.gallery_new.bottom.GarlaVelItemBottomPanelPresenter;
import mobi.garlavel.gallery_new.header.NewAuthorHeaderTypeCriterion;
import mobi.garlavel.gallery_new.items.blur.NewBlurItemControllerFactory;
import mobi.garlavel.gallery_new.items.controllers.NewVideoContentViewController;
import mobi.garlavel.gallery_new.items.controllers.exo.presenter.single.NewSingleExoPlayerPresenter;
import mobi.garlavel.gallery_new.items.controllers.header.NewHeaderActionsPresenter;
import mobi.garlavel.gallery_new.items.controllers.thumb.NewThumbViewController;
import mobi.garlavel.gallery_new.items.controllers.thumb.decorator.NewThumbDecoratorFactory;
import mobi.garlavel.gallery_new.items.recycleview.layout.ItemsLayoutProvider;
import mobi.garlavel.gallery_new.items.touch.ItemTouchPresenter;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;
import mobi.garlavel.gallery_new.subscriptions.NewSubscribeButtonViewController;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.view.UnbinderUtils;

public class NewExoContentViewController extends NewVideoContentViewController {

    /**
     * A single listener instance is reused for every player. PlayerInitCallback installs it on
     * each newly created player and clears it when that player is destroyed.
     */
    private final PlayerEventListener playerListener = new PlayerEventListener();

    /**
     * Owns the player for this page. Every playback query in this class (playing, ready,
     * initialised) and every playback command goes through this presenter or the player it
     * returns.
     */
    protected final NewSingleExoPlayerPresenter singlePlayerPresenter;
    protected final ItemsLayoutProvider itemsLayoutProvider;

    /**
     * The same manager is also passed to super. It is held here so PlayerInitCallback can build a
     * streaming quality listener from it when the experiment is on.
     */
    private final ContentViewedTimeManager viewedTimeManager2;

    /**
     * Set once a decoder error has led to a rebuild, and cleared only by onReady or detach. A
     * decoder that keeps failing before the player becomes ready therefore ends in onLoadFailed
     * instead of being rebuilt again and again.
     */
    private boolean playerRecreated = false;
    /**
     * Set when the first frame is rendered and cleared when the player is destroyed.
     * onPlayingChanged hides the thumbnail only while this is true, so the thumbnail stays up
     * until the player has produced a picture.
     */
    private boolean firstFrameRendered = false;

    /**
     * Created in attach and released and set to null in detach. A second detach therefore passes
     * null to UnbinderUtils.
     */
    protected Unbinder unbinder;

    @Inject
    public NewExoContentViewController(@NonNull NewGalleryViewItemEventListener fragmentEventListener,
                                      @NonNull final NewGalleryFragment fragment,
                                      @NonNull FragmentActivity activity,
                                      @NonNull NewAuthorHeaderTypeCriterion authorHeaderTypeCriterion,
                                      @NonNull GalleryAnalyticsEventsManager galleryAnalyticsEventsManager,
                                      @NonNull NewThumbViewController thumbViewController,
                                      @NonNull ContentDownloadConnectionObservable contentDownloadConnectionObservable,
                                      @NonNull NewSubscribeButtonViewController subscribeButtonViewController,
                                      @NonNull AdapterItemDelegate adapterItemDelegate,
                                      @NonNull MediaCacheManager mediaCacheManager,
                                      @NonNull NewPagerScrollNotifier pagerScrollNotifier,
                                      @NonNull NewSingleExoPlayerPresenter singlePlayerPresenter,
                                      @NonNull NewBlurItemControllerFactory blurFactory,
                                      @NonNull NewThumbDecoratorFactory thumbDecoratorFactory,
                                      @NonNull NewHeaderActionsPresenter headerActionsPresenter,
                                      @NonNull GarlaVelItemBottomPanelPresenter bottomPanelPresenter,
                                      @NonNull ItemsLayoutProvider itemsLayoutProvider,
                                      @NonNull ItemTouchPresenter itemTouchPresenter,
                                      @NonNull ContentViewedTimeManager contentViewedTimeManager,
                                      @NonNull ForceUpdateCriterion forceUpdateCriterion,
                                      @NonNull GarlaVelAppExperimentsHelper appExperimentsHelper,
                                      @NonNull GalleryContentController galleryContentController,
                                      @NonNull VerticalFeedCriterion verticalFeedCriterion,
                                      @NonNull LongContentCutPresenter longContentCutPresenter,
                                      @NonNull VerticalFeedBarrelCriterion verticalFeedBarrelCriterion,
                                      @NonNull VideoStreamingCriterion videoStreamingCriterion,
                                      @NonNull ConnectivityMonitor connectivityMonitor,
                                      @NonNull UpdateRiskModeController updateRiskModeController) {
        super(fragmentEventListener, fragment, activity, authorHeaderTypeCriterion, galleryAnalyticsEventsManager,
                thumbViewController, contentDownloadConnectionObservable, subscribeButtonViewController,
                adapterItemDelegate, mediaCacheManager, pagerScrollNotifier, blurFactory, thumbDecoratorFactory,
                headerActionsPresenter, bottomPanelPresenter, itemTouchPresenter, contentViewedTimeManager,
                forceUpdateCriterion, appExperimentsHelper, galleryContentController, verticalFeedCriterion,
                longContentCutPresenter, verticalFeedBarrelCriterion, videoStreamingCriterion, connectivityMonitor,
                updateRiskModeController);
        this.viewedTimeManager2 = contentViewedTimeManager;
        this.singlePlayerPresenter = singlePlayerPresenter;
        this.itemsLayoutProvider = itemsLayoutProvider;

        // The callback registered here is what wires playerListener to each player the presenter
        // creates and unwires it on destroy. Without it no player events reach this controller.
        this.singlePlayerPresenter.init(new PlayerInitCallback());
    }

    /**
     * Rebuilds the player when the error cause is a DecoderInitializationException or an
     * IllegalArgumentException, and returns true when it did. It returns false without acting if a
     * rebuild already happened since the last onReady or detach, or for any other cause, including
     * null, since instanceof is false for null. Example: a first decoder failure leads to a
     * rebuild and returns true. A second failure before onReady returns false, so onError reports
     * the failure.
     */
    private boolean recoverFromDecoderError(@Nullable Throwable cause) {
        if (playerRecreated) {
            return false;
        }
        if (!(cause instanceof MediaCodecRenderer.DecoderInitializationException)
                && !(cause instanceof IllegalArgumentException)) {
            return false;
        }
        // The flag is set before the rebuild so that an error raised while the new player is
        // coming up cannot start another recovery.
        playerRecreated = true;
        // The playing state has to be read before recreatePlayer replaces the player. It decides
        // whether playback is started again on the new one.
        final boolean isPlaying = ExoPlayerPresenterCommons.isPlayerPlaying(singlePlayerPresenter);
        singlePlayerPresenter.recreatePlayer();
        // Runs the cached-video check again against the fresh player before any restart.
        checkCachedVideo();
        if (isPlaying) {
            startVideoIfAppeared();
        }
        return true;
    }

    @Override
    protected void resetLoadState() {
        // Stops a prepared video before the base class resets its load state, so playback does not
        // keep running for a page whose state has just been reset.
        stopVideoIfPrepared();
        super.resetLoadState();
    }

    @Override
    protected void onLoadingStarted() {
        // If the player already reports ready, the loading path is skipped and playback starts
        // through the onContentLoadedPlay hook. Otherwise the base class's loading flow runs.
        if (!isContentLoaded()) {
            super.onLoadingStarted();
        } else {
            onContentLoadedPlay();
        }
    }

    @Override
    public void attach(@NonNull View root) {
        // Views are bound before super.attach runs and before videoContainer is handed to the
        // presenter below.
        unbinder = ButterKnife.bind(this, root);
        super.attach(root);
        // The thumbnail covers the item from attach onward. It is hidden only once playback runs
        // after a first frame.
        thumbController.needToShowThumb(true);
        // The presenter attaches to this page's container, with arguments built from the gallery
        // item id.
        singlePlayerPresenter.attach(videoContainer, ExoPlayerPresenter.fillArgs(getGalleryItemId()));
        singlePlayerPresenter.setContentId(getContentId());
    }

    @Override
    public void detach() {
        // Resetting the flag lets the next attach start with one decoder recovery available again.
        playerRecreated = false;
        // The presenter is detached first, while the bound views still exist. super.detach and
        // view unbinding come after it.
        singlePlayerPresenter.detach();
        thumbController.needToShowThumb(false);
        progressView.setVisibility(View.GONE);
        super.detach();
        UnbinderUtils.unbind(unbinder);
        unbinder = null;
    }

    @Override
    protected void onLoadFailed(@Nullable String errorType, @Nullable String errorMessage) {
        // Records that an error was viewed, then the base class handles the failure.
        trackErrorViewed();
        super.onLoadFailed(errorType, errorMessage);
    }

    @Override
    public void onPageDeselected() {
        super.onPageDeselected();
        // Leaving the page goes through the resetLoadState override, so a prepared video is
        // stopped as well.
        resetLoadState();
    }

    /**
     * Taps count only on the selected page, and do nothing while an overlay is shown.
     */
    private boolean canHandleVideoTap() {
        return isPageSelected() && !isProgressVisible() && !isErrorVisible() && !isContentBlurred();
    }

    @Override
    public void onVideoTapped() {
        // Taps are ignored until the player reports ready. After that, a tap toggles playback: if
        // the player is playing it pauses, otherwise it starts if the page has appeared.
        if (!canHandleVideoTap()) {
            return;
        }
        if (!isContentLoaded()) {
            return;
        }
        if (isVideoPlayable()) {
            pauseVideoIfPrepared();
        } else {
            startVideoIfAppeared();
        }
    }

    @Override
    protected void playVideo() {
        // The loading state is shown before asking the player to retry, so the overlay is visible
        // while the player reloads.
        setContentState(LoadingState.INSTANCE);
        getExoPlayer().retry();
    }

    @Override
    protected boolean isVideoPlayable() {
        // Here "playable" means the player is currently playing. That is why onVideoTapped pauses
        // when this is true.
        return ExoPlayerPresenterCommons.isPlayerPlaying(singlePlayerPresenter);
    }

    @Override
    protected void startCachedPlayback(MediaCacheEntry mediaCacheEntry, String cid) {
        singlePlayerPresenter.prepare(mediaCacheEntry, cid);
    }

    @Override
    public int getLayoutId() {
        return itemsLayoutProvider.getVideoLayout();
    }

    @Override
    public boolean isContentLoaded() {
        // Content counts as loaded once the presenter's player is ready. onLoadingStarted,
        // onVideoTapped and onRenderFirstFrame all branch on this.
        return ExoPlayerPresenterCommons.isPlayerReady(singlePlayerPresenter);
    }

    @Override
    protected boolean isPlayerReady() {
        // This check only needs the player to be initialised. Being ready to play is checked by
        // isContentLoaded instead.
        return ExoPlayerPresenterCommons.isPlayerInit(singlePlayerPresenter);
    }

    @Override
    protected void pauseVideo() {
        getExoPlayer().pause();
    }

    @Override
    public boolean onVideoDoubleTap(@NonNull GarlaVel content) {
        // Double taps are not consumed and return false.
        return false;
    }

    @Override
    public boolean onVideoTripleTap(@NonNull GarlaVel content) {
        // Triple taps are not consumed and return false.
        return false;
    }

    /**
     * Hook for subclasses. PlayerInitCallback calls it with the new player before the listener is
     * installed.
     */
    protected void onPlayerInitialized(ExoPlayerFacade player) {
        //Stub
    }

    /**
     * Hook for subclasses. PlayerInitCallback calls it first on destroy, before the thumbnail is
     * shown and the listener is cleared.
     */
    protected void onPlayerReleased() {
        //Stub
    }

    /**
     * Called by onLoadingStarted when the player is already ready. Subclasses can change what
     * happens in that case.
     */
    protected void onContentLoadedPlay() {
        startVideoIfAppeared();
    }

    protected ExoPlayerFacade getExoPlayer() {
        // All playback commands in this class go through the player the presenter currently holds.
        return singlePlayerPresenter.getPlayer();
    }

    @Override
    protected void resumeVideo() {
        getExoPlayer().resume();
    }

    @Override
    protected void releaseVideo() {
        // The player is rewound instead of released here. The player itself stays owned by the
        // presenter.
        getExoPlayer().rewind();
    }

    /**
     * Receives player events and routes them into the base class's start, resume, loading,
     * no-connection and load-failure paths.
     */
    private class PlayerEventListener implements ExoPlayerListener {

        @Override
        public void onError(PlaybackException error) {
            // The foreground test comes from the hosting MenuActivity, which reports whether its
            // fragments are resumed.
            final boolean isForeground = ((MenuActivity) getActivity()).isFragmentsResumed();
            // There are three branches. A timeout resumes or restarts playback. Any other error
            // goes to the failure path if the page has appeared, or, off screen, once loadAttempts
            // was already 2 or more; the counter is read and then incremented only when the page
            // has not appeared. Anything else posts resumeRunnable as a retry. Example off screen,
            // starting from 0: the first two errors post retries, and the third (count 2) goes to
            // the failure path.
            if (error.getCause() instanceof ExoTimeoutException) {
                // A timeout stops the player. While the fragments are not resumed playback is only
                // asked to resume; in the foreground it is started again, as after a freeze.
                if (!isForeground) {
                    resumeVideoIfPrepared();
                } else {
                    startVideoIfAppeared();
                }
            } else if (isAppeared() || loadAttempts++ >= 2) {
                // A successful decoder recovery swallows the error, so nothing is reported for it.
                if (recoverFromDecoderError(error.getCause())) {
                    return;
                }
                // Renderer and source failures both set errorType to "decoding". Other types, and
                // errors that are not ExoPlaybackException, keep the errorType already held.
                if (error instanceof ExoPlaybackException) {
                    final ExoPlaybackException exoPlaybackException = (ExoPlaybackException) error;
                    int type = exoPlaybackException.type;
                    if (type == ExoPlaybackException.TYPE_RENDERER) {
                        errorType = "decoding";
                    } else if (type == ExoPlaybackException.TYPE_SOURCE) {
                        errorType = "decoding";
                    }
                }
                // Loading is cleared before the failure is reported.
                loading = false;
                onLoadFailed(errorType, error.getMessage());
            } else {
                // The retry is deferred to the handler instead of running inside this error
                // callback.
                handler.post(resumeRunnable);
            }
        }

        @Override
        public void onReady() {
            // Reaching ready means the player works, so a later decoder failure may trigger one
            // more rebuild.
            playerRecreated = false;
            startVideoIfAppeared();
        }

        @Override
        public void onPlayingChanged(boolean isPlaying) {
            // The thumbnail is hidden only when playback is running and a frame exists. The icon
            // is updated on every change, using the current position.
            if (isPlaying && firstFrameRendered) {
                thumbController.needToShowThumb(false);
            }
            updateIconAfterLoad(getExoPlayer().getPosition(), isPlaying);
        }

        @Override
        public void onRenderFirstFrame() {
            // Frames arriving while no content is bound are ignored.
            if (getContent() == null) {
                return;
            }
            // If loading is still in progress, the loading or progress view stays up over the
            // first frame.
            if (loading) {
                showLoadingOrProgress();
            }
            wrapContentView();
            // The thumbnail stays visible while the player is not yet ready.
            thumbController.needToShowThumb(!isContentLoaded());
            firstFrameRendered = true;
        }

        @Override
        public void onVideoFreezes() {
            // A freeze restarts playback only if the page has appeared.
            if (isAppeared()) {
                startVideoIfAppeared();
            }
        }

        @Override
        public void onBufferingStart() {
            // Buffering while connected shows the loading state. Buffering while offline shows the
            // no-connection error state instead.
            if (connectivityMonitor.isActive()) {
                onContentLoading();
            } else {
                setContentState(ErrorWhileNoConnectionState.INSTANCE);
            }
        }

        @Override
        public void onBufferingEnd() {
            // When buffering ends, playback starts if the page has appeared.
            startVideoIfAppeared();
        }
    }

    /**
     * Links player lifetime to this controller: it wires the listener and hooks to each player the
     * presenter creates, and unwires them when that player is destroyed.
     */
    private class PlayerInitCallback implements ExoPlayerPresenter.PlayerInitListener {
        @Override
        public void onPlayerInit() {
            // The subclass hook sees the new player before any events can arrive through the
            // listener.
            onPlayerInitialized(getExoPlayer());
            getExoPlayer().setPlayerListener(playerListener, true);

            // The streaming quality listener is attached only when the streaming experiment is
            // enabled. It is cleared on destroy in every case.
            if (videoStreamingCriterion.isVideoStreamingExpEnabled()) {
                getExoPlayer().setStreamingQualityListener(
                        viewedTimeManager2.createAndGetStreamingQualityListener());
            }
        }

        @Override
        public void onPlayerDestroyed() {
            onPlayerReleased();
            // With no player there are no frames, so the thumbnail is shown again. Clearing the
            // flag below means the next player can hide the thumbnail only after its own first
            // frame.
            thumbController.needToShowThumb(true);
            getExoPlayer().setPlayerListener(null);
            firstFrameRendered = false;
            getExoPlayer().setStreamingQualityListener(null);
        }
    }
}
