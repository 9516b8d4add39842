/*
 * Gallery item for a YouTube video that shows a screenshot preview, the title and the duration,
 * and opens YoutubePlayerActivity on tap. The preview comes from the media cache in onBeforeLoad
 * when the download is complete, or from onLoadSuccess. Both paths go through showScreenshot,
 * which crops tall images and marks the content shown, while a failure or a null bitmap goes
 * through resetPreview. attach binds the views before super and starts an endless play-button
 * animation; detach cancels it and unbinds after super. startClicked blocks a second launch until
 * the item disappears or is detached.
 */
package mobi.garlavel.gallery_new.items.controllers;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.milavia.bricks.art.bitmap.BitmapLoadMeta;
import co.milavia.bricks.art.bitmap.SlicedBitmap;
import co.milavia.bricks.art.bitmap.SlicedBitmapProxy;
import co.milavia.bricks.art.drawable.SlicedDrawable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import kotlin.io.FilesKt;

import mobi.garlavel.R;
import mobi.garlavel.app.UpdateRiskModeController;
import mobi.garlavel.cache.MediaCacheEntry;
import mobi.garlavel.cache.MediaCacheManager;
import mobi.garlavel.forceupdate.ForceUpdateCriterion;
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager;
import mobi.garlavel.gallery.cache.ContentDownloadConnectionObservable;
import mobi.garlavel.gallery.items.controllers.LongContentCutPresenter;
import mobi.garlavel.gallery.items.controllers.ShownState;
import mobi.garlavel.gallery.items.recycleview.GalleryContentController;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.gallery.youtube.YoutubePlayerActivity;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGallerySnackViewer;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.gallery_new.analytics.ContentViewedTimeManager;
import mobi.garlavel.gallery_new.bottom.GarlaVelItemBottomPanelPresenter;
import mobi.garlavel.gallery_new.header.NewAuthorHeaderTypeCriterion;
import mobi.garlavel.gallery_new.items.blur.NewBlurItemControllerFactory;
import mobi.garlavel.gallery_new.items.controllers.header.NewHeaderActionsPresenter;
import mobi.garlavel.gallery_new.items.controllers.thumb.NewThumbViewController;
import mobi.garlavel.gallery_new.items.controllers.thumb.decorator.NewThumbDecoratorFactory;
import mobi.garlavel.gallery_new.items.recycleview.layout.ItemsLayoutProvider;
import mobi.garlavel.gallery_new.items.touch.ItemTouchPresenter;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;
import mobi.garlavel.gallery_new.subscriptions.NewSubscribeButtonViewController;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.util.AnimationUtils;
import mobi.garlavel.util.cache.MediaCacheUtilsKt;

public class NewYoutubeVideoContentViewController extends NewGarlaVelLoaderViewController<SlicedBitmap> {

    @BindView(R.id.contentContainer) ViewGroup mContentContainer;
    @BindView(R.id.video_screenshot) ImageView videoScreenshot;
    @BindView(R.id.video_play_view) View videoPlayView;
    @BindView(R.id.video_info_container) View videoInfoContainer;
    @BindView(R.id.video_play_anim) ImageView videoPlayAnim;
    @BindView(R.id.video_description) TextView descriptionView;
    @BindView(R.id.video_duration_label) TextView durationView;

    private final NewGallerySnackViewer snackViewer;
    private final ItemsLayoutProvider layoutProvider;
    /**
     * Set when the player activity is launched; cleared on disappearance or detach so the item can
     * launch it again.
     */
    private boolean startClicked = false;
    /**
     * Created on every attach and cancelled and dropped on detach.
     */
    private ObjectAnimator playButtonAnimator;
    /**
     * Holds the ButterKnife binding; it is null between detach and the next attach.
     */
    private Unbinder unbinder;
    private MediaCacheManager mediaCacheManager;

