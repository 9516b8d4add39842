/*
 * Builds UserPageSwipeListener objects for Dagger from two providers, deferring the view model
 * while resolving the events tracker at once. create stores the providers in a factory whose get
 * runs per request, and newInstance does the construction, callable directly with ready
 * dependencies.
 */
package mobi.garlavel.explore2.ui.fragment.tabs.viewpager.pagechangelistener;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.explore2.ui.fragment.tabs.viewmodel.ExploreTwoTabsViewModel;

/**
 * Empty scope metadata records no scope, so each get produces a separate listener.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPageSwipeListener_Factory implements Factory<UserPageSwipeListener> {
  private final Provider<ExploreTwoTabsViewModel> exploreTwoTabsViewModelProvider;

  private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

  public UserPageSwipeListener_Factory(
      Provider<ExploreTwoTabsViewModel> exploreTwoTabsViewModelProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider) {
    this.exploreTwoTabsViewModelProvider = exploreTwoTabsViewModelProvider;
    this.innerEventsTrackerProvider = innerEventsTrackerProvider;
  }

  @Override
  public UserPageSwipeListener get() {
    // DoubleCheck.lazy fetches the view model only on the listener's first Lazy.get and reuses it;
    // a fresh wrapper per call means listeners never share that memoized value.
    return newInstance(DoubleCheck.lazy(exploreTwoTabsViewModelProvider), innerEventsTrackerProvider.get());
  }

  public static UserPageSwipeListener_Factory create(
      Provider<ExploreTwoTabsViewModel> exploreTwoTabsViewModelProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider) {
    return new UserPageSwipeListener_Factory(exploreTwoTabsViewModelProvider, innerEventsTrackerProvider);
  }

  public static UserPageSwipeListener newInstance(
      Lazy<ExploreTwoTabsViewModel> exploreTwoTabsViewModel, InnerEventsTracker innerEventsTracker) {
    return new UserPageSwipeListener(exploreTwoTabsViewModel, innerEventsTracker);
  }
}
