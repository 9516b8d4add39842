/*
 * A RecyclerView adapter that keeps a feed object next to a flat list of adapter items built from
 * that feed's entries. addData passes a page to the feed through updateNext and appends one item
 * per entry. updateData replaces both the feed and all items, and clear empties both. Each of
 * these finishes by refreshing every row. Subclasses supply the starting feed through
 * initializeFeedContainer, which the constructor calls.
 */
package mobi.garlavel.gallery;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.rest.content.Feed;
import mobi.garlavel.search.data.SearchAdapter;

/**
 * Base adapter for feed items used in search.
 */
abstract public class FeedAdapter<D, T extends Feed<D>> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SearchAdapter<T> {
    @NonNull
    protected List<AdapterItem> items;
    @NonNull
    private T feed;
    protected LayoutInflater inflater;

    protected FeedAdapter(Context context) {
        // This runs inside the base constructor, before subclass field initializers run, so an
        // override must not rely on subclass fields.
        feed = initializeFeedContainer();
        items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void addData(@NonNull T dataList) {
        // The feed's own merge rules apply to the page, while items simply grow by the page's
        // entry count. For example, 20 items plus a 10-entry page gives 30.
        feed.updateNext(dataList);
        for(int i = 0, size = dataList.getList().size(); i < size; i++) {
            D data = dataList.getList().get(i);
            // Every item is created with view type 0, so getItemViewType returns 0 for each row
            // added here or in updateData.
            AdapterItem item = new FeedAdapterItem<>(data, 0);
            items.add(item);
        }
        notifyDataSetChanged();
    }

    protected abstract T initializeFeedContainer();

    @Override
    public void clear() {
        feed.clear();
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        AdapterItem item = getItem(position);
        return item.viewType;
    }

    @Override
    public void updateData(@NonNull T dataList) {
        // Keeps the passed feed object itself, not a copy, so later changes the caller makes to it
        // show up through getFeed.
        feed = dataList;
        items.clear();
        for(int i = 0, size = dataList.getList().size(); i < size; i++) {
            D data = dataList.getList().get(i);
            AdapterItem item = new FeedAdapterItem<>(data, 0);
            items.add(item);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public AdapterItem getItem(int position) {
        // Positions at or past the item count return null instead of throwing. For example,
        // position 5 with 5 items gives null.
        if (position >= getItemCount()) {
            return null;
        }
        return items.get(position);
    }

    @NonNull
    public T getFeed() {
        return feed;
    }
}
