/*
 * Recycler adapter for cover choices, built on AbstractFeedAdapter. Each row is a CoverHolder that
 * loads the thumb of its item with Glide and clears it on unbind. The adapter passes itself to
 * every holder as the holder click listener. Taps therefore go through the base adapter to the
 * RecyclerOnItemClickListener given to the constructor.
 */
package mobi.garlavel.profile.editor.cover;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import co.milavia.bricks.views.recycler.RecyclerOnHolderClickListener;
import co.milavia.bricks.views.recycler.RecyclerOnItemClickListener;

import com.bumptech.glide.Glide;

import mobi.garlavel.R;
import mobi.garlavel.gallery.common.AbstractFeedAdapter;
import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder;
import mobi.garlavel.gallery.thumb.ThumbProvider;
import mobi.garlavel.rest.content.Feed;

/**
 * The covers to pick from, each shown by its thumb; a tap goes to the click listener by position.
 */
public class ChooseCoverAdapter<D extends ThumbProvider, T extends Feed<D>> extends AbstractFeedAdapter<D, T> {

    public ChooseCoverAdapter(Fragment fragment, int resId, RecyclerOnItemClickListener clickListener) {
        super(fragment, resId, clickListener);
    }

    @Override
    protected RecyclerViewBaseHolder<AdapterItem> createHolder(View view, int viewType) {
        // viewType is ignored, so every row is a cover. The adapter itself serves as the holder
        // click listener.
        return new CoverHolder(view, this);
    }

    static class CoverHolder extends RecyclerViewBaseHolder<AdapterItem> {

        private final ImageView thumb;

        CoverHolder(View itemView, RecyclerOnHolderClickListener clickListener) {
            super(itemView, clickListener);
            thumb = itemView.findViewById(R.id.thumb);
        }

        @Override
        public void bind(AdapterItem item, int position) {
            // The cast expects item data to be a ThumbProvider, as the D bound states. A null
            // cover passes null to Glide instead of throwing.
            ThumbProvider cover = (ThumbProvider) item.data;
            Glide.with(thumb)
                    .load(cover == null ? null : cover.getThumbUrl(false))
                    .into(thumb);
        }

        @Override
        public void unbind() {
            super.unbind();
            // Clearing cancels a pending load, so a recycled row does not later show the thumb of
            // its previous item.
            Glide.with(thumb).clear(thumb);
        }
    }
}
