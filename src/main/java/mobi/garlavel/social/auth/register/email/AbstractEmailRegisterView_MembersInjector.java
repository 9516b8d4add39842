/*
 * Fills the dependency fields of an AbstractEmailRegisterView with values from eleven javax.inject
 * Providers held by the injector. The Providers are handed in once, through the constructor or the
 * static create factory, and are kept in final fields, so one injector can fill many views.
 * injectMembers walks the Providers in a fixed order. It passes each value to a static injectX
 * method that writes one field of the view directly, and those static methods can also be called
 * on their own to set a single field. Only the phone-auth analytics helper is handed over as a
 * dagger Lazy; every other dependency is resolved during injection.
 */
package mobi.garlavel.social.auth.register.email;

import dagger.Lazy;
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
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider;
import mobi.garlavel.social.auth.anlytics.impl.AuthByPhoneAnalyticsHelper;
import mobi.garlavel.social.auth.home.AuthController;
import mobi.garlavel.social.auth.register.ab.AuthByPhoneUtils;
import mobi.garlavel.terms.view.SignupMailingPresenter;

/**
 * The injector keeps no per-view state, because every field is a final Provider reference set once
 * in the constructor, so reusing it across views carries nothing from one view to the next.
 */
@DaggerGenerated
@QualifierMetadata
public final class AbstractEmailRegisterView_MembersInjector implements MembersInjector<AbstractEmailRegisterView> {
    /**
     * Each Provider field is read through get() once per injectMembers call, so whether two views
     * share an object is decided by the Provider, not by this class.
     */
    private final Provider<KeyboardController> keyboardControllerProvider;

    private final Provider<IEmailRegisterPresenter> registerPresenterProvider;

    private final Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

    private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

    private final Provider<AuthController> authControllerProvider;

    private final Provider<SignupMailingPresenter> signupMailingPresenterProvider;

    /**
     * The doubled name marks a Provider of AuthReasonProvider, and the constructor's
     * authReasonProvider parameter is stored here.
     */
    private final Provider<AuthReasonProvider> authReasonProviderProvider;

    private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

    private final Provider<LegalInfoInteractor> legalInfoInteractorProvider;

    /**
     * Unlike the other fields, this Provider is never asked for a value during injection;
     * injectMembers wraps it so the helper is built only when the view first asks for it.
     */
    private final Provider<AuthByPhoneAnalyticsHelper> authByPhoneAnalyticsHelperProvider;

    private final Provider<AuthByPhoneUtils> authByPhoneUtilsProvider;

    /**
     * Only stores the Providers, so no dependency is built until injectMembers runs. No argument
     * is null-checked here, and a null Provider would only throw NullPointerException once
     * injectMembers calls it.
     */
    public AbstractEmailRegisterView_MembersInjector(Provider<KeyboardController> keyboardControllerProvider,
            Provider<IEmailRegisterPresenter> registerPresenterProvider,
            Provider<AppsFlyerLogger> appsFlyerLoggerProvider,
            Provider<InnerEventsTracker> innerEventsTrackerProvider,
            Provider<AuthController> authControllerProvider,
            Provider<SignupMailingPresenter> signupMailingPresenterProvider,
            Provider<AuthReasonProvider> authReasonProvider,
            Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider,
            Provider<LegalInfoInteractor> legalInfoInteractorProvider,
            Provider<AuthByPhoneAnalyticsHelper> authByPhoneAnalyticsHelperProvider,
            Provider<AuthByPhoneUtils> authByPhoneUtilsProvider) {
        this.keyboardControllerProvider = keyboardControllerProvider;
        this.registerPresenterProvider = registerPresenterProvider;
        this.appsFlyerLoggerProvider = appsFlyerLoggerProvider;
        this.innerEventsTrackerProvider = innerEventsTrackerProvider;
        this.authControllerProvider = authControllerProvider;
        this.signupMailingPresenterProvider = signupMailingPresenterProvider;
        this.authReasonProviderProvider = authReasonProvider;
        this.appFeaturesHelperProvider = appFeaturesHelperProvider;
        this.legalInfoInteractorProvider = legalInfoInteractorProvider;
        this.authByPhoneAnalyticsHelperProvider = authByPhoneAnalyticsHelperProvider;
        this.authByPhoneUtilsProvider = authByPhoneUtilsProvider;
    }

    /**
     * Fields are assigned in the listed order, so if a Provider's get() throws, the fields set
     * before it stay assigned and the later ones keep their previous values. Calling this again on
     * the same view reads every Provider again and overwrites each field.
     */
    @Override
    public void injectMembers(AbstractEmailRegisterView instance) {
        injectKeyboardController(instance, keyboardControllerProvider.get());
        injectRegisterPresenter(instance, registerPresenterProvider.get());
        injectAppsFlyerLogger(instance, appsFlyerLoggerProvider.get());
        injectInnerEventsTracker(instance, innerEventsTrackerProvider.get());
        injectAuthController(instance, authControllerProvider.get());
        injectMSignupMailingPresenter(instance, signupMailingPresenterProvider.get());
        injectAuthReasonProvider(instance, authReasonProviderProvider.get());
        injectAppFeaturesHelper(instance, appFeaturesHelperProvider.get());
        injectLegalInfoInteractor(instance, legalInfoInteractorProvider.get());
        // DoubleCheck.lazy returns a new Lazy on each call, which builds the helper on its first
        // get() and returns that same object afterwards. For example, a view that never reads the
        // helper never makes this Provider run.
        injectAuthByPhoneAnalyticsHelper(instance, DoubleCheck.lazy(authByPhoneAnalyticsHelperProvider));
        injectAuthByPhoneUtils(instance, authByPhoneUtilsProvider.get());
    }

