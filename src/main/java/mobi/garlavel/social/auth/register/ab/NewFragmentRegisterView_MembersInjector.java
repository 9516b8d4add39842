/*
 * Fills the injectable fields of an already constructed NewFragmentRegisterView. Thirteen
 * providers are stored at construction; injectMembers resolves each and writes it into the view.
 * Eleven values go through the static setters of AbstractEmailRegisterView_MembersInjector, and
 * the last two through this class's own setters, which assign the view's fields directly. The
 * phone analytics helper is the only dependency passed as a Lazy rather than as a resolved object,
 * so it is created on first use. The call must happen before the view touches any of these fields,
 * or it will see nulls.
 */
package mobi.garlavel.social.auth.register.ab;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.analytics.flyer.AppsFlyerLogger;
import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.legal.LegalInfoInteractor;
import mobi.garlavel.main.FragmentAppearedProvider;
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider;
import mobi.garlavel.social.auth.anlytics.impl.AuthByPhoneAnalyticsHelper;
import mobi.garlavel.social.auth.home.AuthController;
import mobi.garlavel.social.auth.register.email.AbstractEmailRegisterView_MembersInjector;
import mobi.garlavel.social.auth.register.email.IEmailRegisterPresenter;
import mobi.garlavel.terms.view.SignupMailingPresenter;

/**
 * No scope metadata: member injection does not itself create the view, it only populates one
 * handed in.
 */
@QualifierMetadata
@DaggerGenerated
public final class NewFragmentRegisterView_MembersInjector implements MembersInjector<NewFragmentRegisterView> {
  /**
   * Each provider field is resolved only inside injectMembers, so the same injector can populate
   * many views, each getting whatever its providers return at that time.
   */
  private final Provider<KeyboardController> keyboardControllerProvider;

  private final Provider<IEmailRegisterPresenter> registerPresenterProvider;

  private final Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

  private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<SignupMailingPresenter> signupMailingPresenterProvider;

  private final Provider<AuthReasonProvider> authReasonProvider;

  private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

  private final Provider<LegalInfoInteractor> legalInfoInteractorProvider;

  private final Provider<AuthByPhoneAnalyticsHelper> authByPhoneAnalyticsHelperProvider;

  private final Provider<AuthByPhoneUtils> authByPhoneUtilsProvider;

  private final Provider<NewFragmentRegisterPresenter> newFragmentRegisterPresenterProvider;

  private final Provider<FragmentAppearedProvider> fragmentAppearedProvider;

  /**
   * Parameter order follows the order fields are injected below; create forwards the same order.
   */
  public NewFragmentRegisterView_MembersInjector(
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<IEmailRegisterPresenter> registerPresenterProvider,
      Provider<AppsFlyerLogger> appsFlyerLoggerProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<SignupMailingPresenter> signupMailingPresenterProvider,
      Provider<AuthReasonProvider> authReasonProvider,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider,
      Provider<LegalInfoInteractor> legalInfoInteractorProvider,
      Provider<AuthByPhoneAnalyticsHelper> authByPhoneAnalyticsHelperProvider,
      Provider<AuthByPhoneUtils> authByPhoneUtilsProvider,
      Provider<NewFragmentRegisterPresenter> newFragmentRegisterPresenterProvider,
      Provider<FragmentAppearedProvider> fragmentAppearedProvider) {
    this.keyboardControllerProvider = keyboardControllerProvider;
    this.registerPresenterProvider = registerPresenterProvider;
    this.appsFlyerLoggerProvider = appsFlyerLoggerProvider;
    this.innerEventsTrackerProvider = innerEventsTrackerProvider;
    this.authControllerProvider = authControllerProvider;
    this.signupMailingPresenterProvider = signupMailingPresenterProvider;
    this.authReasonProvider = authReasonProvider;
    this.appFeaturesHelperProvider = appFeaturesHelperProvider;
    this.legalInfoInteractorProvider = legalInfoInteractorProvider;
    this.authByPhoneAnalyticsHelperProvider = authByPhoneAnalyticsHelperProvider;
    this.authByPhoneUtilsProvider = authByPhoneUtilsProvider;
    this.newFragmentRegisterPresenterProvider = newFragmentRegisterPresenterProvider;
    this.fragmentAppearedProvider = fragmentAppearedProvider;
  }

