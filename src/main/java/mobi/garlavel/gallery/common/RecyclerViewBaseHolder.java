package mobi.garlavel.gallery.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.milavia.bricks.views.recycler.RecyclerOnHolderClickListener;

/**
 * A list view holder that binds one item at a position and is unbound when recycled.
 */
public abstract class RecyclerViewBaseHolder<T> extends RecyclerView.ViewHolder {

	public RecyclerViewBaseHolder(View itemView) {
		super(itemView);
	}

	/**
	 * A tap on the item view is reported to the listener with this holder.
	 */
	public RecyclerViewBaseHolder(View itemView, RecyclerOnHolderClickListener holderClickListener) {
		super(itemView);
		itemView.setOnClickListener(v -> holderClickListener.onHolderClicked(this));
	}

	public abstract void bind(T item, int position);

	/**
	 * Whether the list that shows this holder is running its item animations.
	 */
	public boolean isAnimating() {
		if (!(itemView.getParent() instanceof RecyclerView)) {
			return false;
		}
		RecyclerView.ItemAnimator itemAnimator = ((RecyclerView) itemView.getParent()).getItemAnimator();
		return itemAnimator != null && itemAnimator.isRunning();
	}

	public void unbind() {
	}
}
