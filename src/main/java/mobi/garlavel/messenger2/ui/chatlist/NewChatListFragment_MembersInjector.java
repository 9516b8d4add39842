/*
 * Fills the injectable fields of a NewChatListFragment that has already been constructed.
 * injectMembers resolves ten providers with one get() each and writes the results in a fixed
 * order. Two fields go through the toolbar fragment injector, five through the menu fragment
 * injector, and the last three through the static setters declared here.
 * NewChatListFragment_Factory calls the same setters after constructing a fragment, so both paths
 * produce the same field values from the same providers. The injector holds no state apart from
 * its providers and can be applied to any number of fragments.
 */
package mobi.garlavel.messenger2.ui.chatlist;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion;
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion;
import mobi.garlavel.gallery.ab.ProfileNavbarCriterion;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.NewMenuFragment_MembersInjector;
import mobi.garlavel.main.toolbar.NewToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController;
import mobi.garlavel.popup.PopupQueuePresenter;

/**
 * Implements Dagger's MembersInjector, whose job is to populate an object that already exists
 * rather than to create one.
 */
@QualifierMetadata
@DaggerGenerated
public final class NewChatListFragment_MembersInjector implements MembersInjector<NewChatListFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

  private final Provider<PopupQueuePresenter> popupQueuePresenterProvider;

  private final Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsInMenuCriterionProvider;

  /**
   * Same type as newSectionNamesCriterionProvider. Only the argument position tells the two apart,
   * and this one goes to the menu-level setter.
   */
  private final Provider<NewSectionNamesCriterion> menuNewSectionNamesCriterionProvider;

  private final Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider;

  private final Provider<ChatListPresenter> chatListPresenterProvider;

  private final Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider;

  private final Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider;

  /**
   * Stores the providers as given, with no null checks and no calls to them yet.
   */
  public NewChatListFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<PopupQueuePresenter> popupQueuePresenterProvider,
      Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsInMenuCriterionProvider,
      Provider<NewSectionNamesCriterion> menuNewSectionNamesCriterionProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider,
      Provider<ChatListPresenter> chatListPresenterProvider,
      Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider,
      Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.navigationControllerProxyProvider = navigationControllerProxyProvider;
    this.popupQueuePresenterProvider = popupQueuePresenterProvider;
    this.featuredCollectiveTabsInMenuCriterionProvider = featuredCollectiveTabsInMenuCriterionProvider;
    this.menuNewSectionNamesCriterionProvider = menuNewSectionNamesCriterionProvider;
    this.menuBadgeToolbarControllerProvider = menuBadgeToolbarControllerProvider;
    this.chatListPresenterProvider = chatListPresenterProvider;
    this.newSectionNamesCriterionProvider = newSectionNamesCriterionProvider;
    this.profileNavbarCriterionProvider = profileNavbarCriterionProvider;
  }

  /**
   * The return type is the MembersInjector interface, so callers depend only on injectMembers and
   * not on this class's fields.
   */
  public static MembersInjector<NewChatListFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<PopupQueuePresenter> popupQueuePresenterProvider,
      Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsInMenuCriterionProvider,
      Provider<NewSectionNamesCriterion> menuNewSectionNamesCriterionProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider,
      Provider<ChatListPresenter> chatListPresenterProvider,
      Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider,
      Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider) {
    return new NewChatListFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, navigationControllerProxyProvider, popupQueuePresenterProvider, featuredCollectiveTabsInMenuCriterionProvider, menuNewSectionNamesCriterionProvider, menuBadgeToolbarControllerProvider, chatListPresenterProvider, newSectionNamesCriterionProvider, profileNavbarCriterionProvider);
  }

  @Override
  public void injectMembers(NewChatListFragment instance) {
    // Each call resolves every provider again and overwrites every field. Nothing checks whether
    // the fragment was injected before, so a repeated call replaces earlier values with fresh
    // provider results.
    NewToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    NewMenuFragment_MembersInjector.injectNavigationControllerProxy(instance, navigationControllerProxyProvider.get());
    NewMenuFragment_MembersInjector.injectPopupQueuePresenter(instance, popupQueuePresenterProvider.get());
    NewMenuFragment_MembersInjector.injectFeaturedCollectiveTabsInMenuCriterion(instance, featuredCollectiveTabsInMenuCriterionProvider.get());
    NewMenuFragment_MembersInjector.injectMNewSectionNamesCriterion(instance, menuNewSectionNamesCriterionProvider.get());
    NewMenuFragment_MembersInjector.injectMenuBadgeToolbarController(instance, menuBadgeToolbarControllerProvider.get());
    // The fragment's own fields are written last, after the fields owned by the toolbar and menu
    // injectors.
    injectPresenter(instance, chatListPresenterProvider.get());
    injectNewSectionNamesCriterion(instance, newSectionNamesCriterionProvider.get());
    injectProfileNavbarCriterion(instance, profileNavbarCriterionProvider.get());
  }

  /**
   * Assigns the field directly, so NewChatListFragment.newSectionNamesCriterion must stay
   * accessible from this package and cannot be private. The annotation string names the exact
   * field being written. No null check is made, so a null argument is stored as is.
   */
  @InjectedFieldSignature("mobi.garlavel.messenger2.ui.chatlist.NewChatListFragment.newSectionNamesCriterion")
  public static void injectNewSectionNamesCriterion(NewChatListFragment instance,
      NewSectionNamesCriterion newSectionNamesCriterion) {
    instance.newSectionNamesCriterion = newSectionNamesCriterion;
  }

  /**
   * Direct assignment of the presenter field. Any presenter already set is simply replaced, and
   * nothing is done with the previous value.
   */
  @InjectedFieldSignature("mobi.garlavel.messenger2.ui.chatlist.NewChatListFragment.presenter")
  public static void injectPresenter(NewChatListFragment instance, ChatListPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Direct assignment of the profile navbar criterion field. The same package-access rule as the
   * other setters applies.
   */
  @InjectedFieldSignature("mobi.garlavel.messenger2.ui.chatlist.NewChatListFragment.profileNavbarCriterion")
  public static void injectProfileNavbarCriterion(NewChatListFragment instance,
      ProfileNavbarCriterion profileNavbarCriterion) {
    instance.profileNavbarCriterion = profileNavbarCriterion;
  }
}
