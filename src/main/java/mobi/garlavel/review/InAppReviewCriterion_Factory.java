/*
 * Builds an InAppReviewCriterion for Dagger from a Prefs provider and an experiments-helper
 * provider. The empty scope metadata marks it unscoped, and get keeps no instance. Every request
 * for the criterion therefore resolves both providers again and constructs a new object.
 */
package mobi.garlavel.review;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InAppReviewCriterion_Factory implements Factory<InAppReviewCriterion> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public InAppReviewCriterion_Factory(Provider<Prefs> prefsProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.prefsProvider = prefsProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public InAppReviewCriterion get() {
    // Prefs is fetched before the experiments helper because Java evaluates arguments left to
    // right.
    return newInstance(prefsProvider.get(), experimentsHelperProvider.get());
  }

  public static InAppReviewCriterion_Factory create(Provider<Prefs> prefsProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new InAppReviewCriterion_Factory(prefsProvider, experimentsHelperProvider);
  }

  /**
   * Lets code outside the component build the criterion directly from values it has already
   * resolved.
   */
  public static InAppReviewCriterion newInstance(Prefs prefs,
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new InAppReviewCriterion(prefs, experimentsHelper);
  }
}
