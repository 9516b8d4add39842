/*
 * Supplies LikeBoostingCriterion objects built from the app's experiments helper. That helper is
 * the criterion's only dependency, and it is resolved on each get().
 */
package mobi.garlavel.gallery_new.fullscreen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

/**
 * Empty scope metadata means the criterion is unscoped, so the component asks this factory again
 * wherever a LikeBoostingCriterion is injected.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LikeBoostingCriterion_Factory implements Factory<LikeBoostingCriterion> {
  private final Provider<GarlaVelAppExperimentsHelper> garlaVelAppExperimentsHelperProvider;

  public LikeBoostingCriterion_Factory(
      Provider<GarlaVelAppExperimentsHelper> garlaVelAppExperimentsHelperProvider) {
    this.garlaVelAppExperimentsHelperProvider = garlaVelAppExperimentsHelperProvider;
  }

  @Override
  public LikeBoostingCriterion get() {
    // The experiments helper is resolved on each call and passed straight to a new criterion.
    // Whether different criteria share one helper depends on that helper's own binding.
    return newInstance(garlaVelAppExperimentsHelperProvider.get());
  }

  public static LikeBoostingCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> garlaVelAppExperimentsHelperProvider) {
    return new LikeBoostingCriterion_Factory(garlaVelAppExperimentsHelperProvider);
  }

  /**
   * Lets callers that already hold an experiments helper build the criterion directly, without
   * going through a Provider.
   */
  public static LikeBoostingCriterion newInstance(
      GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper) {
    return new LikeBoostingCriterion(garlaVelAppExperimentsHelper);
  }
}
