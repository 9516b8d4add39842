/*
 * Decides, for a paged gallery, which content items around the current position get data holders,
 * full loads or prefetches, and hands each item to a content, streaming or thumbnail controller.
 * An items observer registered in attach drives it: the first non-empty list only reserves data
 * around the central position, and later lists call downloadContentFromPosition, which works out
 * load, prefetch and data intervals from the previous and current positions. Three sets carry
 * state from one pass to the next: pending items hold view-model data and pinned cache files,
 * while the loaded and prefetched sets record what the last pass started, so repeated work is
 * skipped or cancelled. Reserving and loading use viewModel, which attach sets and detach clears.
 */
package mobi.garlavel.gallery_new;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;
import androidx.lifecycle.Observer;

import co.milavia.bricks.Assert;
import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.extras.math.Interval;

import dagger.Lazy;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import mobi.garlavel.cache.MediaCacheEntry;
import mobi.garlavel.cache.MediaCacheManager;
import mobi.garlavel.common.mobi.garlavel.cache.params.AppCacheConfig;
import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery.GalleryContentPrefetchController;
import mobi.garlavel.gallery.GalleryViewModel;
import mobi.garlavel.gallery.TrackingValueProvider;
import mobi.garlavel.gallery.ab.VideoStreamingCriterion;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterContentItem;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.gallery.cache.DownloadResource;
import mobi.garlavel.gallery.cache.DownloadStatus;
import mobi.garlavel.gallery.content.GalleryAdapterItemsContainer;
import mobi.garlavel.gallery.content.GalleryContentData;
import mobi.garlavel.gallery.content.GalleryItemsProvider;
import mobi.garlavel.gallery.items.GalleryContentFetcherController;
import mobi.garlavel.gallery.items.blur.GalleryThumbController;
import mobi.garlavel.gallery.items.streaming.StreamingFetcherController;
import mobi.garlavel.gallery_new.fetch.IntervalCalculator;
import mobi.garlavel.messenger.ui.SimpleViewController;
import mobi.garlavel.messenger.ui.ViewModelContainer;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.util.ContentUtils;
import mobi.garlavel.util.cache.MediaCacheUtilsKt;

@GalleryScope
public class NewGalleryContentLoadDispatcher extends SimpleViewController<GalleryViewModel> {

	/**
	 * Lower bound for fetchCount, so a configured fetch count of 0 still loads one item.
	 */
	private static final int FETCH_MIN = 1;
	/**
	 * Marks that no position has been dispatched since attach; updateIntervals treats any negative
	 * old position as an initial load and rejects this value as a new position.
	 */
	private static final int POSITION_NONE = -1;
	private static final int COUNT_NONE = 0;

	private final GalleryContentPrefetchController contentPrefetcher;
	private final GalleryContentFetcherController contentFetcher;
	private final GalleryThumbController thumbController;
	private final VideoStreamingCriterion videoStreamingCriterion;
	private final Lazy<StreamingFetcherController> streamingFetcher;
	/**
	 * Items dispatched for a full load in the last pass; dispatchItem skips items already in it,
	 * and markPrefetch cancels their load when they move into the prefetch range.
	 */
	private final Set<GarlaVel> loadedContent;
	/**
	 * Items marked for prefetch in the last pass; markPrefetch skips repeats, and dispatchItem
	 * cancels their prefetch when they move into the load range.
	 */
	private final Set<GarlaVel> prefetchedContent;
	/**
	 * Items whose view-model data and unremovable cache entries are held; each entry added by
	 * reserveContent is released through releaseData, either when it leaves the data interval or
	 * on detach.
	 */
	private final Set<GarlaVel> pendingContent;
	private final GalleryContentData contentData;
	private final TrackingValueProvider trackingValueProvider;
	private final GalleryItemsProvider itemsProvider;
	private final MediaCacheManager cacheManager;
	private final IntervalCalculator intervalCalculator;
	private final int fetchCount;
	private final int prefetchCount;
	private final int offscreenPageLimit;
	private final NewGalleryContentLoadDispatcher.ItemsObserver itemsObserver;

	private boolean attached;
	/**
	 * Old start for the next updateIntervals; attach resets it to POSITION_NONE and
	 * downloadAroundPosition never sets it, so the first pass after attach still counts as
	 * initial.
	 */
	private int lastPosition;
	@Nullable
	private GalleryViewModel viewModel;

