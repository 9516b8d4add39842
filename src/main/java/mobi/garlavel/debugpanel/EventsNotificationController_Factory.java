/*
 * Dagger factory that builds EventsNotificationController from five providers held as fields. get
 * pulls one value from each provider and passes them to newInstance in the constructor's parameter
 * order, and create is the static way to build the factory from those providers. The annotations
 * record Singleton scope and a Named qualifier as metadata, but get itself builds a new controller
 * on every call, so keeping a single instance is left to whoever calls get.
 */
package mobi.garlavel.debugpanel;

import android.app.NotificationManager;
import android.content.Context;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.notifications.channels.NotificationChannelCreator;

/**
 * Only metadata for Dagger; it does not change what get returns.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventsNotificationController_Factory implements Factory<EventsNotificationController> {
  private final Provider<Context> contextProvider;

  // Supplies the Lifecycle bound under the "application" name.
  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<NotificationChannelCreator> channelCreatorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<Prefs> prefsProvider;

  public EventsNotificationController_Factory(Provider<Context> contextProvider,
      Provider<Lifecycle> lifecycleProvider,
      Provider<NotificationChannelCreator> channelCreatorProvider,
      Provider<NotificationManager> notificationManagerProvider, Provider<Prefs> prefsProvider) {
    this.contextProvider = contextProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.channelCreatorProvider = channelCreatorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public EventsNotificationController get() {
    // Every call asks each provider again, in the same order as the constructor's parameters.
    return newInstance(contextProvider.get(), lifecycleProvider.get(), channelCreatorProvider.get(), notificationManagerProvider.get(), prefsProvider.get());
  }

  public static EventsNotificationController_Factory create(
      Provider<Context> contextProvider, Provider<Lifecycle> lifecycleProvider,
      Provider<NotificationChannelCreator> channelCreatorProvider,
      Provider<NotificationManager> notificationManagerProvider, Provider<Prefs> prefsProvider) {
    return new EventsNotificationController_Factory(contextProvider, lifecycleProvider, channelCreatorProvider, notificationManagerProvider, prefsProvider);
  }

  // Builds the controller directly, for callers that already hold all five dependencies.
  public static EventsNotificationController newInstance(Context context, Lifecycle lifecycle,
      NotificationChannelCreator channelCreator, NotificationManager notificationManager,
      Prefs prefs) {
    return new EventsNotificationController(context, lifecycle, channelCreator, notificationManager, prefs);
  }
}
