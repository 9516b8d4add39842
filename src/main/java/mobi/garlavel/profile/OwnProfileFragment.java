package mobi.garlavel.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import co.milavia.auth.type.AuthSystem;
import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.extras.prefs.PrefsEditor;
import co.milavia.bricks.extras.utils.ViewUtils;
import co.milavia.bricks.utils.DisposeUtilKt;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.comments.CommentContentProvider;
import mobi.garlavel.comments.CommentsEventsListener;
import mobi.garlavel.comments.CommentsEventsManager;
import mobi.garlavel.comments.NewCommentsChangeListener;
import mobi.garlavel.comments.NewCommentsFragment;
import mobi.garlavel.gallery.AbstractContentFragment;
import mobi.garlavel.inapp.InAppCriterion;
import mobi.garlavel.inapp.promote.account.profile.PromoteAccountProfilePresenter;
import mobi.garlavel.main.menu.MainMenuItem;
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate;
import mobi.garlavel.main.toolbar.ToolbarDecoration;
import mobi.garlavel.main.toolbar.ToolbarState;
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater;
import mobi.garlavel.messenger2.cache.ChatDataCleaner;
import mobi.garlavel.notifications.displayers.NotificationDisplayer;
import mobi.garlavel.notifications.handlers.map.IGeoRequestNotificationHandler;
import mobi.garlavel.orm.db.DaoProvider;
import mobi.garlavel.orm.model.Counters;
import mobi.garlavel.profile.guests.lastguest.GuestsIndicatorChecker;
import mobi.garlavel.profile.myactivity.OwnProfileFragmentCommentsInterface;
import mobi.garlavel.rest.content.Comment;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.auth.home.AuthController;
import mobi.garlavel.social.share.ShareDestination;
import mobi.garlavel.view.FragmentTabWidget;
import mobi.garlavel.view.sliding.ScrollableChildViewHelper;
import mobi.garlavel.view.sliding.ScrollableParentLayout;

import ru.terrakok.cicerone.result.ResultListener;

public class OwnProfileFragment extends UserProfileFragment implements CustomOwnProfileFragment, ProfileLogoutFragment.LogoutListener, FragmentTabWidget.FragmentTabStateListener, OwnProfileFragmentCommentsInterface, CommentsEventsListener, CommentContentProvider {
    public static final String IN_MENU = "profile.OwnProfileFragment.inmenu";
    public static final String IS_NEED_TO_OPEN_NEWS = "profile.OwnProfileFragment.isNeedToOpenNews";
    public static final String REFRESH_RECEIVER = "refresh_receiver";
    private static final String STATE_ACTIVITY_INDICATOR = "STATE_ACTIVITY_INDICATOR";
    private static final String STATE_GUESTS_INDICATOR = "STATE_GUESTS_INDICATOR";
    private static final String STATE_COMMENT_CONTENT = "STATE_COMMENT_CONTENT";

