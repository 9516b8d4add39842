/*
 * Supplies RestartAfterBackgroundCriterion instances to the object graph. Each one is built around
 * a GarlaVelAppExperimentsHelper pulled from the single stored provider.
 */
package mobi.garlavel.app.restart;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

/**
 * The empty scope metadata marks the binding as unscoped. Each get call returns a new criterion,
 * and nothing here shares one between callers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RestartAfterBackgroundCriterion_Factory implements Factory<RestartAfterBackgroundCriterion> {
  private final Provider<GarlaVelAppExperimentsHelper> helperProvider;

  public RestartAfterBackgroundCriterion_Factory(Provider<GarlaVelAppExperimentsHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public RestartAfterBackgroundCriterion get() {
    // The helper is resolved when get is called, not when the factory is constructed.
    return newInstance(helperProvider.get());
  }

  public static RestartAfterBackgroundCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> helperProvider) {
    return new RestartAfterBackgroundCriterion_Factory(helperProvider);
  }

  public static RestartAfterBackgroundCriterion newInstance(GarlaVelAppExperimentsHelper helper) {
    return new RestartAfterBackgroundCriterion(helper);
  }
}