    /**
     * Does the same as the constructor. Every parameter has its own Provider type, so passing the
     * arguments in the wrong order fails to compile instead of mixing up fields.
     */
    public static MembersInjector<AbstractEmailRegisterView> create(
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
            Provider<AuthByPhoneUtils> authByPhoneUtilsProvider) {
        return new AbstractEmailRegisterView_MembersInjector(keyboardControllerProvider, registerPresenterProvider, appsFlyerLoggerProvider, innerEventsTrackerProvider, authControllerProvider, signupMailingPresenterProvider, authReasonProvider, appFeaturesHelperProvider, legalInfoInteractorProvider, authByPhoneAnalyticsHelperProvider, authByPhoneUtilsProvider);
    }

    /**
     * Assigns the view's field directly, so that field must be reachable from this package and
     * must not be final; the annotation names the exact field each static injector writes.
     */
    @InjectedFieldSignature("mobi.garlavel.social.auth.register.email.AbstractEmailRegisterView.appFeaturesHelper")
    public static void injectAppFeaturesHelper(AbstractEmailRegisterView instance,
            GarlaVelAppFeaturesHelper appFeaturesHelper) {
        instance.appFeaturesHelper = appFeaturesHelper;
    }

    @InjectedFieldSignature("mobi.garlavel.social.auth.register.email.AbstractEmailRegisterView.appsFlyerLogger")
    public static void injectAppsFlyerLogger(AbstractEmailRegisterView instance, AppsFlyerLogger appsFlyerLogger) {
        instance.appsFlyerLogger = appsFlyerLogger;
    }

    /**
     * Stores the Lazy itself, so the view must call get() to reach the helper, and views given the
     * same Lazy share one resolved helper.
     */
    @InjectedFieldSignature("mobi.garlavel.social.auth.register.email.AbstractEmailRegisterView.authByPhoneAnalyticsHelper")
    public static void injectAuthByPhoneAnalyticsHelper(AbstractEmailRegisterView instance,
            Lazy<AuthByPhoneAnalyticsHelper> authByPhoneAnalyticsHelper) {
        instance.authByPhoneAnalyticsHelper = authByPhoneAnalyticsHelper;
    }

    @InjectedFieldSignature("mobi.garlavel.social.auth.register.email.AbstractEmailRegisterView.authByPhoneUtils")
    public static void injectAuthByPhoneUtils(AbstractEmailRegisterView instance, AuthByPhoneUtils authByPhoneUtils) {
        instance.authByPhoneUtils = authByPhoneUtils;
    }

    @InjectedFieldSignature("mobi.garlavel.social.auth.register.email.AbstractEmailRegisterView.authController")
    public static void injectAuthController(AbstractEmailRegisterView instance, AuthController authController) {
        instance.authController = authController;
    }

    @InjectedFieldSignature("mobi.garlavel.social.auth.register.email.AbstractEmailRegisterView.authReasonProvider")
    public static void injectAuthReasonProvider(AbstractEmailRegisterView instance,
            AuthReasonProvider authReasonProvider) {
        instance.authReasonProvider = authReasonProvider;
    }

    @InjectedFieldSignature("mobi.garlavel.social.auth.register.email.AbstractEmailRegisterView.innerEventsTracker")
    public static void injectInnerEventsTracker(AbstractEmailRegisterView instance,
            InnerEventsTracker innerEventsTracker) {
        instance.innerEventsTracker = innerEventsTracker;
    }

    @InjectedFieldSignature("mobi.garlavel.social.auth.register.email.AbstractEmailRegisterView.keyboardController")
    public static void injectKeyboardController(AbstractEmailRegisterView instance,
            KeyboardController keyboardController) {
        instance.keyboardController = keyboardController;
    }

    @InjectedFieldSignature("mobi.garlavel.social.auth.register.email.AbstractEmailRegisterView.legalInfoInteractor")
    public static void injectLegalInfoInteractor(AbstractEmailRegisterView instance,
            LegalInfoInteractor legalInfoInteractor) {
        instance.legalInfoInteractor = legalInfoInteractor;
    }

    /**
     * The method name keeps the m prefix of the view's field so that it matches the field named in
     * the annotation.
     */
    @InjectedFieldSignature("mobi.garlavel.social.auth.register.email.AbstractEmailRegisterView.mSignupMailingPresenter")
    public static void injectMSignupMailingPresenter(AbstractEmailRegisterView instance,
            SignupMailingPresenter mSignupMailingPresenter) {
        instance.mSignupMailingPresenter = mSignupMailingPresenter;
    }

    @InjectedFieldSignature("mobi.garlavel.social.auth.register.email.AbstractEmailRegisterView.registerPresenter")
    public static void injectRegisterPresenter(AbstractEmailRegisterView instance,
            IEmailRegisterPresenter registerPresenter) {
        instance.registerPresenter = registerPresenter;
    }
}
