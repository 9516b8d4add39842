/*
 * Supplies PushNotificationsManager from a single NotificationManager provider, resolving that
 * provider on each get call and passing the result to the manager's constructor.
 */
package mobi.garlavel.notifications.featured;

import android.app.NotificationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The recorded scope is javax.inject.Singleton, but get itself does not cache. Keeping one shared
 * instance is up to whatever holds this factory reusing the first result.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PushNotificationsManager_Factory implements Factory<PushNotificationsManager> {
    private final Provider<NotificationManager> notificationManagerProvider;

    public PushNotificationsManager_Factory(Provider<NotificationManager> provider) {
        this.notificationManagerProvider = provider;
    }

    @Override
    public PushNotificationsManager get() {
        return newInstance(this.notificationManagerProvider.get());
    }

    public static PushNotificationsManager_Factory create(Provider<NotificationManager> provider) {
        PushNotificationsManager_Factory pushNotificationsManager_Factory = new PushNotificationsManager_Factory(provider);
        return pushNotificationsManager_Factory;
    }

    /**
     * Lets a caller that already has a NotificationManager build the manager without going through
     * a provider.
     */
    public static PushNotificationsManager newInstance(NotificationManager notificationManager) {
        return new PushNotificationsManager(notificationManager);
    }
}
