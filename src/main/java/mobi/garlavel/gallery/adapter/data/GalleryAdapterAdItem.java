/*
 * Represents an ad slot in the gallery list, holding its recycler position and smile/unsmile
 * flags. Each setter clears the opposite flag when it sets its own to true, so the setters never
 * leave both flags set.
 */
package mobi.garlavel.gallery.adapter.data;

import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.NativeAdRecyclerItem;

public class GalleryAdapterAdItem extends GalleryAdapterItem
        implements GalleryAdapterFakeSmileProvider, NativeAdRecyclerItem {

    private int adPosition;
    private boolean smiled;
    private boolean unsmiled;

    public GalleryAdapterAdItem(int adPosition) {
        super("TYPE_AD");
        this.adPosition = adPosition;
    }

    /**
     * The id-only constructor leaves adPosition at 0 until it is set.
     */
    GalleryAdapterAdItem(long id) {
        super(id, "TYPE_AD");
    }

    @Override
    public boolean isSupportedSmileUnsmile() {
        return true;
    }

    @Override
    public boolean isSmiled() {
        return smiled;
    }

    @Override
    public void setSmiled(boolean smiled) {
        // For example, with unsmiled true, setSmiled(true) clears unsmiled. setSmiled(false)
        // leaves unsmiled untouched, so both flags may be false.
        this.smiled = smiled;
        if (smiled && unsmiled) {
            unsmiled = false;
        }
    }

    @Override
    public boolean isUnsmiled() {
        return unsmiled;
    }

    @Override
    public void setUnsmiled(boolean unsmiled) {
        this.unsmiled = unsmiled;
        if (unsmiled && smiled) {
            smiled = false;
        }
    }

    void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }

    /**
     * Shifts the stored position by a signed offset: 5 with offset -2 becomes 3. Both position
     * getters read this same field.
     */
    public void complementAdPoistion(int offset) {
        adPosition += offset;
    }

    @Override
    public int getAdRecyclerPosition() {
        return adPosition;
    }

    @Override
    public void setAdRecyclerPosition(int position) {
        adPosition = position;
    }

    public int getAdPosition() {
        return adPosition;
    }
}
