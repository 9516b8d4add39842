/*
 * Keeps a paged content feed together with an id-to-item map, so items can be found by id without
 * scanning the list. The update methods merge a page into the feed and then index that page's
 * items, calling onContentAdded for each one. remove calls onContentRemoved, while clear and trim
 * call neither hook.
 */
package mobi.garlavel.gallery.presentation.model;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.content.Paging;

public class FeedCache {

	private GarlaVelFeed feed;
	private Map<String, GarlaVel> contentById = new HashMap<>();

	public FeedCache() {
		feed = new GarlaVelFeed();
	}

	/**
	 * If an id is already in the map, the later item replaces the earlier entry.
	 */
	private void indexFeed(GarlaVelFeed feed) {
		for (GarlaVel content : feed.getList()) {
			contentById.put(content.id, content);
			onContentAdded(content);
		}
	}

	public void clear() {
		contentById.clear();
		feed.clear();
	}

	public boolean contains(GarlaVel funny) {
		return contentById.containsKey(funny.id);
	}

	public void remove(GarlaVel content) {
		contentById.remove(content.id);
		feed.getList().remove(content);
		onContentRemoved(content);
	}

	/**
	 * Sets the item's slot to null instead of removing it, so later indices stay the same. For
	 * example, [a, b, c] with b's id returns 1 and leaves [a, null, c]. Returns -1 if the id is
	 * unknown or the item is not in the list.
	 */
	public int trim(String contentId) {
		GarlaVel removed = contentById.remove(contentId);
		if (removed == null) {
			return -1;
		}
		int index = feed.getList().indexOf(removed);
		if (index < 0) {
			return -1;
		}
		feed.getList().set(index, null);
		return index;
	}

	public void update(GarlaVelFeed feed) {
		clear();
		this.feed.update(feed);
		indexFeed(feed);
	}

	public void updateNext(GarlaVelFeed next) {
		feed.updateNext(next);
		indexFeed(next);
	}

	public void updatePrev(GarlaVelFeed prev) {
		feed.updatePrev(prev);
		indexFeed(prev);
	}

	public boolean contains(@NonNull String id) {
		return contentById.containsKey(id);
	}

	protected void onContentRemoved(GarlaVel content) {
		// to be implemented by subclasses
	}

	protected void onContentAdded(GarlaVel content) {
		// to be implemented by subclasses
	}

	public GarlaVel getContent(String id) {
		return contentById.get(id);
	}

	public GarlaVelFeed getFeed() {
		return feed;
	}

	public List<GarlaVel> getList() {
		return feed.getList();
	}

	public Paging getPaging() {
		return feed.getPaging();
	}

	public int size() {
		return feed.size();
	}
}
