/*
 * Supplies InnerStatIntervalManager by handing AppModule's provideInnerStatIntervalManager a lazy
 * handle to InnerStatIntervalManagerReal together with the features helper. The features helper is
 * resolved eagerly on each get(). The concrete manager is built only if something calls get() on
 * the lazy handle. The binding is unscoped, so each get() repeats this with a fresh handle.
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

import mobi.garlavel.analytics.inner.InnerStatIntervalManager;
import mobi.garlavel.analytics.inner.InnerStatIntervalManagerReal;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideInnerStatIntervalManagerFactory implements Factory<InnerStatIntervalManager> {
  private final AppModule module;

  /**
   * Concrete manager's provider; it is never called directly here, only wrapped in a Lazy.
   */
  private final Provider<InnerStatIntervalManagerReal> managerProvider;

  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  public AppModule_ProvideInnerStatIntervalManagerFactory(
      AppModule module,
      Provider<InnerStatIntervalManagerReal> managerProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.featuresHelperProvider = featuresHelperProvider;
  }

  @Override
  public InnerStatIntervalManager get() {
    // DoubleCheck.lazy makes the first get() on the handle build the manager and later calls
    // return that same instance. A new handle is made per call, so this caching covers one
    // provided manager only.
    return provideInnerStatIntervalManager(
        module, DoubleCheck.lazy(managerProvider), featuresHelperProvider.get());
  }

  public static AppModule_ProvideInnerStatIntervalManagerFactory create(
      AppModule module,
      Provider<InnerStatIntervalManagerReal> managerProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    return new AppModule_ProvideInnerStatIntervalManagerFactory(
        module, managerProvider, featuresHelperProvider);
  }

  public static InnerStatIntervalManager provideInnerStatIntervalManager(
      AppModule instance,
      Lazy<InnerStatIntervalManagerReal> manager,
      GarlaVelAppFeaturesHelper featuresHelper) {
    // A null result from the module triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideInnerStatIntervalManager(manager, featuresHelper));
  }
}
