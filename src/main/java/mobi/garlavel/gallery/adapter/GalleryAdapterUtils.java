/*
 * Provides static lookups over a list of gallery adapter items that match on the type tag string,
 * adapter id or content id. Every search is a linear scan from index 0 that skips null entries and
 * returns the first match. Index searches return -1 when nothing matches.
 */
package mobi.garlavel.gallery.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.List;

import mobi.garlavel.gallery.adapter.data.GalleryAdapterContentItem;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;

public class GalleryAdapterUtils {

    /**
     * A negative or too large index, a null entry or a non-content type all give null. The cast
     * assumes that every item typed TYPE_CONTENT is a GalleryAdapterContentItem; a plain
     * GalleryAdapterItem built with that tag would throw ClassCastException.
     */
    @Nullable
    public static GalleryAdapterContentItem getContentByPosition(int position, List<GalleryAdapterItem> items) {
        if (position >= 0 && position < items.size()) {
            GalleryAdapterItem adapterItem = items.get(position);
            if (adapterItem == null) {
                return null;
            }

            if (TextUtils.equals(adapterItem.type, "TYPE_CONTENT")) {
                return (GalleryAdapterContentItem) adapterItem;
            }
        }
        return null;
    }

    @Nullable
    public static String getContentIdByPosition(int position, List<GalleryAdapterItem> items) {
        GalleryAdapterContentItem galleryAdapterContentItem = getContentByPosition(position, items);
        if (galleryAdapterContentItem == null) {
            return null;
        }
        return galleryAdapterContentItem.contentId;
    }

    /**
     * For [ad, content "a", content "b"] and "b", the scan passes index 0 and index 1 and returns
     * 2. TextUtils.equals treats two nulls as equal, so a null contentId matches the first content
     * item whose contentId is also null.
     */
    public static int getPositionByContentId(String contentId, List<GalleryAdapterItem> items) {
        for (int i = 0; i < items.size(); i++) {
            GalleryAdapterItem adapterItem = items.get(i);
            if (adapterItem == null) {
                continue;
            }

            if (TextUtils.equals(adapterItem.type, "TYPE_CONTENT")) {
                if (TextUtils.equals(((GalleryAdapterContentItem) adapterItem).contentId, contentId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the index of the first report item only, even if the list holds more than one.
     */
    public static int getReportPosition(List<GalleryAdapterItem> items) {
        for (int i = 0; i < items.size(); i++) {
            GalleryAdapterItem item = items.get(i);
            if (item == null) {
                continue;
            }

            if (TextUtils.equals(item.type, "TYPE_REPORT")) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Ids are usually random longs, so this assumes they are unique; on a duplicate the lower
     * index wins.
     */
    public static int getPositionByAdapterId(long adapterId, List<GalleryAdapterItem> items) {
        for (int i = 0; i < items.size(); i++) {
            GalleryAdapterItem item = items.get(i);
            if (item == null) {
                continue;
            }

            if (item.id == adapterId) {
                return i;
            }
        }

        return -1;
    }

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private GalleryAdapterUtils() {
    }
}
