/*
 * Dagger factory for UpdateRiskModeAfterSkipContentCriterion, built from the app experiments
 * helper and a VerticalFeedBarrelCriterion. create stores both providers, get resolves them, and
 * newInstance passes the results to the constructor. It mirrors the popup criterion's factory but
 * has no Prefs dependency.
 */
package mobi.garlavel.gallery_new.ab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateRiskModeAfterSkipContentCriterion_Factory implements Factory<UpdateRiskModeAfterSkipContentCriterion> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  public UpdateRiskModeAfterSkipContentCriterion_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
  }

  // Resolves the experiments helper first and the barrel criterion second, matching newInstance.
  // Each call constructs a new criterion, because nothing here stores the result despite the
  // Reusable scope metadata.
  @Override
  public UpdateRiskModeAfterSkipContentCriterion get() {
    return newInstance(experimentsHelperProvider.get(), verticalFeedBarrelCriterionProvider.get());
  }

  public static UpdateRiskModeAfterSkipContentCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    return new UpdateRiskModeAfterSkipContentCriterion_Factory(experimentsHelperProvider, verticalFeedBarrelCriterionProvider);
  }

  // Static entry point that skips the providers entirely, for callers that already hold both
  // dependencies.
  public static UpdateRiskModeAfterSkipContentCriterion newInstance(
      GarlaVelAppExperimentsHelper experimentsHelper,
      VerticalFeedBarrelCriterion verticalFeedBarrelCriterion) {
    return new UpdateRiskModeAfterSkipContentCriterion(experimentsHelper, verticalFeedBarrelCriterion);
  }
}
