/*
 * Fills the injected fields of an OwnProfileFragment from thirty-seven providers held since
 * construction. The constructor, or the static create, takes the providers in a fixed order and
 * stores each in a final field. injectMembers then calls get() on each provider and passes the
 * result to a static setter: first the setters on the ToolbarFragment, MenuFragment,
 * ProfileBaseFragment and UserProfileFragment injectors, then the sixteen setters declared here.
 * The static setters also work on their own, without an injector instance. The injector keeps no
 * per-fragment state, so one instance can fill any number of fragments.
 */
package mobi.garlavel.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.comments.CommentsEventsManager;
import mobi.garlavel.common.mobi.garlavel.profile.ab.ProfileNativeSharingCriterion;
import mobi.garlavel.gallery.ab.ProfileNavbarCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.inapp.InAppCriterion;
import mobi.garlavel.inapp.promote.account.profile.PromoteAccountProfilePresenter;
import mobi.garlavel.main.FragmentAppearedProvider;
import mobi.garlavel.main.MenuFragment_MembersInjector;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFlipperManager;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController;
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater;
import mobi.garlavel.messenger2.cache.ChatDataCleaner;
import mobi.garlavel.notifications.displayers.NotificationDisplayer;
import mobi.garlavel.notifications.handlers.map.IGeoRequestNotificationHandler;
import mobi.garlavel.orm.db.DaoProvider;
import mobi.garlavel.popup.PopupQueuePresenter;
import mobi.garlavel.profile.experience.MemeExperienceCriterion;
import mobi.garlavel.profile.guests.lastguest.GuestsIndicatorChecker;
import mobi.garlavel.profile.userinfo.UserInfoDefaultViewFactory;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.auth.home.AuthController;
import mobi.garlavel.social.share.ShareController;
import mobi.garlavel.social.share.view.noncontent.NonContentSharePopupViewController;
import mobi.garlavel.util.DoubleBackPressedController;
import mobi.garlavel.util.SnackHelper;

/**
 * Implements MembersInjector because the fragment object is built elsewhere and only its fields
 * are filled here. No constructor injection happens for OwnProfileFragment through this class.
 */
@QualifierMetadata
@DaggerGenerated
public final class OwnProfileFragment_MembersInjector implements MembersInjector<OwnProfileFragment> {
    /**
     * Providers for the two fields set through ToolbarFragment_MembersInjector. No provider is
     * asked for a value until injectMembers runs, so holding them costs nothing at construction.
     */
    private final Provider<ToolbarController> toolbarController;
    private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder;
    /**
     * From here through profileNavbarCriterion, eight providers feed the
     * MenuFragment_MembersInjector setters, in the same order as their calls in injectMembers.
     */
    private final Provider<NavigationControllerProxy> navigationControllerProxy;
    private final Provider<PopupQueuePresenter> popupQueuePresenter;
    private final Provider<Integer> toolbarLayout;
    private final Provider<FragmentAppearedProvider> fragmentAppearedProvider;
    private final Provider<MenuBadgeToolbarController> menuBadgeToolbarController;
    private final Provider<DoubleBackPressedController> doubleBackPressedController;
    private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterion;
    private final Provider<ProfileNavbarCriterion> profileNavbarCriterion;
    /**
     * Two providers for the ProfileBaseFragment_MembersInjector setters.
     */
    private final Provider<ProfileStorage> profileStorage;
    /**
     * Feeds ProfileBaseFragment_MembersInjector.injectSnackHelper. It is a separate provider from
     * userSnackHelper, which feeds a different field.
     */
    private final Provider<SnackHelper> snackHelper;
    /**
     * From here through shareController, nine providers feed the
     * UserProfileFragment_MembersInjector setters.
     */
    private final Provider<NonContentSharePopupViewController> sharePopupViewController;
    private final Provider<ProfileAppBarController> profileAppBarController;
    private final Provider<ToolbarFlipperManager> toolbarFlipperManager;
    private final Provider<RootNavigationController> rootNavigationController;
    private final Provider<MemeExperienceCriterion> memeExperienceCriterion;
    private final Provider<UserInfoDefaultViewFactory> userInfoDefaultViewFactory;
    /**
     * Has the same type as snackHelper. Swapping the two constructor arguments still compiles and
     * silently swaps which field receives which helper.
     */
    private final Provider<SnackHelper> userSnackHelper;
    private final Provider<ProfileNativeSharingCriterion> profileNativeSharingCriterion;
    private final Provider<ShareController> shareController;
    /**
     * From here to the end, sixteen providers feed the setters declared in this class, one
     * provider per setter.
     */
    private final Provider<ProfileUpdateHelper> profileUpdateHelper;
    private final Provider<NotificationCounterManagerDelegate> notificationCounterManagerDelegate;
    private final Provider<ChatDataCleaner> chatDataCleaner;
    private final Provider<GuestsIndicatorChecker> guestsIndicatorChecker;
    private final Provider<AuthController> authController;
    private final Provider<CommentsEventsManager> commentsEventsManager;
    private final Provider<InnerEventsTracker> innerEventsTracker;
    private final Provider<InAppCriterion> inAppCriterion;
    private final Provider<AuthSessionManager> authSessionManager;
    private final Provider<IGeoRequestNotificationHandler> geoRequestNotificationHandler;
    private final Provider<UnreadCountMessagesUpdater> unreadCountMessagesUpdater;
    private final Provider<PromoteAccountProfilePresenter> promoteAccountProfilePresenter;
    private final Provider<NotificationDisplayer> notificationDisplayer;
    private final Provider<DaoProvider> daoProvider;
    private final Provider<OwnProfileActionsPresenter> ownProfileActionsPresenter;
    private final Provider<OwnProfileSupportedTabsProvider> ownProfileSupportedTabsProvider;

