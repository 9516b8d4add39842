/*
 * Builds AfDataFeatureController objects for Dagger from a provider of the experiment manager. The
 * constructor stores the provider, and get() resolves it and passes the result to newInstance,
 * which calls the controller constructor.
 */
package mobi.garlavel.onboarding.main.feature.controllers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.ab.AfStatusBlockingExperimentManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AfDataFeatureController_Factory implements Factory<AfDataFeatureController> {
  /**
   * The provider is kept unresolved, so the manager is looked up only when get() runs, once per
   * call.
   */
  private final Provider<AfStatusBlockingExperimentManager> experimentManagerProvider;

  public AfDataFeatureController_Factory(
      Provider<AfStatusBlockingExperimentManager> experimentManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
  }

  @Override
  public AfDataFeatureController get() {
    // Each call yields a new controller, because no instance is cached here.
    return newInstance(experimentManagerProvider.get());
  }

  public static AfDataFeatureController_Factory create(
      Provider<AfStatusBlockingExperimentManager> experimentManagerProvider) {
    return new AfDataFeatureController_Factory(experimentManagerProvider);
  }

  public static AfDataFeatureController newInstance(
      AfStatusBlockingExperimentManager experimentManager) {
    return new AfDataFeatureController(experimentManager);
  }
}
