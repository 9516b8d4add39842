/*
 * Lists the subscribers of the user named by the inherited uid, loading pages through the
 * subscriptions API with cursors. uid is saved under "SAVE_UID" and read back both in onCreate and
 * in onViewStateRestored. The fragment also acts as a banner ad host and hands availability checks
 * and listener setup to BannerAdHostHelper.
 */
package mobi.garlavel.userlists;

import android.os.Bundle;
import android.view.View;

import butterknife.BindString;

import bannerads.BannerAdHostHelper;

import mobi.garlavel.R;
import mobi.garlavel.ads.BannerAdHost;
import mobi.garlavel.gallery.AbstractContentFragment;
import mobi.garlavel.rest.content.SubscriptionsUserFeed;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;

public class NewSubscribersUserListFragment extends NewUserListConcreteFragment<SubscriptionsUserFeed, SubscriptionsUserFeed> implements BannerAdHost {

    /**
     * Empty-list message, filled by the view binding class from the same resource; it is unset
     * until that binding runs.
     */
    @BindString(R.string.users_list_subscribers_empty)
    String noSubscribersString;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
            uid = savedInstanceState.getString("SAVE_UID");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("SAVE_UID", uid);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setReportText(noSubscribersString);
        setErrorReportText(noInternetString);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Read before super, so the parent's restore runs with uid already set.
        if (savedInstanceState != null)
            uid = savedInstanceState.getString("SAVE_UID");
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    protected <K extends AbstractContentFragment<User, SubscriptionsUserFeed, SubscriptionsUserFeed>> boolean requestFeed(
            final String cursorPrev,
            final String cursorNext,
            final String requestTag,
            final GarlaVelRestCallback<SubscriptionsUserFeed, K> callback) {
        // uid must be set by now; it names the user whose subscribers are requested.
        GarlaVelRestRequest.Subscriptions.getSubscribers((K) this, requestTag, uid,
                getPageSize(), cursorPrev, cursorNext, callback);
        return true;
    }

    @Override
    protected NewUserListAdapter<SubscriptionsUserFeed> onCreateAdapter() {
        // Passes 2 as this list's numeric argument and no click interface.
        return new NewUserListAdapter<>(this, R.layout.new_user_list_item, this,
                2, null, uid);
    }

    @Override
    public boolean isBannerAdAvailable() {
        // Both ad methods pass this fragment to the helper, which answers from the fragment's
        // state.
        return BannerAdHostHelper.isAvailable(this);
    }

    @Override
    public void setUpdateListener(BannerAdHost.OnHostStateUpdateListener listener) {
        BannerAdHostHelper.setUpdateListener(this, listener);
    }

    @Override
    protected void reloadFeed() {
        refresh();
    }
}
