/*
 * Coordinates the main menu of MenuActivity. It owns the menu view holder, tracks which
 * MainMenuItem is current, and hands each chosen item to RootNavigationController as a new root
 * screen. The activity must call attach before any method that touches the view holder, call
 * resume and pause around the visible period so the counter and issue-time streams are subscribed
 * and disposed, and call detach at the end. Incoming intents go through processMenuIntent, and
 * menu clicks come back through MenuActionHandler into navigateToItem; both paths end in open,
 * which records the item, notifies MenuActionsDirector and hides the menu. Toolbar calls pass
 * through MenuToolbarFlipper only while a ToolbarController is attached.
 */
package mobi.garlavel.main.menu.regular;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.milavia.bricks.Assert;
import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.utils.DisposeUtilKt;

import dagger.Lazy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.analytics.inner.json.appleft.AppLeftEvent;
import mobi.garlavel.di.scope.ActivityScope;
import mobi.garlavel.gallery.cache.CurrentMenuItemProvider;
import mobi.garlavel.gallery.cache.MenuCacheRepository;
import mobi.garlavel.gallery.recommended.RootMenuItemProvider;
import mobi.garlavel.gallery.state.GarlaVelFeedCache;
import mobi.garlavel.interstitial.AdOnStartManager;
import mobi.garlavel.interstitial.onbutton.main.OnButtonInsertRemoveItemStateController;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.main.menu.IssueTimeController;
import mobi.garlavel.main.menu.MainMenuItem;
import mobi.garlavel.main.menu.MenuActionsDirector;
import mobi.garlavel.main.menu.MenuState;
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate;
import mobi.garlavel.main.menu.StatsMenuActionListener;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFlipperManager;
import mobi.garlavel.main.toolbar.ToolbarState;
import mobi.garlavel.main.toolbar.ToolbarViewFlipperHelper;
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater;
import mobi.garlavel.orm.model.Counters;
import mobi.garlavel.orm.model.NextIssueTime;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.studio.OpenStudioInteractor;
import mobi.garlavel.view.UnbinderUtils;

/**
 * Scoped with ActivityScope, so Dagger shares one instance within a component of that scope; the
 * per-attach state in the fields below (activity, view holder, unbinder, subscriptions) is set and
 * cleared by attach, resume, pause and detach.
 */
@ActivityScope
public class MenuController {

    /**
     * Extra key for the Serializable MainMenuItem to open; navigateToItem writes it and
     * processMenuIntent reads it, falling back to the root item when the stored value is null.
     */
    public static final String INTENT_START_FRAGMENT = "intent.start_fragment";

    /**
     * Registered with MenuActionsDirector in attach and removed in detach; it routes menu button
     * actions back into this controller.
     */
    private final MenuActionHandler actionHandler = new MenuActionHandler();
    /**
     * The only instance of the flipper, since its constructor is private; handed out by
     * getMenuToolbarFlipper.
     */
    private final MenuToolbarFlipper toolbarFlipper = new MenuToolbarFlipper();

    private final NotificationCounterManagerDelegate notificationCounterManager;
    private final UnreadCountMessagesUpdater unreadCountUpdater;
    private final IssueTimeController issueTimeController;
    private final RootNavigationController rootNavigationController;
    private final MenuCacheRepository menuCacheRepository;
    private final MenuActionsDirector menuActionsDirector;
    private final StatsMenuActionListener statsActionListener;
    /**
     * Root item fetched once at construction; processMenuIntent opens this copy, while
     * navigateBack and navigateToItem ask rootMenuItemProvider again each time.
     */
    private final MainMenuItem rootMenuItem;
    private final CurrentMenuItemProvider currentMenuItemProvider;
    /**
     * Resolved only when attach calls createViewHolder, so building the controller does not build
     * the view holder.
     */
    private final Lazy<MenuViewHolder> viewHolderLazy;
    private final InnerEventsTracker innerEventsTracker;
    private final RootMenuItemProvider rootMenuItemProvider;
    private final OnButtonInsertRemoveItemStateController interstitialStateController;
    private final MenuControllerInterstitial interstitialController;
    private final Lazy<OpenStudioInteractor> openStudioLazy;

