/*
 * Builds OkHttpClientFactory objects for Dagger from fourteen stored Providers, and hands each
 * dependency over in one of three forms. statsCollectorProvider is passed on as a Provider without
 * being resolved. gson and cacheConfigFactory are wrapped in DoubleCheck.lazy. The other eleven
 * are resolved with get() at once. The binding is marked with the Singleton scope, but this class
 * holds no instance of its own: each get() call constructs a new OkHttpClientFactory. create() and
 * the constructor only store the Providers.
 */
package mobi.garlavel.http;

import co.milavia.bricks.nets.connection.ConnectivityMonitor;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.analytics.risk.RiskController;
import mobi.garlavel.app.AppOpenStateController;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.common.mobi.garlavel.cache.params.AppCacheConfigFactory;
import mobi.garlavel.debugpanel.chuck.ChuckManager;
import mobi.garlavel.http.useragent.UserAgentHeaderInterceptor;
import mobi.garlavel.rest.logging.DWHCompressCriterion;
import mobi.garlavel.rest.logging.OkHttpStatsCollector;
import mobi.garlavel.rest.logging.trackers.DwhOkHttpStatsTracker;
import mobi.garlavel.util.okhttp.CustomErrorProcessor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OkHttpClientFactory_Factory implements Factory<OkHttpClientFactory> {
  /**
   * Passed on unresolved, so OkHttpClientFactory decides when to ask for a collector, and whether
   * to ask more than once.
   */
  private final Provider<OkHttpStatsCollector> statsCollectorProvider;

  private final Provider<InnerAnalytic> innerAnalyticProvider;

  private final Provider<DwhOkHttpStatsTracker> dwhOkHttpStatsTrackerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<ChuckManager> chuckManagerProvider;

  private final Provider<UserAgentHeaderInterceptor> userAgentHeaderInterceptorProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  private final Provider<DWHCompressCriterion> dwhCompressCriterionProvider;

  /**
   * Resolved once per get() call; the whole Set is passed on as the Provider returned it.
   */
  private final Provider<Set<CustomErrorProcessor>> customErrorProcessorsProvider;

  /**
   * Wrapped lazily in get(), so no Gson is requested until the Lazy's get() is first called; after
   * that the same instance comes back.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<RiskController> riskControllerProvider;

  /**
   * Wrapped lazily like gsonProvider, so the cache config factory is requested only on first use
   * and then reused.
   */
  private final Provider<AppCacheConfigFactory> cacheConfigFactoryProvider;

  private final Provider<AppOpenStateController> appOpenStateControllerProvider;

  /**
   * Only stores the Providers and calls none of them, so constructing this factory creates no
   * dependency.
   */
  public OkHttpClientFactory_Factory(Provider<OkHttpStatsCollector> statsCollectorProvider,
      Provider<InnerAnalytic> innerAnalyticProvider,
      Provider<DwhOkHttpStatsTracker> dwhOkHttpStatsTrackerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ChuckManager> chuckManagerProvider,
      Provider<UserAgentHeaderInterceptor> userAgentHeaderInterceptorProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider,
      Provider<DWHCompressCriterion> dwhCompressCriterionProvider,
      Provider<Set<CustomErrorProcessor>> customErrorProcessorsProvider,
      Provider<Gson> gsonProvider, Provider<RiskController> riskControllerProvider,
      Provider<AppCacheConfigFactory> cacheConfigFactoryProvider,
      Provider<AppOpenStateController> appOpenStateControllerProvider) {
    this.statsCollectorProvider = statsCollectorProvider;
    this.innerAnalyticProvider = innerAnalyticProvider;
    this.dwhOkHttpStatsTrackerProvider = dwhOkHttpStatsTrackerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.chuckManagerProvider = chuckManagerProvider;
    this.userAgentHeaderInterceptorProvider = userAgentHeaderInterceptorProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.featuresHelperProvider = featuresHelperProvider;
    this.dwhCompressCriterionProvider = dwhCompressCriterionProvider;
    this.customErrorProcessorsProvider = customErrorProcessorsProvider;
    this.gsonProvider = gsonProvider;
    this.riskControllerProvider = riskControllerProvider;
    this.cacheConfigFactoryProvider = cacheConfigFactoryProvider;
    this.appOpenStateControllerProvider = appOpenStateControllerProvider;
  }

  @Override
  public OkHttpClientFactory get() {
    // Arguments are evaluated left to right, so the eleven eager Providers run in parameter order.
    // If one throws, for example connectivityMonitorProvider, then chuckManagerProvider and every
    // Provider after it are never asked, and no OkHttpClientFactory is built. The two lazy
    // wrappers and statsCollectorProvider call nothing at this point.
    return newInstance(statsCollectorProvider, innerAnalyticProvider.get(), dwhOkHttpStatsTrackerProvider.get(), connectivityMonitorProvider.get(), chuckManagerProvider.get(), userAgentHeaderInterceptorProvider.get(), experimentsHelperProvider.get(), featuresHelperProvider.get(), dwhCompressCriterionProvider.get(), customErrorProcessorsProvider.get(), DoubleCheck.lazy(gsonProvider), riskControllerProvider.get(), DoubleCheck.lazy(cacheConfigFactoryProvider), appOpenStateControllerProvider.get());
  }

  /**
   * Static equivalent of the constructor; it takes the same fourteen Providers in the same order.
   */
  public static OkHttpClientFactory_Factory create(
      Provider<OkHttpStatsCollector> statsCollectorProvider,
      Provider<InnerAnalytic> innerAnalyticProvider,
      Provider<DwhOkHttpStatsTracker> dwhOkHttpStatsTrackerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ChuckManager> chuckManagerProvider,
      Provider<UserAgentHeaderInterceptor> userAgentHeaderInterceptorProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider,
      Provider<DWHCompressCriterion> dwhCompressCriterionProvider,
      Provider<Set<CustomErrorProcessor>> customErrorProcessorsProvider,
      Provider<Gson> gsonProvider, Provider<RiskController> riskControllerProvider,
      Provider<AppCacheConfigFactory> cacheConfigFactoryProvider,
      Provider<AppOpenStateController> appOpenStateControllerProvider) {
    return new OkHttpClientFactory_Factory(statsCollectorProvider, innerAnalyticProvider, dwhOkHttpStatsTrackerProvider, connectivityMonitorProvider, chuckManagerProvider, userAgentHeaderInterceptorProvider, experimentsHelperProvider, featuresHelperProvider, dwhCompressCriterionProvider, customErrorProcessorsProvider, gsonProvider, riskControllerProvider, cacheConfigFactoryProvider, appOpenStateControllerProvider);
  }

  /**
   * Takes the dependencies in their mixed forms: a Provider, plain objects and two Lazy values. A
   * caller can therefore pass its own wrappers without going through get().
   */
  public static OkHttpClientFactory newInstance(
      Provider<OkHttpStatsCollector> statsCollectorProvider, InnerAnalytic innerAnalytic,
      DwhOkHttpStatsTracker dwhOkHttpStatsTracker, ConnectivityMonitor connectivityMonitor,
      ChuckManager chuckManager, UserAgentHeaderInterceptor userAgentHeaderInterceptor,
      GarlaVelAppExperimentsHelper experimentsHelper, GarlaVelAppFeaturesHelper featuresHelper,
      DWHCompressCriterion dwhCompressCriterion, Set<CustomErrorProcessor> customErrorProcessors,
      Lazy<Gson> gson, RiskController riskController, Lazy<AppCacheConfigFactory> cacheConfigFactory,
      AppOpenStateController appOpenStateController) {
    // All fourteen arguments are passed in parameter order; the OkHttpClientFactory constructor
    // receives exactly what was given here.
    return new OkHttpClientFactory(statsCollectorProvider, innerAnalytic, dwhOkHttpStatsTracker, connectivityMonitor, chuckManager, userAgentHeaderInterceptor, experimentsHelper, featuresHelper, dwhCompressCriterion, customErrorProcessors, gson, riskController, cacheConfigFactory, appOpenStateController);
  }
}
