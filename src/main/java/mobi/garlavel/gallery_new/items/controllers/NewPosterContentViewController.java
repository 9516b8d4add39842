/*
 * Shows a poster image inside a gallery item whose content is loaded by the parent loader
 * controller. A poster can arrive by two paths. onBeforeLoad decodes the content straight from the
 * media cache when the cached file is complete, and onLoadSuccess receives the loaded object. Both
 * paths end in showPoster, which lazily gets a PosterImagePresenter from PosterImageProvider,
 * places the object into the image view and marks the content as shown. attach binds the views
 * before it reattaches any existing presenter and calls the parent; detach tears the presenter
 * down, hides the progress and fade views, calls the parent and unbinds last.
 */
package mobi.garlavel.gallery_new.items.controllers;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.milavia.bricks.art.bitmap.BitmapLoadMeta;
import co.milavia.bricks.art.bitmap.SlicedBitmap;
import co.milavia.bricks.art.bitmap.SlicedBitmapProxy;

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
import mobi.garlavel.gallery.items.controllers.ErrorState;
import mobi.garlavel.gallery.items.controllers.LongContentCutPresenter;
import mobi.garlavel.gallery.items.controllers.ShownState;
import mobi.garlavel.gallery.items.controllers.poster.PosterImagePresenter;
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
import mobi.garlavel.gallery_new.items.controllers.poster.PosterImageProvider;
import mobi.garlavel.gallery_new.items.controllers.thumb.NewThumbViewController;
import mobi.garlavel.gallery_new.items.controllers.thumb.decorator.NewThumbDecoratorFactory;
import mobi.garlavel.gallery_new.items.recycleview.layout.ItemsLayoutProvider;
import mobi.garlavel.gallery_new.items.touch.ItemTouchPresenter;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;
import mobi.garlavel.gallery_new.subscriptions.NewSubscribeButtonViewController;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.util.cache.MediaCacheUtilsKt;
import mobi.garlavel.view.UnbinderUtils;

public class NewPosterContentViewController extends NewGarlaVelLoaderViewController<Object> {

    /**
     * Bound in attach and released in detach, so these views are null outside that window; methods
     * that read them, such as isContentLoaded, need an attached controller.
     */
    @BindView(R.id.contentContainer)
    protected View contentContainer;
    @BindView(R.id.image)
    protected ImageView imageView;
    /**
     * Created by the first showPoster after an attach and dropped in detach, so each attach and
     * detach cycle builds at most one presenter.
     */
    private PosterImagePresenter posterPresenter;

    private final PosterImageProvider posterImageProvider;
    private final ItemsLayoutProvider layoutProvider;
    private MediaCacheManager mediaCacheManager;
    private Unbinder unbinder;
    /**
     * Built once in the constructor and reused for every cache decode in onBeforeLoad.
     */
    private BitmapLoadMeta loadMeta;
    /**
     * Field initializers run after the super constructor and before the constructor body, so this
     * Rect already exists when loadMeta is built; the builder receives this same Rect object as
     * the crop.
     */
    private Rect cropRect = new Rect(0, 0, 0, 20);

    @Inject
    public NewPosterContentViewController(NewGalleryViewItemEventListener newGalleryViewItemEventListener,
                                          NewGalleryFragment newGalleryFragment,
                                          FragmentActivity activity,
                                          NewAuthorHeaderTypeCriterion authorHeaderTypeCriterion,
                                          GalleryAnalyticsEventsManager analyticsEventsManager,
                                          NewThumbViewController thumbViewController,
                                          ContentDownloadConnectionObservable downloadConnectionManager,
                                          NewSubscribeButtonViewController subscribeButtonViewController,
                                          AdapterItemDelegate adapterItemDelegate,
                                          NewBlurItemControllerFactory blurItemControllerFactory,
                                          NewThumbDecoratorFactory thumbDecoratorFactory,
                                          NewPagerScrollNotifier pagerScrollNotifier,
                                          PosterImageProvider posterImageProvider,
                                          NewHeaderActionsPresenter headerActionsPresenter,
                                          GarlaVelItemBottomPanelPresenter bottomPanelPresenter,
                                          ItemsLayoutProvider layoutProvider,
                                          ItemTouchPresenter touchPresenter,
                                          ContentViewedTimeManager contentViewedTimeManager,
                                          ForceUpdateCriterion forceUpdateCriterion,
                                          GalleryContentController contentController,
                                          VerticalFeedCriterion verticalFeedCriterion,
                                          LongContentCutPresenter longContentCutPresenter,
                                          VerticalFeedBarrelCriterion verticalFeedBarrelCriterion,
                                          MediaCacheManager mediaCacheManager,
                                          UpdateRiskModeController riskModeController) {
        super(newGalleryViewItemEventListener, newGalleryFragment, activity, authorHeaderTypeCriterion, analyticsEventsManager, thumbViewController, downloadConnectionManager, subscribeButtonViewController, adapterItemDelegate, blurItemControllerFactory, thumbDecoratorFactory, pagerScrollNotifier, headerActionsPresenter, bottomPanelPresenter, touchPresenter, contentViewedTimeManager, forceUpdateCriterion, contentController, verticalFeedCriterion, longContentCutPresenter, verticalFeedBarrelCriterion, riskModeController);
        this.posterImageProvider = posterImageProvider;
        this.layoutProvider = layoutProvider;
        this.mediaCacheManager = mediaCacheManager;
        // Bitmaps decoded with this meta use the crop rectangle above and are requested as
        // non-mutable.
        this.loadMeta = new BitmapLoadMeta.Builder().setCrop(cropRect).setIsMutable(false).build();
    }

