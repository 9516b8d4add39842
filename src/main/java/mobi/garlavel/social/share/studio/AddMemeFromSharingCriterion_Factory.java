/*
 * Creates AddMemeFromSharingCriterion instances from the experiments helper obtained through an
 * injected Provider, as a Dagger-generated factory.
 */
package mobi.garlavel.social.share.studio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

/**
 * Unscoped: nothing is cached, and each get builds a new criterion.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddMemeFromSharingCriterion_Factory implements Factory<AddMemeFromSharingCriterion> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public AddMemeFromSharingCriterion_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public AddMemeFromSharingCriterion get() {
    // The helper is fetched from its provider on each call rather than stored, so building the
    // factory does not resolve the helper.
    return newInstance(experimentsHelperProvider.get());
  }

  public static AddMemeFromSharingCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    // create only wraps the provider; no helper is resolved until get runs.
    return new AddMemeFromSharingCriterion_Factory(experimentsHelperProvider);
  }

  public static AddMemeFromSharingCriterion newInstance(
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new AddMemeFromSharingCriterion(experimentsHelper);
  }
}
