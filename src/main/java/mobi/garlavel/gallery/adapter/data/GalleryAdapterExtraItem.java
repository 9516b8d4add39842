/*
 * Represents an extra gallery list item chosen by a string extra type. It stores a featured-shown
 * timestamp and smile/unsmile flags. Only the collective announcement type reports smile/unsmile
 * support, though the flags can be set on any type.
 */
package mobi.garlavel.gallery.adapter.data;

import android.text.TextUtils;

public class GalleryAdapterExtraItem extends GalleryAdapterItem implements GalleryAdapterFakeSmileProvider {

    /**
     * Marks string values as extra types; the only constant is COLLECTIVE_ANNOUNCEMENT.
     */
    public @interface ExtraType {
        String COLLECTIVE_ANNOUNCEMENT = "COLLECTIVE_ANNOUNCEMENT";
    }

    @ExtraType
    private String extraType;
    /**
     * Starts at 0 in both constructors, since a Java long field defaults to 0.
     */
    private long featuredShowedAt;
    private boolean smiled;
    private boolean unsmiled;

    public GalleryAdapterExtraItem(@ExtraType String extraType) {
        super("TYPE_EXTRA");
        this.extraType = extraType;
        this.featuredShowedAt = 0;
    }

    /**
     * Leaves extraType null, so isSupportedSmileUnsmile returns false until setExtraType is
     * called.
     */
    GalleryAdapterExtraItem(long id) {
        super(id, "TYPE_EXTRA");
    }

    @Override
    public boolean isSupportedSmileUnsmile() {
        return TextUtils.equals(extraType, ExtraType.COLLECTIVE_ANNOUNCEMENT);
    }

    @Override
    public boolean isSmiled() {
        return smiled;
    }

    @Override
    public void setSmiled(boolean smiled) {
        // Setting smiled to true clears unsmiled, and setUnsmiled does the reverse, so both are
        // never true.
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

    void setExtraType(String extraType) {
        this.extraType = extraType;
    }

    public String getExtraType() {
        return extraType;
    }

    public long getFeaturedShowedAt() {
        return featuredShowedAt;
    }

    public void setFeaturedShowedAt(long featuredShowedAt) {
        this.featuredShowedAt = featuredShowedAt;
    }
}
