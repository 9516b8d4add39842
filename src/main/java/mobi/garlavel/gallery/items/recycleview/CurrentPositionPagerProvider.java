package mobi.garlavel.gallery.items.recycleview;

import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import mobi.garlavel.di.scope.GalleryScope;

/**
 * The gallery pager's central position, kept by the scroll controller and read by the pager and
 * the holders.
 */
@GalleryScope
public class CurrentPositionPagerProvider {

	// no page is central until the pager first settles (NewGalleryFragment.handlePageSelected and
	// NewFeaturedFragment.waitActualPage read -1 as "none yet")
	private int centralPosition = RecyclerView.NO_POSITION;

	@Inject
	public CurrentPositionPagerProvider() {
	}

	public int getCentralPosition() {
		return centralPosition;
	}

	public void setCentralPosition(int centralPosition) {
		this.centralPosition = centralPosition;
	}
}
