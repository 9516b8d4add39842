/*
 * Supplies the AdmobNativeAdAnalytic under a @Named qualifier and CommentsScope. get() resolves
 * the experiments analytics and the tracking value provider at once, wraps the inner events
 * tracker in a DoubleCheck.lazy handle, and passes all three to
 * CommentsAdModule.provideCommentsAdmobNativeAd. The factory stores no result, so reuse within
 * CommentsScope depends on how the component wraps it.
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

@ScopeMetadata("mobi.garlavel.di.scope.CommentsScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CommentsAdModule_ProvideCommentsAdmobNativeAdFactory implements Factory<AdmobNativeAdAnalytic> {
  private final CommentsAdModule module;

  private final Provider<AdInnerEventsTracker> adInnerEventsTrackerProvider;

  private final Provider<GarlaVelExperimentsAnalytics> experimentsAnalyticsProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, but it is still a Provider and is
   * resolved again on every get().
   */
  private final Provider<TrackingValueProvider> trackingValueProvider;

  public CommentsAdModule_ProvideCommentsAdmobNativeAdFactory(CommentsAdModule module,
      Provider<AdInnerEventsTracker> adInnerEventsTrackerProvider,
      Provider<GarlaVelExperimentsAnalytics> experimentsAnalyticsProvider,
      Provider<TrackingValueProvider> trackingValueProvider) {
    this.module = module;
    this.adInnerEventsTrackerProvider = adInnerEventsTrackerProvider;
    this.experimentsAnalyticsProvider = experimentsAnalyticsProvider;
    this.trackingValueProvider = trackingValueProvider;
  }

  @Override
  public AdmobNativeAdAnalytic get() {
    // Arguments are evaluated left to right, but creating the Lazy does not call
    // adInnerEventsTrackerProvider. The tracker is built only when the analytic first calls get()
    // on the handle, and later calls on that handle return the same cached tracker.
    return provideCommentsAdmobNativeAd(module, DoubleCheck.lazy(adInnerEventsTrackerProvider), experimentsAnalyticsProvider.get(), trackingValueProvider.get());
  }

  public static CommentsAdModule_ProvideCommentsAdmobNativeAdFactory create(
      CommentsAdModule module, Provider<AdInnerEventsTracker> adInnerEventsTrackerProvider,
      Provider<GarlaVelExperimentsAnalytics> experimentsAnalyticsProvider,
      Provider<TrackingValueProvider> trackingValueProvider) {
    return new CommentsAdModule_ProvideCommentsAdmobNativeAdFactory(module, adInnerEventsTrackerProvider, experimentsAnalyticsProvider, trackingValueProvider);
  }

  public static AdmobNativeAdAnalytic provideCommentsAdmobNativeAd(CommentsAdModule instance,
      Lazy<AdInnerEventsTracker> adInnerEventsTracker,
      GarlaVelExperimentsAnalytics experimentsAnalytics, TrackingValueProvider trackingValueProvider) {
    // A null return from the module raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentsAdmobNativeAd(adInnerEventsTracker, experimentsAnalytics, trackingValueProvider));
  }
}
