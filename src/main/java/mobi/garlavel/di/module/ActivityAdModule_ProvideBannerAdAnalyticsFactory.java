/*
 * Builds the activity-scoped, @Named-qualified BannerAdListener by gathering ten dependencies and
 * passing them to ActivityAdModule.provideBannerAdAnalytics. Seven arrive as resolved objects,
 * fetched from their providers on each get(). The Gson, experiments analytics and fraud sensor
 * manager providers are instead wrapped in DoubleCheck.lazy, so those objects are created only
 * when something first calls get() on the Lazy. The static provideBannerAdAnalytics applies the
 * non-null check, while create() and the constructor just store references.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.BannerAdListener;
import co.milavia.bricks.ads.manager.IFraudSensorManager;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.criterions.AdmobBannerMediationCriterion;
import mobi.garlavel.ads.criterions.ApplovinBannersMediationV2Criterion;
import mobi.garlavel.ads.criterions.BannerAdmobTier3Criterion;
import mobi.garlavel.ads.criterions.BannerAdmobV2Criterion;
import mobi.garlavel.ads.criterions.FraudSensorCriterion;
import mobi.garlavel.ads.criterions.MaxBannerMediationCriterion;
import mobi.garlavel.analytics.inner.monetization.AdInnerEventsTracker;
import mobi.garlavel.app.settings.analytics.GarlaVelExperimentsAnalytics;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ActivityAdModule_ProvideBannerAdAnalyticsFactory implements Factory<BannerAdListener> {
  /**
   * Module whose provideBannerAdAnalytics receives all ten dependencies; it is reused across every
   * get().
   */
  private final ActivityAdModule module;

  /**
   * The six criterion providers, from this one through fraudSensorCriterionProvider, are all
   * resolved on every get() before the module runs.
   */
  private final Provider<MaxBannerMediationCriterion> maxBannerMediationCriterionProvider;

  private final Provider<ApplovinBannersMediationV2Criterion> applovinBannersMediationV2CriterionProvider;

  /**
   * Event tracker resolved eagerly on each get(), unlike the three lazily wrapped dependencies.
   */
  private final Provider<AdInnerEventsTracker> adInnerEventsTrackerProvider;

  private final Provider<AdmobBannerMediationCriterion> admobBannerMediationCriterionProvider;

  private final Provider<BannerAdmobTier3Criterion> bannerAdmobTier3CriterionProvider;

  private final Provider<BannerAdmobV2Criterion> bannerAdmobV2CriterionProvider;

  /**
   * Wrapped lazily rather than read in get(), so obtaining a BannerAdListener does not by itself
   * create a Gson instance.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<GarlaVelExperimentsAnalytics> experimentsAnalyticsProvider;

  private final Provider<FraudSensorCriterion> fraudSensorCriterionProvider;

  /**
   * Also handed over as a Lazy, while the matching FraudSensorCriterion is resolved eagerly; the
   * module receives both.
   */
  private final Provider<IFraudSensorManager> fraudSensorManagerProvider;

  /**
   * Stores the module and ten providers without invoking any, so no dependency is created while
   * the factory is being wired.
   */
  public ActivityAdModule_ProvideBannerAdAnalyticsFactory(ActivityAdModule module,
      Provider<MaxBannerMediationCriterion> maxBannerMediationCriterionProvider,
      Provider<ApplovinBannersMediationV2Criterion> applovinBannersMediationV2CriterionProvider,
      Provider<AdInnerEventsTracker> adInnerEventsTrackerProvider,
      Provider<AdmobBannerMediationCriterion> admobBannerMediationCriterionProvider,
      Provider<BannerAdmobTier3Criterion> bannerAdmobTier3CriterionProvider,
      Provider<BannerAdmobV2Criterion> bannerAdmobV2CriterionProvider,
      Provider<Gson> gsonProvider,
      Provider<GarlaVelExperimentsAnalytics> experimentsAnalyticsProvider,
      Provider<FraudSensorCriterion> fraudSensorCriterionProvider,
      Provider<IFraudSensorManager> fraudSensorManagerProvider) {
    this.module = module;
    this.maxBannerMediationCriterionProvider = maxBannerMediationCriterionProvider;
    this.applovinBannersMediationV2CriterionProvider = applovinBannersMediationV2CriterionProvider;
    this.adInnerEventsTrackerProvider = adInnerEventsTrackerProvider;
    this.admobBannerMediationCriterionProvider = admobBannerMediationCriterionProvider;
    this.bannerAdmobTier3CriterionProvider = bannerAdmobTier3CriterionProvider;
    this.bannerAdmobV2CriterionProvider = bannerAdmobV2CriterionProvider;
    this.gsonProvider = gsonProvider;
    this.experimentsAnalyticsProvider = experimentsAnalyticsProvider;
    this.fraudSensorCriterionProvider = fraudSensorCriterionProvider;
    this.fraudSensorManagerProvider = fraudSensorManagerProvider;
  }

  @Override
  public BannerAdListener get() {
    // Each call builds three new DoubleCheck wrappers, so memoization holds within each Lazy and
    // not across get() calls. For example, two get() calls that each lead to Lazy.get() on gson
    // query gsonProvider twice. The seven eager providers are queried left to right.
    return provideBannerAdAnalytics(module, maxBannerMediationCriterionProvider.get(), applovinBannersMediationV2CriterionProvider.get(), adInnerEventsTrackerProvider.get(), admobBannerMediationCriterionProvider.get(), bannerAdmobTier3CriterionProvider.get(), bannerAdmobV2CriterionProvider.get(), DoubleCheck.lazy(gsonProvider), DoubleCheck.lazy(experimentsAnalyticsProvider), fraudSensorCriterionProvider.get(), DoubleCheck.lazy(fraudSensorManagerProvider));
  }

  public static ActivityAdModule_ProvideBannerAdAnalyticsFactory create(ActivityAdModule module,
      Provider<MaxBannerMediationCriterion> maxBannerMediationCriterionProvider,
      Provider<ApplovinBannersMediationV2Criterion> applovinBannersMediationV2CriterionProvider,
      Provider<AdInnerEventsTracker> adInnerEventsTrackerProvider,
      Provider<AdmobBannerMediationCriterion> admobBannerMediationCriterionProvider,
      Provider<BannerAdmobTier3Criterion> bannerAdmobTier3CriterionProvider,
      Provider<BannerAdmobV2Criterion> bannerAdmobV2CriterionProvider,
      Provider<Gson> gsonProvider,
      Provider<GarlaVelExperimentsAnalytics> experimentsAnalyticsProvider,
      Provider<FraudSensorCriterion> fraudSensorCriterionProvider,
      Provider<IFraudSensorManager> fraudSensorManagerProvider) {
    return new ActivityAdModule_ProvideBannerAdAnalyticsFactory(module, maxBannerMediationCriterionProvider, applovinBannersMediationV2CriterionProvider, adInnerEventsTrackerProvider, admobBannerMediationCriterionProvider, bannerAdmobTier3CriterionProvider, bannerAdmobV2CriterionProvider, gsonProvider, experimentsAnalyticsProvider, fraudSensorCriterionProvider, fraudSensorManagerProvider);
  }

  /**
   * Takes Lazy wrappers for gson, experimentsAnalytics and fraudSensorManager, so direct callers
   * must supply their own Lazy values. A null return from the module throws a NullPointerException
   * through checkNotNullFromProvides.
   */
  public static BannerAdListener provideBannerAdAnalytics(ActivityAdModule instance,
      MaxBannerMediationCriterion maxBannerMediationCriterion,
      ApplovinBannersMediationV2Criterion applovinBannersMediationV2Criterion,
      AdInnerEventsTracker adInnerEventsTracker,
      AdmobBannerMediationCriterion admobBannerMediationCriterion,
      BannerAdmobTier3Criterion bannerAdmobTier3Criterion,
      BannerAdmobV2Criterion bannerAdmobV2Criterion, Lazy<Gson> gson,
      Lazy<GarlaVelExperimentsAnalytics> experimentsAnalytics,
      FraudSensorCriterion fraudSensorCriterion,
      Lazy<IFraudSensorManager> fraudSensorManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideBannerAdAnalytics(maxBannerMediationCriterion, applovinBannersMediationV2Criterion, adInnerEventsTracker, admobBannerMediationCriterion, bannerAdmobTier3Criterion, bannerAdmobV2Criterion, gson, experimentsAnalytics, fraudSensorCriterion, fraudSensorManager));
  }
}
