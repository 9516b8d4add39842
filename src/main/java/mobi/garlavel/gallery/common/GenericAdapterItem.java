package mobi.garlavel.gallery.common;

import androidx.annotation.Nullable;

/**
 * A list row with typed data (or none) and a view type.
 */
public class GenericAdapterItem<T> {

	@Nullable
	private final T data;
	private final int viewType;

	public GenericAdapterItem(@Nullable T data, int viewType) {
		this.data = data;
		this.viewType = viewType;
	}

	public GenericAdapterItem(int viewType) {
		this(null, viewType);
	}

	@Nullable
	public T getData() {
		return data;
	}

	public int getViewType() {
		return viewType;
	}

	public boolean hasData() {
		return data != null;
	}
}
