/*
 * Pairs a feed with a saved position in it. setFeed stores the result of the feed's copy() rather
 * than the caller's object, and the nullable constructor replaces a null feed with an empty one.
 */
package mobi.garlavel.gallery.state;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.garlavel.rest.content.GarlaVelFeed;

public class GarlaVelFeedCache {

	private GarlaVelFeed feed;
	private int cachedPosition;

	public GarlaVelFeedCache() {
		this.feed = new GarlaVelFeed();
	}

	/**
	 * Empties the held feed in place, so any reference obtained earlier from getFeed also sees it
	 * cleared.
	 */
	public void clear() {
		cachedPosition = 0;
		feed.clear();
	}

	public GarlaVelFeedCache(@Nullable GarlaVelFeed feed, int cachedPosition) {
		this.feed = feed == null ? new GarlaVelFeed() : feed;
		this.cachedPosition = cachedPosition;
	}

	public int getCachedPosition() {
		return cachedPosition;
	}

	public GarlaVelFeed getFeed() {
		return feed;
	}

	public void setCachedPosition(int cachedPosition) {
		this.cachedPosition = cachedPosition;
	}

	public void setFeed(@NonNull GarlaVelFeed feed) {
		this.feed = feed.copy();
	}

}
