/*
 * Supplies LoadThumbNotificationController instances. get() gathers an events tracker, a features
 * helper, a displayer, a resources provider and an experiment manager, then hands them to the
 * controller's constructor through newInstance(). Only the tracker is passed as a Lazy, so it is
 * not created until the controller first asks for it. The other four are resolved when get() runs.
 */
package mobi.garlavel.notifications.handlers.thumb;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.notifications.chat_appearance.ChatAppearanceExperimentManager;
import mobi.garlavel.notifications.displayers.NotificationDisplayer;
import mobi.garlavel.util.resources.ResourcesProvider;

/**
 * No scope name is given, so the binding is unscoped and each get() yields a separate controller.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadThumbNotificationController_Factory implements Factory<LoadThumbNotificationController> {
  private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

  private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

  private final Provider<NotificationDisplayer> notificationDisplayerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ChatAppearanceExperimentManager> chatAppearanceExperimentManagerProvider;

  public LoadThumbNotificationController_Factory(
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider,
      Provider<NotificationDisplayer> notificationDisplayerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ChatAppearanceExperimentManager> chatAppearanceExperimentManagerProvider) {
    this.innerEventsTrackerProvider = innerEventsTrackerProvider;
    this.appFeaturesHelperProvider = appFeaturesHelperProvider;
    this.notificationDisplayerProvider = notificationDisplayerProvider;
    this.resourcesProvider = resourcesProvider;
    this.chatAppearanceExperimentManagerProvider = chatAppearanceExperimentManagerProvider;
  }

  @Override
  public LoadThumbNotificationController get() {
    // DoubleCheck.lazy wraps the tracker provider in a Lazy that calls the provider at most once
    // and then returns the cached value, even across threads. A new wrapper is made on each call,
    // so two controllers do not share that cache, though they may share one tracker if its
    // provider is scoped.
    return newInstance(DoubleCheck.lazy(innerEventsTrackerProvider), appFeaturesHelperProvider.get(), notificationDisplayerProvider.get(), resourcesProvider.get(), chatAppearanceExperimentManagerProvider.get());
  }

  public static LoadThumbNotificationController_Factory create(
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider,
      Provider<NotificationDisplayer> notificationDisplayerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ChatAppearanceExperimentManager> chatAppearanceExperimentManagerProvider) {
    return new LoadThumbNotificationController_Factory(innerEventsTrackerProvider, appFeaturesHelperProvider, notificationDisplayerProvider, resourcesProvider, chatAppearanceExperimentManagerProvider);
  }

  /**
   * Takes the tracker already wrapped in Lazy, so a caller outside the component must supply a
   * Lazy rather than a plain instance. The argument order must match the controller's constructor.
   */
  public static LoadThumbNotificationController newInstance(
      Lazy<InnerEventsTracker> innerEventsTracker, GarlaVelAppFeaturesHelper appFeaturesHelper,
      NotificationDisplayer notificationDisplayer, ResourcesProvider resourcesProvider,
      ChatAppearanceExperimentManager chatAppearanceExperimentManager) {
    return new LoadThumbNotificationController(innerEventsTracker, appFeaturesHelper, notificationDisplayer, resourcesProvider, chatAppearanceExperimentManager);
  }
}
