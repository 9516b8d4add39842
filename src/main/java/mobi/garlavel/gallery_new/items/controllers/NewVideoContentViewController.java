/*
 * Base controller for a gallery item whose video arrives as a File, adding cache lookup, a delayed
 * loading error and playback gating on top of NewGarlaVelLoaderViewController. Several lifecycle
 * callbacks call checkCachedVideo, which passes a cache entry of non-zero final size to the
 * subclass's startCachedPlayback at most once until the load state is reset. Appearance, page
 * selection and freezing decide when the abstract play, pause, resume and release hooks run, and
 * each of those calls is guarded by isPlayerReady. The loading, cacheLoaded and canBeStreamed
 * flags are shared across these paths, and a main-looper handler posts the timed error. detach
 * clears the flags and the handler and drops the pending cache reset.
 */
package mobi.garlavel.gallery_new.items.controllers;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindDimen;
import butterknife.BindView;

import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.extras.os.WeakHandler;
import co.milavia.bricks.extras.utils.ViewUtils;
import co.milavia.bricks.nets.connection.ConnectivityMonitor;
import co.milavia.bricks.note.controller.NoteController;
import co.milavia.bricks.utils.DisposeUtilKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.TimeUnit;

import mobi.garlavel.R;
import mobi.garlavel.app.UpdateRiskModeController;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.cache.MediaCacheEntry;
import mobi.garlavel.cache.MediaCacheManager;
import mobi.garlavel.forceupdate.ForceUpdateCriterion;
import mobi.garlavel.gallery.ab.VideoStreamingCriterion;
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager;
import mobi.garlavel.gallery.cache.ContentDownloadConnectionObservable;
import mobi.garlavel.gallery.items.controllers.LoadingWhileShownState;
import mobi.garlavel.gallery.items.controllers.LongContentCutPresenter;
import mobi.garlavel.gallery.items.controllers.ShownState;
import mobi.garlavel.gallery.items.recycleview.GalleryContentController;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.gallery_new.analytics.ContentViewedTimeManager;
import mobi.garlavel.gallery_new.bottom.GarlaVelItemBottomPanelPresenter;
import mobi.garlavel.gallery_new.header.NewAuthorHeaderTypeCriterion;
import mobi.garlavel.gallery_new.items.blur.NewBlurItemControllerFactory;
import mobi.garlavel.gallery_new.items.controllers.header.NewHeaderActionsPresenter;
import mobi.garlavel.gallery_new.items.controllers.thumb.NewThumbViewController;
import mobi.garlavel.gallery_new.items.controllers.thumb.decorator.NewThumbDecoratorFactory;
import mobi.garlavel.gallery_new.items.controllers.utils.VideoContentViewUtils;
import mobi.garlavel.gallery_new.items.touch.ItemTouchPresenter;
import mobi.garlavel.gallery_new.items.touch.VideoItemTouchListener;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;
import mobi.garlavel.gallery_new.subscriptions.NewSubscribeButtonViewController;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.util.ContentUtils;
import mobi.garlavel.util.cache.MediaCacheUtilsKt;
import mobi.garlavel.util.rx.GarlaVelSchedulers;

public abstract class NewVideoContentViewController extends NewGarlaVelLoaderViewController<File> implements VideoItemTouchListener {

    @BindView(R.id.contentContainer) protected FrameLayout contentContainer;
    @BindView(R.id.videoContainer) protected FrameLayout videoContainer;
    @BindView(R.id.ivVideoIcon) @Nullable protected ImageView mVideoIcon;
    @BindDimen(R.dimen.new_gallery_bottom_panel_height) protected int bottomHeight;

    /**
     * Kept as one instance so that removeCallbacks in cancelDelayedError can match exactly the
     * runnable that scheduleDelayedError posted.
     */
    private final Runnable showErrorRunnable = this::showDelayedError;
    /**
     * Not posted anywhere in this class; subclasses can post it to resume a prepared player later,
     * and detach removes it along with every other pending callback.
     */
    protected final Runnable resumeRunnable = this::resumeVideoIfPrepared;

    /**
     * Bound to the main looper, so the delayed error always runs on the UI thread.
     */
    protected final Handler handler = new WeakHandler(Looper.getMainLooper());
    private final MediaCacheManager mediaCacheManager;
    protected final VideoStreamingCriterion videoStreamingCriterion;
    protected final ConnectivityMonitor connectivityMonitor;
    /**
     * Only reset here (in detach); any counting is left to subclasses.
     */
    protected int loadAttempts = 0;

    private GarlaVelAppExperimentsHelper experimentsHelper;