	@Inject
	public NewGalleryContentLoadDispatcher(GalleryContentPrefetchController contentPrefetcher,
									GalleryContentFetcherController contentFetcher,
									GalleryThumbController thumbController,
									GalleryItemsProvider itemsProvider,
									TrackingValueProvider trackingValueProvider,
									GalleryContentData contentData,
									IntervalCalculator intervalCalculator,
									AppCacheConfig config,
									MediaCacheManager cacheManager,
									Lazy<StreamingFetcherController> streamingFetcher,
									VideoStreamingCriterion videoStreamingCriterion) {
		this.contentPrefetcher = contentPrefetcher;
		this.contentFetcher = contentFetcher;
		this.thumbController = thumbController;
		this.streamingFetcher = streamingFetcher;
		this.trackingValueProvider = trackingValueProvider;
		this.videoStreamingCriterion = videoStreamingCriterion;

		// Each set is wrapped so that single add, remove and contains calls are synchronized;
		// updateIntervals works on plain copies taken before it clears them.
		loadedContent = Collections.synchronizedSet(new ArraySet<GarlaVel>());
		prefetchedContent = Collections.synchronizedSet(new ArraySet<GarlaVel>());
		pendingContent = Collections.synchronizedSet(new ArraySet<GarlaVel>());

		// Fetch count and offscreen page limit are clamped to at least 1; prefetchCount is kept as
		// given, and a value of 0 or below disables the prefetch interval in updateIntervals.
		fetchCount = Math.max(config.getFetchCount(), FETCH_MIN);
		prefetchCount = config.getPrefetchCount();
		offscreenPageLimit = Math.max(config.getOffscreenPageLimit(), 1);

		this.itemsProvider = itemsProvider;
		this.contentData = contentData;
		this.cacheManager = cacheManager;
		this.intervalCalculator = intervalCalculator;
		this.itemsObserver = new NewGalleryContentLoadDispatcher.ItemsObserver();
	}

	@Override
	public void attach(ViewModelContainer<GalleryViewModel> viewModelContainer) {
		lastPosition = POSITION_NONE;
		attached = true;
		viewModel = viewModelContainer.getViewModel();

		contentPrefetcher.attach(viewModelContainer);
		contentFetcher.attach(viewModelContainer);
		thumbController.attach(viewModelContainer);

		// The streaming controller is attached only when the experiment flag is on; otherwise the
		// Lazy is not resolved here.
		if (videoStreamingCriterion.isVideoStreamingExpEnabled()) {
			streamingFetcher.get().attach(viewModelContainer);
		}

		// observeForever is not tied to a lifecycle owner, so only the matching removeObserver in
		// detach stops the callbacks; LiveData delivers its current value on registration if one
		// is set, which can start the first reservation at once.
		itemsProvider.getItemsData().getGalleryItems().observeForever(itemsObserver);
	}

	@Override
	public void detach() {
		// Reserved data is released first because releaseData calls into viewModel, which is
		// cleared on the next lines.
		releaseReserved();
		attached = false;
		viewModel = null;

		// Clearing the loaded and prefetched sets means a later attach dispatches every item anew
		// instead of skipping it.
		resetIntervals();

		contentFetcher.detach();
		contentPrefetcher.detach();
		thumbController.detach();

		if (videoStreamingCriterion.isVideoStreamingExpEnabled()) {
			streamingFetcher.get().detach();
		}
		itemsProvider.getItemsData().getGalleryItems().removeObserver(itemsObserver);
	}

	/**
	 * Only reserves data (view-model holders and pinned cache files) for the data interval,
	 * computed as a forward move from position - 1; nothing is loaded or prefetched and
	 * lastPosition stays unchanged. The bounds are inclusive, so x0 = 3, x1 = 7 reserves positions
	 * 3 through 7.
	 */
	void downloadAroundPosition(int position, int count) {
		Interval interval = intervalCalculator.getDataInterval(position, position - 1,
				fetchCount, prefetchCount, offscreenPageLimit, count);
		for (int i = interval.getX0(); i < (interval.getX1() + 1); i++) {
			reserveItemAt(i);
		}
	}

