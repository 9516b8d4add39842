/*
 * Grid adapter for a user's posts that reuses the explore feed adapter and its holders. It adds
 * two things. A ProfileProvider lets callers ask the adapter for the shown user. A flag is passed
 * to every ExploreItemFeedHolder the adapter creates.
 */
package mobi.garlavel.profile.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import co.milavia.bricks.views.recycler.RecyclerOnItemClickListener;

import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder;
import mobi.garlavel.gallery.explore.ExploreItemFeedAdapter;
import mobi.garlavel.gallery.explore.ExploreItemFeedHolder;
import mobi.garlavel.gallery.explore.ExploreItemFeedHolderResourceHelper;
import mobi.garlavel.profile.ProfileProvider;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.content.User;

/**
 * The grid of a user's posts. In the legacy feed the featured star marks featured posts.
 */
public class ProfileAdapter extends ExploreItemFeedAdapter<GarlaVel, GarlaVelFeed> {

    private final ProfileProvider profileProvider;
    /**
     * Applied only when holders are created. Holders that already exist keep the value they were
     * given, so the flag is fixed for the life of the adapter.
     */
    private final boolean showLegacyFeed;

    public ProfileAdapter(Fragment fragment, int resId, RecyclerOnItemClickListener clickListener,
                          ExploreItemFeedHolderResourceHelper resourceHelper, ProfileProvider profileProvider,
                          boolean showLegacyFeed) {
        super(fragment, resId, clickListener, resourceHelper);
        this.profileProvider = profileProvider;
        this.showLegacyFeed = showLegacyFeed;
    }

    /**
     * The user whose posts are shown; null where the screen has none.
     */
    public User getProfile() {
        // Read through the provider on each call. It therefore follows the provider's current user
        // rather than one fixed at construction.
        return profileProvider.getProfile();
    }

    @Override
    protected RecyclerViewBaseHolder<AdapterItem> createHolder(View view, int viewType) {
        // The base adapter builds the holder first; the star flag is set on it afterwards.
        RecyclerViewBaseHolder<AdapterItem> holder = super.createHolder(view, viewType);
        // Holders of other types that the base returns are passed through without the flag.
        if (holder instanceof ExploreItemFeedHolder) {
            ((ExploreItemFeedHolder) holder).setNeedShowFeatureStarIcon(showLegacyFeed);
        }
        return holder;
    }
}
