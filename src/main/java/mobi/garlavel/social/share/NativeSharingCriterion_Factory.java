/*
 * Supplies NativeSharingCriterion objects to Dagger, each built around a
 * GarlaVelAppExperimentsHelper obtained from the held provider when get() runs.
 */
package mobi.garlavel.social.share;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NativeSharingCriterion_Factory implements Factory<NativeSharingCriterion> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public NativeSharingCriterion_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public NativeSharingCriterion get() {
    // Each call builds a new criterion object; only the helper it wraps comes from the provider.
    return newInstance(experimentsHelperProvider.get());
  }

  public static NativeSharingCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new NativeSharingCriterion_Factory(experimentsHelperProvider);
  }

  public static NativeSharingCriterion newInstance(
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new NativeSharingCriterion(experimentsHelper);
  }
}