    /**
     * Set once cached playback has started, so later checkCachedVideo calls do nothing;
     * resetLoadState and detach clear it.
     */
    private boolean cacheLoaded;
    /**
     * True from onContentLoading until onContentShown, resetLoadState or detach; requestReload
     * uses it to choose between restarting the load and resetting the cache.
     */
    protected boolean loading;
    /**
     * Recomputed from the content in checkCachedVideo; the delayed error is only scheduled while
     * it is true.
     */
    private boolean canBeStreamed;
    private Disposable cacheSubscription;

    public NewVideoContentViewController(final NewGalleryViewItemEventListener galleryEventListener,
                                         NewGalleryFragment newMvpGarlaVelGalleryFragment,
                                         FragmentActivity activity,
                                         NewAuthorHeaderTypeCriterion authorHeaderTypeCriterion,
                                         GalleryAnalyticsEventsManager analyticsEventsManager,
                                         NewThumbViewController thumbViewController,
                                         ContentDownloadConnectionObservable contentDownloadConnectionObservable,
                                         NewSubscribeButtonViewController newSubscribeButtonViewController,
                                         AdapterItemDelegate adapterItemDelegate,
                                         MediaCacheManager mediaCacheManager,
                                         NewPagerScrollNotifier newPagerScrollNotifier,
                                         NewBlurItemControllerFactory newBlurItemControllerFactory,
                                         NewThumbDecoratorFactory thumbDecoratorFactory,
                                         NewHeaderActionsPresenter newHeaderActionsPresenter,
                                         GarlaVelItemBottomPanelPresenter garlaVelItemBottomPanelPresenter,
                                         ItemTouchPresenter newTouchPresenter,
                                         ContentViewedTimeManager contentViewedTimeManager,
                                         ForceUpdateCriterion forceUpdateCriterion,
                                         GarlaVelAppExperimentsHelper experimentsHelper,
                                         GalleryContentController galleryContentController,
                                         VerticalFeedCriterion verticalFeedCriterion,
                                         LongContentCutPresenter longContentCutPresenter,
                                         VerticalFeedBarrelCriterion verticalFeedBarrelCriterion,
                                         VideoStreamingCriterion videoStreamingCriterion,
                                         ConnectivityMonitor connectivityMonitor,
                                         UpdateRiskModeController updateRiskModeController) {
        super(galleryEventListener,
                newMvpGarlaVelGalleryFragment,
                activity,
                authorHeaderTypeCriterion,
                analyticsEventsManager,
                thumbViewController,
                contentDownloadConnectionObservable,
                newSubscribeButtonViewController,
                adapterItemDelegate,
                newBlurItemControllerFactory,
                thumbDecoratorFactory,
                newPagerScrollNotifier,
                newHeaderActionsPresenter,
                garlaVelItemBottomPanelPresenter,
                newTouchPresenter,
                contentViewedTimeManager,
                forceUpdateCriterion,
                galleryContentController,
                verticalFeedCriterion,
                longContentCutPresenter,
                verticalFeedBarrelCriterion,
                updateRiskModeController);
        this.mediaCacheManager = mediaCacheManager;
        this.experimentsHelper = experimentsHelper;
        this.videoStreamingCriterion = videoStreamingCriterion;
        this.connectivityMonitor = connectivityMonitor;
    }

    protected void setupBarrelRolling() {
        //nothing to do for video content
    }

    /**
     * Called only from checkCachedVideo, and only with an entry whose final size is non-zero, at
     * most once until the load state is reset.
     */
    protected abstract void startCachedPlayback(MediaCacheEntry entry, String videoId);

    protected abstract void pauseVideo();

    /**
     * Gates every *IfPrepared wrapper and startVideoIfAppeared, so the abstract player calls never
     * run against an unprepared player.
     */
    protected abstract boolean isPlayerReady();

    protected abstract void playVideo();

    protected abstract void resumeVideo();

    protected abstract void releaseVideo();

    /**
     * Read only by updateVideoIconVisibility; while it returns true the video icon stays hidden.
     */
    protected abstract boolean isVideoPlayable();

    /**
     * Overrides must call super so that the icon visibility is recomputed after each load; the
     * size and error arguments are not used at this level.
     */
    @CallSuper
    protected void updateIconAfterLoad(long contentSize, boolean isError) {
        updateVideoIconVisibility();
    }

    @Nullable
    private MediaCacheEntry findCacheEntry() {
        GarlaVel garlaVel = getContent();
        if (garlaVel == null) {
            return null;
        }
        // The cache name is built from both the id and the chosen URL, so the same item maps to
        // different cache entries depending on whether streaming is enabled.
        String url = videoStreamingCriterion.isVideoStreamingEnabled(garlaVel.streamingUrl) ? garlaVel.streamingUrl : garlaVel.getLoadUrl();
        String videoId = getContentId();
        String cacheFileName = MediaCacheUtilsKt.getCacheFileName(videoId, url);
        // A null result means nothing is cached, and callers treat it that way.
        return mediaCacheManager.getMediaCache(cacheFileName);
    }

