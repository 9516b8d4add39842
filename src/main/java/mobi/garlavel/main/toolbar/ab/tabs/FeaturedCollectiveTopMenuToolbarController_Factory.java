/*
 * Assembles FeaturedCollectiveTopMenuToolbarController from nine dependencies: a Fragment, the
 * notification counter manager, toolbar menu interactions, two hide criteria, an item state
 * controller, a featured title source, a chat toolbar controller and a TabsResourceProvider. get()
 * resolves eight of them at once, hands the ninth over as a Lazy, and then delegates to
 * newInstance, which calls the constructor with the arguments in the same order. create() builds
 * the factory from the nine providers. No resolved value or instance is cached here.
 */
package mobi.garlavel.main.toolbar.ab.tabs;

import androidx.fragment.app.Fragment;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.ChatToolbarController;
import mobi.garlavel.gallery.collective.ab.HideCollectiveCriterion;
import mobi.garlavel.gallery_new.ab.HideUnreadsCriterion;
import mobi.garlavel.interstitial.onbutton.main.OnButtonInsertRemoveItemStateController;
import mobi.garlavel.main.experiments.FeaturedTitleProvider;
import mobi.garlavel.main.menu.NotificationCounterManager;
import mobi.garlavel.main.toolbar.ToolbarMenuInteractions;

/**
 * Unscoped, so each get() builds a separate controller. Each controller receives the Fragment
 * instance that the provider returns at the moment get() runs.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeaturedCollectiveTopMenuToolbarController_Factory implements Factory<FeaturedCollectiveTopMenuToolbarController> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<NotificationCounterManager> notificationCounterManagerProvider;

  private final Provider<ToolbarMenuInteractions> toolbarMenuInteractionsProvider;

  private final Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider;

  private final Provider<OnButtonInsertRemoveItemStateController> onButtonInsertRemoveItemStateControllerProvider;

  // The field is named featuredTitleSourceProvider although it supplies FeaturedTitleProvider
  // values. The matching newInstance parameter is named featuredTitleSource.
  private final Provider<FeaturedTitleProvider> featuredTitleSourceProvider;

  // Unlike the other fields, get() never calls this provider directly. It is wrapped in a Lazy, so
  // TabsResourceProvider is only built when the controller first asks for it.
  private final Provider<TabsResourceProvider> tabsResourceProvider;

  private final Provider<ChatToolbarController> chatToolbarControllerProvider;

  private final Provider<HideUnreadsCriterion> hideUnreadsCriterionProvider;

  public FeaturedCollectiveTopMenuToolbarController_Factory(Provider<Fragment> fragmentProvider,
      Provider<NotificationCounterManager> notificationCounterManagerProvider,
      Provider<ToolbarMenuInteractions> toolbarMenuInteractionsProvider,
      Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider,
      Provider<OnButtonInsertRemoveItemStateController> onButtonInsertRemoveItemStateControllerProvider,
      Provider<FeaturedTitleProvider> featuredTitleSourceProvider,
      Provider<TabsResourceProvider> tabsResourceProvider,
      Provider<ChatToolbarController> chatToolbarControllerProvider,
      Provider<HideUnreadsCriterion> hideUnreadsCriterionProvider) {
    this.fragmentProvider = fragmentProvider;
    this.notificationCounterManagerProvider = notificationCounterManagerProvider;
    this.toolbarMenuInteractionsProvider = toolbarMenuInteractionsProvider;
    this.hideCollectiveCriterionProvider = hideCollectiveCriterionProvider;
    this.onButtonInsertRemoveItemStateControllerProvider = onButtonInsertRemoveItemStateControllerProvider;
    this.featuredTitleSourceProvider = featuredTitleSourceProvider;
    this.tabsResourceProvider = tabsResourceProvider;
    this.chatToolbarControllerProvider = chatToolbarControllerProvider;
    this.hideUnreadsCriterionProvider = hideUnreadsCriterionProvider;
  }

  @Override
  public FeaturedCollectiveTopMenuToolbarController get() {
    // DoubleCheck.lazy wraps tabsResourceProvider so that its get() runs at most once, on the
    // first Lazy.get(), and later calls return that same object under double-checked locking. A
    // new Lazy is made for each controller, so each controller resolves its own
    // TabsResourceProvider the first time it needs one. The other eight values are resolved right
    // now, left to right.
    return newInstance(fragmentProvider.get(), notificationCounterManagerProvider.get(), toolbarMenuInteractionsProvider.get(), hideCollectiveCriterionProvider.get(), onButtonInsertRemoveItemStateControllerProvider.get(), featuredTitleSourceProvider.get(), DoubleCheck.lazy(tabsResourceProvider), chatToolbarControllerProvider.get(), hideUnreadsCriterionProvider.get());
  }

  public static FeaturedCollectiveTopMenuToolbarController_Factory create(
      Provider<Fragment> fragmentProvider,
      Provider<NotificationCounterManager> notificationCounterManagerProvider,
      Provider<ToolbarMenuInteractions> toolbarMenuInteractionsProvider,
      Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider,
      Provider<OnButtonInsertRemoveItemStateController> onButtonInsertRemoveItemStateControllerProvider,
      Provider<FeaturedTitleProvider> featuredTitleSourceProvider,
      Provider<TabsResourceProvider> tabsResourceProvider,
      Provider<ChatToolbarController> chatToolbarControllerProvider,
      Provider<HideUnreadsCriterion> hideUnreadsCriterionProvider) {
    return new FeaturedCollectiveTopMenuToolbarController_Factory(fragmentProvider, notificationCounterManagerProvider, toolbarMenuInteractionsProvider, hideCollectiveCriterionProvider, onButtonInsertRemoveItemStateControllerProvider, featuredTitleSourceProvider, tabsResourceProvider, chatToolbarControllerProvider, hideUnreadsCriterionProvider);
  }

  // The tabs resource argument is a Lazy<TabsResourceProvider> in seventh position, so callers
  // using this method directly must pass a Lazy, as get() does with DoubleCheck.lazy.
  public static FeaturedCollectiveTopMenuToolbarController newInstance(Fragment fragment,
      NotificationCounterManager notificationCounterManager,
      ToolbarMenuInteractions toolbarMenuInteractions,
      HideCollectiveCriterion hideCollectiveCriterion,
      OnButtonInsertRemoveItemStateController onButtonInsertRemoveItemStateController,
      FeaturedTitleProvider featuredTitleSource, Lazy<TabsResourceProvider> tabsResourceProvider,
      ChatToolbarController chatToolbarController, HideUnreadsCriterion hideUnreadsCriterion) {
    return new FeaturedCollectiveTopMenuToolbarController(fragment, notificationCounterManager, toolbarMenuInteractions, hideCollectiveCriterion, onButtonInsertRemoveItemStateController, featuredTitleSource, tabsResourceProvider, chatToolbarController, hideUnreadsCriterion);
  }
}
