/*
 * Wraps an ExtraElement as a gallery list item that always supports smile/unsmile. It keeps the
 * two flags mutually exclusive on set, the same way the ad item does. Equality and hashing depend
 * only on the adapter id, so two instances with the same id compare equal whatever element or
 * flags they hold.
 */
package mobi.garlavel.gallery.adapter.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import mobi.garlavel.rest.content.extraElements.ExtraElement;

public class GalleryAdapterExtraElementItem extends GalleryAdapterItem implements GalleryAdapterFakeSmileProvider {

    @Nullable
    private ExtraElement extraElement;
    private boolean smiled;
    private boolean unsmiled;

    public GalleryAdapterExtraElementItem(@NonNull ExtraElement extraElement) {
        super("TYPE_EXTRA_ELEMENT");
        this.extraElement = extraElement;
    }

    /**
     * The element stays null until setExtraElement is called, which matters for
     * getExtraElementType.
     */
    GalleryAdapterExtraElementItem(long id) {
        super(id, "TYPE_EXTRA_ELEMENT");
        extraElement = null;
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
        // Setting smiled to true clears unsmiled; setting it to false changes nothing else.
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
        // Setting unsmiled to true clears smiled, so the pair is never both true.
        this.unsmiled = unsmiled;
        if (unsmiled && smiled) {
            smiled = false;
        }
    }

    @Nullable
    public ExtraElement getExtraElement() {
        return extraElement;
    }

    public void setExtraElement(@Nullable ExtraElement extraElement) {
        this.extraElement = extraElement;
    }

    /**
     * @return the type of the wrapped extra element.
     */
    @ExtraElement.ExtraElementType
    public String getExtraElementType() {
        // Requires a non-null element: after the id-only constructor or setExtraElement(null),
        // this throws NullPointerException. Check getExtraElement first.
        return extraElement.getType();
    }

    /**
     * Items are equal when their adapter ids are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance with the same id compare equal too.
        if (!(o instanceof GalleryAdapterExtraElementItem)) return false;
        GalleryAdapterExtraElementItem that = (GalleryAdapterExtraElementItem) o;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Hashing the id alone keeps hashCode consistent with equals, so a changed element or flag
        // does not move an item in a hash set.
        return Objects.hash(id);
    }
}
