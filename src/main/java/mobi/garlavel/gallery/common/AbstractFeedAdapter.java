package mobi.garlavel.gallery.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import co.milavia.bricks.views.recycler.RecyclerOnHolderClickListener;
import co.milavia.bricks.views.recycler.RecyclerOnItemClickListener;

import mobi.garlavel.gallery.FeedAdapterItem;
import mobi.garlavel.rest.content.Feed;

/**
 * A grid or list of one feed, with an optional header view on top. Positions are adapter
 * positions: with a header, the feed's first item stands at 1. Each feed item is inflated from
 * the layout given to the constructor and bound by the holder that {@link #createHolder} makes;
 * taps on a holder are reported to the click listener by adapter position.
 */
public abstract class AbstractFeedAdapter<D, T extends Feed<D>> extends RecyclerView.Adapter<RecyclerViewBaseHolder<AdapterItem>>
		implements RecyclerOnHolderClickListener {

	/**
	 * Told each time a holder is bound, with its adapter position.
	 */
	public interface HoldersBindListener {
		void onHolderBinds(int position);
	}

	private static final int VIEW_TYPE_HEADER = -1;
	private static final long HEADER_ITEM_ID = Long.MIN_VALUE;

	private final Fragment fragment;
	private final int resId;
	private final RecyclerOnItemClickListener clickListener;
	private final List<FeedAdapterItem<D>> items = new ArrayList<>();
	@Nullable
	private T feed;
	@Nullable
	private View header;
	@Nullable
	private HoldersBindListener holdersBindListener;

	public AbstractFeedAdapter(Fragment fragment, int resId, RecyclerOnItemClickListener clickListener) {
		this.fragment = fragment;
		this.resId = resId;
		this.clickListener = clickListener;
	}

	protected abstract RecyclerViewBaseHolder<AdapterItem> createHolder(View view, int viewType);

	public Fragment getFragment() {
		return fragment;
	}

	//region data

	/**
	 * Null until the first update.
	 */
	@Nullable
	public T getFeed() {
		return feed;
	}

	public void update(@NonNull T feed) {
		this.feed = feed;
		items.clear();
		addItems(feed.getList());
		notifyDataSetChanged();
	}

	public void updateNext(@NonNull T next) {
		if (feed == null) {
			update(next);
			return;
		}
		int start = getItemCount();
		feed.updateNext(next);
		addItems(next.getList());
		notifyItemRangeInserted(start, next.size());
	}

	public void updatePrev(@NonNull T prev) {
		if (feed == null) {
			update(prev);
			return;
		}
		feed.updatePrev(prev);
		List<FeedAdapterItem<D>> added = new ArrayList<>();
		for (D data : prev.getList()) {
			added.add(new FeedAdapterItem<>(data, 0));
		}
		items.addAll(0, added);
		notifyItemRangeInserted(getHeaderCount(), added.size());
	}

	public void clear() {
		if (feed != null) {
			feed.getList().clear();
		}
		items.clear();
		notifyDataSetChanged();
	}

	public void removeFeedItem(D item) {
		if (feed != null) {
			feed.getList().remove(item);
		}
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getItem() == item || (item != null && item.equals(items.get(i).getItem()))) {
				items.remove(i);
				notifyItemRemoved(i + getHeaderCount());
				return;
			}
		}
	}

	/**
	 * The number of feed items, the header left out.
	 */
	public int count() {
		return items.size();
	}

	/**
	 * The feed item at an adapter position; null for the header and past the end.
	 */
	@Nullable
	public FeedAdapterItem<D> getItem(int position) {
		int index = position - getHeaderCount();
		if (index < 0 || index >= items.size()) {
			return null;
		}
		return items.get(index);
	}

	public FeedAdapterItem<D> getFeedItem(int position) {
		return getItem(position);
	}

	private void addItems(List<D> list) {
		for (D data : list) {
			items.add(new FeedAdapterItem<>(data, 0));
		}
	}

	//endregion

	//region header

	@Nullable
	public View getHeader() {
		return header;
	}

	public void setHeader(@Nullable View header) {
		boolean had = this.header != null;
		this.header = header;
		if (had && header == null) {
			notifyItemRemoved(0);
		} else if (!had && header != null) {
			notifyItemInserted(0);
		} else {
			notifyItemChanged(0);
		}
	}

	private int getHeaderCount() {
		return header != null ? 1 : 0;
	}

	//endregion

	public void setHoldersBindListener(@Nullable HoldersBindListener holdersBindListener) {
		this.holdersBindListener = holdersBindListener;
	}

	public void removeHoldersBindListener() {
		holdersBindListener = null;
	}

	@Override
	public int getItemCount() {
		return items.size() + getHeaderCount();
	}

	@Override
	public int getItemViewType(int position) {
		if (header != null && position == 0) {
			return VIEW_TYPE_HEADER;
		}
		FeedAdapterItem<D> item = getItem(position);
		return item != null ? item.viewType : 0;
	}

	@Override
	public long getItemId(int position) {
		FeedAdapterItem<D> item = getItem(position);
		if (item == null || item.data == null) {
			return HEADER_ITEM_ID;
		}
		return item.data.hashCode();
	}

	@NonNull
	@Override
	public RecyclerViewBaseHolder<AdapterItem> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		if (viewType == VIEW_TYPE_HEADER) {
			FrameHeaderHolder holder = new FrameHeaderHolder(new android.widget.FrameLayout(parent.getContext()));
			// The header spans every column of a staggered grid.
			StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.setFullSpan(true);
			holder.itemView.setLayoutParams(params);
			return holder;
		}
		View view = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
		return createHolder(view, viewType);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerViewBaseHolder<AdapterItem> holder, int position) {
		if (holder instanceof FrameHeaderHolder) {
			((FrameHeaderHolder) holder).setHeader(header);
		} else {
			FeedAdapterItem<D> item = getItem(position);
			if (item != null) {
				holder.bind(item, position);
			}
		}
		if (holdersBindListener != null) {
			holdersBindListener.onHolderBinds(position);
		}
	}

	@Override
	public void onViewRecycled(@NonNull RecyclerViewBaseHolder<AdapterItem> holder) {
		super.onViewRecycled(holder);
		onItemViewRecycled(holder);
	}

	/**
	 * A holder the recycler could not recycle (an animation still running) is reset here.
	 */
	@Override
	public boolean onFailedToRecycleView(@NonNull RecyclerViewBaseHolder<AdapterItem> holder) {
		onRecycleHolder(holder);
		return super.onFailedToRecycleView(holder);
	}

	protected void onRecycleHolder(RecyclerViewBaseHolder<AdapterItem> holder) {
		holder.unbind();
	}

	protected void onItemViewRecycled(RecyclerViewBaseHolder<AdapterItem> holder) {
		holder.unbind();
	}

	@Override
	public void onHolderClicked(@NonNull RecyclerView.ViewHolder holder) {
		int position = holder.getBindingAdapterPosition();
		if (position != RecyclerView.NO_POSITION && getItem(position) != null) {
			clickListener.onItemClicked(position);
		}
	}

	/**
	 * Holds the header view inside a frame, so a header set later replaces the shown one.
	 */
	private static final class FrameHeaderHolder extends RecyclerViewBaseHolder<AdapterItem> {

		FrameHeaderHolder(android.widget.FrameLayout frame) {
			super(frame);
		}

		void setHeader(@Nullable View header) {
			android.widget.FrameLayout frame = (android.widget.FrameLayout) itemView;
			if (header != null && header.getParent() == frame) {
				return;
			}
			frame.removeAllViews();
			if (header != null) {
				if (header.getParent() instanceof ViewGroup) {
					((ViewGroup) header.getParent()).removeView(header);
				}
				frame.addView(header);
			}
		}

		@Override
		public void bind(AdapterItem item, int position) {
		}
	}
}
