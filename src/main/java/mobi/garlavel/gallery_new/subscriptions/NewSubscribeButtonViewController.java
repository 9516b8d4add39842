/*
 * Shows a follow button for a gallery's user and keeps it in sync with that user's subscription
 * status. setUser must run before attach(). attach() wires things up only when the user is not yet
 * followed and the fragment is not a NewUserGalleryFragment: it creates the ViewHolder, registers
 * child-fragment resume callbacks and observes the subscription LiveData. Taps go from the holder
 * to SubscribeActions, which updates the button at once and asks UserSubscribesManager to
 * subscribe or unsubscribe; results come back through userObserver. detach() undoes all of this
 * and forgets the user.
 */
package mobi.garlavel.gallery_new.subscriptions;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.lifecycle.Observer;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.milavia.bricks.extras.utils.ViewUtils;
import co.milavia.bricks.note.controller.NoteController;

import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.arch.ViewController;
import mobi.garlavel.arch.view.commons.PresenterLifecycle;
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder;
import mobi.garlavel.data.user.UserSubscribesManager;
import mobi.garlavel.gallery.TrackingValueProvider;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewUserGalleryFragment;
import mobi.garlavel.messenger.repository.livedata.Resource;
import mobi.garlavel.rest.FunCorpRestErrorException;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.social.auth.AuthActivity;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.util.AnimationUtils;
import mobi.garlavel.util.viewholder.ViewHolderExtensionsKt;