    /**
     * Set in attach and cleared in detach; MenuActionHandler checks it for null before using the
     * activity.
     */
    private MenuActivity activity;

    /**
     * Currently attached toolbar controller or null; it gates every MenuToolbarFlipper call and
     * isMenuItemAtFront.
     */
    @Nullable
    private ToolbarController toolbarController;
    /**
     * Null until attach; getMenuState, navigateBack, resume and the other methods that read it
     * need attach to have run first.
     */
    @Nullable
    private MenuViewHolder viewHolder;

    @Nullable
    private Unbinder unbinder;
    /**
     * Created in resume and disposed in pause; each resume replaces them with new subscriptions.
     */
    private Disposable countersDisposable;
    private Disposable issueTimeDisposable;

    /**
     * Filled by ButterKnife.bind in attach from the activity's view with id root, then handed to
     * the view holder.
     */
    @BindView(R.id.root)
    protected ViewGroup mRootView;

    @Inject
    public MenuController(NotificationCounterManagerDelegate notificationCounterManager,
                          UnreadCountMessagesUpdater unreadCountUpdater,
                          IssueTimeController issueTimeController,
                          RootNavigationController rootNavigationController,
                          MenuCacheRepository menuCacheRepository,
                          MenuActionsDirector menuActionsDirector,
                          StatsMenuActionListener statsActionListener,
                          CurrentMenuItemProvider currentMenuItemProvider,
                          Lazy<MenuViewHolder> viewHolderLazy,
                          InnerEventsTracker innerEventsTracker,
                          RootMenuItemProvider rootMenuItemProvider,
                          OnButtonInsertRemoveItemStateController interstitialStateController,
                          AdOnStartManager adOnStartManager,
                          MenuControllerInterstitial interstitialController,
                          Lazy<OpenStudioInteractor> openStudioLazy) {
        this.notificationCounterManager = notificationCounterManager;
        this.unreadCountUpdater = unreadCountUpdater;
        this.issueTimeController = issueTimeController;
        this.rootNavigationController = rootNavigationController;
        this.menuCacheRepository = menuCacheRepository;
        this.menuActionsDirector = menuActionsDirector;
        this.statsActionListener = statsActionListener;
        // The root item is taken here at construction rather than when first needed.
        rootMenuItem = rootMenuItemProvider.provideRootMainMenuItem();
        this.currentMenuItemProvider = currentMenuItemProvider;
        this.viewHolderLazy = viewHolderLazy;
        this.innerEventsTracker = innerEventsTracker;
        this.rootMenuItemProvider = rootMenuItemProvider;
        this.interstitialStateController = interstitialStateController;
        this.interstitialController = interstitialController;
        this.openStudioLazy = openStudioLazy;
    }

    public void clearCache() {
        menuCacheRepository.clearCache();
    }

    public int getContentLayout() {
        return R.layout.menu_activity;
    }

    public MainMenuItem getCurrentItem() {
        return currentMenuItemProvider.getCurrentMenuItem();
    }

    public MenuState getMenuState() {
        return viewHolder.getMenuState();
    }

    public MenuToolbarFlipper getMenuToolbarFlipper() {
        return toolbarFlipper;
    }

    public boolean inTheMiddleOfNavigation() {
        // A non-null feed cache means a feed position is pending, as seeded by processMenuIntent
        // for a shared item or reset by navigateToItem on a restart.
        return menuCacheRepository.getFeedCache() != null;
    }

    public void setCustomToolbarFlipperHelper(@NonNull ToolbarViewFlipperHelper helper) {
        viewHolder.setCustomToolbarFlipperHelper(helper);
    }

    public void start() {
        unreadCountUpdater.update(true);
    }

