/*
 * Shows another user's profile and switches it between normal content and a blocked, banned or
 * deleted state, while handling subscribe, block, unblock, abuse-report and chat actions. The base
 * class loads the User, by id or by nick through requestProfile. bindProfile and onProfileChanged
 * then set the views, and storeProfile keeps one LiveData observer on that user's subscription
 * state, so onUserResourceChanged refreshes the buttons whenever it changes. Block and unblock
 * requests are Rx observables stored in an app-scoped holder under task keys, and the UI is
 * switched at once. A failed request rolls that switch back, and onViewCreated resubscribes to any
 * stored request after the view is recreated.
 */
package mobi.garlavel.profile;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import bannerhost.BannerAdHostDefaults;

import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.extras.utils.ViewUtils;
import co.milavia.bricks.note.controller.NoteController;
import co.milavia.bricks.views.ButtonEx;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.ads.BannerAdHost;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.arch.model.commons.AppScopedOperationsHolder;
import mobi.garlavel.arch.view.commons.PresenterLifecycle;
import mobi.garlavel.data.user.UserSubscribesManager;
import mobi.garlavel.dialog.AbuseBottomSheetDialog;
import mobi.garlavel.dialog.AbuseDialogCloseListener;
import mobi.garlavel.gallery.AbstractContentFragment;
import mobi.garlavel.main.menu.MainMenuItem;
import mobi.garlavel.main.toolbar.ToolbarDecoration;
import mobi.garlavel.messenger.repository.livedata.Resource;
import mobi.garlavel.messenger.ui.ViewModelContainer;
import mobi.garlavel.messenger2.BlockedUsersProvider;
import mobi.garlavel.messenger2.ChatListManager;
import mobi.garlavel.messenger2.ChatScreenNavigator;
import mobi.garlavel.messenger2.NewChatCriterion;
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager;
import mobi.garlavel.messenger2.backend.ChatBackendFacade;
import mobi.garlavel.messenger2.backend.ChatType;
import mobi.garlavel.messenger2.backend.SafeResponse;
import mobi.garlavel.messenger2.criterion.ChatEnabledCriterion;
import mobi.garlavel.messenger2.models.Chat;
import mobi.garlavel.profile.notifications.NotificationBellViewController;
import mobi.garlavel.profile.settings.common.privacy.blockedlist.BlockedListChangeHelper;
import mobi.garlavel.rest.FunCorpRestErrorException;
import mobi.garlavel.rest.RequestErrorConsumer;
import mobi.garlavel.rest.TypicalRestConsumers;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.content.UserDelegate;
import mobi.garlavel.rest.retrofit.FailoverGarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;
import mobi.garlavel.rest.retrofit.RestResponse;
import mobi.garlavel.social.auth.AuthActivity;
import mobi.garlavel.social.auth.AuthSession;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.share.ShareDestination;
import mobi.garlavel.util.GarlaVelUtils;

/**
 * Implements ViewModelContainer without a view model, since getViewModel returns null, and
 * BannerAdHost by delegating both methods to BannerAdHostDefaults.
 */
public class OtherProfileFragment extends UserProfileFragment implements ViewModelContainer, BannerAdHost {

    /**
     * Keys for the block and unblock observables in mAppScopedOperationsHolder; onViewCreated
     * reads the same keys back to reach a request that outlived the previous view.
     */
    public static final String TASK_BLOCK_PROFILE = "task.block.profile";
    public static final String TASK_UNBLOCK_PROFILE = "task.unblock.profile";

    /**
     * The callback is static and gets the fragment as a parameter instead of capturing it. After
     * the base class's own success handling, it shows the abuse-confirmation snackbar on that
     * fragment's view.
     */
    private static final GarlaVelRestCallback<Void, OtherProfileFragment> abuseResponseCallback = new FailoverGarlaVelRestCallback<Void, OtherProfileFragment>() {

        @Override
        public void onSuccessResponse(@NonNull OtherProfileFragment fragment, int responseCode, @NonNull RestResponse<Void> response) {
            super.onSuccessResponse(fragment, responseCode, response);
            NoteController.snacks()
                    .showNotification(fragment.getView(), R.string.comments_comment_action_abuse_notification);
        }
    };

    protected ButtonEx blockedButton;

    protected ButtonEx subscribeButton;
    protected ButtonEx bannedButton;
    protected ButtonEx stickySubscribeButton;
    protected View errorMessageBlock;
    protected TextView emojiReportText;
    @Nullable
    protected CollapsingToolbarLayout collapsingToolbar;
    protected ButtonEx chatButton;
    protected ButtonEx stickyChatButton;
    protected ViewGroup stickyButtonsContainer;
    protected ViewGroup buttonsContainer;
    protected TextView miniSubscribeButton;
    protected FrameLayout contentLayout;
    protected String unsubscribeConfirmationText;
    protected TextView subscribedInfoText;
    protected String unfollowConfirmationText;
    protected View avatarForeground;
    protected NestedScrollView emptyScrollView;
    protected int white30Color;
    View coordinator;
    /**
     * Passed as the LifecycleOwner when observing subscription LiveData. attach() in onViewCreated
     * and detach() in onDestroyView bracket that use.
     */
    private final PresenterLifecycle presenterLifecycle = new PresenterLifecycle();
    /**
     * Holds the block, unblock and chat subscriptions. onDestroyView clears it, so results stop
     * reaching a view that no longer exists.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    ProfileUpdateHelper mProfileUpdateHelper;
    @Inject
    NotificationBellViewController mNotificationViewController;
    @Inject
    BlockedListChangeHelper mBlockedListChangeHelper;

    /**
     * Kept in a field so the same listener instance is handed to each new
     * BlockedProfileBottomSheetDialog.
     */
    private final OnBottomSheetClickListener bottomSheetClickListener = this::onBlockedSheetClicked;
    @Inject
    UserSubscribesManager mUserSubscribesManager;

