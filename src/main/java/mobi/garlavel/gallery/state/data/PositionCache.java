package mobi.garlavel.gallery.state.data;

/**
 * Where a saved gallery stood: the pager position, the same position counted without ads, the
 * pager limits and whether the item there was a native ad.
 */
public class PositionCache {

	private GalleryPositionLimits positionLimits;
	private int currentPosition;
	private int currentPositionNoAd;
	private boolean nativeAd;

	public PositionCache() {
		this(new GalleryPositionLimits(), 0, 0, false);
	}

	public PositionCache(GalleryPositionLimits positionLimits, int currentPosition, int currentPositionNoAd, boolean nativeAd) {
		this.positionLimits = positionLimits;
		this.currentPosition = currentPosition;
		this.currentPositionNoAd = currentPositionNoAd;
		this.nativeAd = nativeAd;
	}

	public GalleryPositionLimits getPositionLimits() {
		return positionLimits;
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}

	public int getCurrentPositionNoAd() {
		return currentPositionNoAd;
	}

	public void setCurrentPositionNoAd(int currentPositionNoAd) {
		this.currentPositionNoAd = currentPositionNoAd;
	}

	public boolean isNativeAd() {
		return nativeAd;
	}
}
