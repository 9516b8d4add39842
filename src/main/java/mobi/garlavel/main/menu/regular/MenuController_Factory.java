/*
 * Supplies MenuController instances to Dagger from fifteen providers, one per constructor
 * parameter. get fetches thirteen of them immediately but wraps the view holder and studio
 * interactor providers in DoubleCheck.lazy, so those two are built only on first use and then
 * reused by that Lazy. create only stores the providers, and newInstance is the single place that
 * calls the MenuController constructor, so its argument order must track that constructor. The
 * factory caches nothing itself; each get builds a fresh controller.
 */
package mobi.garlavel.main.menu.regular;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.gallery.cache.CurrentMenuItemProvider;
import mobi.garlavel.gallery.cache.MenuCacheRepository;
import mobi.garlavel.gallery.recommended.RootMenuItemProvider;
import mobi.garlavel.interstitial.AdOnStartManager;
import mobi.garlavel.interstitial.onbutton.main.OnButtonInsertRemoveItemStateController;
import mobi.garlavel.main.menu.IssueTimeController;
import mobi.garlavel.main.menu.MenuActionsDirector;
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate;
import mobi.garlavel.main.menu.StatsMenuActionListener;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater;
import mobi.garlavel.studio.OpenStudioInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
public final class MenuController_Factory implements Factory<MenuController> {
  /**
   * One field per constructor parameter, kept in the same order and read only inside get.
   */
  private final Provider<NotificationCounterManagerDelegate> notificationCounterManagerProvider;

  private final Provider<UnreadCountMessagesUpdater> unreadCountUpdaterProvider;

  private final Provider<IssueTimeController> issueTimeControllerProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  private final Provider<MenuCacheRepository> menuCacheRepositoryProvider;

  private final Provider<MenuActionsDirector> menuActionsDirectorProvider;

  private final Provider<StatsMenuActionListener> statsActionListenerProvider;

  private final Provider<CurrentMenuItemProvider> currentMenuItemProviderProvider;

  /**
   * Kept as a plain Provider and wrapped anew in each get, so every controller gets its own Lazy
   * and therefore its own memoized view holder.
   */
  private final Provider<MenuViewHolder> viewHolderProvider;

  private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

  private final Provider<RootMenuItemProvider> rootMenuItemProviderProvider;

  /**
   * Feeds the constructor parameter that MenuController stores as interstitialStateController.
   */
  private final Provider<OnButtonInsertRemoveItemStateController> onButtonStateControllerProvider;

  private final Provider<AdOnStartManager> adOnStartManagerProvider;

  private final Provider<MenuControllerInterstitial> interstitialControllerProvider;

  /**
   * Also wrapped lazily, so the studio interactor is built only when the add-meme action first
   * asks for it.
   */
  private final Provider<OpenStudioInteractor> openStudioInteractorProvider;

  public MenuController_Factory(
      Provider<NotificationCounterManagerDelegate> notificationCounterManagerProvider,
      Provider<UnreadCountMessagesUpdater> unreadCountUpdaterProvider,
      Provider<IssueTimeController> issueTimeControllerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<MenuCacheRepository> menuCacheRepositoryProvider,
      Provider<MenuActionsDirector> menuActionsDirectorProvider,
      Provider<StatsMenuActionListener> statsActionListenerProvider,
      Provider<CurrentMenuItemProvider> currentMenuItemProviderProvider,
      Provider<MenuViewHolder> viewHolderProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<RootMenuItemProvider> rootMenuItemProviderProvider,
      Provider<OnButtonInsertRemoveItemStateController> onButtonStateControllerProvider,
      Provider<AdOnStartManager> adOnStartManagerProvider,
      Provider<MenuControllerInterstitial> interstitialControllerProvider,
      Provider<OpenStudioInteractor> openStudioInteractorProvider) {
    this.notificationCounterManagerProvider = notificationCounterManagerProvider;
    this.unreadCountUpdaterProvider = unreadCountUpdaterProvider;
    this.issueTimeControllerProvider = issueTimeControllerProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
    this.menuCacheRepositoryProvider = menuCacheRepositoryProvider;
    this.menuActionsDirectorProvider = menuActionsDirectorProvider;
    this.statsActionListenerProvider = statsActionListenerProvider;
    this.currentMenuItemProviderProvider = currentMenuItemProviderProvider;
    this.viewHolderProvider = viewHolderProvider;
    this.innerEventsTrackerProvider = innerEventsTrackerProvider;
    this.rootMenuItemProviderProvider = rootMenuItemProviderProvider;
    this.onButtonStateControllerProvider = onButtonStateControllerProvider;
    this.adOnStartManagerProvider = adOnStartManagerProvider;
    this.interstitialControllerProvider = interstitialControllerProvider;
    this.openStudioInteractorProvider = openStudioInteractorProvider;
  }

