/*
 * A view controller that only supplies its layout. Every other behaviour comes from
 * NewGalleryItemViewController, and the constructor passes its dependencies straight through.
 */
package mobi.garlavel.gallery_new.items.controllers;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;

/**
 * Shows an empty page for an item whose view type is unknown.
 */
public class NewEmptyViewController extends NewGalleryItemViewController {

	@Inject
	public NewEmptyViewController(NewGalleryViewItemEventListener listener, NewGalleryFragment fragment, FragmentActivity activity) {
		super(listener, fragment, activity);
	}

	@Override
	public int getLayoutId() {
		// This is the only override; the empty item layout is what makes the page blank.
		return R.layout.new_gallery_empty_item;
	}
}
