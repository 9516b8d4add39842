package mobi.garlavel.gallery.items.recycleview;

import javax.inject.Inject;

import mobi.garlavel.di.scope.GalleryScope;

/**
 * The gallery pager's central position, kept by the scroll controller and read by the pager and
 * the holders.
 */
@GalleryScope
public class CurrentPositionPagerProvider {

	private int centralPosition;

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
