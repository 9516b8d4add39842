package mobi.garlavel.gallery_new;

import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery.limiter.PagerLimiter;
import mobi.garlavel.gallery.state.data.GalleryPositionLimits;
import mobi.garlavel.gallery_new.items.recycleview.NewGalleryLayoutManager;

/**
 * Keeps at most MAX_ITEMS_BEHIND items behind the current one. Positions up to the left data
 * border lose their data and saved ads, and the pager cannot scroll back past the border.
 */
@GalleryScope
public class NewGalleryPagerLimiter implements PagerLimiter {

	private static final int MAX_ITEMS_BEHIND = 30;
	private static final int NO_BORDER = -1;

	private final NewGalleryFragment fragment;
	private GalleryPositionLimits positionLimits = new GalleryPositionLimits(NO_BORDER);
	private int trimmedAdBorder = NO_BORDER;

	@Inject
	public NewGalleryPagerLimiter(NewGalleryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void init() {
		restorePagerState();
	}

	@Override
	public void reset() {
		positionLimits = new GalleryPositionLimits(NO_BORDER);
		trimmedAdBorder = NO_BORDER;
		restorePagerState();
	}

	@Override
	public GalleryPositionLimits getGalleryPositionLimits() {
		return positionLimits;
	}

	@Override
	public void trimMemory(int currentPosition) {
		int border = currentPosition - MAX_ITEMS_BEHIND;
		if (border > positionLimits.getLeftDataBorder()) {
			positionLimits.setLeftDataBorder(border);
			restorePagerState();
			trimSavedAd();
		}
	}

	@Override
	public void restoreState(GalleryPositionLimits positionLimits) {
		this.positionLimits = new GalleryPositionLimits(positionLimits.getLeftDataBorder());
	}

	/**
	 * Applies the border to the pager's layout, so scrolling back stops at the first position
	 * that still holds data.
	 */
	@Override
	public void restorePagerState() {
		if (fragment.pagerController == null) {
			return;
		}
		RecyclerView recyclerView = (RecyclerView) fragment.pagerController.getView();
		if (recyclerView.getLayoutManager() instanceof NewGalleryLayoutManager) {
			((NewGalleryLayoutManager) recyclerView.getLayoutManager()).setBorderLimit(positionLimits.getLeftDataBorder() + 1);
		}
	}

	/**
	 * Drops the saved ads of the positions that crossed the border since the last trim.
	 */
	@Override
	public void trimSavedAd() {
		if (fragment.adapter == null) {
			return;
		}
		int border = positionLimits.getLeftDataBorder();
		for (int position = trimmedAdBorder + 1; position <= border; position++) {
			fragment.adapter.clearSavedAdAt(position);
		}
		trimmedAdBorder = Math.max(trimmedAdBorder, border);
	}

	@Override
	public void resetTrimmedAd() {
		trimmedAdBorder = NO_BORDER;
	}
}