    @Inject
    public NewYoutubeVideoContentViewController(final NewGalleryViewItemEventListener galleryEventListener,
                                                NewGalleryFragment newMvpGarlaVelGalleryFragment,
                                                FragmentActivity activity,
                                                NewAuthorHeaderTypeCriterion authorHeaderTypeCriterion,
                                                GalleryAnalyticsEventsManager analyticsEventsManager,
                                                NewThumbViewController thumbViewController,
                                                ContentDownloadConnectionObservable contentDownloadConnectionObservable,
                                                NewSubscribeButtonViewController newSubscribeButtonViewController,
                                                AdapterItemDelegate adapterItemDelegate,
                                                NewGallerySnackViewer snackViewer,
                                                NewBlurItemControllerFactory newBlurItemControllerFactory,
                                                NewThumbDecoratorFactory thumbDecoratorFactory,
                                                NewPagerScrollNotifier newPagerScrollNotifier,
                                                NewHeaderActionsPresenter newHeaderActionsPresenter,
                                                GarlaVelItemBottomPanelPresenter garlaVelItemBottomPanelPresenter,
                                                ItemsLayoutProvider itemsLayoutProvider,
                                                ItemTouchPresenter newTouchPresenter,
                                                ContentViewedTimeManager contentViewedTimeManager,
                                                ForceUpdateCriterion forceUpdateCriterion,
                                                GalleryContentController galleryContentController,
                                                VerticalFeedCriterion verticalFeedCriterion,
                                                LongContentCutPresenter longContentCutPresenter,
                                                VerticalFeedBarrelCriterion verticalFeedBarrelCriterion,
                                                MediaCacheManager mediaCacheManager,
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

        this.snackViewer = snackViewer;
        this.layoutProvider = itemsLayoutProvider;
        this.mediaCacheManager = mediaCacheManager;
    }

    @Override
    public int getLayoutId() {
        return layoutProvider.getYouTubeLayout();
    }

    @Override
    public boolean isContentLoaded() {
        // Loaded means a drawable is set on the screenshot; resetPreview clears it, so a failed or
        // empty load counts as not loaded.
        return videoScreenshot.getDrawable() != null;
    }

    @Override
    protected View getContentView() {
        return mContentContainer;
    }

    @Override
    protected View getFadeView() {
        return videoScreenshot;
    }

    @Override
    public void onLoadFailed(@Nullable String errorTitle, @Nullable String errorMessage) {
        // Any failure clears the preview; the error title and message are not shown here.
        resetPreview();
    }

    private void setScreenshotSize(int width, int height) {
        final View contentView = getContentView();

        if (contentView == null) {
            return;
        }

        ViewGroup.LayoutParams containerLayoutParams = contentView.getLayoutParams();
        // When the container uses ConstraintLayout params, sizing is left to the constraints; the
        // screenshot gets the drawable's size only in other layouts.
        if (containerLayoutParams instanceof ConstraintLayout.LayoutParams) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = videoScreenshot.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        videoScreenshot.setLayoutParams(layoutParams);
    }

    private void startPlayButtonAnimation() {
        // The progress view is switched to determinate mode before the pulse animation starts.
        progressView.setIndeterminate(false);
        playButtonAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(getContext(), R.animator.property_play_button);
        playButtonAnimator.setTarget(videoPlayAnim);
        // With infinite reverse repeats the animation runs back and forth until detach cancels it.
        playButtonAnimator.setRepeatCount(ValueAnimator.INFINITE);
        playButtonAnimator.setRepeatMode(ValueAnimator.REVERSE);
        playButtonAnimator.start();
    }

