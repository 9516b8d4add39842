/*
 * Supplies RecommendedToolbarController objects through Dagger's Factory interface. The factory
 * holds one provider per constructor argument. get asks each provider for a value and passes the
 * seven values to newInstance, which calls the constructor in the same order. create builds the
 * factory from providers, and newInstance builds a controller directly when the arguments are
 * already at hand. The scope metadata names no scope, so nothing here caches the controller.
 */
package mobi.garlavel.gallery.recommended;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.gallery.ChatToolbarController;
import mobi.garlavel.gallery.unreadprogress.recommended.FakeUnreadCriterion;
import mobi.garlavel.main.menu.NotificationCounterManager;
import mobi.garlavel.main.toolbar.ToolbarMenuInteractions;
import mobi.garlavel.search.explore.ExploreMainPageCriterion;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendedToolbarController_Factory implements Factory<RecommendedToolbarController> {
  /**
   * Holds the fragment the controller is built for; like every other provider field here, it is
   * read again on each get call.
   */
  private final Provider<Fragment> fragmentProvider;

  private final Provider<ToolbarMenuInteractions> toolbarMenuInteractionsProvider;

  private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

  private final Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider;

  private final Provider<FakeUnreadCriterion> fakeUnreadCriterionProvider;

  private final Provider<NotificationCounterManager> notificationCounterManagerProvider;

  private final Provider<ChatToolbarController> chatToolbarControllerProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory builds no
   * dependency.
   */
  public RecommendedToolbarController_Factory(Provider<Fragment> fragmentProvider,
      Provider<ToolbarMenuInteractions> toolbarMenuInteractionsProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider,
      Provider<FakeUnreadCriterion> fakeUnreadCriterionProvider,
      Provider<NotificationCounterManager> notificationCounterManagerProvider,
      Provider<ChatToolbarController> chatToolbarControllerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.toolbarMenuInteractionsProvider = toolbarMenuInteractionsProvider;
    this.innerEventsTrackerProvider = innerEventsTrackerProvider;
    this.exploreMainPageCriterionProvider = exploreMainPageCriterionProvider;
    this.fakeUnreadCriterionProvider = fakeUnreadCriterionProvider;
    this.notificationCounterManagerProvider = notificationCounterManagerProvider;
    this.chatToolbarControllerProvider = chatToolbarControllerProvider;
  }

  /**
   * The providers are called left to right in constructor-argument order. A provider that throws
   * stops the build before the controller's constructor runs. Each call yields a new controller.
   */
  @Override
  public RecommendedToolbarController get() {
    return newInstance(fragmentProvider.get(), toolbarMenuInteractionsProvider.get(), innerEventsTrackerProvider.get(), exploreMainPageCriterionProvider.get(), fakeUnreadCriterionProvider.get(), notificationCounterManagerProvider.get(), chatToolbarControllerProvider.get());
  }

  /**
   * Does the same as the constructor. The argument order must match newInstance, because get
   * passes the provider results on by position.
   */
  public static RecommendedToolbarController_Factory create(Provider<Fragment> fragmentProvider,
      Provider<ToolbarMenuInteractions> toolbarMenuInteractionsProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<ExploreMainPageCriterion> exploreMainPageCriterionProvider,
      Provider<FakeUnreadCriterion> fakeUnreadCriterionProvider,
      Provider<NotificationCounterManager> notificationCounterManagerProvider,
      Provider<ChatToolbarController> chatToolbarControllerProvider) {
    return new RecommendedToolbarController_Factory(fragmentProvider, toolbarMenuInteractionsProvider, innerEventsTrackerProvider, exploreMainPageCriterionProvider, fakeUnreadCriterionProvider, notificationCounterManagerProvider, chatToolbarControllerProvider);
  }

  /**
   * Skips the providers and builds a controller from objects the caller already holds. The
   * arguments follow the RecommendedToolbarController constructor's order.
   */
  public static RecommendedToolbarController newInstance(Fragment fragment,
      ToolbarMenuInteractions toolbarMenuInteractions, InnerEventsTracker innerEventsTracker,
      ExploreMainPageCriterion exploreMainPageCriterion,
      FakeUnreadCriterion fakeUnreadCriterion,
      NotificationCounterManager notificationCounterManager,
      ChatToolbarController chatToolbarController) {
    return new RecommendedToolbarController(fragment, toolbarMenuInteractions, innerEventsTracker, exploreMainPageCriterion, fakeUnreadCriterion, notificationCounterManager, chatToolbarController);
  }
}
