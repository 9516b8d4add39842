/*
 * Supplies TrueContentViewedCompletedCriterion objects. get() fetches the experiments helper from
 * the stored provider and passes it through newInstance to the criterion's constructor, so each
 * call builds a fresh criterion.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.ab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

/**
 * dagger.Reusable permits sharing an instance but does not require it. get() in this class never
 * caches.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class TrueContentViewedCompletedCriterion_Factory implements Factory<TrueContentViewedCompletedCriterion> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public TrueContentViewedCompletedCriterion_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public TrueContentViewedCompletedCriterion get() {
    return newInstance(experimentsHelperProvider.get());
  }

  public static TrueContentViewedCompletedCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new TrueContentViewedCompletedCriterion_Factory(experimentsHelperProvider);
  }

  public static TrueContentViewedCompletedCriterion newInstance(
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new TrueContentViewedCompletedCriterion(experimentsHelper);
  }
}
