/*
 * Provides an AdBlockerAnalyticsController through
 * AppAdModule.provideAdBlockerAnalyticsController. The criterion is handed over resolved, but the
 * RealAdBlockerAnalyticsController only as a Lazy. The real controller is therefore constructed
 * only if and when the module, or whatever it returns, calls get() on that Lazy.
 */
package mobi.garlavel.di.module;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.entities.experiments.adblocker.AdBlockerAnalyticsController;
import mobi.garlavel.app.settings.entities.experiments.adblocker.AdBlockerAnalyticsCriterion;
import mobi.garlavel.app.settings.entities.experiments.adblocker.RealAdBlockerAnalyticsController;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppAdModule_ProvideAdBlockerAnalyticsControllerFactory implements Factory<AdBlockerAnalyticsController> {
  private final AppAdModule module;

  /**
   * Kept as a raw Provider so that each factory get() can wrap it in a new Lazy.
   */
  private final Provider<RealAdBlockerAnalyticsController> analyticsControllerProvider;

  private final Provider<AdBlockerAnalyticsCriterion> analyticsCriterionProvider;

  public AppAdModule_ProvideAdBlockerAnalyticsControllerFactory(AppAdModule module,
      Provider<RealAdBlockerAnalyticsController> analyticsControllerProvider,
      Provider<AdBlockerAnalyticsCriterion> analyticsCriterionProvider) {
    this.module = module;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.analyticsCriterionProvider = analyticsCriterionProvider;
  }

  @Override
  public AdBlockerAnalyticsController get() {
    // DoubleCheck.lazy returns a Lazy whose first get() creates the controller and whose later
    // calls return that same instance. A new Lazy is made on every factory get(), so two calls can
    // yield two separate real controllers.
    return provideAdBlockerAnalyticsController(module, DoubleCheck.lazy(analyticsControllerProvider), analyticsCriterionProvider.get());
  }

  public static AppAdModule_ProvideAdBlockerAnalyticsControllerFactory create(AppAdModule module,
      Provider<RealAdBlockerAnalyticsController> analyticsControllerProvider,
      Provider<AdBlockerAnalyticsCriterion> analyticsCriterionProvider) {
    return new AppAdModule_ProvideAdBlockerAnalyticsControllerFactory(module, analyticsControllerProvider, analyticsCriterionProvider);
  }

  public static AdBlockerAnalyticsController provideAdBlockerAnalyticsController(AppAdModule instance,
      Lazy<RealAdBlockerAnalyticsController> analyticsController,
      AdBlockerAnalyticsCriterion analyticsCriterion) {
    // Throws a NullPointerException if the module returns null, so callers always receive a
    // controller.
    return Preconditions.checkNotNullFromProvides(instance.provideAdBlockerAnalyticsController(analyticsController, analyticsCriterion));
  }
}
