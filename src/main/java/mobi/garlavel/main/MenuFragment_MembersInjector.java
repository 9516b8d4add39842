/*
 * Dagger members injector that fills every @Inject field of MenuFragment, including the two
 * inherited from ToolbarFragment. It keeps one Provider per field. injectMembers calls each
 * provider once and passes the value to a public static setter, so other generated code can call
 * the setters directly. Superclass fields are written first through
 * ToolbarFragment_MembersInjector, then this class's own fields. menuController has no provider
 * because MenuFragment fills it itself in onCreate.
 */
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

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  /**
   * Providers for ToolbarFragment's fields. Their values go through
   * ToolbarFragment_MembersInjector, not through setters in this class.
   */
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider;

  private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

  private final Provider<PopupQueuePresenter> popupQueuePresenterProvider;

  /**
   * Boxed layout resource id. Unboxing in injectMembers throws NullPointerException if this
   * provider returns null.
   */
  private final Provider<Integer> toolbarLayoutProvider;

  private final Provider<FragmentAppearedProvider> fragmentAppearedProviderProvider;

  private final Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider;

  private final Provider<DoubleBackPressedController> doubleBackPressedControllerProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  private final Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider;

  /**
   * Stores the providers without calling them; no value is resolved until injectMembers runs.
   */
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

  @Override
  public void injectMembers(MenuFragment instance) {
    // Each get() resolves a value per injection, so unscoped bindings give every injected fragment
    // its own objects.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, viewStatesHolderProvider.get());
    injectNavigationControllerProxy(instance, navigationControllerProxyProvider.get());
    injectPopupQueuePresenter(instance, popupQueuePresenterProvider.get());
    // The Integer is auto-unboxed to int for the setter parameter.
    injectToolbarLayout(instance, toolbarLayoutProvider.get());
    injectFragmentAppearedProvider(instance, fragmentAppearedProviderProvider.get());
    injectMenuBadgeToolbarController(instance, menuBadgeToolbarControllerProvider.get());
    injectDoubleBackPressedController(instance, doubleBackPressedControllerProvider.get());
    injectVerticalFeedBarrelCriterion(instance, verticalFeedBarrelCriterionProvider.get());
    // The order of these setters does not matter: each writes a distinct field and none reads
    // another.
    injectProfileNavbarCriterion(instance, profileNavbarCriterionProvider.get());
  }

  /**
   * Returns a fresh injector on each call; the providers are shared, not copied.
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
  @InjectedFieldSignature("mobi.garlavel.main.MenuFragment.doubleBackPressedController")
  public static void injectDoubleBackPressedController(MenuFragment instance,
      DoubleBackPressedController mDoubleBackPressedController) {
    // MenuFragment.onBackPressed consults this controller first on every back press.
    instance.doubleBackPressedController = mDoubleBackPressedController;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuFragment.fragmentAppearedProvider")
  public static void injectFragmentAppearedProvider(MenuFragment instance,
      FragmentAppearedProvider mFragmentAppearedProvider) {
    // Receives the appeared flag from MenuFragment.onAppearedChanged2 after the base class has
    // handled it.
    instance.fragmentAppearedProvider = mFragmentAppearedProvider;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuFragment.menuBadgeToolbarController")
  public static void injectMenuBadgeToolbarController(MenuFragment instance,
      MenuBadgeToolbarController mMenuBadgeToolbarController) {
    // The controller set here is added as a toolbar extension each time MenuFragment builds its
    // default decoration.
    instance.menuBadgeToolbarController = mMenuBadgeToolbarController;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuFragment.navigationControllerProxy")
  public static void injectNavigationControllerProxy(MenuFragment instance,
      NavigationControllerProxy mNavigationControllerProxy) {
    // navigationControllerProxy is protected in MenuFragment, and this same-package write relies
    // on the package access that protected grants.
    instance.navigationControllerProxy = mNavigationControllerProxy;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuFragment.popupQueuePresenter")
  public static void injectPopupQueuePresenter(MenuFragment instance,
      PopupQueuePresenter mPopupQueuePresenter) {
    // If this runs again after onViewCreated, onDestroyView detaches only the new presenter and
    // the one attached earlier stays attached.
    instance.popupQueuePresenter = mPopupQueuePresenter;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuFragment.profileNavbarCriterion")
  public static void injectProfileNavbarCriterion(MenuFragment instance,
      ProfileNavbarCriterion mProfileNavbarCriterion) {
    // getDefaultToolbarDecoration reads the criterion stored here on every call to decide whether
    // to apply the 214 opacity.
    instance.profileNavbarCriterion = mProfileNavbarCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuFragment.toolbarLayout")
  @Named("toolbarLayout")
  public static void injectToolbarLayout(MenuFragment instance, int mToolbarLayout) {
    // Writes the layout id as a primitive int, matching the field's type, so the fragment holds no
    // boxed value.
    instance.toolbarLayout = mToolbarLayout;
  }

  @InjectedFieldSignature("mobi.garlavel.main.MenuFragment.verticalFeedBarrelCriterion")
  public static void injectVerticalFeedBarrelCriterion(MenuFragment instance,
      VerticalFeedBarrelCriterion mVerticalFeedBarrelCriterion) {
    // applyToolbarColor reads this each time it runs, so the criterion is checked when the
    // decoration is built, not at injection.
    instance.verticalFeedBarrelCriterion = mVerticalFeedBarrelCriterion;
  }
}
