/*
 * Wraps one GalleryViewItem in a RecyclerView.ViewHolder so a RecyclerView can manage it, and
 * makes the item's view the holder's itemView. Every GalleryItemHolder call is forwarded unchanged
 * to that item, so the holder keeps no state beyond the one reference. Callers are expected to
 * pair attach with detach. attach hands over the arguments and then binds the item to itemView,
 * and detach unbinds it and then drops the arguments. saveState and restoreState pass Bundles
 * straight through.
 */
package mobi.garlavel.gallery_new.items.recycleview.holder;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import mobi.garlavel.gallery.items.base.GalleryItemHolder;
import mobi.garlavel.gallery.items.base.GalleryViewItem;
import mobi.garlavel.view.sliding.ItemScrollableAreaDetector;

public class NewGalleryItemViewHolder extends RecyclerView.ViewHolder implements GalleryItemHolder {

    /**
     * Final, so a reused holder can only rebind this same item through detach and attach and never
     * swap it for another. Every public method depends on it.
     */
    private final GalleryViewItem galleryViewItem;

    public NewGalleryItemViewHolder(GalleryViewItem galleryViewItem, View itemView) {
        // RecyclerView.ViewHolder rejects a null view, so itemView is non-null for the attach call
        // below.
        super(itemView);
        this.galleryViewItem = galleryViewItem;
    }

    public final void attach(@Nullable Bundle args) {
        // Args are set before attach so the item can already read them while it binds to itemView.
        // A null Bundle is passed through as is rather than replaced with an empty one.
        getGalleryViewItem().setArgs(args);
        //noinspection ConstantConditions
        getGalleryViewItem().attach(itemView);
    }

    public final void detach() {
        // The reverse of attach: the item detaches while its args are still set, and the args are
        // cleared only afterwards.
        getGalleryViewItem().detach();
        getGalleryViewItem().setArgs(null);
    }

    private GalleryViewItem getGalleryViewItem() {
        return galleryViewItem;
    }

    @Override
    public void changeVisibility(boolean visible) {
        getGalleryViewItem().changeVisibility(visible);
    }

    @Nullable
    @Override
    public Rect getContentLayoutRect() {
        return getGalleryViewItem().getContentLayoutRect();
    }

    @Override
    public long getGalleryItemId() {
        return getGalleryViewItem().getGalleryItemId();
    }

    @Override
    public @Nullable
    ItemScrollableAreaDetector getItemScrollableAreaDetector() {
        return getGalleryViewItem().getItemScrollableAreaDetector();
    }

    @Override
    public boolean isAppeared() {
        return getGalleryViewItem().isAppeared();
    }

    @Override
    public boolean isAttached() {
        return getGalleryViewItem().isAttached();
    }

    @Override
    public boolean isZoomed() {
        return getGalleryViewItem().isZoomed();
    }

    @Override
    public void onPageDeselected() {
        getGalleryViewItem().onPageDeselected();
    }

    @Override
    public void onPageSelected() {
        getGalleryViewItem().onPageSelected();
    }

    @Override
    public void requestFitUI(boolean animation) {
        getGalleryViewItem().requestFitUI(animation);
    }

    public final void restoreState(@Nullable Bundle state) {
        // State may be null, for example when nothing was saved, and the item must handle that
        // case itself.
        getGalleryViewItem().restoreState(state);
    }

    public final void saveState(Bundle outState) {
        getGalleryViewItem().saveState(outState);
    }

    @Override
    public void setFitUI(int topMargin, int bottomMargin) {
        getGalleryViewItem().setFitUI(topMargin, bottomMargin);
    }

    @Override
    public void setFrozen(boolean frozen) {
        getGalleryViewItem().setFrozen(frozen);
    }

    @Override
    public void setOverlayUI(int topOffset, int overlayHeight) {
        getGalleryViewItem().setOverlayUI(topOffset, overlayHeight);
    }

    @Override
    public void setZoom(boolean zoomIn) {
        getGalleryViewItem().setZoom(zoomIn);
    }
}
