/*
 * Shows the signed-in user's own item feed as a staggered grid inside the profile screen. On view
 * ready it fills the adapter from a local feed cache, and on pause it writes the current feed back
 * under the same key, the persistent id as a string. Network pages come from
 * GarlaVelRestRequest.Users.getMySmiles, and each new page is merged with the previous one through
 * the content filter. A tap stores the feed and the item's index in the menu cache before it opens
 * the gallery.
 */
package mobi.garlavel.mysmiles;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindInt;
import butterknife.BindString;

import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.app.Navigator;
import mobi.garlavel.data.orm.ResourceResult;
import mobi.garlavel.data.orm.room.feed.FeedCacheOrmRepository;
import mobi.garlavel.gallery.AbstractContentFragment;
import mobi.garlavel.gallery.Gallery;
import mobi.garlavel.gallery.content.GarlaVelContentFilter;
import mobi.garlavel.gallery.explore.ExploreItemFeedHolderResourceHelper;
import mobi.garlavel.gallery.state.GarlaVelFeedCache;
import mobi.garlavel.profile.fragments.ProfileFeedGridFragment;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;

/**
 * Profile grid of the items returned by GarlaVelRestRequest.Users.getMySmiles. The loaded feed is
 * cached locally under this fragment's persistent id.
 */
public class MySmilesProfileFragment extends ProfileFeedGridFragment<GarlaVel, GarlaVelFeed, GarlaVelFeed> {

    /**
     * Set as the report text in onViewCreated, so it is shown in place of the grid when there is
     * nothing to list.
     */
    @BindString(mobi.garlavel.R.string.my_smiles_empty)
    String mySmilesEmptyString;

    /**
     * Read in onViewReady and written in onPauseCleanup, both under
     * Long.toString(getPersistentId()), so the two must keep the same key.
     */
    @Inject
    protected FeedCacheOrmRepository mRepository;

    @Inject
    protected GarlaVelContentFilter mGarlaVelContentFilter;

    @Override
    protected MySmilesAdapter onCreateAdapter() {
        return new MySmilesAdapter(this, mobi.garlavel.R.layout.content_staggeredgrid_item, this, new ExploreItemFeedHolderResourceHelper(getContext()));
    }

    /**
     * The adapter position can differ from the item's index in the full feed content, so the item
     * is looked up and its index found with indexOf. That index is what both the menu cache and
     * the gallery intent receive.
     */
    @Override
    public void onItemClicked(int position) {
        GarlaVel garlaVel = getFeedAdapter().getFeedItem(position).getItem();
        int actualPosition = getFeed2().getContent().items.indexOf(garlaVel);
        menuCacheRepository.setFeedAndPosition(getFeed2(), actualPosition);
        startActivity(Navigator.navigateToGallery(getContext(), Gallery.NonMenuType.TYPE_LIKED, actualPosition));
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        setReportText(mySmilesEmptyString);
    }

    /**
     * Only a cache hit updates the adapter. On a miss nothing is shown from here, and the grid
     * stays as the base class leaves it.
     */
    @Override
    protected void onViewReady() {
        ResourceResult<GarlaVelFeedCache> resourceResult = mRepository.fetchData(Long.toString(getPersistentId()));
        if (resourceResult.hasData()) {
            GarlaVelFeedCache feedCache = resourceResult.getResult();
            getFeedAdapter().update(feedCache.getFeed());
        }
    }

    /**
     * The save is skipped when no feed has loaded yet, so an empty visit never overwrites an older
     * cache entry.
     */
    @Override
    protected void onPauseCleanup() {
        if (getFeed2() != null) {
            mRepository.saveDataAsync(new GarlaVelFeedCache(getFeed2(), 0), Long.toString(getPersistentId()));
        }
    }

    @Override
    protected MySmilesAdapter getFeedAdapter() {
        return (MySmilesAdapter) super.getFeedAdapter();
    }

    /**
     * The content filter decides what the merged list holds. Its result is always wrapped as a
     * success, with no error path here.
     */
    @Override
    protected ResourceResult<List<GarlaVel>> mergeFeeds(@NonNull List<GarlaVel> feed, @Nullable List<GarlaVel> previousFeed) {
        // previousFeed may be null. The filtered merge is wrapped as a successful ResourceResult.
        return new ResourceResult<>(mGarlaVelContentFilter.filterFeedUpdate(feed, previousFeed));
    }

    @Override
    protected int getColumnCount() {
        return mColumnCount;
    }

    /**
     * The cast of this to K lets the typed callback be handed on. The method always returns true,
     * meaning a request was issued.
     */
    @Override
    protected <K extends AbstractContentFragment<GarlaVel, GarlaVelFeed, GarlaVelFeed>>
    boolean startFeedRequest(String prevPage, String nextPage, String taskName, GarlaVelRestCallback<GarlaVelFeed, K> callback) {
        GarlaVelRestRequest.Users.getMySmiles((K) this, taskName, getPageSize(), prevPage, nextPage, callback);
        return true;
    }

    public MySmilesProfileFragment() {
        // Required empty public constructor
    }

    @Override
    protected String getRequestTaskName() {
        return "users.get.myliked";
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new StaggeredGridLayoutManager(getColumnCount(), StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Any profile change drops to a full refresh and ignores the passed profile.
     */
    @Override
    public void onProfileChanged(User profile) {
        requestRefresh();
    }

    /**
     * The grid column count, read from an integer resource when ButterKnife binds the fragment.
     * createLayoutManager reads it through getColumnCount.
     */
    @BindInt(mobi.garlavel.R.integer.grid_columns_profile)
    protected int mColumnCount;
}