	/**
	 * Ignored while detached; otherwise runs one pass from the last dispatched position to
	 * currentPosition and keeps currentPosition for the next call.
	 */
	public void downloadContentFromPosition(int currentPosition) {
		if (!attached) {
			return;
		}
		updateIntervals(lastPosition, currentPosition, getContentCount());
		lastPosition = currentPosition;
	}

	public String getFeed() {
		return trackingValueProvider.getFromParam();
	}

	/**
	 * reloads content from current position
	 *
	 * @param position current position
	 */
	public void reload(int position) {
		GarlaVel funny = getFunnyAt(position);
		if (funny == null) {
			return;
		}

		// Dropping the item from the loaded set keeps dispatchItem from skipping it, so the next
		// pass calls loadItem again; loadItem still skips the download if the status or the cache
		// shows it complete.
		loadedContent.remove(funny);

		downloadContentFromPosition(position);
	}

	/**
	 * pendingContent is left alone, so reserved data stays held.
	 */
	public void resetIntervals() {
		loadedContent.clear();
		prefetchedContent.clear();
	}

	private void reserveItemAt(int position) {
		GarlaVel item = getFunnyAt(position);
		if (item != null && ContentUtils.isDownloadable(item)) {
			reserveContent(item);
		}
	}

	/**
	 * Cancels any prefetch of the item first, then requests the thumbnail and the content only
	 * where neither the view-model status nor the cache shows them complete.
	 */
	private void loadItem(@NonNull GarlaVel item) {
		cancelPrefetch(item);
		maybeFetchThumb(item);

		@Nullable
		DownloadResource<?> data = viewModel.getContentData(item.id).getValue();
		if (needsContentLoad(data, item)) {
			loadContent(item);
		}
	}

	private void loadContent(@NonNull GarlaVel funny) {
		// The per-item criterion chooses between the streaming controller and the plain content
		// fetcher; getCacheUrl uses the same test, so cache keys match the fetcher used.
		if (videoStreamingCriterion.isVideoStreamingEnabled(funny.streamingUrl)) {
			streamingFetcher.get().fetch(funny);
		} else {
			contentFetcher.loadContent(funny);
		}
	}

	private void fetchThumb(@NonNull GarlaVel funny) {
		thumbController.fetch(funny);
	}

	private void prefetchContent(@NonNull GarlaVel funny) {
		if (videoStreamingCriterion.isVideoStreamingEnabled(funny.streamingUrl)) {
			streamingFetcher.get().prefetch(funny);
		} else {
			contentPrefetcher.prefetch(funny);
		}
	}

	private void prefetchThumb(@NonNull GarlaVel funny) {
		thumbController.prefetch(funny);
	}

	/**
	 * The set parameters are the last pass's snapshots, while the item is always recorded in the
	 * live prefetched field. A repeat prefetch is skipped; an item loaded last pass has its load
	 * cancelled, then prefetch checks the current status.
	 */
	private void markPrefetch(@NonNull GarlaVel funny, Set<GarlaVel> loadedContent, Set<GarlaVel> prefetchedSet) {
		prefetchedContent.add(funny);
		if (prefetchedSet.contains(funny)) {
			return;
		}
		if (loadedContent.contains(funny)) {
			cancelLoad(funny);
		}
		prefetch(funny);
	}

	/**
	 * For streaming items this cancels the streaming fetch and both thumbnail requests; otherwise
	 * it cancels the content fetch and both thumbnail requests.
	 */
	private void cancelLoad(@NonNull GarlaVel item) {
		if (videoStreamingCriterion.isVideoStreamingEnabled(item.streamingUrl)) {
			cancelFetchAndPrefetch(item);
		} else {
			contentFetcher.cancelLoad(item);
			thumbController.cancelFetch(item);
			thumbController.cancelPrefetch(item);
		}
	}

	/**
	 * Counterpart of cancelLoad for prefetches: cancels the streaming or plain content prefetch
	 * plus the thumbnail prefetch.
	 */
	private void cancelPrefetch(@NonNull GarlaVel item) {
		if (videoStreamingCriterion.isVideoStreamingEnabled(item.streamingUrl)) {
			cancelStreamPrefetch(item);
		} else {
			contentPrefetcher.cancelPrefetch(item);
			thumbController.cancelPrefetch(item);
		}
	}

