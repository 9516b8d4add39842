/*
 * Builds FullscreenNotificationManager objects from two providers, giving each manager Lazy
 * handles instead of ready dependencies. get wraps both providers in fresh DoubleCheck Lazies and
 * passes them to newInstance, which calls the manager's constructor.
 */
package mobi.garlavel.notifications.fullscreen;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.ApplicationStateController;
import mobi.garlavel.notifications.decorators.intent.content.factory.ContentPendingIntentFactory;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class FullscreenNotificationManager_Factory implements Factory<FullscreenNotificationManager> {
    private final Provider<ContentPendingIntentFactory> contentPendingIntentFactoryProvider;

    private final Provider<ApplicationStateController> applicationStateControllerProvider;

    public FullscreenNotificationManager_Factory(Provider<ContentPendingIntentFactory> contentPendingIntentFactoryProvider,
            Provider<ApplicationStateController> applicationStateControllerProvider) {
        this.contentPendingIntentFactoryProvider = contentPendingIntentFactoryProvider;
        this.applicationStateControllerProvider = applicationStateControllerProvider;
    }

    @Override
    public FullscreenNotificationManager get() {
        // Neither dependency is created here. Each is first built when the manager calls get on
        // its Lazy, and that Lazy then keeps the result.
        return newInstance(DoubleCheck.lazy(contentPendingIntentFactoryProvider), DoubleCheck.lazy(applicationStateControllerProvider));
    }

    public static FullscreenNotificationManager_Factory create(
            Provider<ContentPendingIntentFactory> contentPendingIntentFactoryProvider,
            Provider<ApplicationStateController> applicationStateControllerProvider) {
        return new FullscreenNotificationManager_Factory(contentPendingIntentFactoryProvider,
                applicationStateControllerProvider);
    }

    /**
     * Public and static, so a caller can build a manager from its own Lazy values without any
     * provider.
     */
    public static FullscreenNotificationManager newInstance(
            Lazy<ContentPendingIntentFactory> contentPendingIntentFactory,
            Lazy<ApplicationStateController> applicationStateController) {
        return new FullscreenNotificationManager(contentPendingIntentFactory, applicationStateController);
    }
}