    @Inject
    BlockedUsersProvider mBlockedUsersProvider;
    @Inject
    ChatEnabledCriterion mChatEnabledCriterion;

    /**
     * Set by showBlockedBottomSheet and nulled by dismissBlockedDialog. The reference lets the
     * sheet be closed when the user is no longer blocked or the fragment disappears.
     */
    @Nullable
    BlockedProfileBottomSheetDialog blockedProfileDialog;
    @Inject
    AppScopedOperationsHolder mAppScopedOperationsHolder;

    @Inject
    RequestErrorConsumer mRequestErrorConsumer;

    @Inject
    NewChatCriterion mNewChatCriterion;
    @Inject
    ChatBackendFacade mChatBackendFacade;
    @Inject
    ChatListManager mChatListManager;
    @Inject
    ChatScreenNavigator mChatScreenNavigator;
    @Inject
    ChatAnalyticsManager mChatAnalyticsManager;
    @Inject
    AuthSessionManager mAuthSessionManager;

    /**
     * A single observer instance, so updateSubscriptionObserver can remove it by identity from the
     * previous user's LiveData.
     */
    private final Observer<Resource<User>> subscriptionObserver = this::onUserResourceChanged;

    /**
     * After the snackbar, reloads the profile from the server instead of keeping only the state
     * set by toggleBlock, and flags the blocked list as changed through mBlockedListChangeHelper.
     */
    private void onUnblockSuccess(RestResponse<Void> restResponse) throws Exception {
        NoteController.snacks()
                .showNotification(getView(), R.string.profile_action_unblock_notification_success);
        loadProfile();
        mBlockedListChangeHelper.setBlockListChanged(true);
    }

    /**
     * Only reached from the options menu when a profile is loaded, so getProfile() is non-null
     * here. The child fragment manager ties the sheet to this fragment.
     */
    private void showAbuseDialog() {
        AbuseBottomSheetDialog dialog = AbuseBottomSheetDialog.instance(getProfile().id);
        dialog.setAbuseDialogCloseListener(new AbuseCloseListener());
        dialog.show(getChildFragmentManager().beginTransaction(), "AbuseDialogTag");
    }

    /**
     * Sends the report when the abuse sheet closes. An empty comment, or a profile cleared in the
     * meantime, sends nothing. position is mapped to a reason by
     * AbuseBottomSheetDialog.getAbuseReason, and the reply goes to the shared static callback.
     */
    private class AbuseCloseListener implements AbuseDialogCloseListener {

        @Override
        public void abuseDialogClosed(String comment, int position) {
            if (getProfile() == null || TextUtils.isEmpty(comment)) {
                return;
            }
            GarlaVelRestRequest.Users.abuseProfile(OtherProfileFragment.this,
                    "task.abuse.profile",
                    comment,
                    AbuseBottomSheetDialog.getAbuseReason(position),
                    getAbuseResponseCallback());
        }
    }

    /**
     * Reverses showBlockedState. When meme experience is unavailable its view is INVISIBLE rather
     * than GONE, so it keeps its space. updateContentVisibility comes last because it reads the
     * tab visibility set a few lines above.
     */
    private void showUserContent() {
        profileSubscribeGroup.setVisibility(View.VISIBLE);
        errorMessageBlock.setVisibility(View.GONE);
        mProfileMemeExperiance.setVisibility(isMemeExperienceAvailable() ? View.VISIBLE : View.INVISIBLE);
        profileTabsContent.setVisibility(View.VISIBLE);
        updateChatButtons();
        updateSubscribersInfo();

        updateContentVisibility();
    }

    /**
     * Sets the flag that makes onAppearedChanged2 reload the profile when the fragment appears
     * again after login, then opens the auth screen with method naming the action.
     */
    private void requireAuthForAction(@NonNull String method) {
        mProfileUpdateHelper.setNeedToUpdateSubscribeButtonState(true);
        startActivity(AuthActivity.createAuthIntent(requireActivity(), method));
    }

    private void subscribeUser() {
        final User user = getProfile();
        if (user != null) {
            mUserSubscribesManager.subscribe(user, null);
        }
    }

    /**
     * Subscribes to an unblock request, either new from toggleBlock or recovered in onViewCreated.
     * null means no request is pending, and nothing happens.
     */
    private void handleUnblockRequest(@Nullable Observable<RestResponse<Void>> proxyData) {
        if (proxyData == null) {
            return;
        }

        // doOnError runs before mRequestErrorConsumer, so the local block state is rolled back
        // before the error is reported.
        disposables.add(proxyData
                .doOnError(throwable -> onUnblockError(throwable))
                .subscribe(restResponse -> onUnblockSuccess(restResponse), mRequestErrorConsumer));
    }

    private void unsubscribeUser() {
        User user = getProfile();
        if (user != null) {
            mUserSubscribesManager.unsubscribe(user);
        }
    }