public class NewSubscribeButtonViewController implements ViewController {
    private ViewHolder viewHolder;
    /**
     * Receives each state of the subscription request. When data is present, it goes to the holder
     * together with whether the resource is still loading, which is how the click lock set by
     * subscribe or unsubscribe is released. On error, only a REST 403 with the code
     * you_are_blocked shows a notice; any other error leaves the button as last set.
     */
    private final Observer<Resource<User>> userObserver = new Observer<Resource<User>>() {
        @Override
        public void onChanged(@Nullable Resource<User> userResource) {
            if (userResource == null){
                return;
            }
            final User result = userResource.data;
            if (result != null) {
                viewHolder.applySubscriptionState(result.id, result.is_in_subscriptions, Resource.isLoading(userResource));
            }

            if (Resource.isError(userResource)){
                Throwable throwable = userResource.error;
                if (throwable instanceof FunCorpRestErrorException){
                    FunCorpRestError error = ((FunCorpRestErrorException) throwable).getFunCorpRestError();
                    if (error.status == HttpURLConnection.HTTP_FORBIDDEN && TextUtils.equals(error.error, "you_are_blocked")){
                        NoteController.snacks().showNotification(galleryFragment, R.string.blocked_user_profile_open_alert, NoteController.NtType.REST);
                    }
                }
            }
        }
    };
    private final PresenterLifecycle presenterLifecycle = new PresenterLifecycle();
    /**
     * Each time a direct child fragment of the gallery resumes, the button is redrawn from the
     * cached user with loading cleared. The false flag passed at registration leaves out nested
     * descendants.
     */
    private final FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            if (!attached) {
                return;
            }
            if (user == null) {
                return;
            }
            viewHolder.applySubscriptionState(user.id, user.is_in_subscriptions, false);
        }
    };
    private boolean attached;
    /**
     * Set through setUser and updated by applySubscriptionState, so it holds the latest known
     * subscription flag; detach() resets it to null.
     */
    private User user;
    private final TrackingValueProvider trackingValueProvider;
    private final UserSubscribesManager userSubscribesManager;
    private final NewGalleryFragment galleryFragment;
    private final AuthSessionManager authSessionManager;

    protected class ViewHolder extends BaseControllerViewHolder {

        @BindString(R.string.profile_action_following)
        String mProfileActionFollowingString;
        @BindString(R.string.profile_action_follow)
        String mProfileActionFollowString;

        @BindView(R.id.subscribeButton)
        TextView mSubscribeButton;

        @BindView(R.id.subscribeButtonTapZone)
        ViewGroup mSubscribeButtonTapZone;

        /**
         * True while a subscribe or unsubscribe request is pending; while it is set, taps still
         * bounce but do not toggle.
         */
        private boolean loading;
        private final SubscribeActions subscribeActions = new SubscribeActions();

        private final Animator bounceAnimator;

        public ViewHolder(View itemView) {
            super(itemView);

            // Loaded once per holder and retargeted on each tap; unbind() cancels it.
            bounceAnimator = AnimatorInflater.loadAnimator(itemView.getContext(), R.animator.bounce);
            bounceAnimator.setInterpolator(new LinearOutSlowInInterpolator());

            // The button shows only for a known, unblocked user on an allowed entry point, and it
            // starts with the user's current follow state; otherwise the tap zone is hidden.
            if (user != null && isSubscribeAllowed() && !user.is_blocked) {
                ViewUtils.setViewVisibility(mSubscribeButtonTapZone, true);
                applySubscriptionState(user.id, user.is_in_subscriptions, false);
            } else {
                ViewUtils.setViewVisibility(mSubscribeButtonTapZone, false);
            }
        }
        private void playBounceAnimation() {
            AnimationUtils.cancel(bounceAnimator);
            bounceAnimator.setTarget(mSubscribeButton);
            bounceAnimator.start();
        }

        /**
         * Allowed when the tracking category is attach, or when the from parameter is feat, coll
         * or rec, or starts with channel: or tag:. For example, from tag:cats is allowed, while
         * from search is not unless the category is attach.
         */
        private boolean isSubscribeAllowed() {
            String fromParam = trackingValueProvider.getFromParam();
            boolean isAttachAction = "attach".equals(trackingValueProvider.getCategory());

            if (isAttachAction) {
                return true;
            } else {
                final List<String> allowedFromCodes = Arrays.asList("feat", "coll", "rec");
                return allowedFromCodes.contains(fromParam) || fromParam.startsWith("channel:") || fromParam.startsWith("tag:");
            }
        }

        // isLoading blocks further clicks until the subscription request completes
        private void applySubscriptionState(String userId, boolean is_in_subscriptions, boolean isLoading) {
            // Updates for another user, or updates that arrive after the user has been cleared,
            // are ignored.
            if (user == null || userId == null || !user.getUid().equals(userId)) {
                return;
            }

            // Writes the state back into the shared user object, so toggleSubscription and the
            // resume callback read this value later.
            user.is_in_subscriptions = is_in_subscriptions;
            mSubscribeButton.setActivated(is_in_subscriptions);
            String text = is_in_subscriptions ? mProfileActionFollowingString : mProfileActionFollowString;
            mSubscribeButton.setText(text);
            loading = isLoading;
        }

        @OnClick(R.id.subscribeButtonTapZone)
        void onSubscribeClick(){
            playBounceAnimation();
            if (subscribeActions != null && !loading) {
                subscribeActions.toggleSubscription();
            }
        }

        @Override
        public void unbind() {
            AnimationUtils.cancel(bounceAnimator);
            super.unbind();
        }
    }

    private class SubscribeActions {
        /**
         * The checks run in order. With no user it does nothing. A logged-out user goes to the
         * auth screen without any change to the button. Otherwise the cached flag picks the
         * direction, so a followed user is unfollowed and an unfollowed user is followed.
         */
        public void toggleSubscription() {
            if (user == null) {
                return;
            }
            if (!authSessionManager.isUserLoggedIn()) {
                openAuthScreen();
                return;
            }

            if (user.is_in_subscriptions) {
                unsubscribe(user.getUid());
            } else {
                subscribe(user.getUid());
            }
        }

        public void subscribe(String userId) {
            // The button switches to following and locks before the request goes out; the observer
            // later unlocks it with the server's answer.
            viewHolder.applySubscriptionState(userId, true, true);
            userSubscribesManager.subscribe(user, trackingValueProvider.getFromParam());
        }

        public void unsubscribe(String userId) {
            viewHolder.applySubscriptionState(userId, false, true);
            userSubscribesManager.unsubscribe(user);
        }

        private void openAuthScreen() {
            galleryFragment.startActivity(AuthActivity.createAuthIntent(galleryFragment.requireActivity(), "subscribe_user"));
        }
    }

    @Inject
    public NewSubscribeButtonViewController(NewGalleryFragment galleryFragment, UserSubscribesManager userSubscribesManager, TrackingValueProvider trackingValueProvider, AuthSessionManager authSessionManager){
        this.trackingValueProvider = trackingValueProvider;
        this.userSubscribesManager = userSubscribesManager;
        this.galleryFragment = galleryFragment;
        this.authSessionManager = authSessionManager;
    }

    /**
     * Returns early if already attached, if no user has been set, if the user is already followed,
     * or for a NewUserGalleryFragment; in those cases no button state is managed.
     */
    @Override
    public void attach(View rootView) {
        if (attached){
            return;
        }

        if (user == null || user.is_in_subscriptions || galleryFragment instanceof NewUserGalleryFragment){
            return;
        }

        galleryFragment.getChildFragmentManager().registerFragmentLifecycleCallbacks(fragmentCallbacks, false);

        attached = true;
        viewHolder = new ViewHolder(rootView);

        // Observation is bound to presenterLifecycle, which detach() later detaches, and that
        // stops the updates.
        presenterLifecycle.attach();
        userSubscribesManager.isUserInSubscriptions(user).observe(presenterLifecycle, userObserver);
    }

    @Override
    public void detach() {
        if (!attached){
            return;
        }
        // Teardown mirrors attach: the manager's state for this user is cleared, observation stops
        // and the callbacks are removed; then the holder is unbound and the user is forgotten.
        attached = false;

        userSubscribesManager.clear(user);

        presenterLifecycle.detach();

        galleryFragment.getChildFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentCallbacks);

        ViewHolderExtensionsKt.safeUnbind(viewHolder);
        viewHolder = null;
        user = null;
    }

    public void onPageDeselected() {
        if (!attached){
            return;
        }

        // Once the user is followed, leaving the page hides the button; for a user who is not
        // followed, the button stays visible.
        if (user.is_in_subscriptions){
            ViewUtils.setViewVisibility(viewHolder.mSubscribeButtonTapZone, false);
        }
    }

    /**
     * Must run before attach(), which returns early while user is null; detach() clears it again.
     */
    public void setUser(User user) {
        this.user = user;
    }
}