    private void resetPreview() {
        // Clearing the drawable makes isContentLoaded false; INVISIBLE keeps the screenshot's
        // space while the play view stays shown.
        videoScreenshot.setImageDrawable(null);
        videoScreenshot.setVisibility(View.INVISIBLE);
        videoPlayView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.INVISIBLE);
        videoInfoContainer.setVisibility(View.INVISIBLE);
    }

    private void showScreenshot(@NonNull SlicedBitmap bitmap) {
        SlicedDrawable drawable = new SlicedDrawable(bitmap);
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        float aspectRatio = (float) drawableWidth / (float) drawableHeight;
        // Images narrower than 1.6 get top and bottom crop values; ratios from 1.6 up are left as
        // they are. For example, 640x480 has a ratio of about 1.33, maxHeight is 640/1.77 ≈ 361.6
        // and diff is (480 − 361.6)/2, truncated to 59.
        if (aspectRatio < 1.6f) {
            float maxHeight = (float) drawableWidth / 1.77f;
            int diff = (int) ((drawableHeight - maxHeight) / 2);
            drawable.setCrop(new Rect(0, diff, 0, diff));
        }
        videoScreenshot.setImageDrawable(drawable);
        // The intrinsic size is read again here, after the crop has been applied.
        setScreenshotSize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        setContentState(ShownState.INSTANCE);
    }

    @Override
    protected void onBeforeLoad() {
        GarlaVel garlaVel = getContent();
        if (garlaVel == null) {
            return;
        }
        String videoId = getContentId();
        // The cache name uses only the load URL; there is no streaming URL in this class.
        String cacheFileName = MediaCacheUtilsKt.getCacheFileName(videoId, garlaVel.getLoadUrl());
        MediaCacheEntry mediaCache = mediaCacheManager.getMediaCache(cacheFileName);
        // Only a completely downloaded entry is used, and the whole file is read into memory on
        // the calling thread.
        if (mediaCache != null && mediaCache.isCacheCompletelyDownloaded()) {
            byte[] imageBytes = FilesKt.readBytes(mediaCache.getCacheFile());
            SlicedBitmap slicedBitmap = SlicedBitmapProxy.get().create(
                    imageBytes,
                    0,
                    imageBytes.length,
                    BitmapLoadMeta.defaultsInmutable());
            // If decoding yields null, the preview is left unchanged.
            if (slicedBitmap != null) {
                showScreenshot(slicedBitmap);
            }
        }
    }

    @Override
    public void attach(View view) {
        // The views are bound before super.attach runs, and the animation starts after it, on the
        // bound view.
        unbinder = ButterKnife.bind(this, view);
        super.attach(view);
        startPlayButtonAnimation();
    }

    @Override
    public void detach() {
        // The animation is cancelled before the reference is dropped; unbinding waits until
        // super.detach has finished.
        AnimationUtils.cancel(playButtonAnimator);
        startClicked = false;
        playButtonAnimator = null;
        super.detach();
        unbinder.unbind();
        unbinder = null;
    }

    @Override
    public void onAppearedChanged(boolean isAppeared) {
        super.onAppearedChanged(isAppeared);
        // Disappearing re-arms the play button, so coming back lets the user launch the player
        // again.
        if (!isAppeared) {
            if (startClicked) {
                startClicked = false;
            }
        }
    }

    @Override
    public void restoreState(@Nullable Bundle bundle) {
        super.restoreState(bundle);

        GarlaVel content = getContent();
        if (content == null) {
            return;
        }

        descriptionView.setText(getContent().title);

        // Formatting in GMT turns the seconds count into elapsed time with no local offset. For
        // example, 3725 s is 3,725,000 ms and shows as 01:02:05; because HH is the hour of day,
        // the hours wrap after 24.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));

        String duration;
        if (content.video != null) {
            duration = formatter.format(new Date(content.video.duration * 1000L));
        } else {
            // A question mark is shown when the content has no video metadata.
            duration = "?";
        }
        durationView.setText(duration);
    }

    @Override
    public void setContentVisibility(boolean visibility) {
        super.setContentVisibility(visibility);
        // Hiding the content removes the play view from layout (GONE), while the info container
        // stays INVISIBLE and keeps its space.
        videoPlayView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        videoInfoContainer.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick(R.id.video_play_view)
    public void startVideo() {
        // Taps after the first are ignored until startClicked is cleared.
        if (startClicked) {
            return;
        }
        GarlaVel garlaVel = getContent();
        if (garlaVel != null && garlaVel.video != null && !TextUtils.isEmpty(garlaVel.video.url)) {
            startClicked = true;
            // The id is taken from the v query parameter of the video URL; for example, a query of
            // v=abc123 gives abc123.
            String videoId = Uri.parse(garlaVel.video.url).getQueryParameter("v");

            Activity activity = getActivity();
            Intent intent = new Intent(activity, YoutubePlayerActivity.class);
            intent.putExtra("ARG_VIDEO_ID", videoId);
            activity.startActivity(intent);
        } else {
            // Without a URL only a notification is shown, and startClicked stays false, so a later
            // tap tries again.
            snackViewer.showNotification(R.string.studio_upload_gif_by_url_empty_url_alert);
        }
    }

    @Override
    public void onLoadSuccess(SlicedBitmap slicedBitmap) {
        // A null bitmap resets the preview; the base onLoadSuccess runs after either branch.
        if (slicedBitmap != null) {
            showScreenshot(slicedBitmap);
        } else {
            resetPreview();
        }
        super.onLoadSuccess(slicedBitmap);
    }

}
