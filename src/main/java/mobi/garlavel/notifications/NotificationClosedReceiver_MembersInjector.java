/*
 * Fills the two dependency fields of NotificationClosedReceiver after the receiver exists, as
 * Dagger-generated member injection. injectMembers wraps each provider with DoubleCheck.lazy, so
 * the receiver holds Lazy handles. The tracker and recreate manager are fetched from their
 * providers only when first read through those handles, and are then cached. The static inject
 * methods assign the receiver's fields directly, so those fields must be visible within this
 * package.
 */
package mobi.garlavel.notifications;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.notifications.recreate.NotificationFeaturedRecreateManager;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationClosedReceiver_MembersInjector implements MembersInjector<NotificationClosedReceiver> {
  private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

  private final Provider<NotificationFeaturedRecreateManager> recreateManagerProvider;

  public NotificationClosedReceiver_MembersInjector(
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<NotificationFeaturedRecreateManager> recreateManagerProvider) {
    this.innerEventsTrackerProvider = innerEventsTrackerProvider;
    this.recreateManagerProvider = recreateManagerProvider;
  }

  public static MembersInjector<NotificationClosedReceiver> create(
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<NotificationFeaturedRecreateManager> recreateManagerProvider) {
    return new NotificationClosedReceiver_MembersInjector(innerEventsTrackerProvider, recreateManagerProvider);
  }

  @Override
  public void injectMembers(NotificationClosedReceiver instance) {
    // Nothing is resolved here; both fields get Lazy wrappers, and their order has no effect
    // because the two assignments are independent.
    injectInnerEventsTracker(instance, DoubleCheck.lazy(innerEventsTrackerProvider));
    injectNotificationRecreateManager(instance, DoubleCheck.lazy(recreateManagerProvider));
  }

  // The annotation names the receiver field that this setter writes; injectMembers calls it with
  // the wrapped tracker provider.
  @InjectedFieldSignature("mobi.garlavel.notifications.NotificationClosedReceiver.innerEventsTracker")
  public static void injectInnerEventsTracker(NotificationClosedReceiver instance,
      Lazy<InnerEventsTracker> innerEventsTracker) {
    instance.innerEventsTracker = innerEventsTracker;
  }

  // Writes the Lazy recreate manager into the field named in the annotation; it is called from
  // injectMembers.
  @InjectedFieldSignature("mobi.garlavel.notifications.NotificationClosedReceiver.notificationRecreateManager")
  public static void injectNotificationRecreateManager(NotificationClosedReceiver instance,
      Lazy<NotificationFeaturedRecreateManager> notificationRecreateManager) {
    instance.notificationRecreateManager = notificationRecreateManager;
  }
}
