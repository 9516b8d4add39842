/*
 * Builds a SocialButtonsPresenter from ten providers: an auth controller, six criterion objects
 * for the separate sign-in methods, an events tracker, the auth reason provider and the screen
 * text config. It is unscoped, so every get() asks each provider for a value and constructs a new
 * presenter. Unlike the close-button factory, no dependency is wrapped as Lazy, so all ten are
 * resolved eagerly when the presenter is built. create() and newInstance() offer the same
 * construction, one from providers and the other from plain values.
 */
package mobi.garlavel.social.auth.home.social;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.auth.AppleAuthCriterion;
import mobi.garlavel.auth.FacebookAuthCriterion;
import mobi.garlavel.auth.OdnoklassnikiAuthCriterion;
import mobi.garlavel.auth.TwitterAuthCriterion;
import mobi.garlavel.auth.VkAuthCriterion;
import mobi.garlavel.common.mobi.garlavel.social.auth.AuthScreenTextConfig;
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider;
import mobi.garlavel.social.auth.home.AuthController;
import mobi.garlavel.social.auth.register.ab.AuthByPhoneCriterion;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SocialButtonsPresenter_Factory implements Factory<SocialButtonsPresenter> {
  // Each field holds a provider rather than a value, so the objects are requested only when get()
  // runs, not when the factory is built.
  private final Provider<AuthController> authControllerProvider;

  private final Provider<OdnoklassnikiAuthCriterion> odnoklassnikiAuthCriterionProvider;

  private final Provider<VkAuthCriterion> vkAuthCriterionProvider;

  private final Provider<TwitterAuthCriterion> twitterAuthCriterionProvider;

  private final Provider<FacebookAuthCriterion> facebookAuthCriterionProvider;

  private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

  private final Provider<AuthReasonProvider> authReasonProvider;

  private final Provider<AppleAuthCriterion> appleAuthCriterionProvider;

  private final Provider<AuthScreenTextConfig> authScreenTextConfigProvider;

  private final Provider<AuthByPhoneCriterion> authByPhoneCriterionProvider;

  // The ten providers all have distinct types, so a misordered call fails to compile rather than
  // silently swapping dependencies.
  public SocialButtonsPresenter_Factory(Provider<AuthController> authControllerProvider,
      Provider<OdnoklassnikiAuthCriterion> odnoklassnikiAuthCriterionProvider,
      Provider<VkAuthCriterion> vkAuthCriterionProvider,
      Provider<TwitterAuthCriterion> twitterAuthCriterionProvider,
      Provider<FacebookAuthCriterion> facebookAuthCriterionProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<AuthReasonProvider> authReasonProvider,
      Provider<AppleAuthCriterion> appleAuthCriterionProvider,
      Provider<AuthScreenTextConfig> authScreenTextConfigProvider,
      Provider<AuthByPhoneCriterion> authByPhoneCriterionProvider) {
    this.authControllerProvider = authControllerProvider;
    this.odnoklassnikiAuthCriterionProvider = odnoklassnikiAuthCriterionProvider;
    this.vkAuthCriterionProvider = vkAuthCriterionProvider;
    this.twitterAuthCriterionProvider = twitterAuthCriterionProvider;
    this.facebookAuthCriterionProvider = facebookAuthCriterionProvider;
    this.innerEventsTrackerProvider = innerEventsTrackerProvider;
    this.authReasonProvider = authReasonProvider;
    this.appleAuthCriterionProvider = appleAuthCriterionProvider;
    this.authScreenTextConfigProvider = authScreenTextConfigProvider;
    this.authByPhoneCriterionProvider = authByPhoneCriterionProvider;
  }

  @Override
  public SocialButtonsPresenter get() {
    // Arguments are requested in declaration order. If one provider throws, later providers are
    // not called and no presenter is built, and the order of these get() calls is also the order
    // in which any side effects of creating the objects occur.
    return newInstance(authControllerProvider.get(), odnoklassnikiAuthCriterionProvider.get(), vkAuthCriterionProvider.get(), twitterAuthCriterionProvider.get(), facebookAuthCriterionProvider.get(), innerEventsTrackerProvider.get(), authReasonProvider.get(), appleAuthCriterionProvider.get(), authScreenTextConfigProvider.get(), authByPhoneCriterionProvider.get());
  }

  // Returns a new factory on each call. The factory keeps the providers, not their values, so a
  // single factory can produce many presenters.
  public static SocialButtonsPresenter_Factory create(Provider<AuthController> authControllerProvider,
      Provider<OdnoklassnikiAuthCriterion> odnoklassnikiAuthCriterionProvider,
      Provider<VkAuthCriterion> vkAuthCriterionProvider,
      Provider<TwitterAuthCriterion> twitterAuthCriterionProvider,
      Provider<FacebookAuthCriterion> facebookAuthCriterionProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<AuthReasonProvider> authReasonProvider,
      Provider<AppleAuthCriterion> appleAuthCriterionProvider,
      Provider<AuthScreenTextConfig> authScreenTextConfigProvider,
      Provider<AuthByPhoneCriterion> authByPhoneCriterionProvider) {
    return new SocialButtonsPresenter_Factory(authControllerProvider, odnoklassnikiAuthCriterionProvider, vkAuthCriterionProvider, twitterAuthCriterionProvider, facebookAuthCriterionProvider, innerEventsTrackerProvider, authReasonProvider, appleAuthCriterionProvider, authScreenTextConfigProvider, authByPhoneCriterionProvider);
  }

  // Builds a presenter directly from already-resolved values, which lets code holding the
  // dependencies skip the providers. get() routes through here, so both paths use the same
  // constructor call.
  public static SocialButtonsPresenter newInstance(AuthController authController,
      OdnoklassnikiAuthCriterion odnoklassnikiAuthCriterion, VkAuthCriterion vkAuthCriterion,
      TwitterAuthCriterion twitterAuthCriterion, FacebookAuthCriterion facebookAuthCriterion,
      InnerEventsTracker innerEventsTracker, AuthReasonProvider authReasonProvider,
      AppleAuthCriterion appleAuthCriterion, AuthScreenTextConfig authScreenTextConfig,
      AuthByPhoneCriterion authByPhoneCriterion) {
    return new SocialButtonsPresenter(authController, odnoklassnikiAuthCriterion, vkAuthCriterion, twitterAuthCriterion, facebookAuthCriterion, innerEventsTracker, authReasonProvider, appleAuthCriterion, authScreenTextConfig, authByPhoneCriterion);
  }
}
