/*
 * Builds TermsOfServiceFeatureController objects for Dagger from a provider of
 * TermsOfServiceOnboardingCriterion. get() resolves the provider and forwards the criterion to
 * newInstance, which calls the controller constructor.
 */
package mobi.garlavel.onboarding.main.feature.controllers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.onboarding.terms.TermsOfServiceOnboardingCriterion;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TermsOfServiceFeatureController_Factory implements Factory<TermsOfServiceFeatureController> {
  /**
   * The criterion is resolved only within get(), once per call.
   */
  private final Provider<TermsOfServiceOnboardingCriterion> criterionProvider;

  public TermsOfServiceFeatureController_Factory(
      Provider<TermsOfServiceOnboardingCriterion> criterionProvider) {
    this.criterionProvider = criterionProvider;
  }

  @Override
  public TermsOfServiceFeatureController get() {
    // No instance is cached, so each call constructs a separate controller around the criterion
    // the provider returns at that moment.
    return newInstance(criterionProvider.get());
  }

  public static TermsOfServiceFeatureController_Factory create(
      Provider<TermsOfServiceOnboardingCriterion> criterionProvider) {
    return new TermsOfServiceFeatureController_Factory(criterionProvider);
  }

  /**
   * Lets callers that already hold a criterion build the controller directly.
   */
  public static TermsOfServiceFeatureController newInstance(
      TermsOfServiceOnboardingCriterion criterion) {
    return new TermsOfServiceFeatureController(criterion);
  }
}
