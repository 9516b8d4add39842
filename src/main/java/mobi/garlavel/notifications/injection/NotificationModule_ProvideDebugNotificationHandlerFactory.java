/*
 * Produces the DebugNotificationHandler binding by delegating to
 * NotificationModule.provideDebugNotificationHandler, the module method that actually builds it.
 * get() wraps the context, the debug repository, the notification manager and the channel creator
 * in Lazy wrappers, and fetches only the debug-panel criterion at once. The module's result passes
 * through a null check before it is returned. A null from the module therefore ends the request
 * with an exception instead of reaching callers.
 */
package mobi.garlavel.notifications.injection;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.debugpanel.DebugPanelCriterion;
import mobi.garlavel.notifications.channels.NotificationChannelCreator;
import mobi.garlavel.notifications.handlers.debug.DebugNotificationHandler;
import mobi.garlavel.notifications.handlers.debug.DebugNotificationsRepository;

/**
 * The scope metadata names Singleton, but this factory keeps no instance, so calling get() twice
 * calls the module method twice.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotificationModule_ProvideDebugNotificationHandlerFactory implements Factory<DebugNotificationHandler> {
  /**
   * The module object is held directly, not through a provider, because the static provide method
   * calls an instance method on it.
   */
  private final NotificationModule notificationModule;

  private final Provider<Context> contextProvider;

  private final Provider<DebugNotificationsRepository> debugNotificationsRepositoryProvider;

  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private final Provider<NotificationChannelCreator> notificationChannelCreatorProvider;

  private final Provider<DebugPanelCriterion> debugPanelCriterionProvider;

  public NotificationModule_ProvideDebugNotificationHandlerFactory(
      NotificationModule notificationModule, Provider<Context> contextProvider,
      Provider<DebugNotificationsRepository> debugNotificationsRepositoryProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<NotificationChannelCreator> notificationChannelCreatorProvider,
      Provider<DebugPanelCriterion> debugPanelCriterionProvider) {
    this.notificationModule = notificationModule;
    this.contextProvider = contextProvider;
    this.debugNotificationsRepositoryProvider = debugNotificationsRepositoryProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.notificationChannelCreatorProvider = notificationChannelCreatorProvider;
    this.debugPanelCriterionProvider = debugPanelCriterionProvider;
  }

  @Override
  public DebugNotificationHandler get() {
    // Only the criterion is resolved here. The other four dependencies stay unbuilt until the
    // module or the handler first calls get() on their wrappers, and each wrapper then keeps the
    // first value it got.
    return provideDebugNotificationHandler(notificationModule, DoubleCheck.lazy(contextProvider), DoubleCheck.lazy(debugNotificationsRepositoryProvider), DoubleCheck.lazy(notificationManagerCompatProvider), DoubleCheck.lazy(notificationChannelCreatorProvider), debugPanelCriterionProvider.get());
  }

  public static NotificationModule_ProvideDebugNotificationHandlerFactory create(
      NotificationModule notificationModule, Provider<Context> contextProvider,
      Provider<DebugNotificationsRepository> debugNotificationsRepositoryProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<NotificationChannelCreator> notificationChannelCreatorProvider,
      Provider<DebugPanelCriterion> debugPanelCriterionProvider) {
    return new NotificationModule_ProvideDebugNotificationHandlerFactory(notificationModule, contextProvider, debugNotificationsRepositoryProvider, notificationManagerCompatProvider, notificationChannelCreatorProvider, debugPanelCriterionProvider);
  }

  public static DebugNotificationHandler provideDebugNotificationHandler(
      NotificationModule instance, Lazy<Context> context,
      Lazy<DebugNotificationsRepository> debugNotificationsRepository,
      Lazy<NotificationManagerCompat> notificationManagerCompat,
      Lazy<NotificationChannelCreator> notificationChannelCreator,
      DebugPanelCriterion debugPanelCriterion) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null;
    // otherwise it returns the same reference.
    return Preconditions.checkNotNullFromProvides(instance.provideDebugNotificationHandler(context, debugNotificationsRepository, notificationManagerCompat, notificationChannelCreator, debugPanelCriterion));
  }
}