    /**
     * Replaces any previous controller: the old one is detached first, so the view holder sees the
     * detach before the new create.
     */
    public void tieToolbarController(@NonNull ToolbarController toolbarController) {
        if (this.toolbarController != null) {
            detachToolbarController(this.toolbarController);
        }
        this.toolbarController = toolbarController;
        viewHolder.onToolbarControllerCreated(toolbarController);
    }

    /**
     * Same steps as tieToolbarController: detach the held controller, store the new one, tell the
     * view holder.
     */
    public void attachToolbarController(@NonNull ToolbarController toolbarController) {
        if (this.toolbarController != null) {
            detachToolbarController(this.toolbarController);
        }
        this.toolbarController = toolbarController;
        viewHolder.onToolbarControllerCreated(toolbarController);
    }

    public void attach(Bundle savedInstanceState, MenuActivity activity) {
        this.activity = activity;
        // Binding must come before the view holder bind, because mRootView is only set by this
        // call.
        unbinder = ButterKnife.bind(this, activity);
        viewHolder = createViewHolder();
        viewHolder.bind(mRootView, savedInstanceState);
        // Both the local handler and the stats listener are added here and removed in detach,
        // keeping registrations paired with each attach.
        menuActionsDirector.addActionListener(actionHandler);
        menuActionsDirector.addActionListener(statsActionListener);
    }

    public void detach() {
        // Tears down in reverse of attach: view holder first, then listeners, then the ButterKnife
        // binding.
        viewHolder.destroy();
        menuActionsDirector.removeActionListener(actionHandler);
        menuActionsDirector.removeActionListener(statsActionListener);
        UnbinderUtils.unbind(unbinder);
        // With the activity cleared, later addMeme and menuBack actions soft-fail and return
        // instead of reaching a detached activity.
        activity = null;
    }

    public void detachToolbarController(ToolbarController toolbarController) {
        // Only the controller currently held is detached, so a late detach from a replaced
        // controller leaves the newer one in place.
        if (this.toolbarController == toolbarController) {
            viewHolder.onToolbarControllerDetached();
            this.toolbarController = null;
        }
    }

    public boolean isMenuItemAtFront() {
        // True only when a toolbar controller is attached, it has a decoration, and that
        // decoration is in the MENU state.
        return toolbarController != null && toolbarController.getDecoration() != null
                && toolbarController.getDecoration().getState() == ToolbarState.MENU;
    }

    /**
     * Returns true when back was consumed here; an open menu is closed first, before any
     * navigation.
     */
    public boolean navigateBack() {
        if (viewHolder.getMenuState() == MenuState.SHOWN) {
            tryToHideMenu();
            return true;
        } else if (isMenuItemAtFront()) {
            // Reference comparison against the provider's root item decides between leaving the
            // app and returning to the root.
            if (currentMenuItemProvider.getCurrentMenuItem() == rootMenuItemProvider.provideRootMainMenuItem()) {
                innerEventsTracker.trackAppLeft("back", "other app", "", AppLeftEvent.TriggerNum.UNKNOWN);
                // Exit is passed as a callback, so whether an interstitial shows before leaving is
                // decided by the interstitial controller.
                interstitialController.showInterstitialOrExit(rootNavigationController::exit);

            } else {
                // From any other item, back returns to the root: select it, then rebuild
                // navigation with it and no intent.
                selectMenuItem(rootMenuItemProvider.provideRootMainMenuItem());
                rootNavigationController.newRoot(rootMenuItemProvider.provideRootMainMenuItem(), null);
            }
            return true;
        }
        // False lets the caller handle back itself.
        return false;
    }

    public void navigateToItem(MainMenuItem item) {
        MainMenuItem menuItem = currentMenuItemProvider.getCurrentMenuItem();
        // With no current item, the root counts as current, so clicking the root in that state is
        // treated as a restart.
        menuItem = menuItem == null ? rootMenuItemProvider.provideRootMainMenuItem() : menuItem;
        // Clicking the item already shown, such as root while on root, gives restart true: a fresh
        // empty feed cache replaces the old one and the intent carries intent.restart_fragment
        // true.
        boolean restart = menuItem.equals(item);
        if (restart) {
            menuCacheRepository.setFeedCache(new GarlaVelFeedCache());
        }
        Intent intent = new Intent();
        intent.putExtra(INTENT_START_FRAGMENT, item);
        intent.putExtra("intent.restart_fragment", restart);
        open(item, intent);
    }

