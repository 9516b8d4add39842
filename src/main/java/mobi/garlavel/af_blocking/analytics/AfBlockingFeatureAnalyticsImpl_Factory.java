/*
 * Supplies AfBlockingFeatureAnalyticsImpl objects: get() takes an InnerEventsTracker from the
 * stored provider and passes it to the constructor through newInstance.
 */
package mobi.garlavel.af_blocking.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;

/**
 * No scope is recorded, and get() builds a new analytics object on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AfBlockingFeatureAnalyticsImpl_Factory implements Factory<AfBlockingFeatureAnalyticsImpl> {
    private final Provider<InnerEventsTracker> trackerProvider;

    public AfBlockingFeatureAnalyticsImpl_Factory(Provider<InnerEventsTracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    @Override
    public AfBlockingFeatureAnalyticsImpl get() {
        // The tracker is fetched at each get(), so whatever the provider returns at that moment is
        // used.
        return newInstance(trackerProvider.get());
    }

    public static AfBlockingFeatureAnalyticsImpl_Factory create(Provider<InnerEventsTracker> trackerProvider) {
        return new AfBlockingFeatureAnalyticsImpl_Factory(trackerProvider);
    }

    public static AfBlockingFeatureAnalyticsImpl newInstance(InnerEventsTracker tracker) {
        return new AfBlockingFeatureAnalyticsImpl(tracker);
    }
}
