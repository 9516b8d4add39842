/*
 * Builds NewChatListFragment objects for Dagger in two stages. newInstance calls the fragment's
 * no-argument constructor, and get() then fills ten dependencies by field injection rather than
 * through the constructor. The stored providers are resolved only inside get(), with one call
 * each, so every get() gives a new fragment holding whatever each provider returns at that moment.
 * The injection steps reuse static setters from the toolbar and menu fragment injectors and from
 * NewChatListFragment_MembersInjector. They repeat the sequence that
 * NewChatListFragment_MembersInjector.injectMembers applies to fragments constructed elsewhere, so
 * the two lists need to change together.
 */
package mobi.garlavel.messenger2.ui.chatlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewChatListFragment_Factory implements Factory<NewChatListFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

  private final Provider<PopupQueuePresenter> popupQueuePresenterProvider;

  private final Provider<FeaturedCollectiveTabsInMenuCriterion> featuredCollectiveTabsInMenuCriterionProvider;

  /**
   * Two providers share the type NewSectionNamesCriterion. This one feeds the setter
   * injectMNewSectionNamesCriterion, and newSectionNamesCriterionProvider feeds the fragment's own
   * field. Swapping them in a constructor or create call would still compile but would wire each
   * field from the wrong provider.
   */
  private final Provider<NewSectionNamesCriterion> menuNewSectionNamesCriterionProvider;

  private final Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider;

  /**
   * Called once per get(). If this is a ChatListPresenter_Factory, each fragment receives its own
   * presenter.
   */
  private final Provider<ChatListPresenter> chatListPresenterProvider;

  private final Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider;

  private final Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider;

  /**
   * Only stores the ten providers. No dependency is requested until get() runs.
   */
  public NewChatListFragment_Factory(Provider<ToolbarController> toolbarControllerProvider,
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

  @Override
  public NewChatListFragment get() {
    // The fragment exists before any dependency is set, so none of the values below is in place
    // while its constructor runs.
    NewChatListFragment instance = newInstance();
    // Fields handled by the toolbar and menu fragment injectors are filled first, then the three
    // chat-list fields. If a provider throws partway through, get() returns nothing and the partly
    // filled fragment is discarded.
    NewToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    NewMenuFragment_MembersInjector.injectNavigationControllerProxy(instance, navigationControllerProxyProvider.get());
    NewMenuFragment_MembersInjector.injectPopupQueuePresenter(instance, popupQueuePresenterProvider.get());
    NewMenuFragment_MembersInjector.injectFeaturedCollectiveTabsInMenuCriterion(instance, featuredCollectiveTabsInMenuCriterionProvider.get());
    NewMenuFragment_MembersInjector.injectMNewSectionNamesCriterion(instance, menuNewSectionNamesCriterionProvider.get());
    NewMenuFragment_MembersInjector.injectMenuBadgeToolbarController(instance, menuBadgeToolbarControllerProvider.get());
    // The chat list's own fields are written through the static setters of
    // NewChatListFragment_MembersInjector, so any change to how these fields are assigned is made
    // in one place.
    NewChatListFragment_MembersInjector.injectPresenter(instance, chatListPresenterProvider.get());
    NewChatListFragment_MembersInjector.injectNewSectionNamesCriterion(instance, newSectionNamesCriterionProvider.get());
    NewChatListFragment_MembersInjector.injectProfileNavbarCriterion(instance, profileNavbarCriterionProvider.get());
    return instance;
  }

  public static NewChatListFragment_Factory create(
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
    return new NewChatListFragment_Factory(toolbarControllerProvider, fragmentViewStatesHolderProvider, navigationControllerProxyProvider, popupQueuePresenterProvider, featuredCollectiveTabsInMenuCriterionProvider, menuNewSectionNamesCriterionProvider, menuBadgeToolbarControllerProvider, chatListPresenterProvider, newSectionNamesCriterionProvider, profileNavbarCriterionProvider);
  }

  /**
   * Only calls the constructor. A fragment obtained this way has no dependencies until
   * injectMembers or the static setters are applied to it.
   */
  public static NewChatListFragment newInstance() {
    return new NewChatListFragment();
  }
}
