/*
 * Dagger factory that assembles NativeAdAnalytics from six dependencies: an ad events tracker, a
 * tracking value provider, a fraud sensor criterion, a fraud sensor manager, an experiments
 * analytics object and a logs facade. get resolves five of them immediately on each call. The
 * fraud sensor manager is handed over as a Lazy, so it is fetched only when the analytics first
 * asks for it. create wraps the providers, and newInstance builds from resolved values and expects
 * the manager already in Lazy form.
 */
package mobi.garlavel.main.ad;

import co.milavia.bricks.ads.manager.IFraudSensorManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.criterions.FraudSensorCriterion;
import mobi.garlavel.analytics.inner.monetization.AdInnerEventsTracker;
import mobi.garlavel.analytics.logs.LogsFacade;
import mobi.garlavel.app.settings.analytics.GarlaVelExperimentsAnalytics;
import mobi.garlavel.gallery.TrackingValueProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NativeAdAnalytics_Factory implements Factory<NativeAdAnalytics> {
  private final Provider<AdInnerEventsTracker> adEventsTrackerProvider;

  private final Provider<TrackingValueProvider> trackingValueProvider;

  private final Provider<FraudSensorCriterion> fraudSensorCriterionProvider;

  /**
   * Kept as a Provider rather than resolved, because get wraps it in a new Lazy for each instance
   * it builds.
   */
  private final Provider<IFraudSensorManager> fraudSensorManagerProvider;

  private final Provider<GarlaVelExperimentsAnalytics> experimentsAnalyticsProvider;

  private final Provider<LogsFacade> logsFacadeProvider;

  public NativeAdAnalytics_Factory(Provider<AdInnerEventsTracker> adEventsTrackerProvider,
      Provider<TrackingValueProvider> trackingValueProvider,
      Provider<FraudSensorCriterion> fraudSensorCriterionProvider,
      Provider<IFraudSensorManager> fraudSensorManagerProvider,
      Provider<GarlaVelExperimentsAnalytics> experimentsAnalyticsProvider,
      Provider<LogsFacade> logsFacadeProvider) {
    this.adEventsTrackerProvider = adEventsTrackerProvider;
    this.trackingValueProvider = trackingValueProvider;
    this.fraudSensorCriterionProvider = fraudSensorCriterionProvider;
    this.fraudSensorManagerProvider = fraudSensorManagerProvider;
    this.experimentsAnalyticsProvider = experimentsAnalyticsProvider;
    this.logsFacadeProvider = logsFacadeProvider;
  }

  @Override
  public NativeAdAnalytics get() {
    // DoubleCheck.lazy caches the first value the provider returns, so one NativeAdAnalytics sees
    // a single manager across repeated Lazy.get calls. Each call to this get creates a separate
    // Lazy.
    return newInstance(adEventsTrackerProvider.get(), trackingValueProvider.get(), fraudSensorCriterionProvider.get(), DoubleCheck.lazy(fraudSensorManagerProvider), experimentsAnalyticsProvider.get(), logsFacadeProvider.get());
  }

  public static NativeAdAnalytics_Factory create(
      Provider<AdInnerEventsTracker> adEventsTrackerProvider,
      Provider<TrackingValueProvider> trackingValueProvider,
      Provider<FraudSensorCriterion> fraudSensorCriterionProvider,
      Provider<IFraudSensorManager> fraudSensorManagerProvider,
      Provider<GarlaVelExperimentsAnalytics> experimentsAnalyticsProvider,
      Provider<LogsFacade> logsFacadeProvider) {
    return new NativeAdAnalytics_Factory(adEventsTrackerProvider, trackingValueProvider, fraudSensorCriterionProvider, fraudSensorManagerProvider, experimentsAnalyticsProvider, logsFacadeProvider);
  }

  /**
   * A caller passing its own Lazy decides when the fraud sensor manager is created.
   */
  public static NativeAdAnalytics newInstance(AdInnerEventsTracker adEventsTracker,
      TrackingValueProvider trackingValueProvider,
      FraudSensorCriterion fraudSensorCriterion,
      Lazy<IFraudSensorManager> fraudSensorManager, GarlaVelExperimentsAnalytics experimentsAnalytics,
      LogsFacade logsFacade) {
    return new NativeAdAnalytics(adEventsTracker, trackingValueProvider, fraudSensorCriterion, fraudSensorManager, experimentsAnalytics, logsFacade);
  }
}
