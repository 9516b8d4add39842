/*
 * Supplies PushHandlerFactoryImpl to Dagger by pulling six collaborators from their providers and
 * passing them, in constructor order, to the constructor. Unlike the delegate factory, this one
 * resolves every dependency eagerly. Building one PushHandlerFactoryImpl therefore also obtains
 * the parser, prefs, events tracker, push register manager, debug handler and domain observable
 * right away. newInstance() lets a caller that already holds the six objects skip the providers.
 */
package mobi.garlavel.notifications.handlers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.notifications.data.FcmDataParser;
import mobi.garlavel.notifications.handlers.debug.DebugNotificationHandler;
import mobi.garlavel.push.register.PushRegisterManager;
import mobi.garlavel.rest.changeDomain.DomainObservable;

/**
 * No scope is recorded, so the factory keeps no instance between calls and every get() returns a
 * new PushHandlerFactoryImpl.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushHandlerFactoryImpl_Factory implements Factory<PushHandlerFactoryImpl> {
    private final Provider<FcmDataParser> fcmDataParserProvider;
    private final Provider<Prefs> prefsProvider;
    private final Provider<InnerEventsTracker> innerEventsTrackerProvider;
    private final Provider<PushRegisterManager> pushRegisterManagerProvider;
    private final Provider<DebugNotificationHandler> debugNotificationHandlerProvider;
    private final Provider<DomainObservable> domainObservableProvider;

    public PushHandlerFactoryImpl_Factory(Provider<FcmDataParser> fcmDataParserProvider, Provider<Prefs> prefsProvider, Provider<InnerEventsTracker> innerEventsTrackerProvider, Provider<PushRegisterManager> pushRegisterManagerProvider, Provider<DebugNotificationHandler> debugNotificationHandlerProvider, Provider<DomainObservable> domainObservableProvider) {
        this.fcmDataParserProvider = fcmDataParserProvider;
        this.prefsProvider = prefsProvider;
        this.innerEventsTrackerProvider = innerEventsTrackerProvider;
        this.pushRegisterManagerProvider = pushRegisterManagerProvider;
        this.debugNotificationHandlerProvider = debugNotificationHandlerProvider;
        this.domainObservableProvider = domainObservableProvider;
        }

    @Override
    public PushHandlerFactoryImpl get() {
        // Arguments are resolved left to right, so if one provider throws, the providers after it
        // are never called and no instance is built.
        return newInstance(fcmDataParserProvider.get(), prefsProvider.get(), innerEventsTrackerProvider.get(), pushRegisterManagerProvider.get(), debugNotificationHandlerProvider.get(), domainObservableProvider.get());
        }

    public static PushHandlerFactoryImpl_Factory create(Provider<FcmDataParser> fcmDataParserProvider, Provider<Prefs> prefsProvider, Provider<InnerEventsTracker> innerEventsTrackerProvider, Provider<PushRegisterManager> pushRegisterManagerProvider, Provider<DebugNotificationHandler> debugNotificationHandlerProvider, Provider<DomainObservable> domainObservableProvider) {
            return new PushHandlerFactoryImpl_Factory(fcmDataParserProvider, prefsProvider, innerEventsTrackerProvider, pushRegisterManagerProvider, debugNotificationHandlerProvider, domainObservableProvider);
        }

    /**
     * Parameter order must match the PushHandlerFactoryImpl constructor. All six parameter types
     * differ, so a swapped pair fails to compile rather than silently mixing up values.
     */
    public static PushHandlerFactoryImpl newInstance(FcmDataParser fcmDataParser, Prefs prefs, InnerEventsTracker innerEventsTracker, PushRegisterManager pushRegisterManager, DebugNotificationHandler debugNotificationHandler, DomainObservable domainObservable) {
            return new PushHandlerFactoryImpl(fcmDataParser, prefs, innerEventsTracker, pushRegisterManager, debugNotificationHandler, domainObservable);
        }
    }
