/*
 * Assembles NewSectionNamesController from ten dependencies: the same set the featured collective
 * toolbar controller uses, plus an InnerEventsTracker, in a different order. get() resolves nine
 * providers at once, passes the TabsResourceProvider provider as a Lazy, and delegates to
 * newInstance, whose parameter order matches the controller constructor. create() builds the
 * factory from the ten providers. The factory stores only providers, never resolved values.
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

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.gallery.ChatToolbarController;
import mobi.garlavel.gallery.collective.ab.HideCollectiveCriterion;
import mobi.garlavel.gallery_new.ab.HideUnreadsCriterion;
import mobi.garlavel.interstitial.onbutton.main.OnButtonInsertRemoveItemStateController;
import mobi.garlavel.main.experiments.FeaturedTitleProvider;
import mobi.garlavel.main.menu.NotificationCounterManager;
import mobi.garlavel.main.toolbar.ToolbarMenuInteractions;

/**
 * No scope is recorded, so every get() call produces a distinct controller, built with the
 * Fragment the provider returns at that time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewSectionNamesController_Factory implements Factory<NewSectionNamesController> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<NotificationCounterManager> notificationCounterManagerProvider;

  private final Provider<ToolbarMenuInteractions> toolbarMenuInteractionsProvider;

  private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

  private final Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider;

  // This provider is sixth in constructor order, ahead of featuredTitleSourceProvider. In the
  // featured collective factory the tabs provider comes after the title source, so arguments
  // copied between the two must be reordered.
  private final Provider<TabsResourceProvider> tabsResourceProvider;

  // The field name says source while the type is FeaturedTitleProvider, and the same naming
  // carries into newInstance.
  private final Provider<FeaturedTitleProvider> featuredTitleSourceProvider;

  private final Provider<OnButtonInsertRemoveItemStateController> onButtonInsertRemoveItemStateControllerProvider;

  private final Provider<ChatToolbarController> chatToolbarControllerProvider;

  private final Provider<HideUnreadsCriterion> hideUnreadsCriterionProvider;

  public NewSectionNamesController_Factory(Provider<Fragment> fragmentProvider,
      Provider<NotificationCounterManager> notificationCounterManagerProvider,
      Provider<ToolbarMenuInteractions> toolbarMenuInteractionsProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider,
      Provider<TabsResourceProvider> tabsResourceProvider,
      Provider<FeaturedTitleProvider> featuredTitleSourceProvider,
      Provider<OnButtonInsertRemoveItemStateController> onButtonInsertRemoveItemStateControllerProvider,
      Provider<ChatToolbarController> chatToolbarControllerProvider,
      Provider<HideUnreadsCriterion> hideUnreadsCriterionProvider) {
    // Fields are set once here, in constructor order, and never reassigned, so one factory always
    // draws from the same providers.
    this.fragmentProvider = fragmentProvider;
    this.notificationCounterManagerProvider = notificationCounterManagerProvider;
    this.toolbarMenuInteractionsProvider = toolbarMenuInteractionsProvider;
    this.innerEventsTrackerProvider = innerEventsTrackerProvider;
    this.hideCollectiveCriterionProvider = hideCollectiveCriterionProvider;
    this.tabsResourceProvider = tabsResourceProvider;
    this.featuredTitleSourceProvider = featuredTitleSourceProvider;
    this.onButtonInsertRemoveItemStateControllerProvider = onButtonInsertRemoveItemStateControllerProvider;
    this.chatToolbarControllerProvider = chatToolbarControllerProvider;
    this.hideUnreadsCriterionProvider = hideUnreadsCriterionProvider;
  }

  @Override
  public NewSectionNamesController get() {
    // DoubleCheck.lazy turns the tabs resource provider into a Lazy that calls the provider at
    // most once, on its first get(), and returns the same object afterwards. Locking makes that
    // single call hold across threads. Each controller gets its own Lazy, so controllers from two
    // get() calls can end up with separate TabsResourceProvider objects unless that provider is
    // itself scoped. The other nine providers are called now, in argument order.
    return newInstance(fragmentProvider.get(), notificationCounterManagerProvider.get(), toolbarMenuInteractionsProvider.get(), innerEventsTrackerProvider.get(), hideCollectiveCriterionProvider.get(), DoubleCheck.lazy(tabsResourceProvider), featuredTitleSourceProvider.get(), onButtonInsertRemoveItemStateControllerProvider.get(), chatToolbarControllerProvider.get(), hideUnreadsCriterionProvider.get());
  }

  public static NewSectionNamesController_Factory create(Provider<Fragment> fragmentProvider,
      Provider<NotificationCounterManager> notificationCounterManagerProvider,
      Provider<ToolbarMenuInteractions> toolbarMenuInteractionsProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider,
      Provider<TabsResourceProvider> tabsResourceProvider,
      Provider<FeaturedTitleProvider> featuredTitleSourceProvider,
      Provider<OnButtonInsertRemoveItemStateController> onButtonInsertRemoveItemStateControllerProvider,
      Provider<ChatToolbarController> chatToolbarControllerProvider,
      Provider<HideUnreadsCriterion> hideUnreadsCriterionProvider) {
    return new NewSectionNamesController_Factory(fragmentProvider, notificationCounterManagerProvider, toolbarMenuInteractionsProvider, innerEventsTrackerProvider, hideCollectiveCriterionProvider, tabsResourceProvider, featuredTitleSourceProvider, onButtonInsertRemoveItemStateControllerProvider, chatToolbarControllerProvider, hideUnreadsCriterionProvider);
  }

  // Direct construction entry point. The tabs resource argument must already be a Lazy in sixth
  // position, matching what get() builds, and the remaining arguments are passed to the
  // constructor unchanged.
  public static NewSectionNamesController newInstance(Fragment fragment,
      NotificationCounterManager notificationCounterManager,
      ToolbarMenuInteractions toolbarMenuInteractions, InnerEventsTracker innerEventsTracker,
      HideCollectiveCriterion hideCollectiveCriterion,
      Lazy<TabsResourceProvider> tabsResourceProvider, FeaturedTitleProvider featuredTitleSource,
      OnButtonInsertRemoveItemStateController onButtonInsertRemoveItemStateController,
      ChatToolbarController chatToolbarController, HideUnreadsCriterion hideUnreadsCriterion) {
    return new NewSectionNamesController(fragment, notificationCounterManager, toolbarMenuInteractions, innerEventsTracker, hideCollectiveCriterion, tabsResourceProvider, featuredTitleSource, onButtonInsertRemoveItemStateController, chatToolbarController, hideUnreadsCriterion);
  }
}