	private void cancelFetchAndPrefetch(@NonNull GarlaVel item) {
		streamingFetcher.get().cancelFetch(item);
		thumbController.cancelFetch(item);
		thumbController.cancelPrefetch(item);
	}

	private void cancelStreamPrefetch(@NonNull GarlaVel item) {
		streamingFetcher.get().cancelPrefetch(item);
		thumbController.cancelPrefetch(item);
	}

	/**
	 * Adding to pendingContent is what ties the holders and pinned cache files created here to a
	 * later releaseData.
	 */
	private void reserveContent(@NonNull GarlaVel funny) {
		createData(funny);
		pendingContent.add(funny);
	}

	private void releaseReserved() {
		for (GarlaVel item : pendingContent) {
			releaseData(item);
		}
		pendingContent.clear();
	}

	/**
	 * Pins the content file (keyed by the streaming or plain URL) and the thumbnail file in the
	 * cache manager, then creates the content holder and, only for items that need a thumbnail,
	 * the thumb holder.
	 */
	private void createData(@NonNull GarlaVel funny) {
		cacheManager.addUnremovable(MediaCacheUtilsKt.getCacheFileName(
				funny.id, getCacheUrl(funny)));
		cacheManager.addUnremovable(MediaCacheUtilsKt.getCacheFileName(
				funny.id, funny.getProportionalThumbUrl()));
		viewModel.createContentData(funny.id);
		if (ContentUtils.isNeedThumb(funny, false)) {
			viewModel.createThumbData(funny.id);
		}
	}

	/**
	 * Undoes reserveContent: cancels any load and prefetch, destroys the view-model data and
	 * unpins the same two cache keys that createData pinned.
	 */
	private void releaseData(@NonNull GarlaVel funny) {
		cancelLoad(funny);
		cancelPrefetch(funny);
		viewModel.destroyData(funny.id);
		cacheManager.removeUnremovable(MediaCacheUtilsKt.getCacheFileName(
				funny.id, getCacheUrl(funny)));
		cacheManager.removeUnremovable(MediaCacheUtilsKt.getCacheFileName(
				funny.id, funny.getProportionalThumbUrl()));
	}

	private void maybeFetchThumb(@NonNull GarlaVel funny) {
		if (ContentUtils.isNeedThumb(funny, false)) {
			@Nullable
			DownloadResource<?> data = viewModel.getThumbData(funny.id).getValue();
			if (needsThumbLoad(data, funny)) {
				fetchThumb(funny);
			}
		}
	}

	/**
	 * Streaming items outside the visible interval only get their thumbnail and a prefetch, so
	 * only the visible page streams in full. Any other item is recorded as loaded for this pass,
	 * its prefetch from the last pass is cancelled, and it is loaded unless it was already loaded
	 * in the last pass.
	 */
	private void dispatchItem(@NonNull GarlaVel item, Set<GarlaVel> loadedContent, Set<GarlaVel> prefetchedContent, boolean isPageIntersection) {
		if (videoStreamingCriterion.isVideoStreamingEnabled(item.streamingUrl) && !isPageIntersection) {
			maybeFetchThumb(item);
			markPrefetch(item, loadedContent, prefetchedContent);
			return;
		}
		this.loadedContent.add(item);
		if (prefetchedContent.contains(item)) {
			cancelPrefetch(item);
		}
		if (loadedContent.contains(item)) {
			return;
		}
		loadItem(item);
	}

