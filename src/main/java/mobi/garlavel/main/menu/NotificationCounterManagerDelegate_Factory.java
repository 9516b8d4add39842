/*
 * Builds NotificationCounterManagerDelegate objects that each wrap a NotificationCounterManager.
 * get() resolves the manager from its provider and passes it to newInstance, which calls the
 * constructor. The Singleton scope recorded on the class is not enforced here, so each get()
 * yields a new delegate, and whether the delegates share one manager depends on the provider given
 * to create.
 */
package mobi.garlavel.main.menu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationCounterManagerDelegate_Factory implements Factory<NotificationCounterManagerDelegate> {
  private final Provider<NotificationCounterManager> managerProvider;

  public NotificationCounterManagerDelegate_Factory(
      Provider<NotificationCounterManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public NotificationCounterManagerDelegate get() {
    return newInstance(managerProvider.get());
  }

  public static NotificationCounterManagerDelegate_Factory create(
      Provider<NotificationCounterManager> managerProvider) {
    return new NotificationCounterManagerDelegate_Factory(managerProvider);
  }

  public static NotificationCounterManagerDelegate newInstance(
      NotificationCounterManager manager) {
    return new NotificationCounterManagerDelegate(manager);
  }
}