    @Override
    protected View getContentView() {
        return contentContainer;
    }

    @Override
    protected View getFadeView() {
        return videoContainer;
    }

    private void cancelDelayedError() {
        handler.removeCallbacks(showErrorRunnable);
    }

    /**
     * Cancelling first keeps at most one error pending, so a repeated call restarts the countdown.
     * For example, a read timeout of 15 seconds posts the error 15000 ms later.
     */
    private void scheduleDelayedError() {
        cancelDelayedError();
        handler.postDelayed(showErrorRunnable, TimeUnit.SECONDS.toMillis(getDelaySeconds()));
    }

    private long getDelaySeconds() {
        // The delay reuses the HTTP client's content read timeout, which is given in seconds.
        return experimentsHelper.getHttpClientSettings().getContentReadTimeoutSec();
    }

    protected void onContentLoading() {
        if (!loading) {
            setContentState(LoadingWhileShownState.INSTANCE);
            // The timer only starts while the item is appeared and streamable; if the item appears
            // later while still loading, onAppearedChanged starts it then.
            if (isAppeared() && canBeStreamed) {
                scheduleDelayedError();
            }
            // Set after the state change, so repeated calls do nothing until the flag is cleared.
            loading = true;
        }
    }

    protected void onContentShown() {
        setContentState(ShownState.INSTANCE);
        cancelDelayedError();
        if (loading) {
            loading = false;
        }
    }

    protected boolean isContentBlurred() {
        GarlaVel garlaVel = getContent();
        return garlaVel != null && ContentUtils.isNeedToBlur(garlaVel);
    }

    private void showDelayedError() {
        // The check runs when the timer fires, because resetLoadState can clear loading without
        // cancelling the runnable; a zero delay shows the error at once.
        if (loading) {
            setErrorVisibility(true, 0L);
        }
    }

    @Override
    protected void setInteractionEnabled(boolean interactionEnabled) {
        super.setInteractionEnabled(interactionEnabled);
        // Turning interaction off also triggers a cache check, so an already cached file can start
        // playback.
        if (!interactionEnabled) {
            checkCachedVideo();
        }
    }

    protected final void pauseVideoIfPrepared() {
        if (isPlayerReady()) {
            pauseVideo();
        }
    }

    protected void checkCachedVideo() {
        // Returns early once cached playback has begun, and blurred content never starts cached
        // playback from here.
        if (cacheLoaded || isContentBlurred()) {
            return;
        }
        GarlaVel garlaVel = getContent();
        if (garlaVel == null) {
            return;
        }
        // Updated before the cache lookup, so the streamable flag is current even when no entry
        // exists.
        canBeStreamed = ContentUtils.canBeStreamed(garlaVel);

        MediaCacheEntry entry = findCacheEntry();
        if (entry == null) {
            return;
        }

        // A final size of 0 is not enough to play: checkCachedVideo returns, and a later call such
        // as onContentSizeKnown or onLoadSuccess tries again.
        if (entry.getFinalSize() != 0) {
            cacheLoaded = true;
            startCachedPlayback(entry, garlaVel.id);
        }
    }

    /**
     * Overrides must call super; clearing both flags lets the next checkCachedVideo start playback
     * again. A pending delayed error is left scheduled.
     */
    @CallSuper
    protected void resetLoadState() {
        cacheLoaded = false;
        loading = false;
    }

    protected final void resumeVideoIfPrepared() {
        if (isPlayerReady()) {
            resumeVideo();
        }
    }

    protected final void startVideoIfAppeared() {
        // All four conditions must hold: not frozen, player ready, page selected and item
        // appeared.
        if (!isFrozen() && isPlayerReady() && isPageSelected() && isAppeared()) {
            playVideo();
        }
    }

    /**
     * When not loading, the progress view is hidden with no delay; otherwise the loading state is
     * re-applied without touching the flag or the timer.
     */
    protected void showLoadingOrProgress() {
        if (!loading) {
            setProgressVisibility(false, 0L);
        } else {
            setContentState(LoadingWhileShownState.INSTANCE);
        }
    }

    /**
     * Used as both the success and the error callback of the cache reset, so the reload happens
     * either way. It calls super.requestReload directly so the override below is not entered
     * again.
     */
    private void retryAfterCacheReset() throws Exception {
        resumeVideoIfPrepared();
        super.requestReload();
    }

    protected final void stopVideoIfPrepared() {
        if (isPlayerReady()) {
            releaseVideo();
        }
    }

    @Override
    protected void onContentSizeKnown(long contentSize) {
        super.onContentSizeKnown(contentSize);
        checkCachedVideo();
    }

    @Override
    protected void onBeforeLoad() {
        super.onBeforeLoad();
        checkCachedVideo();
    }

    @Override
    protected void onProgressVisibilityChanged(int visibility) {
        super.onProgressVisibilityChanged(visibility);
        updateVideoIconVisibility();
    }