  @Override
  public MenuController get() {
    // Because the MenuController constructor calls rootMenuItemProvider at once, the root item is
    // fixed when this get runs; all other providers are fetched here too, in constructor order.
    return newInstance(notificationCounterManagerProvider.get(), unreadCountUpdaterProvider.get(), issueTimeControllerProvider.get(), rootNavigationControllerProvider.get(), menuCacheRepositoryProvider.get(), menuActionsDirectorProvider.get(), statsActionListenerProvider.get(), currentMenuItemProviderProvider.get(), DoubleCheck.lazy(viewHolderProvider), innerEventsTrackerProvider.get(), rootMenuItemProviderProvider.get(), onButtonStateControllerProvider.get(), adOnStartManagerProvider.get(), interstitialControllerProvider.get(), DoubleCheck.lazy(openStudioInteractorProvider));
  }

  /**
   * Only wraps the providers; nothing is fetched until get is called.
   */
  public static MenuController_Factory create(
      Provider<NotificationCounterManagerDelegate> notificationCounterManagerProvider,
      Provider<UnreadCountMessagesUpdater> unreadCountUpdaterProvider,
      Provider<IssueTimeController> issueTimeControllerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<MenuCacheRepository> menuCacheRepositoryProvider,
      Provider<MenuActionsDirector> menuActionsDirectorProvider,
      Provider<StatsMenuActionListener> statsActionListenerProvider,
      Provider<CurrentMenuItemProvider> currentMenuItemProviderProvider,
      Provider<MenuViewHolder> viewHolderProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<RootMenuItemProvider> rootMenuItemProviderProvider,
      Provider<OnButtonInsertRemoveItemStateController> onButtonStateControllerProvider,
      Provider<AdOnStartManager> adOnStartManagerProvider,
      Provider<MenuControllerInterstitial> interstitialControllerProvider,
      Provider<OpenStudioInteractor> openStudioInteractorProvider) {
    return new MenuController_Factory(notificationCounterManagerProvider, unreadCountUpdaterProvider, issueTimeControllerProvider, rootNavigationControllerProvider, menuCacheRepositoryProvider, menuActionsDirectorProvider, statsActionListenerProvider, currentMenuItemProviderProvider, viewHolderProvider, innerEventsTrackerProvider, rootMenuItemProviderProvider, onButtonStateControllerProvider, adOnStartManagerProvider, interstitialControllerProvider, openStudioInteractorProvider);
  }

  /**
   * Builds a controller from ready instances, so callers supply their own Lazy wrappers for the
   * view holder and studio interactor.
   */
  public static MenuController newInstance(
      NotificationCounterManagerDelegate notificationCounterManager,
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
      OnButtonInsertRemoveItemStateController onButtonStateController,
      AdOnStartManager adOnStartManager,
      MenuControllerInterstitial interstitialController,
      Lazy<OpenStudioInteractor> openStudioLazy) {
    // Arguments are positional and must follow the MenuController constructor exactly.
    return new MenuController(notificationCounterManager, unreadCountUpdater, issueTimeController, rootNavigationController, menuCacheRepository, menuActionsDirector, statsActionListener, currentMenuItemProvider, viewHolderLazy, innerEventsTracker, rootMenuItemProvider, onButtonStateController, adOnStartManager, interstitialController, openStudioLazy);
  }
}
