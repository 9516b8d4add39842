/*
 * Supplies the explore grid base with the channel's title, request task name, loading-row span and
 * page requests, and turns a grid tap into navigation. Title and query both come from the params'
 * name and are empty when params or name is null.
 */
package mobi.garlavel.gallery.explore.channel;

import android.text.TextUtils;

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
 * The grid of a channel's posts, found by the channel's id or else by its name. A tapped post
 * opens the channel's gallery at that post, with the grid's feed handed over through the menu
 * cache.
 */
public class ChannelGridFragment extends ExploreItemGridFragment<GarlaVel, ChannelParams, GarlaVelFeed, GarlaVelFeed> {

    public static final String TAG = "ChannelGridFragment";

    @Inject
    NavigationControllerProxy navigationControllerProxy;

    @Override
    protected String getScreenTitle() {
        return getQuery();
    }

    @Override
    protected String getQuery() {
        String name = params == null ? null : params.getName();
        return name == null ? "" : name;
    }

    @Override
    protected String getRequestTaskName() {
        return "channels.get.content";
    }

    @Override
    protected int getLoadingItemSpanSize() {
        // The loading item spans all columns, so it takes a whole grid row.
        return getColumnCount();
    }

    @Override
    protected <K extends AbstractContentFragment<GarlaVel, GarlaVelFeed, GarlaVelFeed>> boolean startFeedRequest(
            @Nullable String prevPage, @Nullable String nextPage, String taskName, GarlaVelRestCallback<GarlaVelFeed, K> callback) {
        if (params == null) {
            return false;
        }
        // The id wins over the name; with neither no request is sent.
        if (!TextUtils.isEmpty(params.getId())) {
            GarlaVelRestRequest.Channels.getChannelById((K) this, taskName, params.getId(), getPageSize(), nextPage, null, callback);
        } else if (!TextUtils.isEmpty(params.getName())) {
            GarlaVelRestRequest.Channels.getChannelByTag((K) this, taskName, params.getName(), getPageSize(), nextPage, null, callback);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onItemClicked(int position) {
        GarlaVel content = getFeedAdapter().getFeedItem(position).getItem();
        // The adapter position may not match the feed's list, so the post is looked up in the
        // feed's items; if it is missing, indexOf gives -1 and that is passed on unchanged.
        int galleryPosition = getFeed2().getContent().items.indexOf(content);
        // The feed and position are stored before the gallery is started, so they are in the menu
        // cache when it opens.
        menuCacheRepository.setFeedAndPosition(getFeed2(), galleryPosition);
        navigationControllerProxy.processStartIntent(Navigator.navigateToChannelGallery(galleryPosition, params));
    }
}
