/*
 * Serves as the base for every gallery list item: an immutable id plus a type tag string. Lookups
 * match on the id, and the type tag decides which subclass casts are made.
 */
package mobi.garlavel.gallery.adapter.data;

import co.milavia.bricks.DontObfuscate;
import co.milavia.bricks.extras.utils.RandomUtils;

@DontObfuscate
public class GalleryAdapterItem {

    public final long id;
    public final String type;

    /**
     * The id is a random long; nothing here prevents two items from sharing an id.
     */
    public GalleryAdapterItem(String type) {
        this.id = RandomUtils.getRandom().nextLong();
        this.type = type;
    }

    /**
     * Takes an explicit id, which the id-only subclass constructors pass through.
     */
    public GalleryAdapterItem(long id, String type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public String toString() {
        return "GalleryAdapterItem{" +
                "id=" + id +
                ", type='" + type + '\'' +
                '}';
    }
}
