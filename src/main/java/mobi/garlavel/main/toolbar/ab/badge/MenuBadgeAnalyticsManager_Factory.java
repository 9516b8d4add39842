/*
 * Builds MenuBadgeAnalyticsManager objects for Dagger. The factory holds one provider for each
 * constructor argument, and get() resolves both and passes them to newInstance, which calls the
 * constructor. create() is the static way to build the factory from the two providers.
 */
package mobi.garlavel.main.toolbar.ab.badge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.di.service.AppServiceLocator;

/**
 * The Singleton scope is only recorded here. get() itself makes a new manager on every call, so
 * keeping a single instance relies on something outside this class caching the result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MenuBadgeAnalyticsManager_Factory implements Factory<MenuBadgeAnalyticsManager> {
  private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

  private final Provider<AppServiceLocator> appServiceLocatorProvider;

  public MenuBadgeAnalyticsManager_Factory(
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<AppServiceLocator> appServiceLocatorProvider) {
    this.innerEventsTrackerProvider = innerEventsTrackerProvider;
    this.appServiceLocatorProvider = appServiceLocatorProvider;
  }

  @Override
  public MenuBadgeAnalyticsManager get() {
    // The tracker is resolved before the service locator, because Java evaluates arguments left to
    // right.
    return newInstance(innerEventsTrackerProvider.get(), appServiceLocatorProvider.get());
  }

  public static MenuBadgeAnalyticsManager_Factory create(
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<AppServiceLocator> appServiceLocatorProvider) {
    return new MenuBadgeAnalyticsManager_Factory(innerEventsTrackerProvider, appServiceLocatorProvider);
  }

  public static MenuBadgeAnalyticsManager newInstance(InnerEventsTracker innerEventsTracker,
      AppServiceLocator appServiceLocator) {
    return new MenuBadgeAnalyticsManager(innerEventsTracker, appServiceLocator);
  }
}
