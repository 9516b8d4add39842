/*
 * Supplies the @Named AdmobNativeAdAnalytic for replies, scoped to CommentsScope, from
 * CommentsAdModule.provideRepliesAdmobNativeAd. The AdInnerEventsTracker arrives only as a Lazy,
 * so building the analytic does not build the tracker. GarlaVelExperimentsAnalytics and
 * TrackingValueProvider are resolved eagerly on each get. The static method forwards all three to
 * the module and rejects a null result.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.admob_native.AdmobNativeAdAnalytic;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.monetization.AdInnerEventsTracker;
import mobi.garlavel.app.settings.analytics.GarlaVelExperimentsAnalytics;
import mobi.garlavel.gallery.TrackingValueProvider;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("mobi.garlavel.di.scope.CommentsScope")
public final class CommentsAdModule_ProvideRepliesAdmobNativeAdFactory implements Factory<AdmobNativeAdAnalytic> {
    private final CommentsAdModule module;

    /**
     * Kept as a Provider so that get can wrap it in a Lazy instead of creating the tracker
     * immediately.
     */
    private final Provider<AdInnerEventsTracker> innerEventsTrackerProvider;

    private final Provider<GarlaVelExperimentsAnalytics> experimentsAnalyticsProvider;

    private final Provider<TrackingValueProvider> trackingValueProvider;

    public CommentsAdModule_ProvideRepliesAdmobNativeAdFactory(CommentsAdModule module,
            Provider<AdInnerEventsTracker> innerEventsTrackerProvider,
            Provider<GarlaVelExperimentsAnalytics> experimentsAnalyticsProvider,
            Provider<TrackingValueProvider> trackingValueProvider) {
        this.module = module;
        this.innerEventsTrackerProvider = innerEventsTrackerProvider;
        this.experimentsAnalyticsProvider = experimentsAnalyticsProvider;
        this.trackingValueProvider = trackingValueProvider;
    }

    @Override
    public AdmobNativeAdAnalytic get() {
        // DoubleCheck.lazy comes first in argument order but only wraps. The tracker provider is
        // first called when the module's analytic invokes get on the Lazy, and that Lazy then
        // returns the same tracker on later calls.
        return provideRepliesAdmobNativeAd(module, DoubleCheck.lazy(innerEventsTrackerProvider), experimentsAnalyticsProvider.get(), trackingValueProvider.get());
    }

    public static CommentsAdModule_ProvideRepliesAdmobNativeAdFactory create(CommentsAdModule module,
            Provider<AdInnerEventsTracker> innerEventsTrackerProvider,
            Provider<GarlaVelExperimentsAnalytics> experimentsAnalyticsProvider,
            Provider<TrackingValueProvider> trackingValueProvider) {
        return new CommentsAdModule_ProvideRepliesAdmobNativeAdFactory(module, innerEventsTrackerProvider, experimentsAnalyticsProvider, trackingValueProvider);
    }

    public static AdmobNativeAdAnalytic provideRepliesAdmobNativeAd(CommentsAdModule instance,
            Lazy<AdInnerEventsTracker> adInnerEventsTracker, GarlaVelExperimentsAnalytics experimentsAnalytics,
            TrackingValueProvider trackingValueProvider) {
        // A null analytic from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideRepliesAdmobNativeAd(adInnerEventsTracker, experimentsAnalytics, trackingValueProvider));
    }
}