	/**
	 * Runs one dispatch pass for a move from oldSrcStart to newSrcStart over count items. The
	 * three field sets are copied and cleared first, so each pass rebuilds them while the copies
	 * tell what was already held, loaded or prefetched.
	 */
	private void updateIntervals(int oldSrcStart, int newSrcStart, int count) {
		// An empty list or an unset position gives no valid interval, so the pass is reported
		// through Assert.fail and abandoned.
		if (count == COUNT_NONE || newSrcStart == POSITION_NONE) {
			Assert.fail("Can't create correct load interval: newPosition = " + newSrcStart + " count = " + count);
			return;
		}

		// A negative old position, as after attach, means a first pass, for which no prefetch
		// interval is computed.
		boolean isInitialLoad = oldSrcStart < 0;
		Interval loadInterval = intervalCalculator.getLoadInterval(newSrcStart, oldSrcStart,
				fetchCount, count);
		Interval prefetchInterval = null;
		if (!isInitialLoad && prefetchCount > 0) {
			prefetchInterval = intervalCalculator.getPrefetchInterval(newSrcStart, oldSrcStart,
					loadInterval, prefetchCount, count);
		}
		Interval dataInterval = intervalCalculator.getDataInterval(
				newSrcStart, oldSrcStart, fetchCount, prefetchCount, offscreenPageLimit, count);

		// This copy starts as the previous pass's reservations; items found again in the data
		// interval are removed from it, and whatever remains is released at the end.
		Set<GarlaVel> dataReservedInNewInterval = new ArraySet<>(pendingContent);
		pendingContent.clear();
		// The last pass's prefetched items, passed to dispatchItem and markPrefetch.
		Set<GarlaVel> dataReservedOutOfInterval = new ArraySet<>(prefetchedContent);
		prefetchedContent.clear();
		Set<GarlaVel> loadedContent = new ArraySet<>(this.loadedContent);
		this.loadedContent.clear();

		// reserve data for every item in the data interval
		for (int i = dataInterval.getX0(); i <= dataInterval.getX1(); i++) {
			GarlaVel item = getFunnyAt(i);
			if (item != null && ContentUtils.isDownloadable(item)) {
				reserveContent(item);
				dataReservedInNewInterval.remove(item);
			}
		}

		// Positions inside this interval count as the visible page, where dispatchItem lets
		// streaming items load fully.
		Interval centerInterval = intervalCalculator.getVisibleInterval(oldSrcStart, newSrcStart);

		for (int position = loadInterval.getX0(); position <= loadInterval.getX1(); position++) {
			GarlaVel item = getFunnyAt(position);
			if (item != null && ContentUtils.isDownloadable(item)) {
				// With a visible interval of 4..5, positions 4 and 5 intersect and position 6 does
				// not.
				boolean isPageIntersection = (position >= centerInterval.getX0()) && (position <= centerInterval.getX1());
				dispatchItem(item, loadedContent, dataReservedOutOfInterval, isPageIntersection);
			}
		}

		// Runs after the load loop and uses the same snapshots from the previous pass.
		if (prefetchInterval != null) {
			for (int position = prefetchInterval.getX0(); position <= prefetchInterval.getX1(); position++) {
				GarlaVel item = getFunnyAt(position);
				if (item != null && ContentUtils.isDownloadable(item)) {
					markPrefetch(item, loadedContent, dataReservedOutOfInterval);
				}
			}
		}

		// release data that is no longer in the data interval
		for (GarlaVel prefetchItem : dataReservedInNewInterval) {
			releaseData(prefetchItem);
		}

		// Reports through SoftAssert when the view model holds more content entries than the data
		// interval is wide; interval 3..7 allows 5 entries, so 6 are reported. The pass is not
		// undone.
		int dataCount = viewModel.getContentDataCount();
		if (dataCount > dataInterval.getX1() - dataInterval.getX0() + 1) {
			SoftAssert.fail("too many content datas: data count " + dataCount + ", nDataInterval " + dataInterval);
		}
	}

	/**
	 * Prefetches thumb/content in case it's not loaded
	 */
	private void prefetch(@NonNull GarlaVel item) {
		@Nullable
		DownloadResource<?> contentData = viewModel.getContentData(item.id).getValue();
		// Content and thumbnail are checked separately, so one may be prefetched while the other
		// is already complete.
		if (needsContentPrefetch(contentData, item)) {
			prefetchContent(item);
		}
		if (ContentUtils.isNeedThumb(item, false)) {
			@Nullable
			DownloadResource<?> thumbData = viewModel.getThumbData(item.id).getValue();
			if (needsThumbPrefetch(thumbData, item)) {
				prefetchThumb(item);
			}
		}
	}

	/**
	 * Counts every adapter entry, including entries that are not TYPE_CONTENT.
	 */
	private int getContentCount() {
		GalleryAdapterItemsContainer data = itemsProvider.getItemsData().getGalleryItems().getValue();
		return data.getContent().size();
	}

