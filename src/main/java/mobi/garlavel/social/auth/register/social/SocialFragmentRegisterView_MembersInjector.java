/*
 * Fills ten dependency fields of a SocialFragmentRegisterView with values from ten javax.inject
 * Providers kept by the injector. The Providers arrive once, through the constructor or the static
 * create factory, and are held in final fields, so one injector can fill any number of views.
 * injectMembers calls get() on each Provider in a fixed order and passes the result to a matching
 * static injectX method that assigns one field of the view. Those static methods also work on
 * their own. Every dependency here is resolved eagerly at injection time, with no Lazy wrapper.
 */
package mobi.garlavel.social.auth.register.social;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.legal.LegalInfoInteractor;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider;
import mobi.garlavel.social.auth.utils.CheckBoxesClicksPresenter;
import mobi.garlavel.social.auth.utils.ParentViewFocusPresenter;
import mobi.garlavel.terms.view.SignupMailingPresenter;

/**
 * The injector holds only final Provider references, so no state carries over from one injected
 * view to the next.
 */
@DaggerGenerated
@QualifierMetadata
public final class SocialFragmentRegisterView_MembersInjector implements MembersInjector<SocialFragmentRegisterView> {
    /**
     * Each Provider below is asked once per injectMembers call, and whether views receive shared
     * or fresh objects is decided by the Provider itself.
     */
    private final Provider<KeyboardController> keyboardControllerProvider;

    private final Provider<ISocialRegisterPresenter> socialRegisterPresenterProvider;

    private final Provider<RootNavigationController> rootNavigationControllerProvider;

    private final Provider<SignupMailingPresenter> signupMailingPresenterProvider;

    private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

    private final Provider<ParentViewFocusPresenter> parentViewFocusPresenterProvider;

    private final Provider<CheckBoxesClicksPresenter> checkBoxesClicksPresenterProvider;

    /**
     * This field has no Provider suffix but still holds a Provider, and its get() result is what
     * ends up in the view's own authReasonProvider field.
     */
    private final Provider<AuthReasonProvider> authReasonProvider;

    private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

    private final Provider<LegalInfoInteractor> legalInfoInteractorProvider;

    /**
     * Only stores the Providers, so nothing is built and no argument is null-checked until
     * injectMembers runs, where a null Provider would throw NullPointerException.
     */
    public SocialFragmentRegisterView_MembersInjector(
            Provider<KeyboardController> keyboardControllerProvider,
            Provider<ISocialRegisterPresenter> socialRegisterPresenterProvider,
            Provider<RootNavigationController> rootNavigationControllerProvider,
            Provider<SignupMailingPresenter> signupMailingPresenterProvider,
            Provider<InnerEventsTracker> innerEventsTrackerProvider,
            Provider<ParentViewFocusPresenter> parentViewFocusPresenterProvider,
            Provider<CheckBoxesClicksPresenter> checkBoxesClicksPresenterProvider,
            Provider<AuthReasonProvider> authReasonProvider, Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider, Provider<LegalInfoInteractor> legalInfoInteractorProvider) {
        this.keyboardControllerProvider = keyboardControllerProvider;
        this.socialRegisterPresenterProvider = socialRegisterPresenterProvider;
        this.rootNavigationControllerProvider = rootNavigationControllerProvider;
        this.signupMailingPresenterProvider = signupMailingPresenterProvider;
        this.innerEventsTrackerProvider = innerEventsTrackerProvider;
        this.parentViewFocusPresenterProvider = parentViewFocusPresenterProvider;
        this.checkBoxesClicksPresenterProvider = checkBoxesClicksPresenterProvider;
        this.authReasonProvider = authReasonProvider;
        this.appFeaturesHelperProvider = appFeaturesHelperProvider;
        this.legalInfoInteractorProvider = legalInfoInteractorProvider;
    }

    /**
     * Order matters when a Provider fails. If the root navigation controller's Provider throws,
     * for example, the keyboard controller and the presenter are already set, while the seven
     * later fields keep whatever they held. A second call reads every Provider again and
     * overwrites all ten fields.
     */
    @Override
    public void injectMembers(SocialFragmentRegisterView instance) {
        injectKeyboardController(instance, keyboardControllerProvider.get());
        injectSocialRegisterPresenter(instance, socialRegisterPresenterProvider.get());
        injectRootNavigationController(instance, rootNavigationControllerProvider.get());
        injectMSignupMailingPresenter(instance, signupMailingPresenterProvider.get());
        injectInnerEventsTracker(instance, innerEventsTrackerProvider.get());
        injectParentViewFocusPresenter(instance, parentViewFocusPresenterProvider.get());
        injectCheckBoxesClicksPresenter(instance, checkBoxesClicksPresenterProvider.get());
        // Reads the injector's Provider field named authReasonProvider, not the view field of the
        // same name; that view field is assigned inside the call.
        injectAuthReasonProvider(instance, authReasonProvider.get());
        injectAppFeaturesHelper(instance, appFeaturesHelperProvider.get());
        injectLegalInfoInteractor(instance, legalInfoInteractorProvider.get());
    }