    @Override
    protected void setContentSize(int width, int height) {
        // SoftAssert only reports a width or height above 2048; the size is still applied.
        SoftAssert.assertTrue("Incorrect size of video content", width <= 2048
                && height <= 2048);
        super.setContentSize(width, height);
        // The content view's maximum height is limited using the header and bottom panel heights.
        VideoContentViewUtils.setConstraintMaxHeight(getContentView(), getView(), headerHeight, bottomHeight);
    }

    private void updateVideoIconVisibility() {
        // The icon shows only when the video is not playable and no progress, error or blur is
        // showing.
        boolean needVisibility = !isVideoPlayable() && !isProgressVisible() && !isErrorVisible() && !isContentBlurred();
        ViewUtils.setViewsVisibility(needVisibility, mVideoIcon);
    }

    @Override
    public void detach() {
        // A null token makes Handler drop every callback and message, including the delayed error
        // and any posted resumeRunnable.
        handler.removeCallbacksAndMessages(null);
        loading = false;
        canBeStreamed = false;
        cacheLoaded = false;
        loadAttempts = 0;
        // Disposing the in-flight cache reset keeps retryAfterCacheReset from running after
        // detach.
        DisposeUtilKt.safeDispose(cacheSubscription);
        super.detach();
    }

    @Override
    protected void requestReload() {
        if (loading) {
            //if video in loading state than just restart load
            resetLoadState();
            // While still loading, the load restarts directly: flags are cleared, a prepared
            // player is resumed and the base reload runs.
            resumeVideoIfPrepared();
            super.requestReload();
        } else {
            //if video loading is finished just reset its cache to force redownload
            if (connectivityMonitor.isActive()) {
                // Flags are cleared before the lookup so that checkCachedVideo can start cached
                // playback again after the re-download.
                resetLoadState();
                MediaCacheEntry entry = findCacheEntry();
                if (entry != null) {
                    // Any earlier reset is disposed so that only one cache reset and retry is in
                    // flight.
                    DisposeUtilKt.safeDispose(cacheSubscription);
                    // The reset runs on the content IO scheduler, and the retry is observed on the
                    // main thread because it touches the player and the views.
                    cacheSubscription = entry.resetCache()
                            .subscribeOn(GarlaVelSchedulers.getContentIO())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::retryAfterCacheReset, throwable -> retryAfterCacheReset());
                } else {
                    super.requestReload();
                }
            } else {
                // When the load has finished and the device is offline, only a notification is
                // shown and nothing is reloaded.
                NoteController.snacks().showNotification(getActivity(), R.string.feed_no_internet_error);
            }
        }
    }

    @Override
    public void onAppearedChanged(boolean isAppeared) {
        super.onAppearedChanged(isAppeared);
        if (isAppeared) {
            startVideoIfAppeared();
            // Restarts the error timer that disappearing cancelled, but only if the load is still
            // running and the content is streamable.
            if (loading && canBeStreamed) {
                scheduleDelayedError();
            }
        } else {
            // Disappearing releases the player rather than pausing it, and stops the error timer.
            stopVideoIfPrepared();
            cancelDelayedError();
        }
    }

    @Override
    public void onPageDeselected() {
        super.onPageDeselected();
        pauseVideoIfPrepared();
        // On deselection the video is paused, the progress view is hidden and the thumbnail is
        // requested again.
        progressView.setVisibility(View.GONE);
        thumbController.needToShowThumb(true);
    }

    @Override
    public void onPageSelected() {
        super.onPageSelected();
        if (isAppeared()) {
            startVideoIfAppeared();
        }
    }

    @Override
    public void setErrorVisibility(boolean visibility, long delay) {
        super.setErrorVisibility(visibility, delay);
        updateVideoIconVisibility();
    }

    @Override
    public void setFrozen(boolean frozen) {
        super.setFrozen(frozen);
        // Freezing pauses the video; unfreezing resumes playback only when appeared, and
        // startVideoIfAppeared still checks its own conditions.
        if (frozen) {
            pauseVideoIfPrepared();
        } else if (isAppeared()) {
            startVideoIfAppeared();
        }
    }

    @Override
    public void onLoadSuccess(File file) {
        // Reaching load success on a selected, unblurred page without cached playback having
        // started is reported through SoftAssert, and the method continues anyway.
        if (!cacheLoaded) {
            if (!isContentBlurred() && isPageSelected()) {
                SoftAssert.fail("video must be prepared before load is complete");
            }
        }
        if (!isPageSelected()) {
            progressView.setVisibility(View.GONE);
        }
        // Runs the cache check again so that the now complete file starts playback if it has not
        // already.
        checkCachedVideo();
        setContentState(ShownState.INSTANCE);
        cancelDelayedError();
    }
}