  /**
   * Returns the interface type, so callers only see injectMembers.
   */
  public static MembersInjector<NewFragmentRegisterView> create(
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<IEmailRegisterPresenter> registerPresenterProvider,
      Provider<AppsFlyerLogger> appsFlyerLoggerProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<SignupMailingPresenter> signupMailingPresenterProvider,
      Provider<AuthReasonProvider> authReasonProvider,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider,
      Provider<LegalInfoInteractor> legalInfoInteractorProvider,
      Provider<AuthByPhoneAnalyticsHelper> authByPhoneAnalyticsHelperProvider,
      Provider<AuthByPhoneUtils> authByPhoneUtilsProvider,
      Provider<NewFragmentRegisterPresenter> newFragmentRegisterPresenterProvider,
      Provider<FragmentAppearedProvider> fragmentAppearedProvider) {
    return new NewFragmentRegisterView_MembersInjector(keyboardControllerProvider, registerPresenterProvider, appsFlyerLoggerProvider, innerEventsTrackerProvider, authControllerProvider, signupMailingPresenterProvider, authReasonProvider, appFeaturesHelperProvider, legalInfoInteractorProvider, authByPhoneAnalyticsHelperProvider, authByPhoneUtilsProvider, newFragmentRegisterPresenterProvider, fragmentAppearedProvider);
  }

  /**
   * Writes all fields in sequence with no rollback: if any provider throws midway, the fields
   * written before it stay set and the rest stay unset. A null instance fails on the first field
   * write.
   */
  @Override
  public void injectMembers(NewFragmentRegisterView instance) {
    // The first eleven fields are set through the shared setters of
    // AbstractEmailRegisterView_MembersInjector, keeping that field-writing logic in one place.
    AbstractEmailRegisterView_MembersInjector.injectKeyboardController(instance, keyboardControllerProvider.get());
    AbstractEmailRegisterView_MembersInjector.injectRegisterPresenter(instance, registerPresenterProvider.get());
    AbstractEmailRegisterView_MembersInjector.injectAppsFlyerLogger(instance, appsFlyerLoggerProvider.get());
    AbstractEmailRegisterView_MembersInjector.injectInnerEventsTracker(instance, innerEventsTrackerProvider.get());
    AbstractEmailRegisterView_MembersInjector.injectAuthController(instance, authControllerProvider.get());
    AbstractEmailRegisterView_MembersInjector.injectMSignupMailingPresenter(instance, signupMailingPresenterProvider.get());
    AbstractEmailRegisterView_MembersInjector.injectAuthReasonProvider(instance, authReasonProvider.get());
    AbstractEmailRegisterView_MembersInjector.injectAppFeaturesHelper(instance, appFeaturesHelperProvider.get());
    AbstractEmailRegisterView_MembersInjector.injectLegalInfoInteractor(instance, legalInfoInteractorProvider.get());
    // DoubleCheck.lazy wraps the provider in a Lazy that calls it on the first get and then
    // returns the same object on every later get, so the helper is not built unless the view uses
    // it.
    AbstractEmailRegisterView_MembersInjector.injectAuthByPhoneAnalyticsHelper(instance, DoubleCheck.lazy(authByPhoneAnalyticsHelperProvider));
    AbstractEmailRegisterView_MembersInjector.injectAuthByPhoneUtils(instance, authByPhoneUtilsProvider.get());
    // The two fields specific to this view are set last, after the shared ones.
    injectNewFragmentRegisterPresenter(instance, newFragmentRegisterPresenterProvider.get());
    injectFragmentAppearedProvider(instance, fragmentAppearedProvider.get());
  }

  /**
   * The signature annotation records which field this setter targets, naming the class and field
   * in full.
   */
  @InjectedFieldSignature("mobi.garlavel.social.auth.register.ab.NewFragmentRegisterView.newFragmentRegisterPresenter")
  public static void injectNewFragmentRegisterPresenter(NewFragmentRegisterView instance,
      NewFragmentRegisterPresenter newFragmentRegisterPresenter) {
    // Plain field assignment, so the field must be visible from this package; it overwrites any
    // earlier value.
    instance.newFragmentRegisterPresenter = newFragmentRegisterPresenter;
  }

  @InjectedFieldSignature("mobi.garlavel.social.auth.register.ab.NewFragmentRegisterView.fragmentAppearedProvider")
  public static void injectFragmentAppearedProvider(NewFragmentRegisterView instance,
      FragmentAppearedProvider fragmentAppearedProvider) {
    // Same direct assignment for the appearance provider; calling injectMembers twice simply
    // replaces both values.
    instance.fragmentAppearedProvider = fragmentAppearedProvider;
  }
}