    public static final int REQUEST_EDIT = 100;
    public static final int REQUEST_SETTINGS = 101;
    public static final int REQUEST_UPDATE_COLOR = 102;
    @Inject
    PromoteAccountProfilePresenter promoteAccountPresenter;
    @Inject
    NotificationDisplayer notificationDisplayer;
    @Inject
    DaoProvider daoProvider;
    @Inject
    OwnProfileActionsPresenter actionsPresenter;
    @Inject
    OwnProfileSupportedTabsProvider supportedTabsProvider;
    @BindView(R.id.profileTabs)
    protected FragmentTabWidget mProfileTabs;
    @BindView(R.id.slidingLayout)
    protected SlidingUpPanelLayout mSlidingPanel;
    @BindView(R.id.commentsLayout)
    protected ScrollableParentLayout mCommentsLayout;
    @BindView(R.id.profileAddMemeLayout)
    protected RelativeLayout mProfileAddMemeLayout;
    @BindView(R.id.firstTimeTutorial)
    protected LinearLayout mFirstTimeHint;
    @BindView(R.id.profileMemeExperienceIndicator)
    protected View mProfileMemeExperienceIndicator;
    @Inject
    ProfileUpdateHelper profileUpdateHelper;
    @Inject
    NotificationCounterManagerDelegate notificationCounterDelegate;
    @Inject
    ChatDataCleaner chatDataCleaner;
    @Inject
    GuestsIndicatorChecker guestsIndicatorChecker;
    @Inject
    AuthController authController;
    @Inject
    CommentsEventsManager commentsEventsManager;
    @Inject
    InnerEventsTracker eventsTracker;
    @Inject
    InAppCriterion inAppCriterion;
    @Inject
    AuthSessionManager authSessionManager;
    @Inject
    IGeoRequestNotificationHandler geoRequestHandler;
    @Inject
    UnreadCountMessagesUpdater unreadCountMessagesUpdater;
    protected boolean isInMenu = true;
    private NewCommentsFragment commentsFragment;
    private boolean shouldOpenNews = false;
    private final SlidingUpPanelLayout.SimplePanelSlideListener panelSlideListener = new OwnProfileSlidingPanelListener();
    private Disposable countersDisposable;
    private GarlaVel commentContent;
    private Disposable authObserveDisposable;
    private final ResultListener resultListener = this::onUserLoaded;
    @Nullable
    private Disposable guestsIndicatorDisposable;
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        // Any local broadcast with action REFRESH_RECEIVER reloads the profile while keeping the
        // selected tab.
        @Override
        public void onReceive(Context context, Intent intent) {
            reloadProfile();
        }
    };

    private void addTabItem(Tab tab) {
        final TabItem item = new TabItem(R.layout.profile_tab_layout,
                getString(tab.getTitleResource()),
                AppCompatResources.getDrawable(requireContext(), tab.getIconResource()),
                AppCompatResources.getDrawable(requireContext(), tab.getActiveIconResource()));
        mProfileTabs.addPage(item);
    }

    private void clearCaches() {
        daoProvider.dropSessionCache();
        daoProvider.dropUserCache();
    }

    private void destroyTabItems() {
        if (mProfileTabs != null) {
            for (int i = 0; i < mProfileTabs.getTabsCount(); i++) {
                ((TabItem) mProfileTabs.getTabItem(i)).onDestroy();
            }
        }
    }

    private int getActivityIndicator() {
        return getTabIndicatorVisibility(Tab.ACTIVITY);
    }

    private int getGuestsIndicator() {
        return getTabIndicatorVisibility(Tab.GUESTS);
    }

    /**
     * INVISIBLE is returned when the tabs or adapter are not ready yet or the tab has no item. The
     * setter silently does nothing in the same cases.
     */
    private int getTabIndicatorVisibility(Tab activity) {
        if (mProfileTabs != null && tabsAdapter != null) {
            final TabItem activityTab = (TabItem) mProfileTabs.getTabItem(tabsAdapter.getIndexByTab(activity));
            if (activityTab != null) {
                return activityTab.getIndicatorVisibility();
            }
        }
        return View.INVISIBLE; //default value
    }

    @NonNull
    private Set<String> getViewedRanks() {
        // The set is kept per profile, e.g. id "42" reads "42_PROFILE_VIEWED_RANKS". A missing
        // entry yields a fresh empty set, never null.
        Set<String> viewedRanks = Prefs.instance().getStringSet(String.format("%s_PROFILE_VIEWED_RANKS", getProfile().id));
        if (viewedRanks == null) {
            return new HashSet<>();
        }
        return viewedRanks;
    }

    private boolean hasProfileChanges() {
        return profileUpdateHelper.isProfileHasChanges();
    }

    private void onUserLoaded(Object result) {
        final User user = (User) result;
        if (user != null) {
            bindProfile(user, false);
            storeProfile(user);
        }
    }

    private void onGuestsIndicatorReceived(Boolean isNeedShowIndicator) throws Exception {
        int visibility = isNeedShowIndicator ? View.VISIBLE : View.GONE;
        setGuestsIndicator(visibility);
        // The subscription is dropped after the first value, so each bind gives a one-shot check.
        DisposeUtilKt.safeDispose(guestsIndicatorDisposable);
    }

    private static Boolean returnFalseOnError(Throwable throwable) throws Exception {
        return false;
    }

    /**
     * Session and user caches, geo requests, chat data, notifications and counters are all cleared
     * before navigating to the menu's own profile.
     */
    private void logout() {
        clearCaches();
        geoRequestHandler.clear();
        chatDataCleaner.clearData();
        notificationDisplayer.clearAll();
        resetCounters();
        startActivity(Navigator.navigateToMenu(getContext(), MainMenuItem.MY_PROFILE));
    }

    private void reloadProfile() {
        // Marks the coming bind as a reload, so bindProfile keeps the current tab.
        isNickLocked = true;
        loadProfile();
    }

    private void resetCounters() {
        notificationCounterDelegate.resetProfileCounter();
        unreadCountMessagesUpdater.clear();
    }

    private void resetNewsCounter() {
        notificationCounterDelegate.resetNewsCounter();
    }

    private void saveViewedRanks(Set<String> ranks) {
        Prefs.instance().putStringSet(String.format("%s_PROFILE_VIEWED_RANKS", getProfile().id), ranks);
    }

    private void setActivityIndicator(int visibility) {
        setTabIndicatorVisibility(visibility, Tab.ACTIVITY);
    }

    private void setGuestsIndicator(int visibility) {
        setTabIndicatorVisibility(visibility, Tab.GUESTS);
    }

    private void setRefreshEnabled(boolean enabled) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(enabled);
        }
    }

    private void setTabIndicatorVisibility(int visibility, Tab activity) {
        if (mProfileTabs != null && tabsAdapter != null) {
            final TabItem tabItem = (TabItem) mProfileTabs.getTabItem(tabsAdapter.getIndexByTab(activity));
            if (tabItem != null) {
                tabItem.setIndicatorVisibility(visibility);
            }
        }
    }

    private void disableToolbarMenuButtons(View view) {
        // Toolbar menu clicks are removed only when the toolbar criterion is enabled.
        if (profileNavbarCriterion.isEnabled()) {
            View toolbarMainMenuButton = view.findViewById(R.id.toolbarMainMenuButton);
            if (toolbarMainMenuButton != null) {
                toolbarMainMenuButton.setOnClickListener(null);
            }

            View toolbarSecondaryMenuButton = view.findViewById(R.id.toolbarSecondaryMenuButton);
            if (toolbarSecondaryMenuButton != null) {
                toolbarSecondaryMenuButton.setOnClickListener(null);
            }
        }
    }

    private void refreshMyActivityIfNeeded() {
        // The flag is cleared only on a successful update. A failed update is retried on the next
        // bind or tab selection.
        if (profileUpdateHelper.isNeedToRefreshMyActivity()) {
            boolean success = tabsAdapter.updatePage(Tab.ACTIVITY, getProfile());
            if (success) {
                profileUpdateHelper.setNeedToRefreshMyActivity(false);
            }
        }
    }

    private void refreshMyCommentsIfNeeded() {
        if (profileUpdateHelper.isNeedToRefreshMyComments()) {
            boolean success = tabsAdapter.updatePage(Tab.COMMENTS, getProfile());
            if (success) {
                profileUpdateHelper.setNeedToRefreshMyComments(false);
            }
        }
    }

    private void refreshMySmilesIfNeeded() {
        if (!profileUpdateHelper.isNeedToRefreshMySmiles()) {
            return;
        }

        User user = getProfile();
        // `||` short-circuits: if the SMILES page updates, LIKES is not tried. The flag is cleared
        // when either one succeeds.
        if (tabsAdapter.updatePage(Tab.SMILES, user) || tabsAdapter.updatePage(Tab.LIKES, user)) {
            profileUpdateHelper.setNeedToRefreshMySmiles(false);
        }
    }

    private void refreshMyViewedIfNeeded() {
        if (profileUpdateHelper.isNeedToRefreshMyViewed()) {
            boolean success = tabsAdapter.updatePage(Tab.VIEWED, getProfile());
            if (success) {
                profileUpdateHelper.setNeedToRefreshMyViewed(false);
            }
        }
    }

    private void refreshMemesIfNeeded() {
        if (profileUpdateHelper.isNeedToRefreshProfileGrid()) {
            boolean success = tabsAdapter.updatePage(Tab.MEMES, getProfile());
            if (success) {
                profileUpdateHelper.setNeedToRefreshProfileGrid(false);
            }
        }
    }

    /**
     * Each page is refreshed only if its own flag in profileUpdateHelper is set.
     */
    private void refreshPagesIfNeeded() {
        refreshMemesIfNeeded();
        refreshMyActivityIfNeeded();
        refreshMySmilesIfNeeded();
        refreshMyCommentsIfNeeded();
        refreshMyViewedIfNeeded();
    }

    @Override
    protected void bindMemeExperience() {
        super.bindMemeExperience();
        if (isMemeExperienceAvailable() && mMemeExperienceCriterion.isFullMemeExperienceEnabled()) {
            PrefsEditor prefs = Prefs.instance();
            String userRank = getProfile().getMemeExperience().getRank();
            Set<String> viewedRanks = getViewedRanks();
            // A single stored last rank is folded into the per-profile viewed set. The key is then
            // removed, so this happens once. An empty stored value is dropped without being added.
            if (prefs.has("PROFILE_LAST_MEME_EXPERIENCE_RANK")) {
                String localLastRank = prefs.getString("PROFILE_LAST_MEME_EXPERIENCE_RANK", null);
                if (!TextUtils.isEmpty(localLastRank)) {
                    viewedRanks.add(localLastRank);
                    saveViewedRanks(viewedRanks);
                }
                prefs.remove("PROFILE_LAST_MEME_EXPERIENCE_RANK");
            }
            // The indicator shows whenever the current rank has not been marked viewed for this
            // profile id.
            if (!viewedRanks.contains(userRank)) {
                mProfileMemeExperienceIndicator.setVisibility(View.VISIBLE);
            } else {
                mProfileMemeExperienceIndicator.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void bindProfile(User user, boolean isRestore) {
        // The auth session gets the new user before the base class binds it.
        authSessionManager.getAuthSession().setUserInfo(user);
        super.bindProfile(user, isRestore);
        profileTabsContent.setVisibility(View.VISIBLE);
        mToolbarFlipperManager.showTitleIcons(isInMenu);

        final boolean hasNews = notificationCounterDelegate.getNewsCounter() != 0;

        final int openTabPosition;
        // `&&` binds tighter than `||`, so this reads as (no news and no forced open) or
        // isNickLocked. A reload through reloadProfile sets isNickLocked, which keeps the user on
        // the current tab. Otherwise pending news or the open-news argument jumps to the Activity
        // tab.
        if (!hasNews && !shouldOpenNews || isNickLocked) {
            openTabPosition = mProfileTabs.getSelectedIndex();
        } else {
            openTabPosition = tabsAdapter.getIndexByTab(Tab.ACTIVITY);
        }

        // The flag and its argument are cleared after one use. Otherwise a later bind or a
        // recreated fragment would jump to Activity again.
        if (shouldOpenNews) {
            shouldOpenNews = false;
            Bundle arguments = getArguments();
            if (arguments != null) {
                arguments.putBoolean(IS_NEED_TO_OPEN_NEWS, false);
            }
        }

        // The guests check runs only when the Guests tab is not the one being opened. Any earlier
        // check is disposed first, so only one check is ever pending.
        if (openTabPosition != tabsAdapter.getIndexByTab(Tab.GUESTS)) {
            DisposeUtilKt.safeDispose(guestsIndicatorDisposable);
            guestsIndicatorDisposable = guestsIndicatorChecker
                    .isNeedShowIndicator(user.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn(OwnProfileFragment::returnFalseOnError)
                    .subscribe(this::onGuestsIndicatorReceived);
        }

        profileTabsContent.setCurrentItem(openTabPosition, false);
        refreshPagesIfNeeded();
        // The add-meme layout shows only when the current page index is 0 after the tab switch
        // above.
        mProfileAddMemeLayout.setVisibility(profileTabsContent.getCurrentItem() == 0 ? View.VISIBLE : View.GONE);
        mFirstTimeHint.setVisibility(user.getTotalPostsCount() == 0 ? View.VISIBLE : View.INVISIBLE);

        // Cleared at the end so only the bind that follows a reloadProfile keeps the current tab.
        isNickLocked = false;
    }

    @Override
    protected String getShareText(ShareDestination destination) {
        return String.format(getResources().getString(R.string.profile_info_myprofile_share_individual_text), getShareLink(destination));
    }

    @Override
    protected void onAppearedChanged2(boolean isAppeared) {
        super.onAppearedChanged2(isAppeared);
        // A reload happens only when the fragment appears and the helper reports profile changes.
        // shouldRestoreState skips restoring for the same reason.
        if (hasProfileChanges() && isAppeared) {
            reloadProfile();
        }
    }

    @Override
    protected String getTwitterText() {
        return String.format(getResources().getString(R.string.profile_info_myprofile_share_text_with_hashtag), getShareLink(ShareDestination.TWITTER));
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_EDIT:
                if (resultCode == Activity.RESULT_OK) {
                    User user = data.getParcelableExtra("result.profile");
                    if (user != null) {
                        Bundle arguments = getArguments();
                        // The new background color is written back into the arguments, so a
                        // recreated fragment sees the edited value.
                        arguments.putString("ARG_BG_COLOR", user.getPhotoBgColor());
                        // The nick is updated from the edit result before the profile is stored
                        // and rebound.
                        nick = user.getNick();
                        storeProfile(user);
                        bindProfile(user, false);
                    }
                }
                break;
            case REQUEST_SETTINGS:
                if (resultCode == Activity.RESULT_OK) {
                    User user = data.getParcelableExtra("result.profile");
                    if (user != null) {
                        storeProfile(user);
                        bindProfile(user, false);
                    }
                }
                break;
            default:
                super.onFragmentResult(requestCode, resultCode, data);
                break;
        }
    }

    @NonNull
    @Override
    public ToolbarDecoration.Builder getDefaultToolbarDecoration() {
        final ToolbarState toolbarState = isInMenu ? ToolbarState.MENU : ToolbarState.BACK;
        Integer opacity = null;
        int navigationIconRes = 0;
        // Opacity stays null and the nav icon 0 unless the toolbar criterion is enabled.
        if (profileNavbarCriterion.isEnabled()) {
            navigationIconRes = R.drawable.arrow_back;
            opacity = 214;
        }
        return super.getDefaultToolbarDecoration()
                .titleColor(requireActivity().getColor(R.color.white))
                .state(toolbarState)
                .showTitle(false)
                .navIconRes(navigationIconRes)
                .opacity(opacity);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.own_profile_layout;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    public GarlaVel getContent(String contentId) {
        return commentContent;
    }

    @Override
    public boolean onBackPressed() {
        // Back first collapses an expanded comments panel and consumes the event. Only a
        // non-expanded panel lets the base class handle it.
        if (mSlidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            mSlidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onCommentsCloseClicked() {
        if (mSlidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            mSlidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null) {
            isInMenu = args.getBoolean(IN_MENU);
            shouldOpenNews = args.getBoolean(IS_NEED_TO_OPEN_NEWS);
        }

        if (savedInstanceState != null) {
            // The commented content is restored so getContent still answers after recreation while
            // the panel is open.
            commentContent = savedInstanceState.getParcelable(STATE_COMMENT_CONTENT);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        actionsPresenter.createMenu(menu, inflater, this::onOptionsItemSelected);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Everything attached in onViewCreated and initTabs is detached here. That covers
        // presenters, the router listener, page listeners, comment events, streams, tab items and
        // the panel listener.
        actionsPresenter.detach();
        promoteAccountPresenter.detach();
        mRootNavigationController.removeResultListener(REQUEST_UPDATE_COLOR);
        profileTabsContent.clearOnPageChangeListeners();
        mProfileTabs.detach();
        commentsEventsManager.removeListener(this);
        DisposeUtilKt.safeDispose(authObserveDisposable);
        DisposeUtilKt.safeDispose(guestsIndicatorDisposable);
        destroyTabItems();
        mSlidingPanel.removePanelSlideListener(panelSlideListener);
        super.onDestroyView();
        // This pairs with the registration in onViewCreated, so the refresh broadcast never
        // reaches a torn-down view.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onFragmentTabSelected(int position) {
        if (tabsAdapter == null) {
            return;
        }
        final Tab tab = tabsAdapter.getTabByPosition(position);
        switch (tab) {
            case MEMES:
                refreshMemesIfNeeded();
                // Add-meme is shown on Memes only for a profile that is neither deleted nor
                // banned.
                boolean visible = !isDeleted && !isBanned;
                ViewUtils.setViewVisibility(mProfileAddMemeLayout, visible);
                mFirstTimeHint.setVisibility(getProfile().getTotalPostsCount() != 0 ? View.INVISIBLE : View.VISIBLE);
                break;

            case ACTIVITY:
                eventsTracker.trackBellTapped();
                refreshMyActivityIfNeeded();
                // Opening Activity hides its dot and resets the news counter.
                if (getActivityIndicator() == View.VISIBLE) {
                    setActivityIndicator(View.GONE);
                }
                resetNewsCounter();
                mProfileAddMemeLayout.setVisibility(View.GONE);
                break;
            case SMILES:
            case LIKES:
                refreshMySmilesIfNeeded();
                mProfileAddMemeLayout.setVisibility(View.GONE);
                break;

            case COMMENTS:
                refreshMyCommentsIfNeeded();
                mProfileAddMemeLayout.setVisibility(View.GONE);
                break;

            case GUESTS:
                mProfileAddMemeLayout.setVisibility(View.GONE);
                setGuestsIndicator(View.GONE);
                break;

            default:
                mProfileAddMemeLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onFragmentTabUnselected(int position) {

    }

    @Override
    public void onLogoutConfirmed() {
        // The stored registration type picks the auth system to log out of.
        int regType = authSessionManager.getAuthSession().getRegType();
        AuthSystem authSystem = AuthSystem.fromRegType(regType);
        authController.goToLogout(authSystem);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (actionsPresenter.menuItemSelected(item)) {
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        DisposeUtilKt.safeDispose(countersDisposable);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        actionsPresenter.prepareMenu(menu);
    }

    protected void onProfileHookEmpty() {

    }

    @Override
    protected void onProfileMemeExperienceClick() {
        // Tapping marks the current rank viewed for this profile and hides the indicator before
        // the base handling runs.
        if (mProfileMemeExperienceIndicator.getVisibility() == View.VISIBLE) {
            mProfileMemeExperienceIndicator.setVisibility(View.GONE);
            Set<String> viewedRanks = getViewedRanks();
            viewedRanks.add(getProfile().getMemeExperience().getRank());
            saveViewedRanks(viewedRanks);
        }
        super.onProfileMemeExperienceClick();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Counters are observed only between onResume and onPause, which disposes this
        // subscription.
        countersDisposable = notificationCounterDelegate
                .getCountersObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCountersUpdated);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Indicator visibilities survive recreation. onViewStateRestored falls back to GONE when a
        // key is absent.
        outState.putInt(STATE_ACTIVITY_INDICATOR, getActivityIndicator());
        outState.putInt(STATE_GUESTS_INDICATOR, getGuestsIndicator());
        if (commentContent != null) {
            outState.putParcelable(STATE_COMMENT_CONTENT, commentContent);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onStart() {
        super.onStart();
        appBarLayout.setOutlineProvider(null);
        ViewUtils.applyFitWindowAndInsets(mCommentsLayout);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        disableToolbarMenuButtons(view);
        // Pull-to-refresh starts disabled until a profile is available.
        setRefreshEnabled(getProfile() != null);

        // The off-screen limit equals the number of supported tabs, so every tab page stays alive
        // once created.
        profileTabsContent.setOffscreenPageLimit(supportedTabsProvider.getSupportedTabs().size());
        mProfileTabs.setDynamicSpreadTabs(true);

        int selectedItem = 0;

        // The toolbar-button entry applies only on a fresh creation. After recreation the restored
        // tab is kept, and the app bar is not collapsed again.
        final boolean isFromToolbar = getArguments().getBoolean("ARG_FROM_TOOLBAR_BUTTON", false) && savedInstanceState == null;
        final List<Tab> supportedTabs = supportedTabsProvider.getSupportedTabs();
        for (Tab tab : supportedTabs) {
            addTabItem(tab);

            if (isFromToolbar && (tab == Tab.ACTIVITY)) {
                selectedItem = supportedTabs.indexOf(tab);
            }
        }

        mProfileTabs.setup(profileTabsContent, this, selectedItem);

        if (isFromToolbar) {
            // The app bar collapses after a 1000 ms delay.
            mSlidingPanel.postDelayed(this::collapseAppBar, 1000);
        }

        final FragmentManager fragmentManager = getChildFragmentManager();
        // A comments fragment restored by the child manager is reused by tag instead of adding a
        // second one.
        commentsFragment = (NewCommentsFragment) fragmentManager.findFragmentByTag("COMMENTS_FRAGMENT_TAG");
        if (commentsFragment == null) {
            commentsFragment = new NewCommentsFragment();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setReorderingAllowed(true);
            transaction.add(R.id.commentsLayout, commentsFragment, "COMMENTS_FRAGMENT_TAG");
            // It is committed synchronously so the fragment exists before setUserVisibleHint and
            // setContent are called on it.
            transaction.commitNowAllowingStateLoss();
        }
        // The comments fragment stays invisible until the panel expands.
        commentsFragment.setUserVisibleHint(false);

        // Panel touch stays off until the panel is expanded, dragged or anchored. The keyboard
        // callbacks toggle it while typing.
        mSlidingPanel.setTouchEnabled(false);
        mSlidingPanel.setScrollableViewHelper(new ScrollableChildViewHelper());
        mSlidingPanel.addPanelSlideListener(panelSlideListener);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver, new IntentFilter(REFRESH_RECEIVER));
        commentsEventsManager.addListener(this);

        if (inAppCriterion.isColoredNicksAvailable()) {
            profileNickView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_color_drop, 0);
            profileNickView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.profile_nickname_drawable_padding));
        }

        // Any auth emission logs out and clears local data. Stream errors are ignored.
        authObserveDisposable = authController
                .observe()
                .subscribe(this::onAuthChanged, OwnProfileFragment::ignoreStreamError);

        // This is paired with removeResultListener in onDestroyView. The color result reuses
        // onUserLoaded to bind and store the user.
        mRootNavigationController.addResultListener(REQUEST_UPDATE_COLOR, resultListener);

        actionsPresenter.attach(view, Bundle.EMPTY);
        promoteAccountPresenter.attach(view, getArguments());

        TextView firstUploadVideoButton = view.findViewById(R.id.firstUploadHint);
        firstUploadVideoButton.setText(R.string.profile_first_upload_video_hint);
    }

    @Override
    protected void loadContent() {
        ((AbstractContentFragment) tabsAdapter.getFragment(mProfileTabs.getSelectedIndex())).requestRefresh();
        updateCounters();
    }

    @Override
    public void setCommentsChangedListener(NewCommentsChangeListener listener) {
        commentsFragment.addCommentsChangeListener(listener);
    }

    @Override
    public void onCommentsKeyboardClosed() {
        mSlidingPanel.setTouchEnabled(true);
    }

    @Override
    public void onCommentsKeyboardOpened() {
        mSlidingPanel.setTouchEnabled(false);
    }

    @Override
    public void openComment(GarlaVel content, Comment expandedComment, boolean isReply, boolean openKeyboard) {
        commentContent = content;
        commentsFragment.setContent(content.id, expandedComment, isReply, openKeyboard);
        mSlidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState == null) {
            return;
        }

        setActivityIndicator(savedInstanceState.getInt(STATE_ACTIVITY_INDICATOR, View.GONE));
        setGuestsIndicator(savedInstanceState.getInt(STATE_GUESTS_INDICATOR, View.GONE));
    }

    @Override
    protected void selectTab() {
        super.selectTab();
        mProfileTabs.selectPage(selectedTab);
    }

    @Override
    public void setCommentsPanelSlideListener(SlidingUpPanelLayout.PanelSlideListener listener) {
        mSlidingPanel.addPanelSlideListener(listener);
    }

    @Override
    public void removeCommentsPanelSlideListener(SlidingUpPanelLayout.PanelSlideListener listener) {
        // An absent panel is reported through SoftAssert but still guarded, so the call does not
        // crash.
        SoftAssert.assertNotNull("Profile lifecycle inconsistency", mSlidingPanel);
        if (mSlidingPanel != null) {
            mSlidingPanel.removePanelSlideListener(listener);
        }
    }

    @Override
    protected void onMenuPrepared(Menu menu, int opacity) {
        super.onMenuPrepared(menu, opacity);
        actionsPresenter.setMenuItemsAlpha(menu, opacity);
    }

    @Override
    protected void initTabs() {
        super.initTabs();
        for (Tab tab : supportedTabsProvider.getSupportedTabs()) {
            tabsAdapter.addPage(tab);
        }

        profileTabsContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            boolean isSettling = false;

            @Override
            public void onPageScrollStateChanged(int state) {
                // Pull-to-refresh is enabled only while the pager is idle, and is left alone
                // during an active refresh.
                if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing()) {
                    setRefreshEnabled(state == ViewPager.SCROLL_STATE_IDLE);
                }
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isSettling = true;
                }
            }

            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
                // Only page 0 carries the add-meme layout. Any other scroll position hides it
                // outright.
                if (pos == 0) {
                    // The offset runs 0..1 while swiping from page 0 to page 1. It is rounded to
                    // two decimals and inverted into an alpha, so 0.456 becomes 0.46 and gives
                    // alpha 0.54. Once the offset reaches 0.7 (alpha 0.3 or less), the add-meme
                    // layout is fully transparent.
                    float normalized = (float) (1 - Math.round(positionOffset * 100.0) / 100.0);
                    normalized = normalized <= 0.3f ? 0 : normalized;
                    if (mProfileAddMemeLayout.getVisibility() != View.VISIBLE) {
                        mProfileAddMemeLayout.setVisibility(View.VISIBLE);
                    }
                    mProfileAddMemeLayout.setAlpha(normalized);
                } else {
                    mProfileAddMemeLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (isSettling) {
                    isSettling = false;
                }
            }
        });
    }

    public void updateActivityIndicator(int count) {
        if (tabsAdapter == null) {
            return;
        }

        // A zero count hides the dot and returns without touching the page.
        if (count == 0) {
            setActivityIndicator(View.GONE);
            return;
        } else if (mProfileTabs.getSelectedIndex() != tabsAdapter.getIndexByTab(Tab.ACTIVITY)) {
            setActivityIndicator(View.VISIBLE);
        } else { // Activity tab is opened!
            resetNewsCounter();
        }

        // The Activity page is updated only once the adapter holds every supported tab.
        if (tabsAdapter.getCount() == supportedTabsProvider.getSupportedTabs().size()) {
            tabsAdapter.updatePage(Tab.ACTIVITY, getProfile());
        }
    }

    private void onCountersUpdated(Counters counters) throws Exception {
        updateActivityIndicator(counters.getNews());
    }

    public void updateCounters() {
        notificationCounterDelegate.getNotificationCounterManager().requestFetchCounters();
    }

    private void collapseAppBar() {
        appBarLayout.setExpanded(false, true);
    }

    @Override
    protected boolean shouldRestoreState() {
        return !hasProfileChanges();
    }

    @Override
    protected void requestProfile(String tag, GarlaVelRestCallback<User, ProfileBaseFragment> callback) {
        GarlaVelRestRequest.Account.get(this, tag, callback);
    }

    private static void ignoreStreamError(Throwable throwable) throws Exception {

    }

    private void onAuthChanged(Object nothing) throws Exception {
        logout();
    }

    private final class OwnProfileSlidingPanelListener extends SlidingUpPanelLayout.SimplePanelSlideListener {
        @Override
        public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
            // Collapsing or hiding the panel forgets the content, hides and hard-resets the
            // comments fragment, and disables panel touch again.
            switch (newState) {
                case EXPANDED:
                    commentsFragment.setUserVisibleHint(true);
                    mSlidingPanel.setTouchEnabled(true);
                    break;

                case DRAGGING:
                case ANCHORED:
                    mSlidingPanel.setTouchEnabled(true);
                    break;
                case HIDDEN:
                case COLLAPSED:
                    commentContent = null;
                    commentsFragment.setUserVisibleHint(false);
                    commentsFragment.hardReset();
                    mSlidingPanel.setTouchEnabled(false);
                    break;
            }
        }
    }
}
