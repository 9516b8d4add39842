/*
 * Fills the injectable fields of a UserProfileFragment from twenty-one Dagger providers. A caller
 * builds the injector through create or the constructor, and both only store the providers;
 * nothing is resolved until injectMembers runs. injectMembers calls get on every provider and
 * passes each value to a static setter: first two ToolbarFragment setters, then eight MenuFragment
 * setters, then two ProfileBaseFragment setters, and last the nine setters declared here for
 * fields of UserProfileFragment. These setters are public and static, so other injectors can call
 * them the same way this one calls the ToolbarFragment, MenuFragment and ProfileBaseFragment
 * setters.
 */
package mobi.garlavel.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.common.mobi.garlavel.profile.ab.ProfileNativeSharingCriterion;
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
import mobi.garlavel.popup.PopupQueuePresenter;
import mobi.garlavel.profile.experience.MemeExperienceCriterion;
import mobi.garlavel.profile.userinfo.UserInfoDefaultViewFactory;
import mobi.garlavel.social.share.ShareController;
import mobi.garlavel.social.share.view.noncontent.NonContentSharePopupViewController;
import mobi.garlavel.util.DoubleBackPressedController;
import mobi.garlavel.util.SnackHelper;

@QualifierMetadata
@DaggerGenerated
public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  /**
   * Each provider field is read only inside injectMembers, once per injection. Whether get returns
   * a fresh object or a shared one depends on how that binding is set up in the component, not on
   * this class.
   */
  private final Provider<ToolbarController> toolbarController;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder;

  private final Provider<NavigationControllerProxy> navigationControllerProxy;

  private final Provider<PopupQueuePresenter> popupQueuePresenter;

  /**
   * Supplies a boxed Integer for the toolbar layout, which is handed unchanged to
   * MenuFragment_MembersInjector.injectToolbarLayout.
   */
  private final Provider<Integer> toolbarLayout;

  private final Provider<FragmentAppearedProvider> fragmentAppearedProvider;

  private final Provider<MenuBadgeToolbarController> menuBadgeToolbarController;

  private final Provider<DoubleBackPressedController> doubleBackPressedController;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterion;

  private final Provider<ProfileNavbarCriterion> profileNavbarCriterion;

  private final Provider<ProfileStorage> profileStorage;

  /**
   * Feeds the snack helper field set through ProfileBaseFragment_MembersInjector, while
   * snackHelperSecond feeds mSnackHelper on UserProfileFragment, so these are two separate
   * providers of the same type.
   */
  private final Provider<SnackHelper> snackHelper;

  private final Provider<NonContentSharePopupViewController> sharePopupViewController;

  private final Provider<ProfileAppBarController> profileAppBarController;

  private final Provider<ToolbarFlipperManager> toolbarFlipperManager;

  private final Provider<RootNavigationController> rootNavigationController;

  private final Provider<MemeExperienceCriterion> memeExperienceCriterion;

  private final Provider<UserInfoDefaultViewFactory> userInfoDefaultViewFactory;

  /**
   * Second SnackHelper provider, written into mSnackHelper by injectMSnackHelper. Both SnackHelper
   * parameters share a type, so swapping them in the constructor or in create still compiles but
   * sends each value to the other field.
   */
  private final Provider<SnackHelper> snackHelperSecond;

  private final Provider<ProfileNativeSharingCriterion> profileNativeSharingCriterion;

  private final Provider<ShareController> shareController;

  /**
   * Only stores the providers. Arguments are matched by position, not by type, so the parameter
   * order here must match the order create passes them in.
   */
  public UserProfileFragment_MembersInjector(Provider<ToolbarController> toolbarController,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder,
      Provider<NavigationControllerProxy> navigationControllerProxy,
      Provider<PopupQueuePresenter> popupQueuePresenter, Provider<Integer> toolbarLayout,
      Provider<FragmentAppearedProvider> fragmentAppearedProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarController,
      Provider<DoubleBackPressedController> doubleBackPressedController,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterion,
      Provider<ProfileNavbarCriterion> profileNavbarCriterion,
      Provider<ProfileStorage> profileStorage, Provider<SnackHelper> snackHelper,
      Provider<NonContentSharePopupViewController> sharePopupViewController,
      Provider<ProfileAppBarController> profileAppBarController,
      Provider<ToolbarFlipperManager> toolbarFlipperManager,
      Provider<RootNavigationController> rootNavigationController,
      Provider<MemeExperienceCriterion> memeExperienceCriterion,
      Provider<UserInfoDefaultViewFactory> userInfoDefaultViewFactory,
      Provider<SnackHelper> snackHelperSecond,
      Provider<ProfileNativeSharingCriterion> profileNativeSharingCriterion,
      Provider<ShareController> shareController) {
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
    this.snackHelperSecond = snackHelperSecond;
    this.profileNativeSharingCriterion = profileNativeSharingCriterion;
    this.shareController = shareController;
  }

  /**
   * Static entry point for building the injector; it adds nothing beyond the constructor call. A
   * new dependency has to be added here, to the constructor, to the fields and to injectMembers
   * together, or the code will not compile or the field will never be set.
   */
  public static MembersInjector<UserProfileFragment> create(
      Provider<ToolbarController> toolbarController,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder,
      Provider<NavigationControllerProxy> navigationControllerProxy,
      Provider<PopupQueuePresenter> popupQueuePresenter, Provider<Integer> toolbarLayout,
      Provider<FragmentAppearedProvider> fragmentAppearedProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarController,
      Provider<DoubleBackPressedController> doubleBackPressedController,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterion,
      Provider<ProfileNavbarCriterion> profileNavbarCriterion,
      Provider<ProfileStorage> profileStorage, Provider<SnackHelper> snackHelper,
      Provider<NonContentSharePopupViewController> sharePopupViewController,
      Provider<ProfileAppBarController> profileAppBarController,
      Provider<ToolbarFlipperManager> toolbarFlipperManager,
      Provider<RootNavigationController> rootNavigationController,
      Provider<MemeExperienceCriterion> memeExperienceCriterion,
      Provider<UserInfoDefaultViewFactory> userInfoDefaultViewFactory,
      Provider<SnackHelper> snackHelperSecond,
      Provider<ProfileNativeSharingCriterion> profileNativeSharingCriterion,
      Provider<ShareController> shareController) {
    return new UserProfileFragment_MembersInjector(toolbarController, fragmentViewStatesHolder, navigationControllerProxy, popupQueuePresenter, toolbarLayout, fragmentAppearedProvider, menuBadgeToolbarController, doubleBackPressedController, verticalFeedBarrelCriterion, profileNavbarCriterion, profileStorage, snackHelper, sharePopupViewController, profileAppBarController, toolbarFlipperManager, rootNavigationController, memeExperienceCriterion, userInfoDefaultViewFactory, snackHelperSecond, profileNativeSharingCriterion, shareController);
  }

  /**
   * Resolves every provider and writes the values into instance in a fixed order: fields handled
   * by the ToolbarFragment, MenuFragment and ProfileBaseFragment injectors first, then this
   * class's own fields. If a get call throws, the fields assigned before it stay set and the later
   * ones keep their previous values, so a failed injection leaves the fragment partly filled.
   */
  @Override
  public void injectMembers(UserProfileFragment instance) {
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarController.get());
    ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolder.get());
    // Eight MenuFragment setters follow, including the toolbar layout Integer and the two
    // criteria; each receives the value from its own provider.
    MenuFragment_MembersInjector.injectNavigationControllerProxy(instance, navigationControllerProxy.get());
    MenuFragment_MembersInjector.injectPopupQueuePresenter(instance, popupQueuePresenter.get());
    MenuFragment_MembersInjector.injectToolbarLayout(instance, toolbarLayout.get());
    MenuFragment_MembersInjector.injectFragmentAppearedProvider(instance, fragmentAppearedProvider.get());
    MenuFragment_MembersInjector.injectMenuBadgeToolbarController(instance, menuBadgeToolbarController.get());
    MenuFragment_MembersInjector.injectDoubleBackPressedController(instance, doubleBackPressedController.get());
    MenuFragment_MembersInjector.injectVerticalFeedBarrelCriterion(instance, verticalFeedBarrelCriterion.get());
    MenuFragment_MembersInjector.injectProfileNavbarCriterion(instance, profileNavbarCriterion.get());
    // These two setters belong to ProfileBaseFragment; the snackHelper value here is distinct from
    // the snackHelperSecond value that injectMSnackHelper receives further down.
    ProfileBaseFragment_MembersInjector.injectProfileStorage(instance, profileStorage.get());
    ProfileBaseFragment_MembersInjector.injectSnackHelper(instance, snackHelper.get());
    // From here on the setters are declared in this class and write UserProfileFragment fields
    // directly, which requires those fields to be visible from this package.
    injectMSharePopupViewController(instance, sharePopupViewController.get());
    injectMProfileAppBarController(instance, profileAppBarController.get());
    injectMToolbarFlipperManager(instance, toolbarFlipperManager.get());
    injectMRootNavigationController(instance, rootNavigationController.get());
    injectMMemeExperienceCriterion(instance, memeExperienceCriterion.get());
    injectMUserInfoDefaultViewFactory(instance, userInfoDefaultViewFactory.get());
    // Uses snackHelperSecond, not snackHelper; the two providers are never interchanged in this
    // method.
    injectMSnackHelper(instance, snackHelperSecond.get());
    injectProfileNativeSharingCriterion(instance, profileNativeSharingCriterion.get());
    injectShareController(instance, shareController.get());
  }

  /**
   * Each static setter below assigns one field with no checks, so a null argument is stored as
   * null. The annotation string names the target field and has to change with any rename of that
   * field.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.UserProfileFragment.mMemeExperienceCriterion")
  public static void injectMMemeExperienceCriterion(UserProfileFragment instance,
      MemeExperienceCriterion mMemeExperienceCriterion) {
    instance.mMemeExperienceCriterion = mMemeExperienceCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.UserProfileFragment.mProfileAppBarController")
  public static void injectMProfileAppBarController(UserProfileFragment instance,
      ProfileAppBarController mProfileAppBarController) {
    instance.mProfileAppBarController = mProfileAppBarController;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.UserProfileFragment.mRootNavigationController")
  public static void injectMRootNavigationController(UserProfileFragment instance,
      RootNavigationController mRootNavigationController) {
    instance.mRootNavigationController = mRootNavigationController;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.UserProfileFragment.mSharePopupViewController")
  public static void injectMSharePopupViewController(UserProfileFragment instance,
      NonContentSharePopupViewController mSharePopupViewController) {
    instance.mSharePopupViewController = mSharePopupViewController;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.UserProfileFragment.mSnackHelper")
  public static void injectMSnackHelper(UserProfileFragment instance, SnackHelper mSnackHelper) {
    instance.mSnackHelper = mSnackHelper;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.UserProfileFragment.mToolbarFlipperManager")
  public static void injectMToolbarFlipperManager(UserProfileFragment instance,
      ToolbarFlipperManager mToolbarFlipperManager) {
    instance.mToolbarFlipperManager = mToolbarFlipperManager;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.UserProfileFragment.mUserInfoDefaultViewFactory")
  public static void injectMUserInfoDefaultViewFactory(UserProfileFragment instance,
      UserInfoDefaultViewFactory mUserInfoDefaultViewFactory) {
    instance.mUserInfoDefaultViewFactory = mUserInfoDefaultViewFactory;
  }

  /**
   * This setter and injectShareController target fields without the m prefix; every setter name
   * follows its field name exactly.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.UserProfileFragment.profileNativeSharingCriterion")
  public static void injectProfileNativeSharingCriterion(UserProfileFragment instance,
      ProfileNativeSharingCriterion profileNativeSharingCriterion) {
    instance.profileNativeSharingCriterion = profileNativeSharingCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.UserProfileFragment.shareController")
  public static void injectShareController(UserProfileFragment instance,
      ShareController shareController) {
    instance.shareController = shareController;
  }
}
