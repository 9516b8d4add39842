/*
 * Supplies the StoreSafeModeCriterion by passing a GarlaVelAppFeaturesHelper to
 * AppModule.provideStoreSafeModeCriterion. The wiring matches the recycler-pool params factory:
 * same helper dependency, no scope and no qualifier. Each get() resolves the helper, calls the
 * module and rejects a null criterion with a NullPointerException.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.onboarding.gender.criterion.StoreSafeModeCriterion;

/**
 * With no scope, separate injection sites may each receive a criterion from a separate module
 * call. State held in one is not seen by another unless the module returns a shared object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideStoreSafeModeCriterionFactory implements Factory<StoreSafeModeCriterion> {
  private final AppModule module;

  private final Provider<GarlaVelAppFeaturesHelper> helperProvider;

  public AppModule_ProvideStoreSafeModeCriterionFactory(AppModule module,
      Provider<GarlaVelAppFeaturesHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public StoreSafeModeCriterion get() {
    return provideStoreSafeModeCriterion(module, helperProvider.get());
  }

  public static AppModule_ProvideStoreSafeModeCriterionFactory create(AppModule module,
      Provider<GarlaVelAppFeaturesHelper> helperProvider) {
    return new AppModule_ProvideStoreSafeModeCriterionFactory(module, helperProvider);
  }

  public static StoreSafeModeCriterion provideStoreSafeModeCriterion(AppModule instance,
      GarlaVelAppFeaturesHelper helper) {
    return Preconditions.checkNotNullFromProvides(instance.provideStoreSafeModeCriterion(helper));
  }
}
