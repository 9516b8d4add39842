/*
 * Dagger factory that builds SdkInitializationTimeTrackerImpl around an AdInnerEventsTracker:
 * get() resolves the tracker from its provider and newInstance passes it to the constructor.
 */
package mobi.garlavel.analytics.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.monetization.AdInnerEventsTracker;

/**
 * Empty scope metadata marks the binding as unscoped, so unless the component caches the result,
 * each request gets a new tracker instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkInitializationTimeTrackerImpl_Factory implements Factory<SdkInitializationTimeTrackerImpl> {
    private final Provider<AdInnerEventsTracker> adInnerEventsTrackerProvider;

    public SdkInitializationTimeTrackerImpl_Factory(Provider<AdInnerEventsTracker> provider) {
        this.adInnerEventsTrackerProvider = provider;
    }

    @Override
    public SdkInitializationTimeTrackerImpl get() {
        return newInstance(this.adInnerEventsTrackerProvider.get());
    }

    public static SdkInitializationTimeTrackerImpl_Factory create(Provider<AdInnerEventsTracker> provider) {
        return new SdkInitializationTimeTrackerImpl_Factory(provider);
    }

    public static SdkInitializationTimeTrackerImpl newInstance(AdInnerEventsTracker adInnerEventsTracker) {
        return new SdkInitializationTimeTrackerImpl(adInnerEventsTracker);
    }
}