    /**
     * Stores each provider without calling it, so building the injector never creates a
     * dependency. Nothing is checked for null here; a null provider fails only when injectMembers
     * calls get() on it. Arguments bind purely by position. The last twelve parameters carry a
     * Provider suffix that their fields drop.
     */
    public OwnProfileFragment_MembersInjector(Provider<ToolbarController> toolbarController,
                                     Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder,
                                     Provider<NavigationControllerProxy> navigationControllerProxy,
                                     Provider<PopupQueuePresenter> popupQueuePresenter,
                                     Provider<Integer> toolbarLayout,
                                     Provider<FragmentAppearedProvider> fragmentAppearedProvider,
                                     Provider<MenuBadgeToolbarController> menuBadgeToolbarController,
                                     Provider<DoubleBackPressedController> doubleBackPressedController,
                                     Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterion,
                                     Provider<ProfileNavbarCriterion> profileNavbarCriterion,
                                     Provider<ProfileStorage> profileStorage,
                                     Provider<SnackHelper> snackHelper,
                                     Provider<NonContentSharePopupViewController> sharePopupViewController,
                                     Provider<ProfileAppBarController> profileAppBarController,
                                     Provider<ToolbarFlipperManager> toolbarFlipperManager,
                                     Provider<RootNavigationController> rootNavigationController,
                                     Provider<MemeExperienceCriterion> memeExperienceCriterion,
                                     Provider<UserInfoDefaultViewFactory> userInfoDefaultViewFactory,
                                     Provider<SnackHelper> userSnackHelper,
                                     Provider<ProfileNativeSharingCriterion> profileNativeSharingCriterion,
                                     Provider<ShareController> shareController,
                                     Provider<ProfileUpdateHelper> profileUpdateHelper,
                                     Provider<NotificationCounterManagerDelegate> notificationCounterManagerDelegate,
                                     Provider<ChatDataCleaner> chatDataCleaner,
                                     Provider<GuestsIndicatorChecker> guestsIndicatorChecker,
                                     Provider<AuthController> authControllerProvider,
                                     Provider<CommentsEventsManager> commentsEventsManagerProvider,
                                     Provider<InnerEventsTracker> innerEventsTrackerProvider,
                                     Provider<InAppCriterion> inAppCriterionProvider,
                                     Provider<AuthSessionManager> authSessionManagerProvider,
                                     Provider<IGeoRequestNotificationHandler> geoRequestNotificationHandlerProvider,
                                     Provider<UnreadCountMessagesUpdater> unreadCountMessagesUpdaterProvider,
                                     Provider<PromoteAccountProfilePresenter> promoteAccountProfilePresenterProvider,
                                     Provider<NotificationDisplayer> notificationDisplayerProvider,
                                     Provider<DaoProvider> daoProviderProvider,
                                     Provider<OwnProfileActionsPresenter> ownProfileActionsPresenterProvider,
                                     Provider<OwnProfileSupportedTabsProvider> ownProfileSupportedTabsProviderProvider) {
        this.toolbarController = toolbarController;
        this.fragmentViewStatesHolder = fragmentViewStatesHolder;
        this.navigationControllerProxy = navigationControllerProxy;
        this.popupQueuePresenter = popupQueuePresenter;
        this.toolbarLayout = toolbarLayout;
        this.fragmentAppearedProvider = fragmentAppearedProvider;
        this.menuBadgeToolbarController = menuBadgeToolbarController;
        this.doubleBackPressedController = doubleBackPressedController;
        this.verticalFeedBarrelCriterion = verticalFeedBarrelCriterion;
        this.profileNavbarCriterion = profileNavbarCriterion;
        this.profileStorage = profileStorage;
        this.snackHelper = snackHelper;
        this.sharePopupViewController = sharePopupViewController;
        this.profileAppBarController = profileAppBarController;
        this.toolbarFlipperManager = toolbarFlipperManager;
        this.rootNavigationController = rootNavigationController;
        this.memeExperienceCriterion = memeExperienceCriterion;
        this.userInfoDefaultViewFactory = userInfoDefaultViewFactory;
        this.userSnackHelper = userSnackHelper;
        this.profileNativeSharingCriterion = profileNativeSharingCriterion;
        this.shareController = shareController;
        this.profileUpdateHelper = profileUpdateHelper;
        this.notificationCounterManagerDelegate = notificationCounterManagerDelegate;
        this.chatDataCleaner = chatDataCleaner;
        this.guestsIndicatorChecker = guestsIndicatorChecker;
        this.authController = authControllerProvider;
        this.commentsEventsManager = commentsEventsManagerProvider;
        this.innerEventsTracker = innerEventsTrackerProvider;
        this.inAppCriterion = inAppCriterionProvider;
        this.authSessionManager = authSessionManagerProvider;
        this.geoRequestNotificationHandler = geoRequestNotificationHandlerProvider;
        this.unreadCountMessagesUpdater = unreadCountMessagesUpdaterProvider;
        this.promoteAccountProfilePresenter = promoteAccountProfilePresenterProvider;
        this.notificationDisplayer = notificationDisplayerProvider;
        this.daoProvider = daoProviderProvider;
        this.ownProfileActionsPresenter = ownProfileActionsPresenterProvider;
        this.ownProfileSupportedTabsProvider = ownProfileSupportedTabsProviderProvider;
    }

