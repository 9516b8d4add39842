/*
 * Starts thumb loads through the injected fetcher and binds each load's result into the view
 * model's thumb data for the item's id. Running loads are kept per id in two maps, one for fetches
 * and one for prefetches. A repeated call for a busy id does nothing, and a cancel disposes only
 * that id's load. attach must come before any load; detach disposes every load and drops the view
 * model.
 */
package mobi.garlavel.gallery.items.blur;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import co.milavia.bricks.Assert;

import javax.inject.Inject;
import javax.inject.Named;

import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery.GalleryViewModel;
import mobi.garlavel.gallery.download.IFetcher;
import mobi.garlavel.gallery.items.ContentFetcherUtils;
import mobi.garlavel.messenger.ui.SimpleViewController;
import mobi.garlavel.messenger.ui.ViewModelContainer;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.util.ContentUtils;
import mobi.garlavel.util.rx.DisposableMap;

/**
 * Loads the thumbs of the gallery's content into the view model's thumb data, as fetches for the
 * items about to be shown and prefetches for the items around them. One load per item at a time.
 */
@GalleryScope
public class GalleryThumbController extends SimpleViewController<GalleryViewModel> {

	private final IFetcher fetcher;
	/**
	 * Both maps are keyed by item id. ContentFetcherUtils checks them for a running load and
	 * disposes a load by its id.
	 */
	private final DisposableMap<String> fetchDisposables = new DisposableMap<>();
	private final DisposableMap<String> prefetchDisposables = new DisposableMap<>();
	@Nullable
	private GalleryViewModel viewModel;

	@Inject
	public GalleryThumbController(@Named("thumb_content_fetcher") IFetcher fetcher) {
		this.fetcher = fetcher;
	}

	@Override
	public void attach(ViewModelContainer<GalleryViewModel> viewModelContainer) {
		this.viewModel = viewModelContainer.getViewModel();
	}

	@MainThread
	public void fetch(GarlaVel item) {
		Assert.assertRunOnMainThread();
		if (ContentFetcherUtils.isInProgress(fetchDisposables, item.id)) {
			return;
		}
		// A fetch supersedes a running prefetch of the same thumb.
		cancelPrefetch(item);
		// This line reads viewModel, which is set only between attach and detach.
		ContentFetcherUtils.bindLoadingToLiveData(item.id, fetchDisposables, viewModel.getThumbData(item.id), fetcher.fetch(createParams(item)));
	}

	@MainThread
	public void prefetch(GarlaVel item) {
		Assert.assertRunOnMainThread();
		// A prefetch is skipped while a prefetch or a fetch of the same id is running, so it never
		// duplicates the fetch.
		if (ContentFetcherUtils.isInProgress(prefetchDisposables, item.id) || ContentFetcherUtils.isInProgress(fetchDisposables, item.id)) {
			return;
		}
		ContentFetcherUtils.bindLoadingToLiveData(item.id, prefetchDisposables, viewModel.getThumbData(item.id), fetcher.prefetch(createParams(item)));
	}

	@MainThread
	public void cancelFetch(GarlaVel item) {
		Assert.assertRunOnMainThread();
		ContentFetcherUtils.dispose(item.id, fetchDisposables);
	}

	@MainThread
	public void cancelPrefetch(GarlaVel item) {
		Assert.assertRunOnMainThread();
		ContentFetcherUtils.dispose(item.id, prefetchDisposables);
	}

	@Override
	@MainThread
	public void detach() {
		Assert.assertRunOnMainThread();
		fetchDisposables.disposeAll();
		prefetchDisposables.disposeAll();
		viewModel = null;
	}

	/**
	 * Both fetch and prefetch build their params here, so both request the same proportional thumb
	 * for an id.
	 */
	private IFetcher.Params createParams(GarlaVel item) {
		return new IFetcher.Params(item.id, item.size, item.getProportionalThumbUrl(), item.type, false, null);
	}
}
