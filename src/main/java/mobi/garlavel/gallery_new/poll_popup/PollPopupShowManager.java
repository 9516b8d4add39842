package mobi.garlavel.gallery_new.poll_popup;

import mobi.garlavel.gallery.GalleryItemStateController;
import mobi.garlavel.gallery.adapter.GalleryAdapter;
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.items.base.GalleryPagerController;

/**
 * Decides on each central page change whether the poll popup is shown over the gallery.
 */
public interface PollPopupShowManager {

	void onCentralPageChanged(GalleryAdapter adapter, AdapterItemDelegate adapterItemDelegate, int position,
							  GalleryPagerController pagerController, GalleryItemStateController itemStateController);
}