    public void onRestoreInstanceState(Bundle instanceState) {
        currentMenuItemProvider.onRestoreInstanceState(instanceState);
        // Reselects the restored item so the view holder, listeners and provider agree after
        // recreation.
        if (currentMenuItemProvider.getCurrentMenuItem() != null) {
            selectMenuItem(currentMenuItemProvider.getCurrentMenuItem());
        }
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Both the current item and the view holder's own state go into the bundle.
        currentMenuItemProvider.onSaveInstanceState(savedInstanceState);
        viewHolder.onSaveInstanceState(savedInstanceState);
    }

    public void open(@NonNull MainMenuItem item) {
        open(item, null);
    }

    public void open(@NonNull MainMenuItem item, @Nullable Intent intent) {
        // Resets the interstitial button state, records and shows the item as selected before
        // navigation builds its screen, then closes the menu.
        interstitialStateController.setDefault();
        selectMenuItem(item);
        rootNavigationController.newRoot(item, intent);
        tryToHideMenu();
    }

    public void pause() {
        // Stops counter and issue-time updates while paused; resume subscribes again.
        DisposeUtilKt.safeDispose(countersDisposable);
        DisposeUtilKt.safeDispose(issueTimeDisposable);
    }

    public boolean processMenuIntent(@Nullable Intent intent) {
        // A null intent always opens the root item.
        if (intent == null) {
            open(rootMenuItem);
            return true;
        } else {
            Parcelable extra = intent.getParcelableExtra("intent.start_data");
            // A single shared item becomes a one-item feed with hasNext set, so paging can load
            // more after it, and the cached position is 0. Anything not an GarlaVel leaves the feed
            // cache as it is.
            if (extra instanceof GarlaVel) {
                GarlaVelFeedCache feedCache = new GarlaVelFeedCache();
                GarlaVelFeed feed = new GarlaVelFeed();
                feed.getContent().items.add((GarlaVel) extra);
                feed.getContent().paging.setHasNext(true);
                feedCache.setFeed(feed);
                feedCache.setCachedPosition(0);
                menuCacheRepository.setFeedCache(feedCache);
            }
            // An explicit start item wins over every other extra.
            if (intent.hasExtra(INTENT_START_FRAGMENT)) {
                MainMenuItem mainMenuItem = (MainMenuItem) intent.getSerializableExtra(INTENT_START_FRAGMENT);
                if (mainMenuItem != null) {
                    open(mainMenuItem, intent);
                } else {
                    Assert.fail("MainMenuItem wasn't specified");
                    // Falls back to the root item, still passing the intent along.
                    open(rootMenuItem, intent);
                }
                return true;
            } else if (!intent.getBooleanExtra("intent.restart_fragment", true) && currentMenuItemProvider.getCurrentMenuItem() != null) {
                if (!viewHolder.hasCurrentItem()) {
                    open(currentMenuItemProvider.getCurrentMenuItem(), intent);
                }
                return true;
            } else {
                // Otherwise the root opens only when the view holder has no item; every non-null
                // path returns true.
                if (!viewHolder.hasCurrentItem()) {
                    open(rootMenuItem, intent);
                }
                return true;
            }
        }
    }

    public void resume() {
        // Counter updates are delivered on the main thread because they change views.
        countersDisposable = notificationCounterManager
                .getCountersObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateCounters);

        // Pushes the current counters at once, so the view is not stale until the first emission.
        viewHolder.updateCounters(notificationCounterManager.getCounters());

