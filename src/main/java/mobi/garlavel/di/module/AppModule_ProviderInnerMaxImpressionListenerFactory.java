/*
 * Assembles the singleton InnerMaxImpressionListener by calling
 * AppModule.providerInnerMaxImpressionListener with two Lazy dependencies and one eager one. The
 * Lazy ones are the ad events tracker and the experiments analytics; the eager one is the
 * MaxBannerMediationCriterion. The constructor and create() store the module and three providers
 * without resolving them. get() wraps the first two providers in DoubleCheck.lazy and resolves the
 * criterion, and the static helper rejects a null listener.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.maxbanner.InnerMaxImpressionListener;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.criterions.MaxBannerMediationCriterion;
import mobi.garlavel.analytics.inner.monetization.AdInnerEventsTracker;
import mobi.garlavel.app.settings.analytics.GarlaVelExperimentsAnalytics;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProviderInnerMaxImpressionListenerFactory implements Factory<InnerMaxImpressionListener> {
  private final AppModule module;

  private final Provider<AdInnerEventsTracker> eventsTrackerProvider;

  private final Provider<GarlaVelExperimentsAnalytics> experimentsAnalyticsProvider;

  private final Provider<MaxBannerMediationCriterion> criterionProvider;

  public AppModule_ProviderInnerMaxImpressionListenerFactory(AppModule module,
      Provider<AdInnerEventsTracker> eventsTrackerProvider,
      Provider<GarlaVelExperimentsAnalytics> experimentsAnalyticsProvider,
      Provider<MaxBannerMediationCriterion> criterionProvider) {
    this.module = module;
    this.eventsTrackerProvider = eventsTrackerProvider;
    this.experimentsAnalyticsProvider = experimentsAnalyticsProvider;
    this.criterionProvider = criterionProvider;
  }

  @Override
  public InnerMaxImpressionListener get() {
    // Arguments run left to right. The two Lazy wrappers are created without touching their
    // providers, so criterionProvider.get() is the only resolution performed now. The tracker and
    // analytics are built on their first Lazy.get() inside the listener and cached by that wrapper
    // after.
    return providerInnerMaxImpressionListener(module, DoubleCheck.lazy(eventsTrackerProvider), DoubleCheck.lazy(experimentsAnalyticsProvider), criterionProvider.get());
  }

  public static AppModule_ProviderInnerMaxImpressionListenerFactory create(AppModule module,
      Provider<AdInnerEventsTracker> eventsTrackerProvider,
      Provider<GarlaVelExperimentsAnalytics> experimentsAnalyticsProvider,
      Provider<MaxBannerMediationCriterion> criterionProvider) {
    return new AppModule_ProviderInnerMaxImpressionListenerFactory(module, eventsTrackerProvider, experimentsAnalyticsProvider, criterionProvider);
  }

  /**
   * Takes already built Lazy values, so a caller using this path directly controls when the
   * tracker and analytics are created.
   */
  public static InnerMaxImpressionListener providerInnerMaxImpressionListener(AppModule instance,
      Lazy<AdInnerEventsTracker> eventsTracker,
      Lazy<GarlaVelExperimentsAnalytics> experimentsAnalytics, MaxBannerMediationCriterion criterion) {
    return Preconditions.checkNotNullFromProvides(instance.providerInnerMaxImpressionListener(eventsTracker, experimentsAnalytics, criterion));
  }
}