    /**
     * Applies a block or unblock to the local User without waiting for the server. The options
     * menu is rebuilt, the view switches between blocked and normal content, and app bar scrolling
     * is pinned while blocked. Assumes a loaded profile, since getProfile() is dereferenced
     * without a check.
     */
    private void updateBlockState(boolean isBlocked, @Nullable String blockType) {
        User user = getProfile();
        user.is_blocked = isBlocked;
        user.block_type = blockType;
        // Blocking marks the user unsubscribed locally. Unblocking restores whatever
        // is_in_subscriptions the User still holds.
        if (isBlocked) {
            mUserSubscribesManager.updateSubscriptionLocal(user, false);
        } else {
            mUserSubscribesManager.updateSubscriptionLocal(user, user.is_in_subscriptions);
        }

        // Rebuilds the options menu so the block and unblock titles and the share item match the
        // new state.
        getActivity().invalidateOptionsMenu();

        final boolean userIsBlocked = user.is_blocked;

        // are_you_blocked is the other side's block, so after the viewer unblocks, content stays
        // hidden if this user still blocks them.
        if (userIsBlocked || user.are_you_blocked) {
            showBlockedState(userIsBlocked);
        } else {
            showUserContent();
        }

        updateBlockedViews();
        setAppBarScrollFlags(isBlocked);

        // When blocking, the current tab page is scrolled back to its top.
        if (isBlocked) {
            tabsAdapter.scrollToTopPosition(profileTabsContent.getCurrentItem());
        }

        // Stored last. The same User object is passed in, so storeProfile sees equal ids and
        // leaves the existing subscription observer in place.
        storeProfile(user);
    }

    /**
     * Moves the observer only when the user identity changes: either side null, or differing ids.
     * Example: prev id a and current id b removes the observer from a's LiveData and observes b's.
     * Both a does nothing, so a refreshed copy of the same user does not register again.
     */
    private void updateSubscriptionObserver(@Nullable User prev, @Nullable User current) {
        if (prev == null || current == null || !TextUtils.equals(prev.id, current.id)) {
            if (prev != null) {
                LiveData<Resource<User>> liveData = mUserSubscribesManager.isUserInSubscriptions(prev);
                liveData.removeObserver(subscriptionObserver);
            }
            if (current != null) {
                LiveData<Resource<User>> liveData = mUserSubscribesManager.isUserInSubscriptions(current.id, false);
                liveData.observe(presenterLifecycle, subscriptionObserver);
            }
        }
    }

    /**
     * Subscribed users get the inline button row with chatButton; others get the sticky row with
     * the full subscribe button and stickyChatButton. A chat button shows only when
     * mChatEnabledCriterion enables chat and the user has is_available_for_chat. A block in either
     * direction hides all buttons.
     */
    private void updateChatButtons() {
        User user = getProfile();
        if (user.are_you_blocked || user.is_blocked) {
            hideProfileButtons();
            return;
        }

        mNotificationViewController.setProfile(user);
        if (user.is_in_subscriptions) {
            stickyButtonsContainer.setVisibility(View.GONE);
            buttonsContainer.setVisibility(View.VISIBLE);
            chatButton.setVisibility(mChatEnabledCriterion.isChatEnabled() && user.is_available_for_chat ? View.VISIBLE : View.GONE);
        } else {
            stickyButtonsContainer.setVisibility(View.VISIBLE);
            buttonsContainer.setVisibility(View.GONE);
            subscribeButton.setVisibility(View.VISIBLE);
            miniSubscribeButton.setVisibility(View.GONE);
            stickyChatButton.setVisibility(mChatEnabledCriterion.isChatEnabled() && user.is_available_for_chat ? View.VISIBLE : View.GONE);
        }
    }

    private void hideProfileButtons() {
        ViewUtils.setViewsVisibility(false,
                stickyButtonsContainer,
                buttonsContainer,
                miniSubscribeButton,
                stickyChatButton,
                chatButton,
                profileSubscribeGroup,
                mProfileMemeExperiance);
    }

    /**
     * Shown only while is_in_subscribers is set. The text is profile_following_each_other when
     * is_in_subscriptions is also set, otherwise activity_subscribe_text.
     */
    private void updateSubscribersInfo() {
        User user = getProfile();
        boolean isInSubscribers = user.is_in_subscribers;
        ViewUtils.setViewVisibility(subscribedInfoText, isInSubscribers);
        if (isInSubscribers) {
            subscribedInfoText.setText(user.is_in_subscriptions
                    ? R.string.profile_following_each_other
                    : R.string.activity_subscribe_text);
        }
    }

    /**
     * Rebinds the header counts a subscription change moves.
     */
    private void updateProfileViews() {
        bindSubscribers();
    }

    /**
     * The mini button for a subscribed user open to chat, the full subscribe button otherwise, as
     * bindProfile shows them. Nothing is shown while either side has blocked the other.
     */
    private void updateSubscribeButtons() {
        User user = getProfile();
        if (user.are_you_blocked || user.is_blocked) {
            return;
        }
        boolean showMiniSubscribeButton = user.is_in_subscriptions && user.is_available_for_chat;
        miniSubscribeButton.setVisibility(showMiniSubscribeButton ? View.VISIBLE : View.GONE);
        subscribeButton.setVisibility(showMiniSubscribeButton ? View.GONE : View.VISIBLE);
    }

    /**
     * The empty scroll view stands in for the tab pages while they are hidden, so the app bar keeps
     * a scrolling child.
     */
    private void updateContentVisibility() {
        // Reads the visibility just set by showUserContent or showBlockedState, so it is called
        // after them.
        boolean contentShown = profileTabsContent.getVisibility() == View.VISIBLE;
        emptyScrollView.setVisibility(contentShown ? View.GONE : View.VISIBLE);
    }

