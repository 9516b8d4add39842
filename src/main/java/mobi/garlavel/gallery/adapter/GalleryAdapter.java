/*
 * Declares what a gallery list adapter must offer on top of the ad-aware recycler adapter and
 * report control. It covers inserting and removing typed items at positions, replacing the item
 * list or extending it at either end, and looking up holders and items. It also covers saving and
 * restoring state through a Bundle, and hooks for dropping saved ads, trimming memory and
 * teardown.
 */
package mobi.garlavel.gallery.adapter;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.List;

import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.RecyclerViewAdAdapter;
import mobi.garlavel.gallery.ReportController;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterExtraElementItem;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.gallery.items.base.GalleryItemHolder;

public interface GalleryAdapter extends RecyclerViewAdAdapter<GalleryAdapterItem>, ReportController {

    void insertItem(int pos, GalleryAdapterItem item);

    void insertExtraElementItem(int pos, GalleryAdapterExtraElementItem item);

    /**
     * The report extra type may be null, as the annotation allows.
     */
    void clearAllItemsAt(int afterPos, @Nullable String reportExtraTypeToPreserve);

    /**
     * The result is nullable, so callers must check it before using the holder.
     */
    @Nullable
    GalleryItemHolder getItemByPosition(int pos);

    List<GalleryAdapterItem> getItems();

    void setIgnoreRestore(boolean ignoreRestore);

    void removeAt(int pos);

    @Override
    void notifyItemChanged(int pos);

    void update(List<GalleryAdapterItem> nextItems);

    void updateNext(List<GalleryAdapterItem> nextItems);

    void updatePrev(List<GalleryAdapterItem> prevItems);

    int getCount();

    void saveState(Bundle outState);

    void restoreState(@Nullable Bundle savedInstanceState);

    void clearSavedAd();

    void clearSavedAdAt(int adPosition);

    void trimMemory(int level);

    void destroy();
}
