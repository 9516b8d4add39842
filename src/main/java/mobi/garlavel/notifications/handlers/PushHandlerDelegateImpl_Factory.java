/*
 * Builds PushHandlerDelegateImpl instances for Dagger. Each delegate receives three Lazy wrappers
 * instead of ready objects, so the handler factory, the debug handler and the push notification
 * handler are created only when the delegate first asks for them. The constructor only stores the
 * three providers, and get() constructs through the static newInstance.
 */
package mobi.garlavel.notifications.handlers;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.notifications.PushNotificationHandler;
import mobi.garlavel.notifications.handlers.debug.DebugNotificationHandler;

/**
 * The empty scope annotation marks the binding as unscoped, so each get() call produces a new
 * delegate.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushHandlerDelegateImpl_Factory implements Factory<PushHandlerDelegateImpl> {
    private final Provider<PushHandlerFactory> pushHandlerFactoryProvider;
    private final Provider<DebugNotificationHandler> debugNotificationHandlerProvider;
    private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

    public PushHandlerDelegateImpl_Factory(Provider<PushHandlerFactory> pushHandlerFactoryProvider, Provider<DebugNotificationHandler> debugNotificationHandlerProvider, Provider<PushNotificationHandler> pushNotificationHandlerProvider) {
        this.pushHandlerFactoryProvider = pushHandlerFactoryProvider;
        this.debugNotificationHandlerProvider = debugNotificationHandlerProvider;
        this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
        }

    @Override
    public PushHandlerDelegateImpl get() {
        // DoubleCheck.lazy is called again on every get(), so each delegate gets its own Lazy
        // objects. Each of them calls its provider at most once, on its first get(), and returns
        // that same object afterwards.
        return newInstance(DoubleCheck.lazy(pushHandlerFactoryProvider), DoubleCheck.lazy(debugNotificationHandlerProvider), DoubleCheck.lazy(pushNotificationHandlerProvider));
        }

    public static PushHandlerDelegateImpl_Factory create(Provider<PushHandlerFactory> pushHandlerFactoryProvider, Provider<DebugNotificationHandler> debugNotificationHandlerProvider, Provider<PushNotificationHandler> pushNotificationHandlerProvider) {
            return new PushHandlerDelegateImpl_Factory(pushHandlerFactoryProvider, debugNotificationHandlerProvider, pushNotificationHandlerProvider);
        }

    public static PushHandlerDelegateImpl newInstance(Lazy<PushHandlerFactory> pushHandlerFactory, Lazy<DebugNotificationHandler> debugNotificationHandler, Lazy<PushNotificationHandler> pushNotificationHandler) {
            return new PushHandlerDelegateImpl(pushHandlerFactory, debugNotificationHandler, pushNotificationHandler);
        }
    }
