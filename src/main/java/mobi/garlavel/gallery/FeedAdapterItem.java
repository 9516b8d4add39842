package mobi.garlavel.gallery;

import mobi.garlavel.gallery.common.AdapterItem;

/**
 * A feed list row that carries one element of the feed.
 */
public class FeedAdapterItem<T> extends AdapterItem {

	public FeedAdapterItem(T data, int viewType) {
		super(data, viewType);
	}

	@SuppressWarnings("unchecked")
	public T getItem() {
		return (T) data;
	}
}