    /**
     * Does the same as the constructor. All ten Provider types differ, so arguments passed in the
     * wrong order fail to compile instead of landing in the wrong field.
     */
    public static MembersInjector<SocialFragmentRegisterView> create(
            Provider<KeyboardController> keyboardControllerProvider,
            Provider<ISocialRegisterPresenter> socialRegisterPresenterProvider,
            Provider<RootNavigationController> rootNavigationControllerProvider,
            Provider<SignupMailingPresenter> signupMailingPresenterProvider,
            Provider<InnerEventsTracker> innerEventsTrackerProvider,
            Provider<ParentViewFocusPresenter> parentViewFocusPresenterProvider,
            Provider<CheckBoxesClicksPresenter> checkBoxesClicksPresenterProvider,
            Provider<AuthReasonProvider> authReasonProvider,
            Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider, Provider<LegalInfoInteractor> legalInfoInteractorProvider) {
        return new SocialFragmentRegisterView_MembersInjector(keyboardControllerProvider, socialRegisterPresenterProvider, rootNavigationControllerProvider, signupMailingPresenterProvider, innerEventsTrackerProvider, parentViewFocusPresenterProvider, checkBoxesClicksPresenterProvider, authReasonProvider, appFeaturesHelperProvider, legalInfoInteractorProvider);
    }

    /**
     * Assigns the view's field directly, so that field must be reachable from this package and
     * must not be final; the annotation records which field each static injector writes.
     */
    @InjectedFieldSignature("mobi.garlavel.social.auth.register.social.SocialFragmentRegisterView.appFeaturesHelper")
    public static void injectAppFeaturesHelper(SocialFragmentRegisterView instance,
            GarlaVelAppFeaturesHelper appFeaturesHelper) {
        instance.appFeaturesHelper = appFeaturesHelper;
    }

    @InjectedFieldSignature("mobi.garlavel.social.auth.register.social.SocialFragmentRegisterView.authReasonProvider")
    public static void injectAuthReasonProvider(SocialFragmentRegisterView instance,
            AuthReasonProvider authReasonProvider) {
        instance.authReasonProvider = authReasonProvider;
    }

    /**
     * Can be called alone to replace just the checkbox click presenter on an already-injected
     * view, leaving the other nine fields untouched.
     */
    @InjectedFieldSignature("mobi.garlavel.social.auth.register.social.SocialFragmentRegisterView.checkBoxesClicksPresenter")
    public static void injectCheckBoxesClicksPresenter(SocialFragmentRegisterView instance,
            CheckBoxesClicksPresenter checkBoxesClicksPresenter) {
        instance.checkBoxesClicksPresenter = checkBoxesClicksPresenter;
    }

    @InjectedFieldSignature("mobi.garlavel.social.auth.register.social.SocialFragmentRegisterView.innerEventsTracker")
    public static void injectInnerEventsTracker(SocialFragmentRegisterView instance,
            InnerEventsTracker innerEventsTracker) {
        instance.innerEventsTracker = innerEventsTracker;
    }

    @InjectedFieldSignature("mobi.garlavel.social.auth.register.social.SocialFragmentRegisterView.keyboardController")
    public static void injectKeyboardController(SocialFragmentRegisterView instance,
            KeyboardController keyboardController) {
        instance.keyboardController = keyboardController;
    }

    @InjectedFieldSignature("mobi.garlavel.social.auth.register.social.SocialFragmentRegisterView.legalInfoInteractor")
    public static void injectLegalInfoInteractor(SocialFragmentRegisterView instance,
            LegalInfoInteractor legalInfoInteractor) {
        instance.legalInfoInteractor = legalInfoInteractor;
    }

    /**
     * The method name keeps the m prefix of the view's field so that it matches the field named in
     * the annotation.
     */
    @InjectedFieldSignature("mobi.garlavel.social.auth.register.social.SocialFragmentRegisterView.mSignupMailingPresenter")
    public static void injectMSignupMailingPresenter(SocialFragmentRegisterView instance,
            SignupMailingPresenter mSignupMailingPresenter) {
        instance.mSignupMailingPresenter = mSignupMailingPresenter;
    }

    @InjectedFieldSignature("mobi.garlavel.social.auth.register.social.SocialFragmentRegisterView.parentViewFocusPresenter")
    public static void injectParentViewFocusPresenter(SocialFragmentRegisterView instance,
            ParentViewFocusPresenter parentViewFocusPresenter) {
        instance.parentViewFocusPresenter = parentViewFocusPresenter;
    }

    /**
     * Holds the navigation controller that this view gets and the email register view's injector
     * does not provide.
     */
    @InjectedFieldSignature("mobi.garlavel.social.auth.register.social.SocialFragmentRegisterView.rootNavigationController")
    public static void injectRootNavigationController(SocialFragmentRegisterView instance,
            RootNavigationController rootNavigationController) {
        instance.rootNavigationController = rootNavigationController;
    }

    /**
     * The presenter is assigned as its ISocialRegisterPresenter interface, so the view works with
     * whatever implementation the Provider supplied.
     */
    @InjectedFieldSignature("mobi.garlavel.social.auth.register.social.SocialFragmentRegisterView.socialRegisterPresenter")
    public static void injectSocialRegisterPresenter(SocialFragmentRegisterView instance,
            ISocialRegisterPresenter socialRegisterPresenter) {
        instance.socialRegisterPresenter = socialRegisterPresenter;
    }
}
