/*
 * Supplies an AdmobNativeAdAnalytic for the gallery scope by passing an events tracker,
 * experiments analytics, a tracking value provider and a report watcher to
 * NewGalleryAdModule.provideAdmobNativeAd. Three of these dependencies are resolved at once on
 * each get(). The AdInnerEventsTracker is handed over as a Lazy instead, so it is only resolved if
 * the built object asks for it.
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

import mobi.garlavel.ads.report.NativeAdReportWatcher;
import mobi.garlavel.analytics.inner.monetization.AdInnerEventsTracker;
import mobi.garlavel.app.settings.analytics.GarlaVelExperimentsAnalytics;
import mobi.garlavel.gallery.TrackingValueProvider;

/**
 * No qualifier is recorded for this binding, and the gallery scope is metadata only. The class
 * caches nothing between get() calls.
 */
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
public final class NewGalleryAdModule_ProvideAdmobNativeAdFactory implements Factory<AdmobNativeAdAnalytic> {
  private final NewGalleryAdModule module;

  /**
   * Kept as a Provider so that get() can wrap it in a Lazy instead of resolving it up front.
   */
  private final Provider<AdInnerEventsTracker> adInnerEventsTrackerProvider;

  private final Provider<GarlaVelExperimentsAnalytics> experimentsAnalyticsProvider;

  private final Provider<TrackingValueProvider> trackingValueProvider;

  private final Provider<NativeAdReportWatcher> nativeAdReportWatcherProvider;

  public NewGalleryAdModule_ProvideAdmobNativeAdFactory(NewGalleryAdModule module,
      Provider<AdInnerEventsTracker> adInnerEventsTrackerProvider,
      Provider<GarlaVelExperimentsAnalytics> experimentsAnalyticsProvider,
      Provider<TrackingValueProvider> trackingValueProvider,
      Provider<NativeAdReportWatcher> nativeAdReportWatcherProvider) {
    this.module = module;
    this.adInnerEventsTrackerProvider = adInnerEventsTrackerProvider;
    this.experimentsAnalyticsProvider = experimentsAnalyticsProvider;
    this.trackingValueProvider = trackingValueProvider;
    this.nativeAdReportWatcherProvider = nativeAdReportWatcherProvider;
  }

  @Override
  public AdmobNativeAdAnalytic get() {
    // DoubleCheck.lazy makes a new Lazy on each call. The tracker provider is queried on that
    // Lazy's first get(), and the value is reused after that. Objects built by two separate get()
    // calls each hold their own Lazy.
    return provideAdmobNativeAd(module, DoubleCheck.lazy(adInnerEventsTrackerProvider), experimentsAnalyticsProvider.get(), trackingValueProvider.get(), nativeAdReportWatcherProvider.get());
  }

  public static NewGalleryAdModule_ProvideAdmobNativeAdFactory create(NewGalleryAdModule module,
      Provider<AdInnerEventsTracker> adInnerEventsTrackerProvider,
      Provider<GarlaVelExperimentsAnalytics> experimentsAnalyticsProvider,
      Provider<TrackingValueProvider> trackingValueProvider,
      Provider<NativeAdReportWatcher> nativeAdReportWatcherProvider) {
    return new NewGalleryAdModule_ProvideAdmobNativeAdFactory(module, adInnerEventsTrackerProvider, experimentsAnalyticsProvider, trackingValueProvider, nativeAdReportWatcherProvider);
  }

  public static AdmobNativeAdAnalytic provideAdmobNativeAd(NewGalleryAdModule instance,
      Lazy<AdInnerEventsTracker> adInnerEventsTracker,
      GarlaVelExperimentsAnalytics experimentsAnalytics, TrackingValueProvider trackingValueProvider,
      NativeAdReportWatcher nativeAdReportWatcher) {
    // A null result from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAdmobNativeAd(adInnerEventsTracker, experimentsAnalytics, trackingValueProvider, nativeAdReportWatcher));
  }
}