    /**
     * Static entry point that forwards all thirty-seven providers unchanged, in the same order, to
     * the constructor. It returns the result typed as the MembersInjector interface, so callers
     * see only injectMembers plus the public static setters.
     */
    public static MembersInjector<OwnProfileFragment> create(Provider<ToolbarController> toolbarController,
                                                    Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder,
                                                    Provider<NavigationControllerProxy> navigationControllerProxy,
                                                    Provider<PopupQueuePresenter> popupQueuePresenter,
                                                    Provider<Integer> toolbarLayout,
                                                    Provider<FragmentAppearedProvider> fragmentAppearedProvider,
                                                    Provider<MenuBadgeToolbarController> menuBadgeToolbarController,
                                                    Provider<DoubleBackPressedController> doubleBackPressedController,
                                                    Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterion,
                                                    Provider<ProfileNavbarCriterion> profileNavbarCriterion,
                                                    Provider<ProfileStorage> profileStorage,
                                                    Provider<SnackHelper> snackHelper,
                                                    Provider<NonContentSharePopupViewController> sharePopupViewController,
                                                    Provider<ProfileAppBarController> profileAppBarController,
                                                    Provider<ToolbarFlipperManager> toolbarFlipperManager,
                                                    Provider<RootNavigationController> rootNavigationController,
                                                    Provider<MemeExperienceCriterion> memeExperienceCriterion,
                                                    Provider<UserInfoDefaultViewFactory> userInfoDefaultViewFactory,
                                                    Provider<SnackHelper> userSnackHelper,
                                                    Provider<ProfileNativeSharingCriterion> profileNativeSharingCriterion,
                                                    Provider<ShareController> shareController,
                                                    Provider<ProfileUpdateHelper> profileUpdateHelper,
                                                    Provider<NotificationCounterManagerDelegate> notificationCounterManagerDelegate,
                                                    Provider<ChatDataCleaner> chatDataCleaner,
                                                    Provider<GuestsIndicatorChecker> guestsIndicatorChecker,
                                                    Provider<AuthController> authControllerProvider,
                                                    Provider<CommentsEventsManager> commentsEventsManagerProvider,
                                                    Provider<InnerEventsTracker> innerEventsTrackerProvider,
                                                    Provider<InAppCriterion> inAppCriterionProvider,
                                                    Provider<AuthSessionManager> authSessionManagerProvider,
                                                    Provider<IGeoRequestNotificationHandler> geoRequestNotificationHandlerProvider,
                                                    Provider<UnreadCountMessagesUpdater> unreadCountMessagesUpdaterProvider,
                                                    Provider<PromoteAccountProfilePresenter> promoteAccountProfilePresenterProvider,
                                                    Provider<NotificationDisplayer> notificationDisplayerProvider,
                                                    Provider<DaoProvider> daoProviderProvider,
                                                    Provider<OwnProfileActionsPresenter> ownProfileActionsPresenterProvider,
                                                    Provider<OwnProfileSupportedTabsProvider> ownProfileSupportedTabsProviderProvider) {
        return new OwnProfileFragment_MembersInjector(toolbarController, fragmentViewStatesHolder, navigationControllerProxy, popupQueuePresenter, toolbarLayout, fragmentAppearedProvider, menuBadgeToolbarController, doubleBackPressedController, verticalFeedBarrelCriterion, profileNavbarCriterion, profileStorage, snackHelper, sharePopupViewController, profileAppBarController, toolbarFlipperManager, rootNavigationController, memeExperienceCriterion, userInfoDefaultViewFactory, userSnackHelper, profileNativeSharingCriterion, shareController, profileUpdateHelper, notificationCounterManagerDelegate, chatDataCleaner, guestsIndicatorChecker, authControllerProvider, commentsEventsManagerProvider, innerEventsTrackerProvider, inAppCriterionProvider, authSessionManagerProvider, geoRequestNotificationHandlerProvider, unreadCountMessagesUpdaterProvider, promoteAccountProfilePresenterProvider, notificationDisplayerProvider, daoProviderProvider, ownProfileActionsPresenterProvider, ownProfileSupportedTabsProviderProvider);
    }

