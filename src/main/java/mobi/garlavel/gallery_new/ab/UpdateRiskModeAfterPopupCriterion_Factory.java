/*
 * Dagger factory for UpdateRiskModeAfterPopupCriterion, which needs three dependencies: the app
 * experiments helper, a VerticalFeedBarrelCriterion and Prefs. create keeps the three providers in
 * fields, and get resolves them in that order and forwards them to newInstance. newInstance then
 * invokes the constructor with the same argument order.
 */
package mobi.garlavel.gallery_new.ab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateRiskModeAfterPopupCriterion_Factory implements Factory<UpdateRiskModeAfterPopupCriterion> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  // Prefs is the one dependency here beyond those of the skip-content criterion's factory, which
  // takes only the first two.
  private final Provider<Prefs> prefsProvider;

  public UpdateRiskModeAfterPopupCriterion_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<Prefs> prefsProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
    this.prefsProvider = prefsProvider;
  }

  // Returns a fresh criterion per call; the dagger.Reusable metadata does not make this method
  // hand back an earlier result.
  @Override
  public UpdateRiskModeAfterPopupCriterion get() {
    return newInstance(experimentsHelperProvider.get(), verticalFeedBarrelCriterionProvider.get(), prefsProvider.get());
  }

  public static UpdateRiskModeAfterPopupCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<Prefs> prefsProvider) {
    return new UpdateRiskModeAfterPopupCriterion_Factory(experimentsHelperProvider, verticalFeedBarrelCriterionProvider, prefsProvider);
  }

  // Arguments follow the constructor's order: experiments helper, then barrel criterion, then
  // prefs.
  public static UpdateRiskModeAfterPopupCriterion newInstance(
      GarlaVelAppExperimentsHelper experimentsHelper,
      VerticalFeedBarrelCriterion verticalFeedBarrelCriterion, Prefs prefs) {
    return new UpdateRiskModeAfterPopupCriterion(experimentsHelper, verticalFeedBarrelCriterion, prefs);
  }
}
