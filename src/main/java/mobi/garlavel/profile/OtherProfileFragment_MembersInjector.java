/*
 * Fills the injectable fields of an OtherProfileFragment from 35 javax.inject.Provider objects
 * handed in once at construction. The constructor and create only store the providers, and nothing
 * is resolved until injectMembers runs, which calls get() on each provider once and passes the
 * result to a setter. The first 21 values go through static helpers of
 * ToolbarFragment_MembersInjector, MenuFragment_MembersInjector,
 * ProfileBaseFragment_MembersInjector and UserProfileFragment_MembersInjector. The last 14 go
 * through this class's own static inject methods, each of which writes one field of the fragment
 * directly. The providers are the only state kept between calls, so one injector can fill many
 * fragments.
 */
package mobi.garlavel.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.arch.model.commons.AppScopedOperationsHolder;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.common.mobi.garlavel.profile.ab.ProfileNativeSharingCriterion;
import mobi.garlavel.data.user.UserSubscribesManager;
import mobi.garlavel.gallery.ab.ProfileNavbarCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.main.FragmentAppearedProvider;
import mobi.garlavel.main.MenuFragment_MembersInjector;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFlipperManager;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController;
import mobi.garlavel.messenger2.BlockedUsersProvider;
import mobi.garlavel.messenger2.ChatListManager;
import mobi.garlavel.messenger2.ChatScreenNavigator;
import mobi.garlavel.messenger2.NewChatCriterion;
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager;
import mobi.garlavel.messenger2.backend.ChatBackendFacade;
import mobi.garlavel.messenger2.criterion.ChatEnabledCriterion;
import mobi.garlavel.popup.PopupQueuePresenter;
import mobi.garlavel.profile.experience.MemeExperienceCriterion;
import mobi.garlavel.profile.notifications.NotificationBellViewController;
import mobi.garlavel.profile.settings.common.privacy.blockedlist.BlockedListChangeHelper;
import mobi.garlavel.profile.userinfo.UserInfoDefaultViewFactory;
import mobi.garlavel.rest.RequestErrorConsumer;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.share.ShareController;
import mobi.garlavel.social.share.view.noncontent.NonContentSharePopupViewController;
import mobi.garlavel.util.DoubleBackPressedController;
import mobi.garlavel.util.SnackHelper;

/**
 * Implements MembersInjector, so callers pass an already built fragment to injectMembers rather
 * than receiving a new object; the class holds one provider per field it sets and nothing else.
 */
