/*
 * Feed adapter for explore grids that builds an ExploreItemFeedHolder for every view type. It also
 * makes sure such holders clear their state when they are recycled. The layout id, click listener
 * and fragment go to the base adapter. The resource helper is kept here and shared by every holder
 * this adapter creates.
 */
package mobi.garlavel.gallery.explore;

import android.view.View;

import androidx.fragment.app.Fragment;

import co.milavia.bricks.views.recycler.RecyclerOnItemClickListener;

import mobi.garlavel.gallery.common.AbstractFeedAdapter;
import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder;
import mobi.garlavel.rest.content.Feed;

public class ExploreItemFeedAdapter<D, T extends Feed<D>> extends AbstractFeedAdapter<D, T> {

    protected final ExploreItemFeedHolderResourceHelper resourceHelper;

    public ExploreItemFeedAdapter(Fragment fragment, int resId, RecyclerOnItemClickListener clickListener, ExploreItemFeedHolderResourceHelper resourceHelper) {
        super(fragment, resId, clickListener);
        this.resourceHelper = resourceHelper;
        // Stable ids must be set before the adapter is attached to a RecyclerView, which is why
        // this is done in the constructor.
        setHasStableIds(true);
    }

    @Override
    protected void onRecycleHolder(RecyclerViewBaseHolder<AdapterItem> holder) {
        // The base cleanup runs first, then the holder's own onRecycle. Both recycle callbacks do
        // the same, so a holder is reset whichever path releases it.
        super.onRecycleHolder(holder);
        if (holder instanceof ExploreItemFeedHolder) {
            ((ExploreItemFeedHolder) holder).onRecycle();
        }
    }

    @Override
    protected void onItemViewRecycled(RecyclerViewBaseHolder<AdapterItem> holder) {
        super.onItemViewRecycled(holder);
        if (holder instanceof ExploreItemFeedHolder) {
            ((ExploreItemFeedHolder) holder).onRecycle();
        }
    }

    @Override
    protected RecyclerViewBaseHolder<AdapterItem> createHolder(View view, int viewType) {
        // viewType is ignored. Every row, including any with another type, gets the same holder
        // class and the shared resourceHelper.
        return new ExploreItemFeedHolder(getFragment(), view, this, resourceHelper);
    }
}
