/*
 * Creates NotificationsEnabledRepository objects for Dagger by pulling a NotificationManagerCompat
 * from the stored provider on each get call and passing it to the repository constructor. The
 * Reusable scope metadata lets a component reuse an instance, but this factory keeps none and
 * builds a new repository per call.
 */
package mobi.garlavel.common.mobi.garlavel.notifications;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
public final class NotificationsEnabledRepository_Factory implements Factory<NotificationsEnabledRepository> {
    private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

    public NotificationsEnabledRepository_Factory(Provider<NotificationManagerCompat> provider) {
        this.notificationManagerCompatProvider = provider;
    }

    @Override // javax.inject.Provider
    public NotificationsEnabledRepository get() {
        return newInstance(this.notificationManagerCompatProvider.get());
    }

    public static NotificationsEnabledRepository_Factory create(Provider<NotificationManagerCompat> provider) {
        return new NotificationsEnabledRepository_Factory(provider);
    }

    /**
     * Static, so a component that already holds the manager can build the repository directly
     * without going through the provider.
     */
    public static NotificationsEnabledRepository newInstance(NotificationManagerCompat notificationManagerCompat) {
        return new NotificationsEnabledRepository(notificationManagerCompat);
    }
}
