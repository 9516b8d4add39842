/*
 * Starts and cancels background prefetches of gallery content, keyed by content id, and feeds
 * their progress into the attached view model's data for that id. attach must supply the view
 * model before prefetch is called. detach disposes every running prefetch and drops the view
 * model. Every method that touches the disposable map first asserts it is on the main thread, so
 * the map is only changed from that thread.
 */
package mobi.garlavel.gallery;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import co.milavia.bricks.Assert;
import co.milavia.bricks.extras.annotations.ParametersNonNullByDefault;

import javax.inject.Inject;
import javax.inject.Named;

import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery.download.IFetcher;
import mobi.garlavel.gallery.items.ContentFetcherUtils;
import mobi.garlavel.messenger.ui.SimpleViewController;
import mobi.garlavel.messenger.ui.ViewModelContainer;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.util.ContentUtils;
import mobi.garlavel.util.rx.DisposableMap;

@ParametersNonNullByDefault
@GalleryScope
public class GalleryContentPrefetchController extends SimpleViewController<GalleryViewModel> {
    /**
     * Maps a content id to its running prefetch, so prefetch can skip ids already loading and
     * cancelPrefetch can stop one by id.
     */
    private final DisposableMap<String> prefetchDisposables = new DisposableMap<>();
    private final IFetcher fetcher;
    @Nullable
    private GalleryViewModel viewModel;

    @Inject
    public GalleryContentPrefetchController(@Named("gallery_content_fetcher") IFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @MainThread
    public void cancelPrefetch(GarlaVel data) {
        Assert.assertRunOnMainThread();
        ContentFetcherUtils.dispose(data.id, prefetchDisposables);
    }

    @MainThread
    @Override
    public void detach() {
        Assert.assertRunOnMainThread();
        prefetchDisposables.disposeAll();
        // Cleared after disposal so a detached controller keeps no reference to the view model.
        viewModel = null;
    }

    @MainThread
    public void prefetch(GarlaVel data) {
        Assert.assertRunOnMainThread();
        // Skips ids that are already loading, so repeated calls for the same content start no
        // second request while the first is running.
        if (!ContentFetcherUtils.isInProgress(prefetchDisposables, data.id)) {
            // The request parameters come from the content item: its id, size, load URL, type, and
            // whether it is an unconverted GIF.
            IFetcher.Params params = new IFetcher.Params(data.id, data.size, data.getLoadUrl(), data.type, ContentUtils.isUnconvertedGif(data), null);
            // Needs attach to have run first, because viewModel is read here without a null check.
            ContentFetcherUtils.bindLoadingToLiveData(data.id, prefetchDisposables, viewModel.getContentData(data.id), fetcher.prefetch(params));
        }
    }

    @Override
    public void attach(ViewModelContainer<GalleryViewModel> container) {
        viewModel = container.getViewModel();
    }
}
