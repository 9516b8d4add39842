package mobi.garlavel.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.gallery.ab.ProfileNavbarCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController;
import mobi.garlavel.popup.PopupQueuePresenter;
import mobi.garlavel.util.DoubleBackPressedController;

/**
 * Fills MenuFragment fields, including the two declared in ToolbarFragment, which are set through
 * ToolbarFragment's own injector.
 */
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider;

  private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

  private final Provider<PopupQueuePresenter> popupQueuePresenterProvider;

  private final Provider<Integer> toolbarLayoutProvider;

  private final Provider<FragmentAppearedProvider> fragmentAppearedProviderProvider;

  private final Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider;

  private final Provider<DoubleBackPressedController> doubleBackPressedControllerProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  private final Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider;

  public MenuFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<PopupQueuePresenter> popupQueuePresenterProvider,
      Provider<Integer> toolbarLayoutProvider,
      Provider<FragmentAppearedProvider> fragmentAppearedProviderProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider,
      Provider<DoubleBackPressedController> doubleBackPressedControllerProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.viewStatesHolderProvider = viewStatesHolderProvider;
    this.navigationControllerProxyProvider = navigationControllerProxyProvider;
    this.popupQueuePresenterProvider = popupQueuePresenterProvider;
    this.toolbarLayoutProvider = toolbarLayoutProvider;
    this.fragmentAppearedProviderProvider = fragmentAppearedProviderProvider;
    this.menuBadgeToolbarControllerProvider = menuBadgeToolbarControllerProvider;
    this.doubleBackPressedControllerProvider = doubleBackPressedControllerProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
    this.profileNavbarCriterionProvider = profileNavbarCriterionProvider;
  }

  /**
   * No null check on instance; a null fragment fails at the first assignment. Each provider's
   * get() runs once per call, so unscoped bindings give every injected fragment its own object.
   */
  @Override
  public void injectMembers(MenuFragment instance) {
    // ToolbarFragment's fields are injected before MenuFragment's own. No field setter reads
    // another field, so the order only matters if a setter comes to depend on one.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, viewStatesHolderProvider.get());
    injectMNavigationControllerProxy(instance, navigationControllerProxyProvider.get());
    injectMPopupQueuePresenter(instance, popupQueuePresenterProvider.get());
    // An int cannot hold null, so the toolbar layout binding must always yield a value.
    injectMToolbarLayout(instance, toolbarLayoutProvider.get());
    injectMFragmentAppearedProvider(instance, fragmentAppearedProviderProvider.get());
    injectMMenuBadgeToolbarController(instance, menuBadgeToolbarControllerProvider.get());
    injectMDoubleBackPressedController(instance, doubleBackPressedControllerProvider.get());
    injectMVerticalFeedBarrelCriterion(instance, verticalFeedBarrelCriterionProvider.get());
    injectMProfileNavbarCriterion(instance, profileNavbarCriterionProvider.get());
  }

  /**
   * Returns the same object the constructor would, typed as the MembersInjector interface.
   */
  public static MembersInjector<MenuFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<PopupQueuePresenter> popupQueuePresenterProvider,
      Provider<Integer> toolbarLayoutProvider,
      Provider<FragmentAppearedProvider> fragmentAppearedProviderProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider,
      Provider<DoubleBackPressedController> doubleBackPressedControllerProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider) {
    return new MenuFragment_MembersInjector(toolbarControllerProvider, viewStatesHolderProvider, navigationControllerProxyProvider, popupQueuePresenterProvider, toolbarLayoutProvider, fragmentAppearedProviderProvider, menuBadgeToolbarControllerProvider, doubleBackPressedControllerProvider, verticalFeedBarrelCriterionProvider, profileNavbarCriterionProvider);
  }

  /**
   * These setters assign fields directly, so the fields must stay visible to package
   * mobi.garlavel.main. The assignment target, not the signature string, decides which field is
   * written.
   */
  @InjectedFieldSignature("mobi.garlavel.main.MenuFragment.mDoubleBackPressedController")
  public static void injectMDoubleBackPressedController(MenuFragment instance,
      DoubleBackPressedController mDoubleBackPressedController) {
    instance.doubleBackPressedController = mDoubleBackPressedController;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuFragment.mFragmentAppearedProvider")
  public static void injectMFragmentAppearedProvider(MenuFragment instance,
      FragmentAppearedProvider mFragmentAppearedProvider) {
    instance.fragmentAppearedProvider = mFragmentAppearedProvider;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuFragment.mMenuBadgeToolbarController")
  public static void injectMMenuBadgeToolbarController(MenuFragment instance,
      MenuBadgeToolbarController mMenuBadgeToolbarController) {
    instance.menuBadgeToolbarController = mMenuBadgeToolbarController;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuFragment.mNavigationControllerProxy")
  public static void injectMNavigationControllerProxy(MenuFragment instance,
      NavigationControllerProxy mNavigationControllerProxy) {
    instance.navigationControllerProxy = mNavigationControllerProxy;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuFragment.mPopupQueuePresenter")
  public static void injectMPopupQueuePresenter(MenuFragment instance,
      PopupQueuePresenter mPopupQueuePresenter) {
    instance.popupQueuePresenter = mPopupQueuePresenter;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuFragment.mProfileNavbarCriterion")
  public static void injectMProfileNavbarCriterion(MenuFragment instance,
      ProfileNavbarCriterion mProfileNavbarCriterion) {
    instance.profileNavbarCriterion = mProfileNavbarCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuFragment.mToolbarLayout")
  @Named("toolbarLayout")
  public static void injectMToolbarLayout(MenuFragment instance, int mToolbarLayout) {
    instance.toolbarLayout = mToolbarLayout;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuFragment.mVerticalFeedBarrelCriterion")
  public static void injectMVerticalFeedBarrelCriterion(MenuFragment instance,
      VerticalFeedBarrelCriterion mVerticalFeedBarrelCriterion) {
    instance.verticalFeedBarrelCriterion = mVerticalFeedBarrelCriterion;
  }
}
