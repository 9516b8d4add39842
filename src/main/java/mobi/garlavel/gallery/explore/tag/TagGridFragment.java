package mobi.garlavel.gallery.explore.tag;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import mobi.garlavel.app.Navigator;
import mobi.garlavel.gallery.AbstractContentFragment;
import mobi.garlavel.gallery.explore.ExploreItemGridFragment;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;

/**
 * The grid of the posts found by a tag (search, deep links). A tapped post opens the tag's gallery
 * at that post, with the grid's feed handed over through the menu cache.
 */
public class TagGridFragment extends ExploreItemGridFragment<GarlaVel, TagParams, GarlaVelFeed, GarlaVelFeed> {

    public static final String TAG = "TagGridFragment";

    @Inject
    NavigationControllerProxy navigationControllerProxy;

    @Override
    protected String getScreenTitle() {
        return "#" + getQuery();
    }

    @Override
    protected String getQuery() {
        String tag = params == null ? null : params.getTag();
        return tag == null ? "" : tag;
    }

    @Override
    protected String getRequestTaskName() {
        return "search.content.tag";
    }

    @Override
    protected int getLoadingItemSpanSize() {
        return getColumnCount();
    }

    @Override
    protected <K extends AbstractContentFragment<GarlaVel, GarlaVelFeed, GarlaVelFeed>> boolean startFeedRequest(
            @Nullable String prevPage, @Nullable String nextPage, String taskName, GarlaVelRestCallback<GarlaVelFeed, K> callback) {
        if (getQuery().isEmpty()) {
            return false;
        }
        // The tag search pages by offset only; the next cursor is that offset.
        GarlaVelRestRequest.Search.searchContentByTag((K) this, taskName, getQuery(), getPageSize(), nextPage, null, callback);
        return true;
    }

    @Override
    public void onItemClicked(int position) {
        GarlaVel content = getFeedAdapter().getFeedItem(position).getItem();
        int galleryPosition = getFeed2().getContent().items.indexOf(content);
        menuCacheRepository.setFeedAndPosition(getFeed2(), galleryPosition);
        navigationControllerProxy.processStartIntent(Navigator.navigateToTagGallery(galleryPosition, params));
    }
}
