/*
 * Fills the notificationRecreateManager field of an already constructed NotificationRecreateWork
 * with a NotificationFeaturedRecreateManager drawn from the provider, rather than creating the
 * work object itself. injectMembers must run after the work object exists and before it reads that
 * field. Because the field is assigned directly, it has to stay non-private and writable from this
 * package.
 */
package mobi.garlavel.common.mobi.garlavel.notifications.recreate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.notifications.recreate.NotificationFeaturedRecreateManager;

@DaggerGenerated
@QualifierMetadata
public final class NotificationRecreateWork_MembersInjector implements MembersInjector<NotificationRecreateWork> {
    private final Provider<NotificationFeaturedRecreateManager> notificationFeaturedRecreateManagerProvider;

    public NotificationRecreateWork_MembersInjector(Provider<NotificationFeaturedRecreateManager> provider) {
        this.notificationFeaturedRecreateManagerProvider = provider;
    }

    public static MembersInjector<NotificationRecreateWork> create(Provider<NotificationFeaturedRecreateManager> provider) {
        return new NotificationRecreateWork_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(NotificationRecreateWork notificationRecreateWork) {
        // The provider is called again on each injection, so two work objects share one manager
        // only if that provider's binding is scoped.
        injectNotificationRecreateManager(notificationRecreateWork, this.notificationFeaturedRecreateManagerProvider.get());
    }

    /**
     * The annotation records the fully qualified name of the field this method writes, so it has
     * to name the same field that the assignment below sets.
     */
    @InjectedFieldSignature("mobi.garlavel.common.mobi.garlavel.notifications.recreate.NotificationRecreateWork.notificationRecreateManager")
    public static void injectNotificationRecreateManager(NotificationRecreateWork notificationRecreateWork, NotificationFeaturedRecreateManager notificationFeaturedRecreateManager) {
        notificationRecreateWork.notificationRecreateManager = notificationFeaturedRecreateManager;
    }
}
