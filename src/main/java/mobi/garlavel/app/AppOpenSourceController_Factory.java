/*
 * Dagger Factory that builds AppOpenSourceController from seven providers. create and the public
 * constructor only store the providers. get resolves each provider and passes the results to
 * newInstance, which calls the controller's constructor. No caching happens here: every get builds
 * a new controller, and keeping the one instance implied by the Singleton scope metadata is left
 * to whatever holds this factory.
 */
package mobi.garlavel.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.notifications.action.NotificationActionsAnalytics;
import mobi.garlavel.notifications.featured.PushNotificationsManager;
import mobi.garlavel.notifications.recreate.NotificationFeaturedRecreateManager;
import mobi.garlavel.util.deeplink.DeepLinkingProcessor;
import mobi.garlavel.util.resources.ResourcesProvider;

/**
 * The scope metadata records Singleton. The empty QualifierMetadata means none of the
 * constructor's dependencies are qualified, unlike the Named one in the state controller's
 * factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppOpenSourceController_Factory implements Factory<AppOpenSourceController> {
  // One provider per constructor parameter. They are kept unresolved, so no dependency is created
  // until get runs.
  private final Provider<DeepLinkingProcessor> deepLinkingProcessorProvider;

  private final Provider<AppOpenStateController> appOpenStateControllerProvider;

  private final Provider<InnerAnalytic> innerAnalyticProvider;

  private final Provider<PushNotificationsManager> pushNotificationsManagerProvider;

  private final Provider<NotificationActionsAnalytics> notificationActionsAnalyticsProvider;

  private final Provider<ResourcesProvider> resourcesProviderProvider;

  private final Provider<NotificationFeaturedRecreateManager> notificationFeaturedRecreateManagerProvider;

  public AppOpenSourceController_Factory(
      Provider<DeepLinkingProcessor> deepLinkingProcessorProvider,
      Provider<AppOpenStateController> appOpenStateControllerProvider,
      Provider<InnerAnalytic> innerAnalyticProvider,
      Provider<PushNotificationsManager> pushNotificationsManagerProvider,
      Provider<NotificationActionsAnalytics> notificationActionsAnalyticsProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<NotificationFeaturedRecreateManager> notificationFeaturedRecreateManagerProvider) {
    this.deepLinkingProcessorProvider = deepLinkingProcessorProvider;
    this.appOpenStateControllerProvider = appOpenStateControllerProvider;
    this.innerAnalyticProvider = innerAnalyticProvider;
    this.pushNotificationsManagerProvider = pushNotificationsManagerProvider;
    this.notificationActionsAnalyticsProvider = notificationActionsAnalyticsProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.notificationFeaturedRecreateManagerProvider = notificationFeaturedRecreateManagerProvider;
  }

  @Override
  public AppOpenSourceController get() {
    // Every provider's get is called on each invocation, so a provider that is not scoped itself
    // hands a fresh dependency to each new controller.
    return newInstance(deepLinkingProcessorProvider.get(), appOpenStateControllerProvider.get(), innerAnalyticProvider.get(), pushNotificationsManagerProvider.get(), notificationActionsAnalyticsProvider.get(), resourcesProviderProvider.get(), notificationFeaturedRecreateManagerProvider.get());
  }

  // Static entry point that does no checks. A null provider only fails later, when get
  // dereferences it.
  public static AppOpenSourceController_Factory create(
      Provider<DeepLinkingProcessor> deepLinkingProcessorProvider,
      Provider<AppOpenStateController> appOpenStateControllerProvider,
      Provider<InnerAnalytic> innerAnalyticProvider,
      Provider<PushNotificationsManager> pushNotificationsManagerProvider,
      Provider<NotificationActionsAnalytics> notificationActionsAnalyticsProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<NotificationFeaturedRecreateManager> notificationFeaturedRecreateManagerProvider) {
    return new AppOpenSourceController_Factory(deepLinkingProcessorProvider, appOpenStateControllerProvider, innerAnalyticProvider, pushNotificationsManagerProvider, notificationActionsAnalyticsProvider, resourcesProviderProvider, notificationFeaturedRecreateManagerProvider);
  }

  // Takes already resolved instances instead of providers. get delegates here, so every path to a
  // controller goes through this single constructor call.
  public static AppOpenSourceController newInstance(
      DeepLinkingProcessor deepLinkingProcessor, AppOpenStateController appOpenStateController,
      InnerAnalytic innerAnalytic, PushNotificationsManager pushNotificationsManager,
      NotificationActionsAnalytics notificationActionsAnalytics,
      ResourcesProvider resourcesProvider,
      NotificationFeaturedRecreateManager notificationFeaturedRecreateManager) {
    return new AppOpenSourceController(deepLinkingProcessor, appOpenStateController, innerAnalytic, pushNotificationsManager, notificationActionsAnalytics, resourcesProvider, notificationFeaturedRecreateManager);
  }
}
