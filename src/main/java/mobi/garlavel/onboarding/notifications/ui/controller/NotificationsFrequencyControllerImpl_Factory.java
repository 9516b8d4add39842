/*
 * Builds NotificationsFrequencyControllerImpl objects from six providers: the store factory,
 * coroutine dispatchers, an event-to-intent transformer, a label-to-command transformer, an
 * Android Context and notifications-frequency analytics. create stores the providers, and get
 * resolves each one and forwards the values to newInstance, which calls the controller's
 * constructor. ScopeMetadata carries no scope name and the class holds no cached instance, so
 * every get() returns a new controller.
 */
package mobi.garlavel.onboarding.notifications.ui.controller;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.onboarding.notifications.analytics.NotificationsFrequencyAnalytics;
import mobi.garlavel.onboarding.notifications.domain.store.factory.NotificationsFrequencyStoreFactory;
import mobi.garlavel.onboarding.notifications.ui.transformers.EventToIntentTransformer;
import mobi.garlavel.onboarding.notifications.ui.transformers.LabelToCommandTransformer;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotificationsFrequencyControllerImpl_Factory
    implements Factory<NotificationsFrequencyControllerImpl> {
  /**
   * The NotificationsFrequencyStoreFactory received here is the type built by
   * NotificationsFrequencyStoreFactory_Factory. Resolving this provider therefore pulls in that
   * factory's own five dependencies as well.
   */
  private final Provider<NotificationsFrequencyStoreFactory> storeFactoryProvider;

  private final Provider<CoroutinesDispatchersProvider> dispatchersProvider;

  private final Provider<EventToIntentTransformer> eventToIntentTransformerProvider;

  private final Provider<LabelToCommandTransformer> labelToCommandTransformerProvider;

  /**
   * The Context is fetched from its provider like any other dependency; the binding decides which
   * Context arrives, not this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NotificationsFrequencyAnalytics> analyticsProvider;

  public NotificationsFrequencyControllerImpl_Factory(
      Provider<NotificationsFrequencyStoreFactory> storeFactoryProvider,
      Provider<CoroutinesDispatchersProvider> dispatchersProvider,
      Provider<EventToIntentTransformer> eventToIntentTransformerProvider,
      Provider<LabelToCommandTransformer> labelToCommandTransformerProvider,
      Provider<Context> contextProvider,
      Provider<NotificationsFrequencyAnalytics> analyticsProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.eventToIntentTransformerProvider = eventToIntentTransformerProvider;
    this.labelToCommandTransformerProvider = labelToCommandTransformerProvider;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public NotificationsFrequencyControllerImpl get() {
    // Providers are queried left to right in constructor order: store factory, dispatchers, the
    // two transformers, context, then analytics. All six parameter types differ, so a reordering
    // mistake here would fail to compile rather than silently swap two arguments.
    return newInstance(storeFactoryProvider.get(), dispatchersProvider.get(), eventToIntentTransformerProvider.get(), labelToCommandTransformerProvider.get(), contextProvider.get(), analyticsProvider.get());
  }

  public static NotificationsFrequencyControllerImpl_Factory create(
      Provider<NotificationsFrequencyStoreFactory> storeFactoryProvider,
      Provider<CoroutinesDispatchersProvider> dispatchersProvider,
      Provider<EventToIntentTransformer> eventToIntentTransformerProvider,
      Provider<LabelToCommandTransformer> labelToCommandTransformerProvider,
      Provider<Context> contextProvider,
      Provider<NotificationsFrequencyAnalytics> analyticsProvider) {
    return new NotificationsFrequencyControllerImpl_Factory(storeFactoryProvider, dispatchersProvider, eventToIntentTransformerProvider, labelToCommandTransformerProvider, contextProvider, analyticsProvider);
  }

  /**
   * A direct construction path for callers that already hold all six dependencies; no argument is
   * checked before it reaches the constructor.
   */
  public static NotificationsFrequencyControllerImpl newInstance(
      NotificationsFrequencyStoreFactory storeFactory,
      CoroutinesDispatchersProvider dispatchers,
      EventToIntentTransformer eventToIntentTransformer,
      LabelToCommandTransformer labelToCommandTransformer, Context context,
      NotificationsFrequencyAnalytics analytics) {
    return new NotificationsFrequencyControllerImpl(storeFactory, dispatchers, eventToIntentTransformer, labelToCommandTransformer, context, analytics);
  }
}
