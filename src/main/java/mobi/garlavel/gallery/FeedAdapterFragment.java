package mobi.garlavel.gallery;

import mobi.garlavel.rest.content.Feed;

/**
 * Fragment backed by a feed adapter
 */

public abstract class FeedAdapterFragment<D, T extends Feed<D>> extends ContentAdapterFragment {

    /**
     * May return null, for example before the adapter exists. The helpers below allow for that.
     */
    protected abstract FeedAdapter<D, T> getAdapter();

    /**
     * Get adapter items count
     * Safe method
     *
     * @return 0 if adapter is null or items count otherwise
     */
    protected int getAdapterItemCount() {
        return (getAdapter() == null) ? 0 : getAdapter().getItemCount();
    }

    /**
     * Check whether adapter has no items
     *
     * @return true if adapter is null or items count is 0
     */
    protected boolean isAdapterEmpty() {
        return getAdapterItemCount() == 0;
    }

    protected T getAdapterFeed() {
        return (getAdapter() == null) ? null : getAdapter().getFeed();
    }

    @Override
    protected void onFeedError2() {
        if (isFailed()) {
            showErrorView();
        } else {
            if (isAdapterEmpty()) {
                showReportView();
            } else {
                showContent();
            }
        }
    }
}
