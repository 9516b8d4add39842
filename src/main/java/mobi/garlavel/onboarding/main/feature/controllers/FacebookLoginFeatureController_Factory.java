/*
 * Builds FacebookLoginFeatureController objects for Dagger. The factory keeps a provider of the
 * login criterion, and get() resolves it and passes it through newInstance to the controller
 * constructor.
 */
package mobi.garlavel.onboarding.main.feature.controllers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.social.auth.facebook.FacebookLoginCriterion;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FacebookLoginFeatureController_Factory implements Factory<FacebookLoginFeatureController> {
  private final Provider<FacebookLoginCriterion> criterionProvider;

  public FacebookLoginFeatureController_Factory(
      Provider<FacebookLoginCriterion> criterionProvider) {
    this.criterionProvider = criterionProvider;
  }

  @Override
  public FacebookLoginFeatureController get() {
    // The provider is consulted on every call, and a new controller is returned each time.
    return newInstance(criterionProvider.get());
  }

  public static FacebookLoginFeatureController_Factory create(
      Provider<FacebookLoginCriterion> criterionProvider) {
    return new FacebookLoginFeatureController_Factory(criterionProvider);
  }

  /**
   * Static, so callers that hold a criterion can build the controller without a factory.
   */
  public static FacebookLoginFeatureController newInstance(FacebookLoginCriterion criterion) {
    return new FacebookLoginFeatureController(criterion);
  }
}
