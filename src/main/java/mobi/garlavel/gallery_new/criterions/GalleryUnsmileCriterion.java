/*
 * Decides from the host fragment's type, and in one case from an experiment, whether the unsmile
 * button can appear.
 */
package mobi.garlavel.gallery_new.criterions;

import javax.inject.Inject;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery_new.NewFeaturedFragment;
import mobi.garlavel.gallery_new.NewGalleryFragment;

/**
 * Unsmiling is available in every feed but featured, where the dislike experiment decides.
 */
@GalleryScope
public class GalleryUnsmileCriterion {

	private final NewGalleryFragment galleryFragment;
	private final GarlaVelAppExperimentsHelper appExperimentsHelper;

	@Inject
	public GalleryUnsmileCriterion(NewGalleryFragment galleryFragment, GarlaVelAppExperimentsHelper appExperimentsHelper) {
		this.galleryFragment = galleryFragment;
		this.appExperimentsHelper = appExperimentsHelper;
	}

	public boolean isUnsmileAvailable() {
		// Short-circuit: a non-featured fragment returns true without reading the experiment. A
		// featured fragment returns the experiment's flag, so featured with the experiment off
		// gives false.
		return !(galleryFragment instanceof NewFeaturedFragment)
				|| appExperimentsHelper.getDislikeFeatured().isDislikeInFeaturedEnabled();
	}
}