@DaggerGenerated
@QualifierMetadata
public final class OtherProfileFragment_MembersInjector implements MembersInjector<OtherProfileFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

  private final Provider<PopupQueuePresenter> popupQueuePresenterProvider;

  /**
   * Yields a boxed Integer that injectMembers passes unchanged to
   * MenuFragment_MembersInjector.injectToolbarLayout; nothing in this class reads the value or
   * checks it for null.
   */
  private final Provider<Integer> toolbarLayoutProvider;

  private final Provider<FragmentAppearedProvider> fragmentAppearedProviderProvider;

  private final Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider;

  private final Provider<DoubleBackPressedController> doubleBackPressedControllerProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  private final Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider;

  private final Provider<ProfileStorage> profileStorageProvider;

  /**
   * First of two SnackHelper providers: this one feeds
   * ProfileBaseFragment_MembersInjector.injectSnackHelper, while secondSnackHelperProvider feeds
   * UserProfileFragment_MembersInjector.injectMSnackHelper. Each is asked separately, so whether
   * the two fields share one SnackHelper depends on how the binding behind them is scoped, not on
   * this class.
   */
  private final Provider<SnackHelper> snackHelperProvider;

  private final Provider<NonContentSharePopupViewController> nonContentSharePopupViewControllerProvider;

  private final Provider<ProfileAppBarController> profileAppBarControllerProvider;

  private final Provider<ToolbarFlipperManager> toolbarFlipperManagerProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  private final Provider<MemeExperienceCriterion> memeExperienceCriterionProvider;

  private final Provider<UserInfoDefaultViewFactory> userInfoDefaultViewFactoryProvider;

  /**
   * Second SnackHelper provider (see snackHelperProvider); because both have the same type,
   * swapping them at a call site would still compile but would route each value to the other
   * field.
   */
  private final Provider<SnackHelper> secondSnackHelperProvider;

  private final Provider<ProfileNativeSharingCriterion> profileNativeSharingCriterionProvider;

  private final Provider<ShareController> shareControllerProvider;

  /**
   * From here on the providers feed the 14 fields this class writes itself through its static
   * inject methods, one provider per method.
   */
  private final Provider<ProfileUpdateHelper> mProfileUpdateHelperProvider;

  private final Provider<NotificationBellViewController> mNotificationViewControllerProvider;

  private final Provider<BlockedListChangeHelper> mBlockedListChangeHelperProvider;

  private final Provider<UserSubscribesManager> mUserSubscribesManagerProvider;

  /**
   * Despite its name this is a javax.inject.Provider whose value is a BlockedUsersProvider object;
   * injectMembers calls get() on it and stores that object, not this provider, in the fragment.
   */
  private final Provider<BlockedUsersProvider> mBlockedUsersProvider;

  private final Provider<ChatEnabledCriterion> mChatEnabledCriterionProvider;

  private final Provider<AppScopedOperationsHolder> mAppScopedOperationsHolderProvider;

  private final Provider<RequestErrorConsumer> mRequestErrorConsumerProvider;

  private final Provider<NewChatCriterion> mNewChatCriterionProvider;

  private final Provider<ChatBackendFacade> mChatBackendFacadeProvider;

  private final Provider<ChatListManager> mChatListManagerProvider;

  private final Provider<ChatScreenNavigator> mChatScreenNavigatorProvider;

  private final Provider<ChatAnalyticsManager> mChatAnalyticsManagerProvider;

  private final Provider<AuthSessionManager> mAuthSessionManagerProvider;

  /**
   * Takes the providers positionally, in the same order as the fields; only their references are
   * stored, so building the injector creates none of the dependencies and cannot fail on them. All
   * 35 parameters have distinct types except the two SnackHelper ones, which the compiler cannot
   * tell apart.
   */
  public OtherProfileFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<PopupQueuePresenter> popupQueuePresenterProvider,
      Provider<Integer> toolbarLayoutProvider,
      Provider<FragmentAppearedProvider> fragmentAppearedProviderProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider,
      Provider<DoubleBackPressedController> doubleBackPressedControllerProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider,
      Provider<ProfileStorage> profileStorageProvider,
      Provider<SnackHelper> snackHelperProvider,
      Provider<NonContentSharePopupViewController> nonContentSharePopupViewControllerProvider,
      Provider<ProfileAppBarController> profileAppBarControllerProvider,
      Provider<ToolbarFlipperManager> toolbarFlipperManagerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<MemeExperienceCriterion> memeExperienceCriterionProvider,
      Provider<UserInfoDefaultViewFactory> userInfoDefaultViewFactoryProvider,
      Provider<SnackHelper> secondSnackHelperProvider,
      Provider<ProfileNativeSharingCriterion> profileNativeSharingCriterionProvider,
      Provider<ShareController> shareControllerProvider,
      Provider<ProfileUpdateHelper> mProfileUpdateHelperProvider,
      Provider<NotificationBellViewController> mNotificationViewControllerProvider,
      Provider<BlockedListChangeHelper> mBlockedListChangeHelperProvider,
      Provider<UserSubscribesManager> mUserSubscribesManagerProvider,
      Provider<BlockedUsersProvider> mBlockedUsersProvider,
      Provider<ChatEnabledCriterion> mChatEnabledCriterionProvider,
      Provider<AppScopedOperationsHolder> mAppScopedOperationsHolderProvider,
      Provider<RequestErrorConsumer> mRequestErrorConsumerProvider,
      Provider<NewChatCriterion> mNewChatCriterionProvider,
      Provider<ChatBackendFacade> mChatBackendFacadeProvider,
      Provider<ChatListManager> mChatListManagerProvider,
      Provider<ChatScreenNavigator> mChatScreenNavigatorProvider,
      Provider<ChatAnalyticsManager> mChatAnalyticsManagerProvider,
      Provider<AuthSessionManager> mAuthSessionManagerProvider) {
    // Plain assignments with no null check; a null provider is only noticed as a
    // NullPointerException when injectMembers calls get() on it.
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.navigationControllerProxyProvider = navigationControllerProxyProvider;
    this.popupQueuePresenterProvider = popupQueuePresenterProvider;
    this.toolbarLayoutProvider = toolbarLayoutProvider;
    this.fragmentAppearedProviderProvider = fragmentAppearedProviderProvider;
    this.menuBadgeToolbarControllerProvider = menuBadgeToolbarControllerProvider;
    this.doubleBackPressedControllerProvider = doubleBackPressedControllerProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
    this.profileNavbarCriterionProvider = profileNavbarCriterionProvider;
    this.profileStorageProvider = profileStorageProvider;
    this.snackHelperProvider = snackHelperProvider;
    this.nonContentSharePopupViewControllerProvider = nonContentSharePopupViewControllerProvider;
    this.profileAppBarControllerProvider = profileAppBarControllerProvider;
    this.toolbarFlipperManagerProvider = toolbarFlipperManagerProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
    this.memeExperienceCriterionProvider = memeExperienceCriterionProvider;
    this.userInfoDefaultViewFactoryProvider = userInfoDefaultViewFactoryProvider;
    this.secondSnackHelperProvider = secondSnackHelperProvider;
    this.profileNativeSharingCriterionProvider = profileNativeSharingCriterionProvider;
    this.shareControllerProvider = shareControllerProvider;
    this.mProfileUpdateHelperProvider = mProfileUpdateHelperProvider;
    this.mNotificationViewControllerProvider = mNotificationViewControllerProvider;
    this.mBlockedListChangeHelperProvider = mBlockedListChangeHelperProvider;
    this.mUserSubscribesManagerProvider = mUserSubscribesManagerProvider;
    this.mBlockedUsersProvider = mBlockedUsersProvider;
    this.mChatEnabledCriterionProvider = mChatEnabledCriterionProvider;
    this.mAppScopedOperationsHolderProvider = mAppScopedOperationsHolderProvider;
    this.mRequestErrorConsumerProvider = mRequestErrorConsumerProvider;
    this.mNewChatCriterionProvider = mNewChatCriterionProvider;
    this.mChatBackendFacadeProvider = mChatBackendFacadeProvider;
    this.mChatListManagerProvider = mChatListManagerProvider;
    this.mChatScreenNavigatorProvider = mChatScreenNavigatorProvider;
    this.mChatAnalyticsManagerProvider = mChatAnalyticsManagerProvider;
    this.mAuthSessionManagerProvider = mAuthSessionManagerProvider;
  }

  /**
   * Static entry point used instead of the constructor; it adds nothing and passes its arguments
   * through in the same order.
   */
  public static MembersInjector<OtherProfileFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<PopupQueuePresenter> popupQueuePresenterProvider,
      Provider<Integer> toolbarLayoutProvider,
      Provider<FragmentAppearedProvider> fragmentAppearedProviderProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider,
      Provider<DoubleBackPressedController> doubleBackPressedControllerProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider,
      Provider<ProfileStorage> profileStorageProvider, Provider<SnackHelper> snackHelperProvider,
      Provider<NonContentSharePopupViewController> nonContentSharePopupViewControllerProvider,
      Provider<ProfileAppBarController> profileAppBarControllerProvider,
      Provider<ToolbarFlipperManager> toolbarFlipperManagerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<MemeExperienceCriterion> memeExperienceCriterionProvider,
      Provider<UserInfoDefaultViewFactory> userInfoDefaultViewFactoryProvider,
      Provider<SnackHelper> secondSnackHelperProvider,
      Provider<ProfileNativeSharingCriterion> profileNativeSharingCriterionProvider,
      Provider<ShareController> shareControllerProvider,
      Provider<ProfileUpdateHelper> mProfileUpdateHelperProvider,
      Provider<NotificationBellViewController> mNotificationViewControllerProvider,
      Provider<BlockedListChangeHelper> mBlockedListChangeHelperProvider,
      Provider<UserSubscribesManager> mUserSubscribesManagerProvider,
      Provider<BlockedUsersProvider> mBlockedUsersProvider,
      Provider<ChatEnabledCriterion> mChatEnabledCriterionProvider,
      Provider<AppScopedOperationsHolder> mAppScopedOperationsHolderProvider,
      Provider<RequestErrorConsumer> mRequestErrorConsumerProvider,
      Provider<NewChatCriterion> mNewChatCriterionProvider,
      Provider<ChatBackendFacade> mChatBackendFacadeProvider,
      Provider<ChatListManager> mChatListManagerProvider,
      Provider<ChatScreenNavigator> mChatScreenNavigatorProvider,
      Provider<ChatAnalyticsManager> mChatAnalyticsManagerProvider,
      Provider<AuthSessionManager> mAuthSessionManagerProvider) {
    return new OtherProfileFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, navigationControllerProxyProvider, popupQueuePresenterProvider, toolbarLayoutProvider, fragmentAppearedProviderProvider, menuBadgeToolbarControllerProvider, doubleBackPressedControllerProvider, verticalFeedBarrelCriterionProvider, profileNavbarCriterionProvider, profileStorageProvider, snackHelperProvider, nonContentSharePopupViewControllerProvider, profileAppBarControllerProvider, toolbarFlipperManagerProvider, rootNavigationControllerProvider, memeExperienceCriterionProvider, userInfoDefaultViewFactoryProvider, secondSnackHelperProvider, profileNativeSharingCriterionProvider, shareControllerProvider, mProfileUpdateHelperProvider, mNotificationViewControllerProvider, mBlockedListChangeHelperProvider, mUserSubscribesManagerProvider, mBlockedUsersProvider, mChatEnabledCriterionProvider, mAppScopedOperationsHolderProvider, mRequestErrorConsumerProvider, mNewChatCriterionProvider, mChatBackendFacadeProvider, mChatListManagerProvider, mChatScreenNavigatorProvider, mChatAnalyticsManagerProvider, mAuthSessionManagerProvider);
  }

  /**
   * Resolves and assigns each dependency in a fixed sequence: toolbar fields, menu fields, profile
   * base fields, user profile fields, then this fragment's own fields. Each provider's get() is
   * called once per call of this method, so for an unscoped binding a second injection of the same
   * fragment replaces its fields with fresh objects. If a get() throws, nothing is rolled back:
   * fields set before it keep their new values and later ones keep whatever they held before.
   */
  @Override
  public void injectMembers(OtherProfileFragment instance) {
    // The first two values go through ToolbarFragment_MembersInjector, whose helpers accept this
    // fragment as their target.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    // Eight values are set through MenuFragment_MembersInjector, including the Integer from
    // toolbarLayoutProvider on the third of these lines.
    MenuFragment_MembersInjector.injectNavigationControllerProxy(instance, navigationControllerProxyProvider.get());
    MenuFragment_MembersInjector.injectPopupQueuePresenter(instance, popupQueuePresenterProvider.get());
    MenuFragment_MembersInjector.injectToolbarLayout(instance, toolbarLayoutProvider.get());
    MenuFragment_MembersInjector.injectFragmentAppearedProvider(instance, fragmentAppearedProviderProvider.get());
    MenuFragment_MembersInjector.injectMenuBadgeToolbarController(instance, menuBadgeToolbarControllerProvider.get());
    MenuFragment_MembersInjector.injectDoubleBackPressedController(instance, doubleBackPressedControllerProvider.get());
    MenuFragment_MembersInjector.injectVerticalFeedBarrelCriterion(instance, verticalFeedBarrelCriterionProvider.get());
    MenuFragment_MembersInjector.injectProfileNavbarCriterion(instance, profileNavbarCriterionProvider.get());
    // ProfileBaseFragment's two fields; the second takes the first SnackHelper provider's value.
    ProfileBaseFragment_MembersInjector.injectProfileStorage(instance, profileStorageProvider.get());
    ProfileBaseFragment_MembersInjector.injectSnackHelper(instance, snackHelperProvider.get());
    // Nine values go to UserProfileFragment_MembersInjector's setters. Setter and provider names
    // do not always match, e.g. injectMSharePopupViewController takes
    // nonContentSharePopupViewControllerProvider's value, so the pairing must be read from these
    // lines, not guessed from names.
    UserProfileFragment_MembersInjector.injectMSharePopupViewController(instance, nonContentSharePopupViewControllerProvider.get());
    UserProfileFragment_MembersInjector.injectMProfileAppBarController(instance, profileAppBarControllerProvider.get());
    UserProfileFragment_MembersInjector.injectMToolbarFlipperManager(instance, toolbarFlipperManagerProvider.get());
    UserProfileFragment_MembersInjector.injectMRootNavigationController(instance, rootNavigationControllerProvider.get());
    UserProfileFragment_MembersInjector.injectMMemeExperienceCriterion(instance, memeExperienceCriterionProvider.get());
    UserProfileFragment_MembersInjector.injectMUserInfoDefaultViewFactory(instance, userInfoDefaultViewFactoryProvider.get());
    // Takes secondSnackHelperProvider, not snackHelperProvider, so this field and the one set by
    // ProfileBaseFragment_MembersInjector.injectSnackHelper come from separate get() calls.
    UserProfileFragment_MembersInjector.injectMSnackHelper(instance, secondSnackHelperProvider.get());
    UserProfileFragment_MembersInjector.injectProfileNativeSharingCriterion(instance, profileNativeSharingCriterionProvider.get());
    UserProfileFragment_MembersInjector.injectShareController(instance, shareControllerProvider.get());
    // The remaining 14 values go to this class's own static methods below; the call order here
    // follows the field list, not the alphabetical order in which those methods are declared.
    injectMProfileUpdateHelper(instance, mProfileUpdateHelperProvider.get());
    injectMNotificationViewController(instance, mNotificationViewControllerProvider.get());
    injectMBlockedListChangeHelper(instance, mBlockedListChangeHelperProvider.get());
    injectMUserSubscribesManager(instance, mUserSubscribesManagerProvider.get());
    injectMBlockedUsersProvider(instance, mBlockedUsersProvider.get());
    injectMChatEnabledCriterion(instance, mChatEnabledCriterionProvider.get());
    injectMAppScopedOperationsHolder(instance, mAppScopedOperationsHolderProvider.get());
    injectMRequestErrorConsumer(instance, mRequestErrorConsumerProvider.get());
    injectMNewChatCriterion(instance, mNewChatCriterionProvider.get());
    injectMChatBackendFacade(instance, mChatBackendFacadeProvider.get());
    injectMChatListManager(instance, mChatListManagerProvider.get());
    injectMChatScreenNavigator(instance, mChatScreenNavigatorProvider.get());
    injectMChatAnalyticsManager(instance, mChatAnalyticsManagerProvider.get());
    // Last assignment; once it returns, each of the 35 fields holds whatever its provider
    // returned, null included, since nothing here checks.
    injectMAuthSessionManager(instance, mAuthSessionManagerProvider.get());
  }

  /**
   * Each static inject method writes one field of OtherProfileFragment by direct access, so that
   * field must be visible from this package and cannot be private. The annotation string names the
   * field being written; it follows the field name, not its type.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.mAppScopedOperationsHolder")
  public static void injectMAppScopedOperationsHolder(OtherProfileFragment instance,
      AppScopedOperationsHolder mAppScopedOperationsHolder) {
    instance.mAppScopedOperationsHolder = mAppScopedOperationsHolder;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.mAuthSessionManager")
  public static void injectMAuthSessionManager(OtherProfileFragment instance,
      AuthSessionManager mAuthSessionManager) {
    instance.mAuthSessionManager = mAuthSessionManager;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.mBlockedListChangeHelper")
  public static void injectMBlockedListChangeHelper(OtherProfileFragment instance,
      BlockedListChangeHelper mBlockedListChangeHelper) {
    instance.mBlockedListChangeHelper = mBlockedListChangeHelper;
  }

  /**
   * The stored value is the BlockedUsersProvider object itself; the field is not a
   * javax.inject.Provider and nothing here defers its lookup.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.mBlockedUsersProvider")
  public static void injectMBlockedUsersProvider(OtherProfileFragment instance,
      BlockedUsersProvider mBlockedUsersProvider) {
    instance.mBlockedUsersProvider = mBlockedUsersProvider;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.mChatAnalyticsManager")
  public static void injectMChatAnalyticsManager(OtherProfileFragment instance,
      ChatAnalyticsManager mChatAnalyticsManager) {
    instance.mChatAnalyticsManager = mChatAnalyticsManager;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.mChatBackendFacade")
  public static void injectMChatBackendFacade(OtherProfileFragment instance,
      ChatBackendFacade mChatBackendFacade) {
    instance.mChatBackendFacade = mChatBackendFacade;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.mChatEnabledCriterion")
  public static void injectMChatEnabledCriterion(OtherProfileFragment instance,
      ChatEnabledCriterion mChatEnabledCriterion) {
    instance.mChatEnabledCriterion = mChatEnabledCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.mChatListManager")
  public static void injectMChatListManager(OtherProfileFragment instance,
      ChatListManager mChatListManager) {
    instance.mChatListManager = mChatListManager;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.mChatScreenNavigator")
  public static void injectMChatScreenNavigator(OtherProfileFragment instance,
      ChatScreenNavigator mChatScreenNavigator) {
    instance.mChatScreenNavigator = mChatScreenNavigator;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.mNewChatCriterion")
  public static void injectMNewChatCriterion(OtherProfileFragment instance,
      NewChatCriterion mNewChatCriterion) {
    instance.mNewChatCriterion = mNewChatCriterion;
  }

  /**
   * The field is named mNotificationViewController while its type is
   * NotificationBellViewController; the annotation string and the assignment both follow the field
   * name.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.mNotificationViewController")
  public static void injectMNotificationViewController(OtherProfileFragment instance,
      NotificationBellViewController mNotificationViewController) {
    instance.mNotificationViewController = mNotificationViewController;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.mProfileUpdateHelper")
  public static void injectMProfileUpdateHelper(OtherProfileFragment instance,
      ProfileUpdateHelper mProfileUpdateHelper) {
    instance.mProfileUpdateHelper = mProfileUpdateHelper;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.mRequestErrorConsumer")
  public static void injectMRequestErrorConsumer(OtherProfileFragment instance,
      RequestErrorConsumer mRequestErrorConsumer) {
    instance.mRequestErrorConsumer = mRequestErrorConsumer;
  }

  /**
   * Last of the 14 field setters, which are declared in alphabetical order by field name; being
   * public and static, each can also be called on its own without building the whole injector.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.OtherProfileFragment.mUserSubscribesManager")
  public static void injectMUserSubscribesManager(OtherProfileFragment instance,
      UserSubscribesManager mUserSubscribesManager) {
    instance.mUserSubscribesManager = mUserSubscribesManager;
  }
}
