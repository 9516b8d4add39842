/*
 * Loads full content for gallery items and feeds each load into the view model's live data for
 * that content id. attach must run before loadContent, because the view model is read there. Loads
 * are tracked per id in a disposable map. cancelLoad stops one load, and detach stops all of them
 * and drops the view model. Every entry point asserts it runs on the main thread.
 */
package mobi.garlavel.gallery.items;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import co.milavia.bricks.Assert;
import co.milavia.bricks.extras.annotations.ParametersNonNullByDefault;

import javax.inject.Inject;
import javax.inject.Named;

import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery.GalleryContentPrefetchController;
import mobi.garlavel.gallery.GalleryViewModel;
import mobi.garlavel.gallery.download.IFetcher;
import mobi.garlavel.messenger.ui.SimpleViewController;
import mobi.garlavel.messenger.ui.ViewModelContainer;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.util.ContentUtils;
import mobi.garlavel.util.rx.DisposableMap;

@GalleryScope
@ParametersNonNullByDefault
public class GalleryContentFetcherController extends SimpleViewController<GalleryViewModel> {

    private final IFetcher fetcher;
    /**
     * Maps content id to its running load, which lets a repeated loadContent for the same id be
     * skipped and cancelLoad target one item.
     */
    private final DisposableMap<String> disposables = new DisposableMap<>();

    private final GalleryContentPrefetchController prefetchController;
    @Nullable
    private GalleryViewModel viewModel;

    @Inject
    public GalleryContentFetcherController(@Named("gallery_content_fetcher") IFetcher fetcher,
                                           GalleryContentPrefetchController prefetchController) {
        this.fetcher = fetcher;
        this.prefetchController = prefetchController;
    }

    @Override
    public void attach(ViewModelContainer<GalleryViewModel> viewModelContainer) {
        this.viewModel = viewModelContainer.getViewModel();
    }

    @MainThread
    public void loadContent(GarlaVel item) {
        Assert.assertRunOnMainThread();

        // A second call for an id already loading does nothing, so the first load keeps its
        // binding.
        if (!ContentFetcherUtils.isInProgress(disposables, item.id)) {
            // Stops any prefetch of the same item before the direct fetch starts.
            prefetchController.cancelPrefetch(item);

            IFetcher.Params fetcherParams = new IFetcher.Params(item.id, item.size, item.getLoadUrl(), item.type, ContentUtils.isUnconvertedGif(item), null);

            String contentId = item.id;
            ContentFetcherUtils.bindLoadingToLiveData(contentId, disposables, viewModel.getContentData(contentId), fetcher.fetch(fetcherParams));
        }
    }

    @MainThread
    public void cancelLoad(GarlaVel item) {
        Assert.assertRunOnMainThread();

        // Disposing by id leaves other items' loads running.
        ContentFetcherUtils.dispose(item.id, disposables);
    }

    @Override
    @MainThread
    public void detach() {
        Assert.assertRunOnMainThread();

        // Ends every tracked load before the view model is cleared, so no load keeps publishing
        // into the detached view model.
        disposables.disposeAll();
        viewModel = null;
    }
}
