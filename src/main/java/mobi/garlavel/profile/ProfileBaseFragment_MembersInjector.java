/*
 * Dagger members injector for ProfileBaseFragment. It holds one Provider per injected field across
 * the class hierarchy, and injectMembers writes a value from each provider into the fragment.
 * Fields declared in ToolbarFragment are set first through ToolbarFragment_MembersInjector, then
 * those of MenuFragment through MenuFragment_MembersInjector, and last the two fields declared in
 * ProfileBaseFragment through the static setters here. Constructing the injector resolves nothing;
 * providers are only asked for values when injectMembers runs, so one injector can serve several
 * fragment instances.
 */
package mobi.garlavel.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.gallery.ab.ProfileNavbarCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.main.FragmentAppearedProvider;
import mobi.garlavel.main.MenuFragment_MembersInjector;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController;
import mobi.garlavel.popup.PopupQueuePresenter;
import mobi.garlavel.util.DoubleBackPressedController;
import mobi.garlavel.util.SnackHelper;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileBaseFragment_MembersInjector implements MembersInjector<ProfileBaseFragment> {
  // Providers are only stored here. No get() is called until injectMembers, so constructing the
  // injector creates no dependencies.
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider;

  private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

  private final Provider<PopupQueuePresenter> popupQueuePresenterProvider;

  // Supplies the Integer passed to MenuFragment_MembersInjector.injectToolbarLayout.
  private final Provider<Integer> toolbarLayoutProvider;

  private final Provider<FragmentAppearedProvider> fragmentAppearedProvider;

  private final Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider;

  private final Provider<DoubleBackPressedController> doubleBackPressedControllerProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  private final Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider;

  // Source of ProfileBaseFragment.profileStorage. Whether each get() returns a new ProfileStorage
  // or a cached one depends on how the component binds it, not on this class.
  private final Provider<ProfileStorage> profileStorageProvider;

  private final Provider<SnackHelper> snackHelperProvider;

  public ProfileBaseFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<PopupQueuePresenter> popupQueuePresenterProvider,
      Provider<Integer> toolbarLayoutProvider,
      Provider<FragmentAppearedProvider> fragmentAppearedProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider,
      Provider<DoubleBackPressedController> doubleBackPressedControllerProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider,
      Provider<ProfileStorage> profileStorageProvider,
      Provider<SnackHelper> snackHelperProvider) {
    // Every provider is kept as given, with no null check or early resolution.
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.viewStatesHolderProvider = viewStatesHolderProvider;
    this.navigationControllerProxyProvider = navigationControllerProxyProvider;
    this.popupQueuePresenterProvider = popupQueuePresenterProvider;
    this.toolbarLayoutProvider = toolbarLayoutProvider;
    this.fragmentAppearedProvider = fragmentAppearedProvider;
    this.menuBadgeToolbarControllerProvider = menuBadgeToolbarControllerProvider;
    this.doubleBackPressedControllerProvider = doubleBackPressedControllerProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
    this.profileNavbarCriterionProvider = profileNavbarCriterionProvider;
    this.profileStorageProvider = profileStorageProvider;
    this.snackHelperProvider = snackHelperProvider;
  }

  // Static factory doing the same as the constructor, with the same parameter order.
  public static MembersInjector<ProfileBaseFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<PopupQueuePresenter> popupQueuePresenterProvider,
      Provider<Integer> toolbarLayoutProvider,
      Provider<FragmentAppearedProvider> fragmentAppearedProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider,
      Provider<DoubleBackPressedController> doubleBackPressedControllerProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider,
      Provider<ProfileStorage> profileStorageProvider,
      Provider<SnackHelper> snackHelperProvider) {
    return new ProfileBaseFragment_MembersInjector(toolbarControllerProvider, viewStatesHolderProvider, navigationControllerProxyProvider, popupQueuePresenterProvider, toolbarLayoutProvider, fragmentAppearedProvider, menuBadgeToolbarControllerProvider, doubleBackPressedControllerProvider, verticalFeedBarrelCriterionProvider, profileNavbarCriterionProvider, profileStorageProvider, snackHelperProvider);
  }

  @Override
  public void injectMembers(ProfileBaseFragment instance) {
    // Supertype fields are injected before subtype fields. Each provider's get() is called once
    // per injectMembers call.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, viewStatesHolderProvider.get());
    MenuFragment_MembersInjector.injectNavigationControllerProxy(instance, navigationControllerProxyProvider.get());
    MenuFragment_MembersInjector.injectPopupQueuePresenter(instance, popupQueuePresenterProvider.get());
    MenuFragment_MembersInjector.injectToolbarLayout(instance, toolbarLayoutProvider.get());
    MenuFragment_MembersInjector.injectFragmentAppearedProvider(instance, fragmentAppearedProvider.get());
    MenuFragment_MembersInjector.injectMenuBadgeToolbarController(instance, menuBadgeToolbarControllerProvider.get());
    MenuFragment_MembersInjector.injectDoubleBackPressedController(instance, doubleBackPressedControllerProvider.get());
    MenuFragment_MembersInjector.injectVerticalFeedBarrelCriterion(instance, verticalFeedBarrelCriterionProvider.get());
    MenuFragment_MembersInjector.injectProfileNavbarCriterion(instance, profileNavbarCriterionProvider.get());
    // The two fields declared in ProfileBaseFragment are set last, through the static setters
    // below.
    injectProfileStorage(instance, profileStorageProvider.get());
    injectSnackHelper(instance, snackHelperProvider.get());
  }

  // The annotation records the fully qualified field being set. The setter assigns the
  // package-private field directly, which works because this class sits in the same package as the
  // fragment.
  @InjectedFieldSignature("mobi.garlavel.profile.ProfileBaseFragment.profileStorage")
  public static void injectProfileStorage(ProfileBaseFragment instance,
      ProfileStorage mProfileStorage) {
    instance.profileStorage = mProfileStorage;
  }

  // Same pattern for snackHelper: a direct write to the package-private field of the given
  // instance.
  @InjectedFieldSignature("mobi.garlavel.profile.ProfileBaseFragment.snackHelper")
  public static void injectSnackHelper(ProfileBaseFragment instance, SnackHelper mSnackHelper) {
    instance.snackHelper = mSnackHelper;
  }
}
