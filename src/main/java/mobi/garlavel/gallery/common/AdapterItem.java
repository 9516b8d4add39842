package mobi.garlavel.gallery.common;

import androidx.annotation.Nullable;

/**
 * One row of a feed list: its data and its view type.
 */
public class AdapterItem {

	@Nullable
	public final Object data;
	public final int viewType;

	public AdapterItem(@Nullable Object data) {
		this(data, 0);
	}

	public AdapterItem(@Nullable Object data, int viewType) {
		this.data = data;
		this.viewType = viewType;
	}
}
