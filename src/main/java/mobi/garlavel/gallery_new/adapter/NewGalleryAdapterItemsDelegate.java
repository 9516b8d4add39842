/*
 * Answers gallery position and item queries from several sources: item lists come from the items
 * provider's current container, the central position from the content data, and visible holders
 * from the view holder store. Count and insertion go through an attached adapter, which is absent
 * until attachAdapter runs. Until then, holder lookup yields null, the item count is 0 and
 * insertion is dropped, and the last two also report a soft assertion failure. Each lookup
 * re-reads the list through getItems instead of keeping a copy.
 */
package mobi.garlavel.gallery_new.adapter;

import androidx.annotation.Nullable;

import co.milavia.bricks.SoftAssert;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery.adapter.GalleryAdapter;
import mobi.garlavel.gallery.adapter.GalleryAdapterUtils;
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterContentItem;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterExtraElementItem;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.gallery.content.GalleryAdapterItemsContainer;
import mobi.garlavel.gallery.content.GalleryContentData;
import mobi.garlavel.gallery.content.GalleryItemsData;
import mobi.garlavel.gallery.content.GalleryItemsProvider;
import mobi.garlavel.gallery.items.base.GalleryItemHolder;
import mobi.garlavel.gallery_new.NewGalleryPagerLimiter;
import mobi.garlavel.gallery_new.items.recycleview.NewGalleryViewHolderStore;

@GalleryScope
public class NewGalleryAdapterItemsDelegate implements AdapterItemDelegate {

	private final GalleryItemsProvider itemsProvider;
	private final GalleryContentData contentData;
	private final NewGalleryPagerLimiter pagerLimiter;
	private final NewGalleryViewHolderStore viewHolderStore;
	/**
	 * Set only by attachAdapter and replaced by any later call to it; each method that uses it
	 * checks for null first.
	 */
	@Nullable
	private GalleryAdapter adapter;

	@Inject
	public NewGalleryAdapterItemsDelegate(GalleryItemsProvider itemsProvider,
	                                      GalleryContentData contentData,
	                                      NewGalleryPagerLimiter pagerLimiter,
	                                      NewGalleryViewHolderStore viewHolderStore) {
		this.itemsProvider = itemsProvider;
		this.contentData = contentData;
		this.pagerLimiter = pagerLimiter;
		this.viewHolderStore = viewHolderStore;
	}

	@Nullable
	private GalleryItemHolder getHolderByPosition(int position) {
		if (adapter == null) {
			return null;
		}
		return adapter.getItemByPosition(position);
	}

	@Nullable
	@Override
	public GalleryItemHolder getViewItemByPosition(int position) {
		return getHolderByPosition(position);
	}

	@Override
	public List<GalleryItemHolder> getVisibleHolders() {
		return viewHolderStore.getVisibleHolders();
	}

	/**
	 * Reads the central position's current value and maps a missing value to -1. getAdapterItem
	 * rejects -1, so getCurrentAdapterItem is null until a position is published.
	 */
	@Override
	public int getCurrentPosition() {
		Integer galleryCentralPosition = contentData.getGalleryCentralPosition().getValue();
		return galleryCentralPosition != null ? galleryCentralPosition : -1;
	}

	@Nullable
	@Override
	public GalleryAdapterItem getCurrentAdapterItem() {
		return getAdapterItem(getCurrentPosition());
	}

	/**
	 * The guards run in order: a negative index or an empty list, then an index past the end, then
	 * an index left of the pager limiter's data border. Only the border check also reports a soft
	 * failure. With 10 items and a left border of 3, position 2 fails the border check and gives
	 * null, position 5 returns the sixth item, and position 10 gives null.
	 */
	@Nullable
	@Override
	public GalleryAdapterItem getAdapterItem(int position) {
		if (position < 0 || getItems().size() <= 0) {
			return null;
		}

		if (position >= getItems().size()) {
			return null;
		}

		if (position < pagerLimiter.getGalleryPositionLimits().getLeftDataBorder()) {
			SoftAssert.fail("Position is out of limit");
			return null;
		}

		return getItems().get(position);
	}

	@Nullable
	@Override
	public GalleryAdapterContentItem getContentByPosition(int position) {
		return GalleryAdapterUtils.getContentByPosition(position, getItems());
	}

	@Nullable
	@Override
	public String getContentIdByPosition(int position) {
		return GalleryAdapterUtils.getContentIdByPosition(position, getItems());
	}

	@Override
	public int getPositionByContentId(String contentId) {
		return GalleryAdapterUtils.getPositionByContentId(contentId, getItems());
	}

	@Override
	public int getPositionByItemId(long itemId) {
		return GalleryAdapterUtils.getPositionByAdapterId(itemId, getItems());
	}

	/**
	 * Maps a holder to a position through its gallery item id, which is matched against the
	 * adapter ids in the current list.
	 */
	@Override
	public int getPositionByViewItem(GalleryItemHolder holder) {
		return getPositionByItemId(holder.getGalleryItemId());
	}

	/**
	 * Both missing-data cases report the same message and fall back to an empty list, so callers
	 * see no items rather than null.
	 */
	public List<GalleryAdapterItem> getItems() {
		GalleryItemsData itemsData = itemsProvider.getItemsData();
		if (itemsData == null) {
			SoftAssert.fail("itemsData is not attached to provider");
			return Collections.emptyList();
		}

		GalleryAdapterItemsContainer value = itemsData.getGalleryItems().getValue();
		if (value == null) {
			SoftAssert.fail("itemsData is not attached to provider");
			return Collections.emptyList();
		}
		return value.getContent();
	}

	/**
	 * Reports the adapter's own count rather than the size of getItems, so the two values come
	 * from different sources.
	 */
	@Override
	public int getItemsCount() {
		if (adapter == null) {
			SoftAssert.fail("adapter is null");
			return 0;
		}
		return adapter.getCount();
	}

	@Override
	public void insertExtraElementItem(int pagerPosition, GalleryAdapterExtraElementItem extraItem) {
		if (adapter == null) {
			SoftAssert.fail("adapter is null");
			return;
		}
		adapter.insertExtraElementItem(pagerPosition, extraItem);
	}

	public void attachAdapter(GalleryAdapter adapter) {
		this.adapter = adapter;
	}

}
