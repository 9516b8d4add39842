/*
 * Holds a gallery snapshot as four fields. Only the item list can change after construction,
 * through setItems. The id is set only by the four-argument constructor. The mapper uses that
 * constructor when it rebuilds a state from a stored row.
 */
package mobi.garlavel.gallery.state.data;

import androidx.annotation.Nullable;

import java.util.List;

import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.rest.content.GarlaVelFeed;

/**
 * A saved gallery: its adapter items (null when only the feed is known), its position and its
 * feed.
 */
public class GalleryState {

	/**
	 * Null whenever the three-argument constructor built the state.
	 */
	@Nullable
	private final String id;
	/**
	 * Not final: setItems may replace it later, including with null.
	 */
	@Nullable
	private List<GalleryAdapterItem> items;
	private final PositionCache positionCache;
	private final GarlaVelFeed feed;

	public GalleryState(@Nullable String id, @Nullable List<GalleryAdapterItem> items, PositionCache positionCache, GarlaVelFeed feed) {
		this.id = id;
		this.items = items;
		this.positionCache = positionCache;
		this.feed = feed;
	}

	/**
	 * Leaves the id null.
	 */
	public GalleryState(@Nullable List<GalleryAdapterItem> items, PositionCache positionCache, GarlaVelFeed feed) {
		this(null, items, positionCache, feed);
	}

	@Nullable
	public String getId() {
		return id;
	}

	@Nullable
	public List<GalleryAdapterItem> getItems() {
		return items;
	}

	public void setItems(@Nullable List<GalleryAdapterItem> items) {
		this.items = items;
	}

	public PositionCache getPositionCache() {
		return positionCache;
	}

	public GarlaVelFeed getFeed() {
		return feed;
	}
}
