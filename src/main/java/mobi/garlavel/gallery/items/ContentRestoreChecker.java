/*
 * Decides whether a restored gallery state can be reused. checkFeedConsistency rejects a state
 * whose feed or adapter items are missing, or that has any feed item failing the content check. It
 * also rejects null adapter entries near the current page, and content entries whose id is absent
 * from the feed. The window checked for nulls comes from the offscreen page limit read once at
 * construction.
 */
package mobi.garlavel.gallery.items;

import android.text.TextUtils;

import co.milavia.bricks.extras.utils.CollectionsUtils;

import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.common.mobi.garlavel.cache.params.AppCacheConfig;
import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterContentItem;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.gallery.state.data.GalleryState;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.util.ContentUtils;

@GalleryScope
public class ContentRestoreChecker {

    /**
     * Read once at construction, so later changes to the config do not affect this checker.
     */
    private final int offscreenPageLimit;

    @Inject
    public ContentRestoreChecker(AppCacheConfig appCacheConfig) {
        offscreenPageLimit = appCacheConfig.getOffscreenPageLimit();
    }

    private static boolean isSameId(String contentId, GarlaVel item) {
        return item.id.equals(contentId);
    }

    private boolean containsContentId(String contentId, GarlaVelFeed feed) {
        // find returns the matching index, or a negative value when nothing matches, so a result
        // of zero or above means the id is present.
        return CollectionsUtils.find(feed.getList(), item -> isSameId(contentId, item)) >= 0;
    }

    private boolean isItemInFeed(GalleryAdapterItem item, GarlaVelFeed feed) {
        if (TextUtils.equals(item.type, "TYPE_CONTENT")) {
            GalleryAdapterContentItem contentItem = (GalleryAdapterContentItem) item;
            return containsContentId(contentItem.contentId, feed);
        }

        // Only content-type entries are checked against the feed. Other entry types are accepted
        // without a lookup.
        return true;
    }

    /**
     * Checks the restored state for data consistency.
     */
    public boolean checkFeedConsistency(GalleryState galleryState) {
        if (galleryState == null) {
            return false;
        }

        GarlaVelFeed feed = galleryState.getFeed();
        List<GalleryAdapterItem> adapterItems = galleryState.getItems();
        if (feed == null || adapterItems == null) {
            return false;
        }

        for (GarlaVel item : feed.getContent().items) {
            if (!ContentUtils.isContentConsistent(item)) {
                return false;
            }
        }
        // Runs after the feed check and before the per-item loop, which skips nulls. A null entry
        // is therefore only rejected when it falls inside the window around the current position.
        if (hasNullItemsAround(galleryState)) {
            return false;
        }

        for (GalleryAdapterItem adapterItem : adapterItems) {
            if (adapterItem != null && !isItemInFeed(adapterItem, galleryState.getFeed())) {
                return false;
            }
        }

        return true;
    }

    private boolean hasNullItemsAround(GalleryState state) {
        // Example: position 5 with limit 2 gives left 3 and right min(7, size). With size 10,
        // indices 3 to 6 are scanned, since the right bound is exclusive. With position 3 and size
        // 4, indices 1 to 3 are scanned.
        int offPageLeftBoundary = Math.max(0, state.getPositionCache().getCurrentPosition() - offscreenPageLimit);
        int offPageRightBoundary = Math.min(state.getPositionCache().getCurrentPosition() + offscreenPageLimit, state.getItems().size());
        for (int i = offPageLeftBoundary; i < offPageRightBoundary; i++) {
            if (state.getItems().get(i) == null) {
                return true;
            }
        }
        return false;
    }

}