        issueTimeDisposable = issueTimeController.getIssueTimeSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleNextIssueTime);

        // Restores the selection in the view holder if it lost it while the provider still knows
        // the item.
        if (!viewHolder.hasCurrentItem() && currentMenuItemProvider.getCurrentMenuItem() != null) {
            viewHolder.selectItem(currentMenuItemProvider.getCurrentMenuItem());
        }
    }

    private void handleNextIssueTime(NextIssueTime nextIssueTime) throws Exception {
        // Issue time arrives in seconds and the view takes milliseconds: 90 becomes 90000.
        applyNextIssueTime(TimeUnit.SECONDS.toMillis(nextIssueTime.getTimeSec()));
    }

    private MenuViewHolder createViewHolder() {
        // With the DoubleCheck.lazy wrapper from MenuController_Factory, each call returns the
        // same view holder for this controller, so re-attaching reuses it.
        return viewHolderLazy.get();
    }

    private void selectMenuItem(@NonNull MainMenuItem menuItem) {
        // Listeners are told first, then the view, and the provider is updated last.
        menuActionsDirector.onMenuItemSelected(menuItem);
        viewHolder.selectItem(menuItem);
        currentMenuItemProvider.setCurrentMenuItem(menuItem);
    }

    private void tryToHideMenu() {
        viewHolder.tryToHideMenu();
    }

    private void applyNextIssueTime(long nextIssueTime) {
        viewHolder.setNextIssueTime(nextIssueTime);
    }

    private void updateCounters(Counters counters) throws Exception {
        viewHolder.updateCounters(counters);
    }

    /**
     * Turns menu actions from MenuActionsDirector into calls on this controller and its activity.
     */
    private class MenuActionHandler implements MenuActionsDirector.MenuActionListener {

        MenuActionHandler() {
        }

        @Override
        public void addMeme() {
            // Without an attached activity there is no fragment manager to open the studio with.
            if (activity == null) {
                SoftAssert.fail("Try add meme, but menu activity is null");
                return;
            }
            openStudioLazy.get().checkRestrictionsAndOpenStudioIfPossible(activity.getSupportFragmentManager());
        }

        @Override
        public void menuBack() {
            if (activity == null) {
                SoftAssert.fail("Try menu back, but menu activity is null");
                return;
            }
            activity.onBackPressed();
        }

        @Override
        public void showMenu() {
            viewHolder.showMenu();
            // Passes false, where start passes true.
            unreadCountUpdater.update(false);
        }

        @Override
        public void onMenuShown() {
            unreadCountUpdater.update(false);
        }

        @Override
        public void hideMenu() {
            tryToHideMenu();
        }

        @Override
        public void onMenuHidden() {
            MenuActionsDirector.MenuActionListener.super.onMenuHidden();
        }

        @Override
        public void onMenuItemClick(MainMenuItem menuItem) {
            // Menu clicks take the same path as programmatic navigation, including restart
            // detection.
            navigateToItem(menuItem);
        }

        @Override
        public void onMenuItemSelected(MainMenuItem menuItem) {
            MenuActionsDirector.MenuActionListener.super.onMenuItemSelected(menuItem);
        }
    }

    /**
     * Forwards toolbar title and alpha changes to the view holder; each call is dropped while no
     * toolbar controller is attached.
     */
    public class MenuToolbarFlipper implements ToolbarFlipperManager {

        private MenuToolbarFlipper() {
        }

        @Override
        public void setSecondaryTitle(String secondaryTitle) {
            if (toolbarController != null) {
                viewHolder.setSecondaryTitle(secondaryTitle);
            }
        }

        @Override
        public void setToolbarAlpha(float alpha) {
            if (toolbarController != null) {
                viewHolder.setToolbarAlpha(alpha);
            }
        }

        @Override
        public void showTitleIcons(boolean show) {
            if (toolbarController != null) {
                viewHolder.showTitleIcons(show);
            }
        }

        @Override
        public void twistToMainTitle() {
            if (toolbarController != null) {
                viewHolder.twistToMainTitle();
            }
        }

        @Override
        public void twistToSecondaryTitle() {
            if (toolbarController != null) {
                viewHolder.twistToSecondaryTitle();
            }
        }

    }
}