    /**
     * blockType is read only when blocking, where it picks the confirmation text and is sent with
     * the request. Unblocking needs no confirmation: the request starts and is stored, and the UI
     * shows the user unblocked at once. onUnblockError undoes this if the request fails.
     * Logged-out users are sent to auth first.
     */
    private void toggleBlock(final String blockType) {
        final User user = getProfile();
        if (user == null) {
            return;
        }

        if (!mAuthSessionManager.isUserLoggedIn()) {
            requireAuthForAction("block_unblock_user");
            return;
        }

        if (user.is_blocked) {
            Observable<RestResponse<Void>> proxyData =
                    GarlaVelRestRequestRx.Users.INSTANCE.unblockProfileRx(user.id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(mBlockedUsersProvider.getUpdateDataConsumer());
            // What put returns is what gets subscribed; onViewCreated reads the same entry back
            // with safeGet.
            Observable<RestResponse<Void>> saved = mAppScopedOperationsHolder.put(TASK_UNBLOCK_PROFILE, proxyData);
            handleUnblockRequest(saved);
            // The view shows the user unblocked before the server answers.
            updateBlockState(false, null);
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            // Case-insensitive: installation in any case picks block_installation_confirmation,
            // and user picks profile_action_block_confirmation.
            int confirmationRes = blockType.equalsIgnoreCase("installation") ? R.string.block_installation_confirmation :
                    R.string.profile_action_block_confirmation;
            dialog
                    .setMessage(confirmationRes)
                    .setPositiveButton(R.string.general_yes, (dialogInterface, i) -> onBlockConfirmed(blockType, dialogInterface, i))
                    .setNegativeButton(R.string.general_no, null)
                    .show();
        }
    }

    private void onBlockConfirmed(String blockType, DialogInterface dialogInterface, int i) {
        blockUser(blockType);
    }

    /**
     * Follows the unblock path. The request runs on the io scheduler and is delivered on the main
     * thread, where doOnNext updates mBlockedUsersProvider. It is stored under TASK_BLOCK_PROFILE,
     * the UI is blocked at once, and onBlockErrorFallback rolls the UI back on failure.
     */
    private void blockUser(String blockType) {
        final User user = getProfile();

        if (user != null) {
            Observable<RestResponse<Void>> proxyData =
                    GarlaVelRestRequestRx.Users.INSTANCE.blockProfileRx(user.id, blockType)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(mBlockedUsersProvider.getUpdateDataConsumer());
            Observable<RestResponse<Void>> saved = mAppScopedOperationsHolder.put(TASK_BLOCK_PROFILE, proxyData);
            handleBlockRequest(saved);
            updateBlockState(true, blockType);
        }
    }

    /**
     * The blocked button's label tells an installation block apart, using UserDelegate. Leaving
     * the blocked state also closes any blocked sheet still open.
     */
    private void updateBlockedViews() {
        User user = getProfile();

        if (user != null && user.is_blocked) {
            profileBlock.setVisibility(View.VISIBLE);
            blockedButton.setVisibility(View.VISIBLE);
            blockedButton.setText(UserDelegate.isUserBlockedByInstallation(getProfile()) ? R.string.unblock_all_accounts : R.string.profile_action_unblock);
        } else {
            dismissBlockedDialog();
            profileBlock.setVisibility(View.GONE);
            blockedButton.setVisibility(View.GONE);
        }
    }

    /**
     * Login is checked before the profile, so a logged-out tap opens auth even before the profile
     * has loaded.
     */
    private void toggleSubscription() {
        if (!mAuthSessionManager.isUserLoggedIn()) {
            requireAuthForAction("subscribe_user");
            return;
        }

        final User user = getProfile();
        if (user == null) {
            return;
        }

        if (user.is_in_subscriptions) {
            unsubscribeUser();
        } else {
            subscribeUser();
        }
    }

    // Locks the collapsing toolbar in place when scrolling is disabled
    private void setAppBarScrollFlags(boolean disableScroll) {
        FrameLayout toolbar = collapsingToolbar;
        // The layout may have no collapsing toolbar, hence the nullable field and the early
        // return.
        if (null == toolbar) {
            return;
        }

        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        // Flags 0 pin the toolbar in place. Otherwise SCROLL with EXIT_UNTIL_COLLAPSED lets it
        // scroll away down to its collapsed height.
        params.setScrollFlags(disableScroll ? 0
                : AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
    }

    private void dismissBlockedDialog() {
        BottomSheetDialogFragment dialog = blockedProfileDialog;
        if (dialog != null) {
            // dismissAllowingStateLoss lets this run after the activity has saved its state, as it
            // can when onAppearedChanged2 reports the fragment disappearing.
            dialog.dismissAllowingStateLoss();
            blockedProfileDialog = null;
        }
    }

    /**
     * Shared by blocks in both directions and by bans. Content views become INVISIBLE and both
     * button rows GONE. The error block shows only when the viewer is blocked by this user and the
     * profile is not banned; with isBlocked or the inherited isBanned set, it stays hidden.
     */
    private void showBlockedState(boolean isBlocked) {
        profileSubscribeGroup.setVisibility(View.GONE);
        if (profileInfo != null) {
            profileInfo.setVisibility(View.INVISIBLE);
        }
        mProfileMemeExperiance.setVisibility(View.INVISIBLE);
        profileTabsContent.setVisibility(View.INVISIBLE);

        buttonsContainer.setVisibility(View.GONE);
        stickyButtonsContainer.setVisibility(View.GONE);

        if (isBlocked || isBanned) {
            errorMessageBlock.setVisibility(View.GONE);
        } else {
            errorMessageBlock.setVisibility(View.VISIBLE);
        }

        // The random emoji is assigned only while the text is empty, so repeated calls keep the
        // first one.
        if (emojiReportText.length() == 0) {
            emojiReportText.setText(GarlaVelUtils.getRandomEmoji());
        }

        updateContentVisibility();
    }

    /**
     * Passes four string arguments. The avatar URL and background colour keys carry the ARG_
     * prefix while uid and nick do not, so readers must use these exact keys. instanceWithNick
     * below sets only nick.
     */
    public static OtherProfileFragment instance(ProfileData profileData) {
        final Bundle args = new Bundle();
        args.putString("uid", profileData.getUid());
        args.putString("nick", profileData.getNick());
        args.putString("ARG_SMALL_PHOTO_URL", profileData.getSmallAvatarUrl());
        args.putString("ARG_BG_COLOR", profileData.getBgColor());

        final OtherProfileFragment other = new OtherProfileFragment();
        other.setArguments(args);

        return other;
    }

    public static OtherProfileFragment instanceWithNick(String nick) {
        final Bundle args = new Bundle();
        args.putString("nick", nick);

        final OtherProfileFragment other = new OtherProfileFragment();
        other.setArguments(args);
        return other;
    }

    /**
     * Locking disables nested scrolling on the empty view, collapses the app bar and turns off
     * swipe-to-refresh. Unlocking re-enables both but does not expand the bar again.
     */
    private void setScrollingLocked(boolean locked) {
        emptyScrollView.setNestedScrollingEnabled(!locked);
        if (locked) {
            appBarLayout.setExpanded(false);
        }
        mSwipeRefreshLayout.enableSwipeGesture(!locked);
    }

    /**
     * A success with data stores the user, which can move the observer, then refreshes counts,
     * buttons and the subscribers note. An error shows a snackbar only for HTTP 403 with the error
     * code you_are_blocked. A loading resource, or a success without data, changes nothing.
     */
    private void onUserResourceChanged(Resource<User> resource) {
        if (Resource.isSuccessWithData(resource)) {
            User user = resource.data;
            storeProfile(user);
            updateProfileViews();
            updateChatButtons();
            updateSubscribeButtons();
            updateSubscribersInfo();
        } else if (Resource.isError(resource)) {
            Throwable throwable = resource.error;
            if (throwable instanceof FunCorpRestErrorException) {
                FunCorpRestError error = ((FunCorpRestErrorException) throwable).getFunCorpRestError();
                if (error.status == HttpURLConnection.HTTP_FORBIDDEN && TextUtils.equals(error.error, "you_are_blocked")) {
                    NoteController.snacks()
                            .showNotification(this, R.string.blocked_user_profile_open_alert, NoteController.NtType.REST);
                }
            }
        }
    }

    /**
     * Uses the activity's fragment manager, not the child one that showAbuseDialog uses. The
     * reference is kept for dismissBlockedDialog.
     */
    protected void showBlockedBottomSheet() {
        blockedProfileDialog = new BlockedProfileBottomSheetDialog();
        blockedProfileDialog.setOnBottomSheetClickListener(bottomSheetClickListener);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        blockedProfileDialog.show(fm, "BlockedProfileBottomSheetDialog");
    }

    /**
     * Users who can use neither the old messenger nor the new chat are sent to the chat menu
     * instead; the new chat counts only while mNewChatCriterion enables it. Otherwise, the code
     * checks whether a direct chat exists and then gets or creates it, keeping the earlier
     * existence flag for analytics.
     */
    protected void openChat() {
        final AuthSession session = AuthSessionManager.getSession();
        final User otherUser = getProfile();
        if (!session.canUseMessenger()
                && !(mNewChatCriterion.isNewChatsEnabled() && session.canUseNewChat())) {
            startActivity(Navigator.navigateToMenu(getContext(), MainMenuItem.CHAT));
        } else {
            disposables.add(mChatListManager.isDirectChatWithUserExists(session.getUid(), otherUser.getUid(), false)
                    .switchMap(chatExists -> createChatObservable(session, otherUser, chatExists))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(r -> onChatCreated(r), this::onChatError));
        }
    }

    /**
     * Pairs each get-or-create response with the existence flag taken before the call.
     */
    private ObservableSource<Pair<Boolean, SafeResponse<Chat>>> createChatObservable(AuthSession session, User otherUser, Boolean chatExists) throws Exception {
        return mChatBackendFacade.getOrCreatePrivateChat(session.getUid(), otherUser.getUid(), true)
                .map(r -> pairWithResponse(chatExists, r));
    }

    private static Pair<Boolean, SafeResponse<Chat>> pairWithResponse(Boolean chatExists, SafeResponse<Chat> response) throws Exception {
        return new Pair<>(chatExists, response);
    }

    /**
     * Shows the same general error as an unsuccessful response in onChatCreated.
     */
    private void onChatError(Throwable throwable) throws Exception {
        NoteController.snacks().showNotification(this, R.string.general_error);
    }

    /**
     * result.first is the earlier existence flag, so trackChatCreated fires only for chats that
     * did not exist before. Example: first is false and the response succeeds, so the chat opens
     * and a DIRECT creation is tracked. With first true, the chat only opens.
     */
    private void onChatCreated(Pair<Boolean, SafeResponse<Chat>> result) throws Exception {
        if (result.second.isSuccessful()) {
            mChatScreenNavigator.openChatScreen(result.second.getData(), null, null, true, false);
            if (!result.first) {
                mChatAnalyticsManager.trackChatCreated(result.second.getData().getName(), ChatType.DIRECT);
            }
        } else {
            NoteController.snacks().showNotification(this, R.string.general_error);
        }
    }

    /**
     * unsubscribeConfirmationText is a format string filled with the nick. Confirming goes through
     * toggleSubscription, which unsubscribes only if is_in_subscriptions is still set at that
     * moment; otherwise it subscribes.
     */
    protected void showUnsubscribeConfirm() {
        new AlertDialog.Builder(getActivity())
                .setMessage(String.format(unsubscribeConfirmationText, getProfile().nick))
                .setPositiveButton(R.string.profile_action_unsubscribe, (dialogInterface, i) -> onUnsubscribeConfirmed(dialogInterface, i))
                .setNegativeButton(R.string.general_no, null)
                .show();
    }

    private void onUnsubscribeConfirmed(DialogInterface dialogInterface, int i) {
        toggleSubscription();
    }

    @Override
    protected void bindProfile(User user, boolean isRestore) {
        super.bindProfile(user, isRestore);

        // This local isBanned also covers deleted users and shadows the inherited isBanned field
        // that showBlockedState reads.
        boolean isBanned = user.isBanned() || user.isDeleted();

        updateBlockedViews();
        // Blocked, banned or deleted profiles get the blocked state. The rest runs only for an
        // unbanned profile the viewer has not blocked, and showUserContent also needs the user not
        // to block the viewer.
        if (isBanned || user.is_blocked || user.are_you_blocked) {
            showBlockedState(user.is_blocked);
        }
        if (!isBanned && !user.is_blocked) {
            if (!user.are_you_blocked) {
                showUserContent();
            }
            setAppBarScrollFlags(user.is_blocked);
            // The Memes page is updated only when the bind is not a restore.
            if (!isRestore) {
                tabsAdapter.updatePage(Tab.MEMES, user);
            }
            isNickLocked = false;
            boolean showMiniSubscribeButton = user.is_in_subscriptions && user.is_available_for_chat;
            miniSubscribeButton.setVisibility(showMiniSubscribeButton ? View.VISIBLE : View.GONE);
            subscribeButton.setVisibility(showMiniSubscribeButton ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Runs after a bind: unlocks scrolling, refreshes the chat buttons and the subscribers note,
     * and hides bannedButton, which onProfileChanged shows for banned or deleted users.
     */
    @Override
    protected void onProfileBound() {
        super.onProfileBound();
        setScrollingLocked(false);
        updateChatButtons();
        updateSubscribersInfo();
        bannedButton.setVisibility(View.GONE);
    }

    /**
     * Looks the user up by nick when userId is null or empty, otherwise by id. The reply goes to
     * the restCallback field.
     */
    @Override
    protected void requestProfile(String tag, GarlaVelRestCallback<User, ProfileBaseFragment> restCallback) {
        if (TextUtils.isEmpty(userId)) {
            GarlaVelRestRequest.Users.getByNick(this, tag, nick, this.restCallback);
        } else {
            GarlaVelRestRequest.Users.get(this, tag, userId, this.restCallback);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.other_profile_layout;
    }

    @Override
    protected void storeProfile(@NonNull User user) {
        // Read before super replaces the stored profile, so the observer can be moved off the old
        // user.
        User previous = getProfile();

        super.storeProfile(user);

        updateSubscriptionObserver(previous, user);
    }

    /**
     * Fills the shared template with the nick and this destination's link.
     */
    @Override
    protected String getShareText(ShareDestination destination) {
        Resources resources = getResources();
        String resolvedDestination = getShareLink(destination);

        return String.format(
                resources.getString(R.string.profile_info_foreign_share_individual_text_android),
                getProfile().getNick(),
                resolvedDestination
        );
    }

    /**
     * On appearing, reloads if requireAuthForAction set the update flag, and observes the
     * subscription state again. On disappearing, closes the blocked sheet and passes the profile
     * to mUserSubscribesManager.clear.
     */
    @Override
    protected void onAppearedChanged2(boolean appeared) {
        super.onAppearedChanged2(appeared);
        if (mProfileUpdateHelper.isNeedToUpdateSubscribeButtonState() && appeared) {
            loadProfile();
        }

        if (appeared && getProfile() != null) {
            LiveData<Resource<User>> liveData = mUserSubscribesManager.isUserInSubscriptions(getProfile());
            liveData.observe(presenterLifecycle, subscriptionObserver);
        }

        if (!appeared) {
            dismissBlockedDialog();
            mUserSubscribesManager.clear(getProfile());
        }
    }

    /**
     * Same template as getShareText, filled with the Twitter link.
     */
    @Override
    protected String getTwitterText() {
        Resources resources = getResources();
        String resolvedDestination = getShareLink(ShareDestination.TWITTER);

        return String.format(
                resources.getString(R.string.profile_info_foreign_share_individual_text_android),
                getProfile().getNick(),
                resolvedDestination
        );
    }

    /**
     * No profile menu for banned or deleted users, or before a profile loads. When blocked, the
     * block item becomes the unblock action, worded for an installation block when UserDelegate
     * reports one. The installation-block item and share are then hidden.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        User user = getProfile();

        if (user == null || user.is_banned || user.is_deleted) {
            return;
        }

        inflater.inflate(R.menu.profile_other, menu);

        MenuItem blockItem = menu.findItem(R.id.profileBlock);
        MenuItem blockInstallationItem = menu.findItem(R.id.profileBlockInstallation);

        if (user.is_blocked) {
            blockItem.setTitle(UserDelegate.isUserBlockedByInstallation(user) ? R.string.unblock_all_accounts : R.string.profile_action_unblock);
            blockInstallationItem.setVisible(false);
        } else {
            blockItem.setTitle(R.string.block_type_user);
            blockInstallationItem.setVisible(true);
        }

        MenuItem shareItem = menu.findItem(R.id.profileShare);
        shareItem.setVisible(!user.is_blocked);
    }

    @Override
    public ToolbarDecoration.Builder getDefaultToolbarDecoration() {
        return super.getDefaultToolbarDecoration().customLayoutRes(null);
    }

    @Override
    public void onDestroyView() {
        // clear() rather than dispose() leaves the CompositeDisposable usable, so a recreated view
        // can add new subscriptions to it. A block or unblock request kept in mAppScopedOperationsHolder
        // keeps running and is picked up again in onViewCreated.
        presenterLifecycle.detach();
        disposables.clear();
        mNotificationViewController.detach();

        super.onDestroyView();
    }

    /**
     * While this user blocks the viewer, the error block gets new layout params from
     * createTabParams on every app bar offset change.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        super.onOffsetChanged(appBarLayout, verticalOffset);

        User user = getProfile();
        if (user != null && user.are_you_blocked) {
            FrameLayout.LayoutParams lp = createTabParams(verticalOffset);
            errorMessageBlock.setLayoutParams(lp);
        }
    }

    /**
     * The block items return true even without a profile, so the event is consumed with no action.
     * Each passes its own blockType, user or installation, to toggleBlock.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final User user = getProfile();

        switch (item.getItemId()) {
            case R.id.profileBlock:
                if (user != null) {
                    toggleBlock("user");
                }
                return true;

            case R.id.profileBlockInstallation:
                if (user != null) {
                    toggleBlock("installation");
                }
                return true;

            case R.id.profileAbuse:
                if (user != null) {
                    showAbuseDialog();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Passes the stored block_type. For a user who is blocked, toggleBlock takes the unblock
     * branch, which does not read it.
     */
    private void onBlockedSheetClicked() {
        toggleBlock(getProfile().block_type);
    }

    /**
     * Binds the views, routes mRequestErrorConsumer's auth, validation, rest and network errors to
     * this fragment, attaches the lifecycle, and observes the subscription state if a profile is
     * already held.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        blockedButton = (ButtonEx) view.findViewById(R.id.profileBlockedButton);
        subscribeButton = (ButtonEx) view.findViewById(R.id.profileSubscribeButton);
        bannedButton = (ButtonEx) view.findViewById(R.id.profileBannedButton);
        stickySubscribeButton = (ButtonEx) view.findViewById(R.id.profileStickySubscribeButton);

        errorMessageBlock = view.findViewById(R.id.errorMessageBlock);
        emojiReportText = (TextView) view.findViewById(R.id.emodjiReportText);
        collapsingToolbar = (CollapsingToolbarLayout) view.findViewById(R.id.collapsingToolbar);

        chatButton = (ButtonEx) view.findViewById(R.id.profileChatButton);
        stickyChatButton = (ButtonEx) view.findViewById(R.id.profileStickyChatButton);
        stickyButtonsContainer = (ViewGroup) view.findViewById(R.id.profileStickyButtonsContainer);
        buttonsContainer = (ViewGroup) view.findViewById(R.id.profileButtonsContainer);
        miniSubscribeButton = (TextView) view.findViewById(R.id.profileMiniSubscribeButton);
        contentLayout = (FrameLayout) view.findViewById(R.id.content_layout);
        subscribedInfoText = (TextView) view.findViewById(R.id.subscribedInfoText);
        avatarForeground = view.findViewById(R.id.avatarForeground);
        coordinator = view.findViewById(R.id.coordinator);
        emptyScrollView = (NestedScrollView) view.findViewById(R.id.emptyScrollView);
        unsubscribeConfirmationText = view.getResources().getString(R.string.profile_action_unsubscribe_confirmation);
        unfollowConfirmationText = view.getResources().getString(R.string.profile_action_unfollow_confirmation);
        white30Color = view.getResources().getColor(R.color.white_30, getActivity().getTheme());


        // Set before the stored block and unblock requests are resubscribed below, since
        // mRequestErrorConsumer is their error handler.
        mRequestErrorConsumer.setAuthErrorConsumer(TypicalRestConsumers.authErrorConsumer(requireContext()));
        mRequestErrorConsumer.setVerificationErrorConsumer(TypicalRestConsumers.validationErrorConsumer(this));
        mRequestErrorConsumer.setRestErrorConsumer(TypicalRestConsumers.restErrorConsumer(this));
        mRequestErrorConsumer.setNetErrorConsumer(TypicalRestConsumers.netErrorConsumer(this));

        mNotificationViewController.attach(this);
        // Attached before the observe call below, which uses presenterLifecycle as its owner.
        presenterLifecycle.attach();

        User user = getProfile();
        if (user != null) {
            LiveData<Resource<User>> liveData = mUserSubscribesManager.isUserInSubscriptions(user.id, false);
            liveData.observe(presenterLifecycle, subscriptionObserver);
        }

        // A block or unblock request started before the view was recreated is still held in
        // mAppScopedOperationsHolder; resubscribing here delivers its result to this view. safeGet may
        // give null, which handleBlockRequest and handleUnblockRequest ignore.
        Observable<RestResponse<Void>> blockProxy = mAppScopedOperationsHolder.safeGet(TASK_BLOCK_PROFILE);
        handleBlockRequest(blockProxy);

        Observable<RestResponse<Void>> unblockProxy = mAppScopedOperationsHolder.safeGet(TASK_UNBLOCK_PROFILE);
        handleUnblockRequest(unblockProxy);

        // Both full subscribe buttons toggle at once. The mini button, shown while already
        // subscribed, asks for confirmation first.
        subscribeButton.setOnClickListener(this::onSubscribeClicked);
        stickySubscribeButton.setOnClickListener(this::onStickySubscribeClicked);
        miniSubscribeButton.setOnClickListener(this::onMiniSubscribeClicked);
        blockedButton.setOnClickListener(this::onBlockedButtonClicked);
        chatButton.setOnClickListener(this::onChatButtonClicked);
        stickyChatButton.setOnClickListener(this::onStickyChatButtonClicked);
    }

    private void onSubscribeClicked(View view) {
        onSubscribeAction();
    }

    private void onStickySubscribeClicked(View view) {
        onSubscribeAction();
    }

    private void onMiniSubscribeClicked(View view) {
        showUnsubscribeConfirm();
    }

    private void onBlockedButtonClicked(View view) {
        showBlockedBottomSheet();
    }

    private void onChatButtonClicked(View view) {
        openChat();
    }

    private void onStickyChatButtonClicked(View view) {
        openChat();
    }

    protected void onSubscribeAction() {
        toggleSubscription();
    }

    /**
     * A failure to find or cast the memes page is reported through SoftAssert instead of being
     * thrown.
     */
    @Override
    protected void loadContent() {
        try {
            AbstractContentFragment memeList = (AbstractContentFragment) tabsAdapter.getFragment(tabsAdapter.getIndexByTab(Tab.MEMES));
            memeList.requestRefresh();
        } catch (Exception e) {
            SoftAssert.fail("Profile grid is not available");
        }
    }

    /**
     * Applies the toolbar alpha to the options and share icons. Either item may be absent from the
     * menu, hence the null checks.
     */
    @Override
    protected void onMenuPrepared(Menu menu, int alpha) {
        super.onMenuPrepared(menu, alpha);

        MenuItem optionsItem = menu.findItem(R.id.profile_options);
        if (optionsItem != null) {
            Drawable icon = optionsItem.getIcon();
            icon.setAlpha(alpha);
        }

        MenuItem shareItem = menu.findItem(R.id.profileShare);
        if (shareItem != null) {
            Drawable icon = shareItem.getIcon();
            icon.setAlpha(alpha);
        }
    }

    /**
     * Adds the memes tab after the base tabs; loadContent and bindProfile find it by Tab.MEMES.
     */
    @Override
    protected void initTabs() {
        super.initTabs();
        tabsAdapter.addPage(Tab.MEMES);
    }

    /**
     * Marks the user blocked again with the profile's current block_type, undoing the immediate
     * unblock from toggleBlock.
     */
    private void onUnblockError(Throwable throwable) throws Exception {
        updateBlockState(true, getProfile().block_type);
    }

    /**
     * Same shape as handleUnblockRequest: doOnError restores the local state before
     * mRequestErrorConsumer reports the failure, and null means nothing is pending.
     */
    private void handleBlockRequest(@Nullable Observable<RestResponse<Void>> proxyData) {
        if (proxyData == null) {
            return;
        }

        disposables.add(proxyData
                .doOnError(throwable -> onBlockErrorFallback(throwable))
                .subscribe(restResponse -> onBlockSuccess(restResponse), mRequestErrorConsumer));
    }

    /**
     * Undoes the immediate block from blockUser, clearing block_type.
     */
    private void onBlockErrorFallback(Throwable throwable) throws Exception {
        updateBlockState(false, null);
    }

    /**
     * Unlike the unblock path, the profile is not reloaded; the locally set blocked state stays.
     */
    private void onBlockSuccess(RestResponse<Void> restResponse) throws Exception {
        NoteController.snacks().showNotification(getView(), R.string.profile_action_block_notification_success);
        mBlockedListChangeHelper.setBlockListChanged(true);
    }

    static GarlaVelRestCallback getAbuseResponseCallback() {
        return abuseResponseCallback;
    }

    /**
     * Also runs without a loaded user: then it shows the default avatar and an unblocked empty
     * state, and locks scrolling. Banned or deleted profiles, by the inherited flags, get the
     * banned button, a dimmed nick, dark colours and a pinned app bar.
     */
    @Override
    protected void onProfileChanged() {
        super.onProfileChanged();

        User user = getProfile();
        if (user == null || TextUtils.isEmpty(user.getAvatarUrl())) {
            setDefaultAvatar();
        }

        // Runs for every profile change, blocked or not, so content stays hidden until another
        // call shows it.
        showBlockedState(user != null && user.is_blocked);
        updateBlockedViews();
        profileNickView.setText(nick);
        setScrollingLocked(user == null);

        if (user == null) {
            return;
        }

        if (isBanned || isDeleted) {
            bannedButton.setVisibility(View.VISIBLE);
            profileBlock.setVisibility(View.VISIBLE);
            profileNickView.setTextColor(white30Color);
            profileCover.setBackgroundColor(mDominantBlackColor);
            contentLayout.setBackgroundColor(mDeepBlueColor);
            profileInfoBackground.setBackgroundColor(mDeepBlueColor);

            setAppBarScrollFlags(true);
        }
    }

    @Override
    public ViewModel getViewModel() {
        return null;
    }

    @Override
    public boolean isBannerAdAvailable() {
        return BannerAdHostDefaults.isBannerAdAvailable(this);
    }

    @Override
    public void setUpdateListener(BannerAdHost.OnHostStateUpdateListener listener) {
        BannerAdHostDefaults.setUpdateListener(this, listener);
    }
}
