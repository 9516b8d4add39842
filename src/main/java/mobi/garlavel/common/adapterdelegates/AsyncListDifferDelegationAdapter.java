/*
 * Shows a list through delegates. The view type of a row is the index of the first delegate that
 * claims its item, and that index later picks the delegate that creates, binds, recycles, attaches
 * and detaches the holder. New lists go through an AsyncListDiffer, so the shown list changes only
 * when a diff completes. The count, the view types and the binds all read that current list.
 */
package mobi.garlavel.common.adapterdelegates;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Shows a list through its delegates: the first delegate that claims an item shows it. New lists
 * are diffed off the main thread with the given callback.
 */
public class AsyncListDifferDelegationAdapter<T extends ListItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private final List<AdapterDelegate<? extends T>> delegates;
	private final AsyncListDiffer<T> differ;

	public AsyncListDifferDelegationAdapter(@NonNull Set<? extends AdapterDelegate<? extends T>> delegates,
			@NonNull DiffUtil.ItemCallback<T> diffCallback) {
		// The set is copied in its iteration order, and that order fixes the view type numbers.
		this.delegates = new ArrayList<>(delegates);
		this.differ = new AsyncListDiffer<>(this, diffCallback);
	}

	@NonNull
	public List<T> getItems() {
		return differ.getCurrentList();
	}

	public void setItems(@Nullable List<? extends T> items) {
		// The list is copied so later changes to the caller's list don't reach the differ. Null
		// clears the list.
		differ.submitList(items == null ? null : new ArrayList<T>(items));
	}

	@Override
	public int getItemCount() {
		return differ.getCurrentList().size();
	}

	@Override
	public int getItemViewType(int position) {
		T item = differ.getCurrentList().get(position);
		for (int i = 0; i < delegates.size(); i++) {
			// The first match wins: when two delegates claim an item, the earlier one shows it.
			if (delegates.get(i).isForViewType(item, position)) {
				return i;
			}
		}
		// An item no delegate claims fails at once, naming the item and its position.
		throw new IllegalStateException("No delegate for item " + item + " at position " + position);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return delegates.get(viewType).onCreateViewHolder(parent);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		onBindViewHolder(holder, position, Collections.emptyList());
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
		// The holder's view type is the delegate index from getItemViewType, so this picks the
		// delegate that created the holder.
		AdapterDelegate<T> delegate = (AdapterDelegate<T>) delegates.get(holder.getItemViewType());
		delegate.onBindViewHolder(differ.getCurrentList().get(position), holder, payloads);
	}

	@Override
	public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
		delegates.get(holder.getItemViewType()).onViewRecycled(holder);
	}

	@Override
	public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
		delegates.get(holder.getItemViewType()).onViewAttachedToWindow(holder);
	}

	@Override
	public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
		delegates.get(holder.getItemViewType()).onViewDetachedFromWindow(holder);
	}
}
