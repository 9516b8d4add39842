/*
 * Represents a content entry in the gallery list, identified by contentId with an optional feed
 * source. Its TYPE_CONTENT tag is what the adapter utilities check before casting.
 */
package mobi.garlavel.gallery.adapter.data;

import androidx.annotation.Nullable;

public class GalleryAdapterContentItem extends GalleryAdapterItem {

    public String contentId;
    @Nullable
    public String feedSource;

    public GalleryAdapterContentItem(String contentId, @Nullable String feedSource) {
        super("TYPE_CONTENT");
        this.contentId = contentId;
        this.feedSource = feedSource;
    }

    /**
     * Both contentId and feedSource stay null with this constructor.
     */
    GalleryAdapterContentItem(long id) {
        super(id, "TYPE_CONTENT");
    }

    /**
     * Prints only contentId, leaving out the adapter id and feedSource.
     */
    @Override
    public String toString() {
        return "GalleryAdapterContentItem{" +
                "contentId='" + contentId + '\'' +
                '}';
    }
}
