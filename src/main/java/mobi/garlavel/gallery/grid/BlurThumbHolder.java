package mobi.garlavel.gallery.grid;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import co.milavia.bricks.views.recycler.RecyclerOnHolderClickListener;

import mobi.garlavel.gallery.thumb.ThumbProvider;
import mobi.garlavel.rest.content.GarlaVel;

/**
 * Grid thumb that keeps the bound item in {@link #thumb} and blurs abused content: its small thumb
 * is stretched over the cell and dimmed instead of the large one being shown.
 */
public class BlurThumbHolder<T extends ThumbProvider> extends RecyclerViewThumbHolderBase<T> {

    private static final float BLURRED_IMAGE_ALPHA = 0.6f;

    /**
     * The item of the last full bind. A bind of an equal item keeps it and only syncs the pinned
     * flag from the new copy.
     */
    protected T thumb;

    public BlurThumbHolder(Fragment fragment, View itemView, RecyclerOnHolderClickListener holderClickListener) {
        super(fragment, itemView, holderClickListener);
    }

    @Override
    protected void onBeforeBind(T thumbProvider) {
        thumb = thumbProvider;
    }

    @Override
    protected void onCachedBind(T thumbProvider) {
        syncPinned(thumbProvider);
    }

    /**
     * Called when an equal item is bound again; subclasses copy what may have changed.
     */
    protected void syncPinned(T funny) {
    }

    @Override
    protected float getImageAlpha() {
        return isBlurred() ? BLURRED_IMAGE_ALPHA : super.getImageAlpha();
    }

    @Override
    protected void loadThumb(@NonNull T thumbProvider) {
        if (isBlurred() && thumbProvider.getThumbUrl(false) != null) {
            loadUrl(thumbProvider.getThumbUrl(false));
        } else {
            super.loadThumb(thumbProvider);
        }
    }

    private boolean isBlurred() {
        return thumb instanceof GarlaVel && ((GarlaVel) thumb).is_abused;
    }
}
