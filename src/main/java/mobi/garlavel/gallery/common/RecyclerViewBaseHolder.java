package mobi.garlavel.gallery.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list view holder that binds one item at a position and is unbound when recycled.
 */
public abstract class RecyclerViewBaseHolder<T> extends RecyclerView.ViewHolder {

	public RecyclerViewBaseHolder(View itemView) {
		super(itemView);
	}

	public abstract void bind(T item, int position);

	public void unbind() {
	}
}
