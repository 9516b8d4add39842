/*
 * Supplies SaveVideoInBarrelCriterion objects to Dagger, wrapping a GarlaVelAppExperimentsHelper
 * that the held provider returns at get() time.
 */
package mobi.garlavel.social.share;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

/**
 * No scope name is recorded for this binding, so nothing here limits how many criterion objects
 * exist.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SaveVideoInBarrelCriterion_Factory implements Factory<SaveVideoInBarrelCriterion> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public SaveVideoInBarrelCriterion_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public SaveVideoInBarrelCriterion get() {
    // A new criterion is constructed on every call, while the helper it wraps is whatever the
    // provider returns.
    return newInstance(experimentsHelperProvider.get());
  }

  public static SaveVideoInBarrelCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new SaveVideoInBarrelCriterion_Factory(experimentsHelperProvider);
  }

  /**
   * get() goes through this static method, so callers holding a helper get the same construction
   * path.
   */
  public static SaveVideoInBarrelCriterion newInstance(
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new SaveVideoInBarrelCriterion(experimentsHelper);
  }
}