	@Nullable
	private GarlaVel getFunnyAt(int position) {
		List<GalleryAdapterItem> items = itemsProvider.getItemsData().getGalleryItems().getValue().getContent();
		// Out-of-range positions are reported through Assert.fail and yield null, as do null
		// entries and entries whose type is not TYPE_CONTENT; callers skip null results.
		if (position < 0 || position >= items.size()) {
			Assert.fail("Incorrect content position = " + position + " content size = " + items.size() + " from = " + trackingValueProvider.getFromParam());
			return null;
		}
		GalleryAdapterItem item = items.get(position);
		if (item == null || !TextUtils.equals(item.type, "TYPE_CONTENT")) {
			return null;
		}
		String contentId = ((GalleryAdapterContentItem)item).contentId;
		// The adapter item only carries an id, and the full item is looked up in contentData by
		// that id.
		return contentData.getContent(contentId);
	}

	/**
	 * A load is needed unless the holder reports PROCESS_SUCCESS or the cache file is completely
	 * downloaded; a missing holder counts as not loaded.
	 */
	private boolean needsContentLoad(@Nullable DownloadResource<?> data, GarlaVel funny) {
		return (data == null || data.status != DownloadStatus.PROCESS_SUCCESS) && !isContentCached(funny);
	}

	private boolean needsThumbLoad(@Nullable DownloadResource<?> data, GarlaVel funny) {
		return (data == null || data.status != DownloadStatus.PROCESS_SUCCESS) && !isThumbCached(funny);
	}

	/**
	 * Stricter than a load, since it is also skipped while the holder is LOADING or LOAD_SUCCESS.
	 * Status LOADING with no cached file needs a load but no prefetch; a null holder with no
	 * cached file needs both.
	 */
	private boolean needsContentPrefetch(@Nullable DownloadResource<?> data, GarlaVel funny) {
		if (!needsContentLoad(data, funny)) {
			return false;
		}
		return (data == null ||
				(data.status != DownloadStatus.LOAD_SUCCESS &&
						data.status != DownloadStatus.LOADING)) && !isContentCached(funny);
	}

	private boolean needsThumbPrefetch(@Nullable DownloadResource<?> data, GarlaVel funny) {
		if (!needsThumbLoad(data, funny)) {
			return false;
		}
		return (data == null ||
				(data.status != DownloadStatus.LOAD_SUCCESS &&
						data.status != DownloadStatus.LOADING)) && !isThumbCached(funny);
	}

	/**
	 * A cache entry that exists but is only partly downloaded does not count as cached.
	 */
	private boolean isContentCached(GarlaVel funny) {
		String key = MediaCacheUtilsKt.getCacheFileName(funny.id, getCacheUrl(funny));
		MediaCacheEntry entry = cacheManager.getMediaCache(key);
		return entry != null && entry.isCacheCompletelyDownloaded();
	}

	private boolean isThumbCached(GarlaVel funny) {
		String key = MediaCacheUtilsKt.getCacheFileName(funny.id, funny.getProportionalThumbUrl());
		MediaCacheEntry entry = cacheManager.getMediaCache(key);
		return entry != null && entry.isCacheCompletelyDownloaded();
	}

	private String getCacheUrl(@NonNull GarlaVel funny) {
		return videoStreamingCriterion.isVideoStreamingEnabled(funny.streamingUrl) ?
				funny.streamingUrl :
				funny.url;
	}

	/**
	 * Turns each non-empty items list into a dispatch around the central position from
	 * contentData. firstLoad is never reset, so only the first non-empty list per dispatcher takes
	 * the reserve-only path; every later list, even after detach and attach, runs
	 * downloadContentFromPosition.
	 */
	private class ItemsObserver implements Observer<GalleryAdapterItemsContainer> {
		private boolean firstLoad = true;

		@Override
		public void onChanged(@Nullable GalleryAdapterItemsContainer data) {
			if (data == null) {
				return;
			}
			if (data.getContent() == null) {
				return;
			}
			List<GalleryAdapterItem> items = data.getContent();
			if (items == null || items.size() == 0) {
				return;
			}

			int position = contentData.getGalleryCentralPosition().getValue();
			if (firstLoad) {
				downloadAroundPosition(position, items.size());
				firstLoad = false;
			} else {
				downloadContentFromPosition(position);
			}
		}
	}
}
