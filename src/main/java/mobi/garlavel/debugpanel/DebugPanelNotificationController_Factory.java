/*
 * Dagger factory that creates a DebugPanelNotificationController from four providers. get()
 * resolves all four and passes them to newInstance(), which calls the constructor in the same
 * order. The factory holds nothing else.
 */
package mobi.garlavel.debugpanel;

import android.app.Application;
import android.app.NotificationManager;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.notifications.channels.NotificationChannelCreator;

/**
 * The Named metadata refers to the constructor's application-qualified Lifecycle. The Singleton
 * metadata lets the component keep one controller, while get() itself builds a new one on every
 * call.
 */
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class DebugPanelNotificationController_Factory implements Factory<DebugPanelNotificationController> {
    private final Provider<Application> applicationProvider;

    /**
     * Must supply the application Lifecycle, because the controller posts and cancels its
     * notifications on that lifecycle's start and stop.
     */
    private final Provider<Lifecycle> lifecycleProvider;

    private final Provider<NotificationManager> notificationManagerProvider;

    private final Provider<NotificationChannelCreator> channelCreatorProvider;

    public DebugPanelNotificationController_Factory(Provider<Application> applicationProvider,
            Provider<Lifecycle> lifecycleProvider,
            Provider<NotificationManager> notificationManagerProvider,
            Provider<NotificationChannelCreator> channelCreatorProvider) {
        this.applicationProvider = applicationProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.channelCreatorProvider = channelCreatorProvider;
    }

    @Override
    public DebugPanelNotificationController get() {
        return newInstance(applicationProvider.get(), lifecycleProvider.get(), notificationManagerProvider.get(), channelCreatorProvider.get());
    }

    /**
     * Static entry point used in place of the constructor. It takes the providers in the same
     * order and adds no logic.
     */
    public static DebugPanelNotificationController_Factory create(
            Provider<Application> applicationProvider, Provider<Lifecycle> lifecycleProvider,
            Provider<NotificationManager> notificationManagerProvider,
            Provider<NotificationChannelCreator> channelCreatorProvider) {
        return new DebugPanelNotificationController_Factory(applicationProvider, lifecycleProvider, notificationManagerProvider, channelCreatorProvider);
    }

    /**
     * Builds the controller from resolved values. Nothing is registered until init() is called on
     * the result.
     */
    public static DebugPanelNotificationController newInstance(Application application,
            Lifecycle lifecycle, NotificationManager notificationManager,
            NotificationChannelCreator channelCreator) {
        return new DebugPanelNotificationController(application, lifecycle, notificationManager, channelCreator);
    }
}
