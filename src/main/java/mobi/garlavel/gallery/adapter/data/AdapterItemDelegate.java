package mobi.garlavel.gallery.adapter.data;

import androidx.annotation.Nullable;

import java.util.List;

import mobi.garlavel.gallery.items.base.GalleryItemHolder;

/**
 * Answers questions about the gallery's adapter items and their holders by position, content id
 * or item id. Lookups that find nothing give null or -1.
 */
public interface AdapterItemDelegate {

	@Nullable
	GalleryItemHolder getViewItemByPosition(int position);

	List<GalleryItemHolder> getVisibleHolders();

	int getCurrentPosition();

	@Nullable
	GalleryAdapterItem getCurrentAdapterItem();

	@Nullable
	GalleryAdapterItem getAdapterItem(int position);

	@Nullable
	GalleryAdapterContentItem getContentByPosition(int position);

	@Nullable
	String getContentIdByPosition(int position);

	int getPositionByContentId(String contentId);

	int getPositionByItemId(long itemId);

	int getPositionByViewItem(GalleryItemHolder holder);

	int getItemsCount();

	void insertExtraElementItem(int pagerPosition, GalleryAdapterExtraElementItem extraItem);
}
