package mobi.garlavel.gallery.adapter.data;

/**
 * An adapter item that is not content but may still be smiled or unsmiled locally, so that the
 * bottom panel can show it like content.
 */
public interface GalleryAdapterFakeSmileProvider {

	boolean isSupportedSmileUnsmile();

	boolean isSmiled();

	void setSmiled(boolean smiled);

	boolean isUnsmiled();

	void setUnsmiled(boolean unsmiled);
}
