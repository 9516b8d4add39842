package mobi.garlavel.messenger.ui.utils;

/**
 * The size an image is loaded at; a single side makes a square.
 */
public class Size {

	public final int width;
	public final int height;

	public Size(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public Size(int side) {
		this(side, side);
	}
}
