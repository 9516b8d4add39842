/*
 * Supplies ToolbarMenuInteractions objects built from an activity, an inner-events tracker, a menu
 * controller, a studio analytics manager and a lazily resolved open-studio interactor. get
 * resolves the first four providers immediately and wraps the fifth with DoubleCheck.lazy. As a
 * result, the OpenStudioInteractor is fetched only on the first Lazy.get call and then reused by
 * that ToolbarMenuInteractions. create builds the factory from providers, and the static
 * newInstance builds the object from values already at hand.
 */
package mobi.garlavel.main.toolbar;

import androidx.appcompat.app.AppCompatActivity;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.main.menu.regular.MenuController;
import mobi.garlavel.studio.OpenStudioInteractor;
import mobi.garlavel.studio.StudioAnalyticsManager;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ToolbarMenuInteractions_Factory implements Factory<ToolbarMenuInteractions> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

  private final Provider<MenuController> menuControllerProvider;

  private final Provider<StudioAnalyticsManager> studioAnalyticsManagerProvider;

  private final Provider<OpenStudioInteractor> openStudioInteractorProvider;

  public ToolbarMenuInteractions_Factory(Provider<AppCompatActivity> activityProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider, Provider<MenuController> menuControllerProvider,
      Provider<StudioAnalyticsManager> studioAnalyticsManagerProvider,
      Provider<OpenStudioInteractor> openStudioInteractorProvider) {
    this.activityProvider = activityProvider;
    this.innerEventsTrackerProvider = innerEventsTrackerProvider;
    this.menuControllerProvider = menuControllerProvider;
    this.studioAnalyticsManagerProvider = studioAnalyticsManagerProvider;
    this.openStudioInteractorProvider = openStudioInteractorProvider;
  }

  @Override
  public ToolbarMenuInteractions get() {
    // Every call makes a new Lazy, so two objects from this factory each fetch their own
    // interactor from the provider. Whether those interactors are the same instance depends on
    // that provider's scope.
    return newInstance(activityProvider.get(), innerEventsTrackerProvider.get(), menuControllerProvider.get(),
        studioAnalyticsManagerProvider.get(), DoubleCheck.lazy(openStudioInteractorProvider));
  }

  public static ToolbarMenuInteractions_Factory create(Provider<AppCompatActivity> activityProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider, Provider<MenuController> menuControllerProvider,
      Provider<StudioAnalyticsManager> studioAnalyticsManagerProvider,
      Provider<OpenStudioInteractor> openStudioInteractorProvider) {
    return new ToolbarMenuInteractions_Factory(activityProvider, innerEventsTrackerProvider,
        menuControllerProvider, studioAnalyticsManagerProvider, openStudioInteractorProvider);
  }

  /**
   * The interactor parameter is a Lazy, not a value, so callers of this method must supply the
   * wrapper themselves, for example DoubleCheck.lazy around a provider.
   */
  public static ToolbarMenuInteractions newInstance(AppCompatActivity activity, InnerEventsTracker tracker,
      MenuController controller, StudioAnalyticsManager manager, Lazy<OpenStudioInteractor> openStudioInteractor) {
    return new ToolbarMenuInteractions(activity, tracker, controller, manager, openStudioInteractor);
  }
}
