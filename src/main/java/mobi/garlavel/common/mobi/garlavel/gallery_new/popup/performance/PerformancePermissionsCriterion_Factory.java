/*
 * Supplies PerformancePermissionsCriterion objects, each built from the experiments helper that is
 * fetched from the single provider when get is called. No scope is declared, so each get returns a
 * new criterion unless an enclosing component caches it.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("unchecked")
public final class PerformancePermissionsCriterion_Factory implements Factory<PerformancePermissionsCriterion> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public PerformancePermissionsCriterion_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public PerformancePermissionsCriterion get() {
    return newInstance(experimentsHelperProvider.get());
  }

  public static PerformancePermissionsCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new PerformancePermissionsCriterion_Factory(experimentsHelperProvider);
  }

  /**
   * Direct construction path for a helper already in hand; the helper is passed through without a
   * null check.
   */
  public static PerformancePermissionsCriterion newInstance(
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new PerformancePermissionsCriterion(experimentsHelper);
  }
}
