/*
 * Shows one user's featured content as a grid feed and opens the user gallery on a tap. The
 * profile comes from the USER_PROFILE argument on first creation, or from ProfileStorage restored
 * under this fragment's persistent id. The toolbar title, the request's user id and the gallery
 * navigation all read it from mStorage. Pages come from
 * GarlaVelRestRequest.Timelines.getUserFeatured using the prevPage and nextPage tokens.
 */
package mobi.garlavel.profile.featured;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import co.milavia.bricks.SoftAssert;

import javax.inject.Inject;

import mobi.garlavel.app.Navigator;
import mobi.garlavel.fragment.GridFeedFragment;
import mobi.garlavel.gallery.AbstractContentFragment;
import mobi.garlavel.gallery.Gallery;
import mobi.garlavel.profile.ProfileStorage;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;

public class UserFeaturedGridFragment extends GridFeedFragment {

    public static final String TAG = "UserFeaturedGridFragment";
    /**
     * Argument key of the User parcelable that onViewCreated reads.
     */
    public static final String USER_PROFILE = "FEATURED_USER_PROFILE";
    @Inject
    ProfileStorage mStorage;

    @Override
    public void onItemClicked(int position) {
        GarlaVel content = getFeedAdapter().getFeedItem(position).getItem();
        // The gallery gets the item's index in the feed's content list, not the adapter position.
        // indexOf gives -1 when the item is not in that list.
        int gridPosition = getFeed2().getContent().items.indexOf(content);
        User user = mStorage.getProfile();
        if (mMenuCacheRepository != null) {
            mMenuCacheRepository.setFeedAndPosition(getFeed2(), gridPosition);
        }
        startActivity(
                Navigator.navigateToUserGallery(
                        getContext(),
                        Gallery.NonMenuType.TYPE_USER_FEATURED,
                        user.getUid(),
                        user.getNick(),
                        gridPosition));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // mStorage must hold the profile before the title and the refresh below read it.
        if (savedInstanceState == null) {
            mStorage.setProfile((User) getArguments().getParcelable(USER_PROFILE));
        } else {
            mStorage.onRestore(String.valueOf(getPersistentId()));
            User profile = mStorage.getProfile();
            if (profile == null) {
                // Restoring failed, so the failure is reported and the profile falls back to the
                // arguments, giving the title and the request a profile.
                SoftAssert.fail("profile wasnt restored correctly");
                this.mStorage.setProfile((User) getArguments().getParcelable(USER_PROFILE));
            }
        }
        super.onViewCreated(view, savedInstanceState);
        getToolbarActionBar().setTitle(mStorage.getProfile().getNick());
        // Shows progress and refreshes only when the adapter holds no items.
        if (getFeedAdapter().count() == 0) {
            showProgress();
            requestRefresh();
        }
    }

    @Override
    protected <K extends AbstractContentFragment<GarlaVel, GarlaVelFeed, GarlaVelFeed>> boolean startFeedRequest(
            String prevPage, String nextPage, String taskName, GarlaVelRestCallback<GarlaVelFeed, K> callback) {
        String userId = mStorage.getProfile().getUid();
        // With no user id, no request is made and false is returned.
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        GarlaVelRestRequest.Timelines.getUserFeatured(
                (K) this, taskName, userId, getPageSize(), prevPage, nextPage, callback);
        return true;
    }

    @Override
    protected String getRequestTaskName() {
        return "users.get.featured";
    }

    @Override
    public Gallery.NonMenuType getGalleryType() {
        return Gallery.NonMenuType.TYPE_USER_FEATURED;
    }

    @Override
    protected void onViewReady() {
        reloadFeed();
    }
}
