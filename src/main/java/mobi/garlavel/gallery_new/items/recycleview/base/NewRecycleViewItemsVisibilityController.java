/*
 * Keeps the list items currently in view marked as appeared and hides items that leave the view,
 * driven by scroll events and by the host's pause and resume. attach() registers both listeners.
 * Each scroll runs tryChangeVisibility, which asks the layout manager for the visible position
 * range, asks the provider for the item at each position, and compares the result with the
 * remembered appearingItems: new items are shown and dropped items are hidden. Pause and resume
 * toggle that same remembered set. destroy() unregisters both listeners, hides every remembered
 * item and forgets them.
 */
package mobi.garlavel.gallery_new.items.recycleview.base;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.widget.GalleryRecyclerView;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.milavia.bricks.Assert;

import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.gallery.items.recycleview.base.AppearingItemProvider;
import mobi.garlavel.rv.AppearingItem;
import mobi.garlavel.rv.PagerProvider;

public class NewRecycleViewItemsVisibilityController {

    private final RecyclerView recyclerView;
    private final AppearingItemProvider itemProvider;
    private final Lifecycle lifecycle;
    private final List<AppearingItem> appearingItems = new ArrayList<>();
    private final GalleryLifecycleObserver lifecycleObserver = new GalleryLifecycleObserver();
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
            tryChangeVisibility();
        }
    };

    public NewRecycleViewItemsVisibilityController(
            PagerProvider pagerProvider, AppearingItemProvider itemProvider, Lifecycle lifecycle) {
        // The pager's view must be a GalleryRecyclerView, or construction fails with a
        // ClassCastException.
        this.recyclerView = (GalleryRecyclerView) pagerProvider.getView();
        this.itemProvider = itemProvider;
        this.lifecycle = lifecycle;
    }

    private void hideAllItems() {
        for (AppearingItem item : appearingItems) {
            setItemVisibility(item, false);
        }
    }

    private void showAllItems() {
        for (AppearingItem item : appearingItems) {
            setItemVisibility(item, true);
        }
    }

    /**
     * Calls changeVisibility only when the item's current appeared state differs from the wanted
     * one. Two pauses in a row therefore hide each item only once.
     */
    private void setItemVisibility(AppearingItem item, boolean visible) {
        boolean appeared = item.isAppeared();
        if (appeared == visible) {
            return;
        }
        item.changeVisibility(visible);
    }

    public void attach() {
        lifecycle.addObserver(lifecycleObserver);
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void destroy() {
        lifecycle.removeObserver(lifecycleObserver);
        recyclerView.removeOnScrollListener(scrollListener);
        hideAllItems();
        appearingItems.clear();
    }

    @VisibleForTesting
    public void tryChangeVisibility() {
        // The cast requires a LinearLayoutManager or a subclass of it.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            // Without a layout manager the method reports the failure and leaves every item as it
            // was.
            Assert.fail("LayoutManager is null");
            return;
        }

        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();

        List<AppearingItem> foundFeedItems = new ArrayList<>();
        // Snapshot of the previous set, taken before appearingItems is cleared below, so the two
        // can still be compared. Example: previously {A, B}, now visible {B, C}; C is shown, A is
        // hidden, and B is left untouched.
        List<AppearingItem> initialItems = new ArrayList<>(appearingItems);

        for (int i = first; i <= last; i++) {
            AppearingItem item = itemProvider.getViewItemByPosition(i);
            if (item != null) {
                foundFeedItems.add(item);
            }
        }

        appearingItems.clear();
        appearingItems.addAll(foundFeedItems);

        //add new items
        for (AppearingItem item : foundFeedItems) {
            // contains() compares with equals, so the provider must return an equal item for the
            // same position on each call.
            if (!initialItems.contains(item)) {
                setItemVisibility(item, true);
            }
        }

        //hide all removed items
        for (AppearingItem item : initialItems) {
            if (!foundFeedItems.contains(item)) {
                setItemVisibility(item, false);
            }
        }
    }

    /**
     * Pause hides the items but keeps them in appearingItems, so resume can show the same set
     * again without waiting for a scroll.
     */
    private class GalleryLifecycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            hideItemsOnPause(NewRecycleViewItemsVisibilityController.this);
        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            showItemsOnResume(NewRecycleViewItemsVisibilityController.this);
        }
    }

    /**
     * Static package-level hooks that the lifecycle observer uses to reach the controller's
     * private hide and show methods.
     */
    static void hideItemsOnPause(NewRecycleViewItemsVisibilityController controller) {
        controller.hideAllItems();
    }

    static void showItemsOnResume(NewRecycleViewItemsVisibilityController controller) {
        controller.showAllItems();
    }
}
