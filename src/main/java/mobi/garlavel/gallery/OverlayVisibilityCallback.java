/*
 * Receives a flag telling whether an overlay became visible or hidden.
 */
package mobi.garlavel.gallery;

public interface OverlayVisibilityCallback {

	void onVisibilityChanged(boolean isOverlayVisible);
}
