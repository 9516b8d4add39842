/*
 * Supplies RecyclerPoolAdjustmentParams by passing a GarlaVelAppFeaturesHelper to
 * AppModule.provideRecyclerPoolParams. The binding carries no scope and no qualifier, so every
 * get() produces its result through the module again. A null from the module becomes a
 * NullPointerException.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.features.params.RecyclerPoolAdjustmentParams;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideRecyclerPoolParamsFactory implements Factory<RecyclerPoolAdjustmentParams> {
  private final AppModule module;

  private final Provider<GarlaVelAppFeaturesHelper> helperProvider;

  public AppModule_ProvideRecyclerPoolParamsFactory(AppModule module,
      Provider<GarlaVelAppFeaturesHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public RecyclerPoolAdjustmentParams get() {
    // Each call resolves the helper and rebuilds the params. Nothing is cached here, so callers
    // that need one stable value must keep their own reference.
    return provideRecyclerPoolParams(module, helperProvider.get());
  }

  public static AppModule_ProvideRecyclerPoolParamsFactory create(AppModule module,
      Provider<GarlaVelAppFeaturesHelper> helperProvider) {
    return new AppModule_ProvideRecyclerPoolParamsFactory(module, helperProvider);
  }

  public static RecyclerPoolAdjustmentParams provideRecyclerPoolParams(AppModule instance,
      GarlaVelAppFeaturesHelper helper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecyclerPoolParams(helper));
  }
}
