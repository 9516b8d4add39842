package mobi.garlavel.gallery.state.data;

/**
 * The gallery's left data border: positions up to and including it hold no data any more. -1
 * means nothing was trimmed.
 */
public class GalleryPositionLimits {

	private int leftDataBorder;

	public GalleryPositionLimits() {
		this(-1);
	}

	public GalleryPositionLimits(int leftDataBorder) {
		this.leftDataBorder = leftDataBorder;
	}

	public int getLeftDataBorder() {
		return leftDataBorder;
	}

	public void setLeftDataBorder(int leftDataBorder) {
		this.leftDataBorder = leftDataBorder;
	}
}
