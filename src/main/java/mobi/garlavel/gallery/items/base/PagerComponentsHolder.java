package mobi.garlavel.gallery.items.base;

import android.view.View;

import mobi.garlavel.gallery.GalleyPagerScrollController;
import mobi.garlavel.gallery.adapter.GalleryAdapter;

/**
 * Creates the gallery's pager, its scroll controller and its adapter, and destroys what it
 * created.
 */
public interface PagerComponentsHolder {

	GalleryPagerController createPagerController(View root);

	GalleyPagerScrollController createScrollController(GalleryPagerController pagerController);

	GalleryAdapter createAdapter(GalleryPagerController pagerController);

	void destroy();
}
