/*
 * Lists the users that a given user follows and lets the viewer subscribe to or unsubscribe from
 * each row. This fragment is handed to the adapter as its click interface and provides subscribe,
 * unsubscribe and auth. auth opens the sign-in screen with a "subscribe" action and the target
 * uid. subscribe and unsubscribe send a request and flag the profile's subscribe button for
 * refresh. On success they adjust the signed-in user's count, the row's user flag and the row
 * view. uid is saved and restored under "SAVE_UID".
 */
package mobi.garlavel.userlists;

import android.os.Bundle;
import android.view.View;

import butterknife.BindString;

import javax.inject.Inject;

import bannerads.BannerAdHostHelper;

import mobi.garlavel.R;
import mobi.garlavel.ads.BannerAdHost;
import mobi.garlavel.gallery.AbstractContentFragment;
import mobi.garlavel.model.UserInfo;
import mobi.garlavel.profile.ProfileUpdateHelper;
import mobi.garlavel.rest.content.SubscriptionsUserFeed;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.FailoverGarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.rest.retrofit.RestResponse;
import mobi.garlavel.social.auth.AuthActivity;
import mobi.garlavel.social.auth.AuthSessionManager;

public class NewSubscriptionsUserListFragment
        extends NewUserListConcreteFragment<SubscriptionsUserFeed, SubscriptionsUserFeed>
        implements NewUserListClickerInterface, BannerAdHost {

    /**
     * Set by the members injector. Both injected fields are null until injection runs, and
     * subscribe and unsubscribe depend on them.
     */
    @Inject
    ProfileUpdateHelper mProfileUpdateHelper;
    @Inject
    AuthSessionManager mAuthSessionManager;
    @BindString(R.string.users_list_subscriptions_empty)
    String noSubscriptionsString;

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
        setReportText(noSubscriptionsString);
        setErrorReportText(noInternetString);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        if (savedInstanceState != null)
            uid = savedInstanceState.getString("SAVE_UID");
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    protected void reloadFeed() {
        refresh();
    }

    @Override
    public void auth(final String user_uid) {
        // The target uid travels in the arguments, so the auth screen receives which user the
        // subscribe action is for.
        Bundle args = createAuthArguments(user_uid);

        startAuthActivity(args);
    }

    private Bundle createAuthArguments(String user_uid) {
        Bundle args = new Bundle();
        args.putString("auth.action", "subscribe");
        args.putString("auth.uid", user_uid);
        return args;
    }

    private void startAuthActivity(Bundle args) {
        // Started for a result with request code 0; requireActivity throws if the fragment is not
        // attached.
        startActivityForResult(AuthActivity.createAuthIntent(requireActivity(), "subscribe_user", args), 0);
    }

    @Override
    public void subscribe(final User user, final int position) {
        GarlaVelRestRequest.Subscriptions.subscribeUser(this,
                "rest.subscribeUser", user.getUid(), null,
                new SubscribeCallback(mAuthSessionManager, user, position));

        // Set as soon as the request is sent, without waiting for the reply, so the flag is raised
        // whether or not the request succeeds.
        mProfileUpdateHelper.setNeedToUpdateSubscribeButtonState(true);
    }

    @Override
    public void unsubscribe(final User user, final int position) {
        GarlaVelRestRequest.Subscriptions.unsubscribeUser(this,
                "rest.unsubscribeUser", user.getUid(), new UnsubscribeCallback(user, position));

        mProfileUpdateHelper.setNeedToUpdateSubscribeButtonState(true);
    }

    @Override
    protected <K extends AbstractContentFragment<User, SubscriptionsUserFeed, SubscriptionsUserFeed>> boolean requestFeed(
            final String cursorPrev,
            final String cursorNext,
            final String requestTag,
            final GarlaVelRestCallback<SubscriptionsUserFeed, K> callback) {
        // uid names the user whose subscriptions are listed.
        GarlaVelRestRequest.Subscriptions.getSubscriptions((K) this, requestTag, uid,
                getPageSize(), cursorPrev, cursorNext, callback);
        return true;
    }

    @Override
    protected NewUserListAdapter<SubscriptionsUserFeed> onCreateAdapter() {
        // Passes 1 as the numeric argument and this fragment as the click interface; it is the
        // only list here that passes one.
        return new NewUserListAdapter<>(this, R.layout.new_user_list_item, this,
                1, this, uid);
    }

    @Override
    public boolean isBannerAdAvailable() {
        return BannerAdHostHelper.isAvailable(this);
    }

    @Override
    public void setUpdateListener(BannerAdHost.OnHostStateUpdateListener listener) {
        BannerAdHostHelper.setUpdateListener(this, listener);
    }

    /**
     * Static nested class with no fragment field. The fragment arrives as a callback argument, and
     * the row's user and position are kept in fields captured when the request was made.
     */
    private static class SubscribeCallback extends FailoverGarlaVelRestCallback<Void, NewSubscriptionsUserListFragment> {
        final private User user;
        final private int position;

        private SubscribeCallback(AuthSessionManager authSessionManager, User user, int position) {
            this.user = user;
            this.position = position;
            this.authSessionManager = authSessionManager;
        }

        /**
         * Handed in from the fragment's injected manager, whereas UnsubscribeCallback reads the
         * session through a static accessor.
         */
        private final AuthSessionManager authSessionManager;

        @Override
        public void onSuccessResponse(NewSubscriptionsUserListFragment fragment, int status, RestResponse<Void> response) {
            super.onSuccessResponse(fragment, status, response);
            // The count changes only when user info exists; for example, 10 subscriptions become
            // 11.
            UserInfo userInfo = authSessionManager.getAuthSession().getUserInfo();
            if (userInfo != null) {
                userInfo.subscriptionsCount++;
            }
            // Mutates the shared User object, then redraws the row at the position captured when
            // the request was made.
            user.is_in_subscriptions = true;
            fragment.getFeedAdapter().notifyItemChanged(position);
        }
    }

    private static final class UnsubscribeCallback extends FailoverGarlaVelRestCallback<Void, NewSubscriptionsUserListFragment> {
        final private User user;
        final private int position;

        private UnsubscribeCallback(User user, int position) {
            this.user = user;
            this.position = position;
        }

        @Override
        public void onSuccessResponse(NewSubscriptionsUserListFragment fragment, int status, RestResponse<Void> response) {
            super.onSuccessResponse(fragment, status, response);
            // Session is read through the static AuthSessionManager accessor; for example, a count
            // of 10 becomes 9 when user info exists.
            UserInfo userInfo = AuthSessionManager.getSession().getUserInfo();
            if (userInfo != null) {
                userInfo.subscriptionsCount--;
            }
            user.is_in_subscriptions = false;
            fragment.getFeedAdapter().notifyItemChanged(position);
        }
    }
}
