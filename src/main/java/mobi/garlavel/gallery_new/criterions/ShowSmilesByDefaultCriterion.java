package mobi.garlavel.gallery_new.criterions;

import javax.inject.Inject;

import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery_new.NewFeaturedFragment;
import mobi.garlavel.gallery_new.NewGalleryFragment;

/**
 * Smile counts are shown before the user rates an item everywhere except in featured, where they
 * appear only after a smile or unsmile.
 */
@GalleryScope
public class ShowSmilesByDefaultCriterion {

	private final NewGalleryFragment galleryFragment;

	@Inject
	public ShowSmilesByDefaultCriterion(NewGalleryFragment galleryFragment) {
		this.galleryFragment = galleryFragment;
	}

	public boolean getShowSmilesByDefault() {
		return !(galleryFragment instanceof NewFeaturedFragment);
	}
}