    /**
     * Calls get() on every provider exactly once per call and passes each value straight to its
     * setter. A scoped binding therefore yields a shared object, while an unscoped one yields a
     * fresh object for each fragment. If a get() throws, fields written before it stay set and
     * later fields keep their previous values. Calling this again on the same fragment overwrites
     * every field.
     */
    @Override
    public void injectMembers(OwnProfileFragment instance) {
        // Fields handled by the other injectors are written before this class's own fields. These
        // calls compile only because those injectors expose public static setters that accept an
        // OwnProfileFragment.
        ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarController.get());
        ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolder.get());
        MenuFragment_MembersInjector.injectNavigationControllerProxy(instance, navigationControllerProxy.get());
        MenuFragment_MembersInjector.injectPopupQueuePresenter(instance, popupQueuePresenter.get());
        MenuFragment_MembersInjector.injectToolbarLayout(instance, toolbarLayout.get());
        MenuFragment_MembersInjector.injectFragmentAppearedProvider(instance, fragmentAppearedProvider.get());
        MenuFragment_MembersInjector.injectMenuBadgeToolbarController(instance, menuBadgeToolbarController.get());
        MenuFragment_MembersInjector.injectDoubleBackPressedController(instance, doubleBackPressedController.get());
        MenuFragment_MembersInjector.injectVerticalFeedBarrelCriterion(instance, verticalFeedBarrelCriterion.get());
        MenuFragment_MembersInjector.injectProfileNavbarCriterion(instance, profileNavbarCriterion.get());
        // snackHelper here and userSnackHelper below fill two different fields through two
        // different setters, though both values are SnackHelper instances.
        ProfileBaseFragment_MembersInjector.injectProfileStorage(instance, profileStorage.get());
        ProfileBaseFragment_MembersInjector.injectSnackHelper(instance, snackHelper.get());
        UserProfileFragment_MembersInjector.injectMSharePopupViewController(instance, sharePopupViewController.get());
        UserProfileFragment_MembersInjector.injectMProfileAppBarController(instance, profileAppBarController.get());
        UserProfileFragment_MembersInjector.injectMToolbarFlipperManager(instance, toolbarFlipperManager.get());
        UserProfileFragment_MembersInjector.injectMRootNavigationController(instance, rootNavigationController.get());
        UserProfileFragment_MembersInjector.injectMMemeExperienceCriterion(instance, memeExperienceCriterion.get());
        UserProfileFragment_MembersInjector.injectMUserInfoDefaultViewFactory(instance, userInfoDefaultViewFactory.get());
        // Takes userSnackHelper, not snackHelper, so the UserProfileFragment field can come from a
        // different binding than the ProfileBaseFragment one.
        UserProfileFragment_MembersInjector.injectMSnackHelper(instance, userSnackHelper.get());
        UserProfileFragment_MembersInjector.injectProfileNativeSharingCriterion(instance, profileNativeSharingCriterion.get());
        UserProfileFragment_MembersInjector.injectShareController(instance, shareController.get());
        // The remaining calls use this class's own setters. Each one assigns a field directly on
        // the fragment, so a null fragment fails here with NullPointerException.
        injectProfileUpdateHelper(instance, profileUpdateHelper.get());
        // The provider field and the target field differ in name:
        // notificationCounterManagerDelegate fills notificationCounterDelegate.
        injectNotificationCounterDelegate(instance, notificationCounterManagerDelegate.get());
        injectChatDataCleaner(instance, chatDataCleaner.get());
        injectGuestsIndicatorChecker(instance, guestsIndicatorChecker.get());
        injectAuthController(instance, authController.get());
        injectCommentsEventsManager(instance, commentsEventsManager.get());
        // innerEventsTracker fills the fragment field eventsTracker.
        injectEventsTracker(instance, innerEventsTracker.get());
        injectInAppCriterion(instance, inAppCriterion.get());
        injectAuthSessionManager(instance, authSessionManager.get());
        // geoRequestNotificationHandler fills geoRequestHandler, typed as the
        // IGeoRequestNotificationHandler interface.
        injectGeoRequestHandler(instance, geoRequestNotificationHandler.get());
        injectUnreadCountMessagesUpdater(instance, unreadCountMessagesUpdater.get());
        // promoteAccountProfilePresenter fills promoteAccountPresenter.
        injectPromoteAccountPresenter(instance, promoteAccountProfilePresenter.get());
        injectNotificationDisplayer(instance, notificationDisplayer.get());
        injectDaoProvider(instance, daoProvider.get());
        // ownProfileActionsPresenter fills actionsPresenter, and the last call,
        // ownProfileSupportedTabsProvider, fills supportedTabsProvider.
        injectActionsPresenter(instance, ownProfileActionsPresenter.get());
        injectSupportedTabsProvider(instance, ownProfileSupportedTabsProvider.get());
    }

    /**
     * Each static inject method is public, so other code can set a single field without building a
     * whole injector. The plain assignment needs the target field to be reachable from
     * mobi.garlavel.profile, so it must not be private. There is no null check: whatever the
     * provider returned, null included, is stored.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.authController")
    public static void injectAuthController(OwnProfileFragment instance, AuthController mAuthController) {
        // Plain overwrite: a later call replaces whatever controller injectMembers stored earlier.
        instance.authController = mAuthController;
    }

    /**
     * Receives authSessionManager.get() from injectMembers. The annotation string must name the
     * same field that the body assigns.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.authSessionManager")
    public static void injectAuthSessionManager(OwnProfileFragment instance,
            AuthSessionManager mAuthSessionManager) {
        instance.authSessionManager = mAuthSessionManager;
    }

    /**
     * Receives chatDataCleaner.get(), the value injected just after the notification counter
     * delegate.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.chatDataCleaner")
    public static void injectChatDataCleaner(OwnProfileFragment instance,
            ChatDataCleaner mChatDataCleaner) {
        instance.chatDataCleaner = mChatDataCleaner;
    }

    /**
     * Receives commentsEventsManager.get() and writes the field of the same name.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.commentsEventsManager")
    public static void injectCommentsEventsManager(OwnProfileFragment instance,
            CommentsEventsManager mCommentsEventsManager) {
        instance.commentsEventsManager = mCommentsEventsManager;
    }

    /**
     * Receives notificationCounterManagerDelegate.get() and stores it under the shorter field name
     * given in the annotation.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.notificationCounterDelegate")
    public static void injectNotificationCounterDelegate(OwnProfileFragment instance,
            NotificationCounterManagerDelegate mCounterManagerDelegate) {
        instance.notificationCounterDelegate = mCounterManagerDelegate;
    }

    /**
     * Receives geoRequestNotificationHandler.get(). The parameter is the interface type, so any
     * implementation the binding supplies is accepted.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.geoRequestHandler")
    public static void injectGeoRequestHandler(OwnProfileFragment instance,
            IGeoRequestNotificationHandler mGeoRequestNotificationHandler) {
        instance.geoRequestHandler = mGeoRequestNotificationHandler;
    }

    /**
     * Receives guestsIndicatorChecker.get() and writes the field of the same name.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.guestsIndicatorChecker")
    public static void injectGuestsIndicatorChecker(OwnProfileFragment instance,
            GuestsIndicatorChecker mGuestsIndicatorChecker) {
        instance.guestsIndicatorChecker = mGuestsIndicatorChecker;
    }

    /**
     * Receives inAppCriterion.get() and writes the field of the same name.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.inAppCriterion")
    public static void injectInAppCriterion(OwnProfileFragment instance,
            InAppCriterion mInAppCriterion) {
        instance.inAppCriterion = mInAppCriterion;
    }

    /**
     * Receives innerEventsTracker.get(), yet writes the field eventsTracker, as the annotation
     * string records.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.eventsTracker")
    public static void injectEventsTracker(OwnProfileFragment instance,
            InnerEventsTracker mInnerEventsTracker) {
        instance.eventsTracker = mInnerEventsTracker;
    }

    /**
     * Receives notificationDisplayer.get() and writes the field of the same name.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.notificationDisplayer")
    public static void injectNotificationDisplayer(OwnProfileFragment instance,
            NotificationDisplayer mNotificationDisplayer) {
        instance.notificationDisplayer = mNotificationDisplayer;
    }

    /**
     * Receives ownProfileActionsPresenter.get() and writes actionsPresenter.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.actionsPresenter")
    public static void injectActionsPresenter(OwnProfileFragment instance,
            OwnProfileActionsPresenter mOwnProfileActionsPresenter) {
        instance.actionsPresenter = mOwnProfileActionsPresenter;
    }

    /**
     * Receives ownProfileSupportedTabsProvider.get(), the last value injectMembers sets. That
     * provider's objects come from OwnProfileSupportedTabsProvider_Factory when bound to it.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.supportedTabsProvider")
    public static void injectSupportedTabsProvider(OwnProfileFragment instance,
            OwnProfileSupportedTabsProvider mOwnProfileSupportedTabsProvider) {
        instance.supportedTabsProvider = mOwnProfileSupportedTabsProvider;
    }

    /**
     * Receives profileUpdateHelper.get(). This is the first of this class's own setters that
     * injectMembers calls.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.profileUpdateHelper")
    public static void injectProfileUpdateHelper(OwnProfileFragment instance,
            ProfileUpdateHelper mProfileUpdateHelper) {
        instance.profileUpdateHelper = mProfileUpdateHelper;
    }

    /**
     * Receives promoteAccountProfilePresenter.get() and writes promoteAccountPresenter.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.promoteAccountPresenter")
    public static void injectPromoteAccountPresenter(OwnProfileFragment instance,
            PromoteAccountProfilePresenter mPromoteAccountProfilePresenter) {
        instance.promoteAccountPresenter = mPromoteAccountProfilePresenter;
    }

    /**
     * Receives daoProvider.get() and writes the field daoProvider; the parameter name plays no
     * part in the assignment.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.daoProvider")
    public static void injectDaoProvider(OwnProfileFragment instance,
            DaoProvider mRoomExplorer) {
        instance.daoProvider = mRoomExplorer;
    }

    /**
     * Receives unreadCountMessagesUpdater.get() and writes the field of the same name.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.OwnProfileFragment.unreadCountMessagesUpdater")
    public static void injectUnreadCountMessagesUpdater(OwnProfileFragment instance,
            UnreadCountMessagesUpdater mUnreadCountMessagesUpdater) {
        instance.unreadCountMessagesUpdater = mUnreadCountMessagesUpdater;
    }
}