    private void showPoster(@NonNull Object object) {
        // Only the first call creates and attaches the presenter. Later calls, such as
        // onLoadSuccess after a cache hit, reuse it and only place the new object.
        if (posterPresenter == null) {
            posterPresenter = posterImageProvider.get(object);
            posterPresenter.attach(contentContainer, Bundle.EMPTY);
            // The new presenter starts with the current appearance, and later changes arrive
            // through onAppearedChanged.
            posterPresenter.setAppeared(isAppeared());
        }
        posterPresenter.place(imageView, object);
        // Runs after the image is placed, so the long-content cut state is computed for the
        // content now on screen.
        longContentCutPresenter.updateContentState(getContent(), this);
        setContentState(ShownState.INSTANCE);
    }

    @Override
    protected void onContentLayoutChanged() {
        // Layout and zoom events are only forwarded while a presenter exists; before the first
        // showPoster they are ignored.
        if (posterPresenter != null) {
            posterPresenter.onContentMoved();
        }
    }

    @Override
    protected void onContentZoomed() {
        if (posterPresenter != null) {
            posterPresenter.onContentZoomed();
        }
    }

    @Override
    protected void onBeforeLoad() {
        GarlaVel content = getContent();
        // Without content there is no load URL to build a cache name from, so the cache shortcut
        // is skipped.
        if (content == null) {
            return;
        }
        String contentId = getContentId();
        // The cache name combines the content id and the load URL, so the same id with another URL
        // maps to a different cache entry.
        String cacheFileName = MediaCacheUtilsKt.getCacheFileName(contentId, content.getLoadUrl());
        MediaCacheEntry mediaCache = mediaCacheManager.getMediaCache(cacheFileName);
        // A missing or partly downloaded entry is skipped, and only a completely downloaded file
        // is decoded.
        if (mediaCache != null && mediaCache.isCacheCompletelyDownloaded()) {

            // The whole cache file is read into memory and then decoded from offset 0 over its
            // full length.
            byte[] modifiedBytes = FilesKt.readBytes(mediaCache.getCacheFile());
            SlicedBitmap bitmap = SlicedBitmapProxy.get().create(modifiedBytes, 0, modifiedBytes.length, loadMeta);
            // A failed decode leaves the view untouched, and no error state is set here.
            if (bitmap != null) {
                showPoster(bitmap);
            }
        }
    }

    @Override
    public void attach(View view) {
        // Binding comes first because reattaching the presenter below needs contentContainer.
        unbinder = ButterKnife.bind(this, view);

        // A presenter is still present only if showPoster ran with no detach in between, and it is
        // reattached to the newly bound container.
        if (posterPresenter != null) {
            posterPresenter.attach(contentContainer, Bundle.EMPTY);
        }

        super.attach(view);
    }

    @Override
    public void detach() {
        // The image is cleared before the presenter detaches, and the reference is dropped so the
        // next showPoster creates a fresh presenter.
        if (posterPresenter != null) {
            posterPresenter.clear(imageView);
            posterPresenter.detach();
            posterPresenter = null;
        }

        progressView.setVisibility(View.GONE);
        if (getFadeView() != null) {
            getFadeView().setVisibility(View.GONE);
        }
        super.detach();

        // Unbinding comes last so the bound views stay valid through the steps above and the
        // parent detach call.
        UnbinderUtils.unbind(unbinder);
        unbinder = null;
    }

    @Override
    public void onAppearedChanged(boolean appeared) {
        // The parent handles the change first, and then the presenter, if one exists, receives the
        // same flag.
        super.onAppearedChanged(appeared);

        if (posterPresenter != null) {
            posterPresenter.setAppeared(appeared);
        }
    }

    @Override
    protected void onLoadSuccess(Object object) {
        // A null load result becomes an error state instead of an empty poster.
        if (object != null) {
            showPoster(object);
        } else {
            setContentState(new ErrorState(null, "image object not found"));
        }
    }

    @Override
    public int getLayoutId() {
        return layoutProvider.getPosterLayout();
    }

    @Override
    public boolean isContentLoaded() {
        // Counts as loaded whenever the image view holds any drawable, whichever path placed it.
        return imageView.getDrawable() != null;
    }

    @Override
    protected View getContentView() {
        return contentContainer;
    }

    @Override
    protected ImageView getFadeView() {
        return imageView;
    }
}
