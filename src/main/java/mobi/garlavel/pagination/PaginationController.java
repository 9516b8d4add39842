/*
 * Builds a Pagination from the three providers given at construction and binds it to a
 * RecyclerView through RetroRecyclerPaginate. A SimplePaginationNotifier created alongside it
 * switches loading at the start and end of the list. addLoadingListItem and setThreshold only
 * store values, which attach reads when it builds the paginator. The notifier methods therefore
 * need attach to have run first, since notifier is null until then. detach unbinds the paginator
 * and clears the loading-item flag, so the loading item must be added again before the next
 * attach.
 */
package mobi.garlavel.pagination;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import co.milavia.bricks.Assert;
import co.milavia.bricks.paginator.recycler.LoadingListItemCreator;
import co.milavia.bricks.paginator.recycler.LoadingListItemSpanLookup;
import co.milavia.bricks.paginator.retro.pagination.Pagination;
import co.milavia.bricks.paginator.retro.pagination.PaginationBuilder;
import co.milavia.bricks.paginator.retro.pagination.SimplePaginationNotifier;
import co.milavia.bricks.paginator.retro.recycler.RetroRecyclerPaginate;

public class PaginationController {
    private final Pagination.PositionProvider positionProvider;
    private final Pagination.StatusProvider statusProvider;
    private final Pagination.Callback callback;
    private LoadingListItemCreator loadingListItemCreator;
    private LoadingListItemSpanLookup loadingListItemSpanLookup;
    private boolean hasLoadingListItem;
    /**
     * Read only in attach. A later setThreshold call does not change a paginator that is already
     * bound.
     */
    private int loadingTriggerThreshold = 100;

    @Nullable
    private RetroRecyclerPaginate paginator;

    @Nullable
    private SimplePaginationNotifier notifier;

    @Nullable
    private RecyclerView recyclerView;

    public PaginationController(Pagination.PositionProvider positionProvider, Pagination.StatusProvider statusProvider, Pagination.Callback callback) {
        this.positionProvider = positionProvider;
        this.statusProvider = statusProvider;
        this.callback = callback;
    }

    /**
     * Reports a false state through Assert.assertTrue, then returns that state so callers can
     * return early instead of using the null fields.
     */
    private boolean assertAttached() {
        boolean isAttached = isAttached();
        Assert.assertTrue("Controller is not attached", isAttached);
        return isAttached;
    }

    public void addLoadingListItem(@NonNull LoadingListItemCreator creator, @NonNull LoadingListItemSpanLookup spanLookup) {
        hasLoadingListItem = true;
        this.loadingListItemCreator = creator;
        this.loadingListItemSpanLookup = spanLookup;
    }

    public void attach(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Each attach builds a new Pagination and notifier, so the notifier always drives the
        // pagination bound to the current RecyclerView.
        Pagination pagination = new PaginationBuilder()
                .setPositionProvider(positionProvider)
                .setStatusProvider(statusProvider)
                .setCallback(callback)
                .build();
        notifier = new SimplePaginationNotifier(pagination);
        RetroRecyclerPaginate.Builder builder = new RetroRecyclerPaginate.Builder(recyclerView, pagination)
                .setLoadingTriggerThreshold(loadingTriggerThreshold);
        if (hasLoadingListItem) {
            builder.addLoadingListItem(true)
                    .setLoadingListItemCreator(loadingListItemCreator)
                    .setLoadingListItemSpanSizeLookup(loadingListItemSpanLookup);
        }
        paginator = builder.build();
    }

    public void detach() {
        if (!assertAttached()) {
            return;
        }
        paginator.unbind();
        paginator = null;
        hasLoadingListItem = false;
        recyclerView = null;
    }

    public void setLoadMore(boolean loadMore) {
        // Hides the end loader while switching load-more. It reads the item count from the
        // attached RecyclerView's adapter, so an adapter must already be set.
        notifier.setHasLoader(false, recyclerView.getAdapter().getItemCount());
        notifier.setLoadMore(loadMore);
    }

    public void setLoadMoreFromStart(boolean loadMore) {
        notifier.setHasStartLoader(false);
        notifier.setLoadMoreFromStart(loadMore);
    }

    public void setLoadMoreFromStartWithLoader(boolean loadMore) {
        // Unlike setLoadMoreFromStart, the start loader follows the flag: true shows the loader
        // and enables loading, false hides the loader and disables loading.
        notifier.setHasStartLoader(loadMore);
        notifier.setLoadMoreFromStart(loadMore);
    }

    public void setLoadMoreWithLoader(boolean loadMore, int itemCount) {
        notifier.setHasLoader(loadMore, itemCount);
        notifier.setLoadMore(loadMore);
    }

    @Nullable
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public boolean isAttached() {
        // attach sets all three fields. detach clears paginator and recyclerView but keeps
        // notifier.
        return paginator != null && recyclerView != null && notifier != null;
    }

    public void notifyPaginationChanged() {
        notifier.notifyPaginationChanged();
    }

    public void notifyReset() {
        notifier.notifyReset();
    }

    public void setThreshold(int threshold) {
        this.loadingTriggerThreshold = threshold;
    }
}
