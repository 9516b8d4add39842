package mobi.garlavel.gallery_new;

import javax.inject.Inject;

import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController;

/**
 * What the gallery's item controllers tell the gallery: an item was created, appeared or hid, or
 * asks for its content to be loaded again.
 */
@GalleryScope
public class NewGalleryViewItemEventListener {

	private final NewGalleryContentLoadDispatcher contentLoadDispatcher;

	@Inject
	public NewGalleryViewItemEventListener(NewGalleryContentLoadDispatcher contentLoadDispatcher) {
		this.contentLoadDispatcher = contentLoadDispatcher;
	}

	public void onGalleryItemCreated(NewGalleryItemViewController item) {
	}

	public void onGalleryItemAppearedChanged(NewGalleryItemViewController item, boolean appeared) {
	}

	/**
	 * Loads the content at the adapter position again; a position without content is ignored.
	 */
	public void onGalleryItemRequestReload(int position) {
		contentLoadDispatcher.reload(position);
	}
}
