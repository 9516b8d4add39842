/*
 * Supplies SaveVideoSharingCriterion objects to Dagger, each constructed around a
 * GarlaVelAppExperimentsHelper requested from the provider on every get().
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
public final class SaveVideoSharingCriterion_Factory implements Factory<SaveVideoSharingCriterion> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public SaveVideoSharingCriterion_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public SaveVideoSharingCriterion get() {
    // Every call yields a new criterion instance; the helper is fetched from the provider just
    // before construction.
    return newInstance(experimentsHelperProvider.get());
  }

  public static SaveVideoSharingCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new SaveVideoSharingCriterion_Factory(experimentsHelperProvider);
  }

  /**
   * Both get() and outside callers build through this method, so a constructor change only needs
   * updating here.
   */
  public static SaveVideoSharingCriterion newInstance(
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new SaveVideoSharingCriterion(experimentsHelper);
  }
}
