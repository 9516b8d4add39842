/*
 * Fills the injectable fields of a NewFragmentLoginView: seven inherited from
 * AbstractEmailLoginView and three declared on the subclass. Ten providers are stored at
 * construction, and injectMembers reads each one once per call and writes the result into the
 * instance. The seven inherited fields go through the public static setters of
 * AbstractEmailLoginView_MembersInjector, so those setters are reused rather than repeated here.
 * The subclass fields use the three setters at the end of this class. The phone analytics helper
 * is the one dependency passed as a Lazy rather than as a resolved object.
 */
package mobi.garlavel.social.auth.login.ab;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.main.FragmentAppearedProvider;
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider;
import mobi.garlavel.social.auth.anlytics.impl.AuthByPhoneAnalyticsHelper;
import mobi.garlavel.social.auth.home.AuthController;
import mobi.garlavel.social.auth.login.email.AbstractEmailLoginView_MembersInjector;
import mobi.garlavel.social.auth.login.email.IEmailLoginPresenter;
import mobi.garlavel.social.auth.register.ab.AuthByPhoneUtils;
import mobi.garlavel.social.auth.utils.ParentViewFocusPresenter;

@QualifierMetadata
@DaggerGenerated
public final class NewFragmentLoginView_MembersInjector implements MembersInjector<NewFragmentLoginView> {
    /**
     * These fields hold providers, not values; nothing is resolved until injectMembers is called,
     * and each call resolves them again.
     */
    private final Provider<KeyboardController> keyboardControllerProvider;
    private final Provider<IEmailLoginPresenter> loginPresenterProvider;
    private final Provider<InnerEventsTracker> innerEventsTrackerProvider;
    private final Provider<AuthReasonProvider> authReasonProviderSource;
    private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;
    private final Provider<AuthByPhoneAnalyticsHelper> authByPhoneAnalyticsHelperProvider;
    private final Provider<AuthByPhoneUtils> authByPhoneUtilsProvider;
    private final Provider<AuthController> authControllerProvider;
    private final Provider<ParentViewFocusPresenter> parentViewFocusPresenterProvider;
    private final Provider<FragmentAppearedProvider> fragmentAppearedSource;

    public NewFragmentLoginView_MembersInjector(
            Provider<KeyboardController> keyboardControllerProvider,
            Provider<IEmailLoginPresenter> loginPresenterProvider,
            Provider<InnerEventsTracker> innerEventsTrackerProvider,
            Provider<AuthReasonProvider> authReasonProviderSource,
            Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider,
            Provider<AuthByPhoneAnalyticsHelper> authByPhoneAnalyticsHelperProvider,
            Provider<AuthByPhoneUtils> authByPhoneUtilsProvider,
            Provider<AuthController> authControllerProvider,
            Provider<ParentViewFocusPresenter> parentViewFocusPresenterProvider,
            Provider<FragmentAppearedProvider> fragmentAppearedSource) {
        this.keyboardControllerProvider = keyboardControllerProvider;
        this.loginPresenterProvider = loginPresenterProvider;
        this.innerEventsTrackerProvider = innerEventsTrackerProvider;
        this.authReasonProviderSource = authReasonProviderSource;
        this.appFeaturesHelperProvider = appFeaturesHelperProvider;
        this.authByPhoneAnalyticsHelperProvider = authByPhoneAnalyticsHelperProvider;
        this.authByPhoneUtilsProvider = authByPhoneUtilsProvider;
        this.authControllerProvider = authControllerProvider;
        this.parentViewFocusPresenterProvider = parentViewFocusPresenterProvider;
        this.fragmentAppearedSource = fragmentAppearedSource;
    }

    @Override
    public void injectMembers(NewFragmentLoginView instance) {
        // Base-class fields are set first and subclass fields last. Each provider get() here can
        // build a new object or return a shared one, depending on how that provider was bound.
        AbstractEmailLoginView_MembersInjector.injectKeyboardController(instance, keyboardControllerProvider.get());
        AbstractEmailLoginView_MembersInjector.injectLoginPresenter(instance, loginPresenterProvider.get());
        AbstractEmailLoginView_MembersInjector.injectInnerEventsTracker(instance, innerEventsTrackerProvider.get());
        AbstractEmailLoginView_MembersInjector.injectAuthReasonProvider(instance, authReasonProviderSource.get());
        AbstractEmailLoginView_MembersInjector.injectAppFeaturesHelper(instance, appFeaturesHelperProvider.get());
        // DoubleCheck.lazy wraps the provider instead of calling it, so no
        // AuthByPhoneAnalyticsHelper is built during injection. The first get() on the Lazy asks
        // the provider once, and later calls return that same object. Each injectMembers call
        // makes a new Lazy, so every view's Lazy caches separately.
        AbstractEmailLoginView_MembersInjector.injectAuthByPhoneAnalyticsHelper(instance, DoubleCheck.lazy(authByPhoneAnalyticsHelperProvider));
        AbstractEmailLoginView_MembersInjector.injectAuthByPhoneUtils(instance, authByPhoneUtilsProvider.get());
        // These three fields are declared on NewFragmentLoginView itself, so they use this class's
        // own setters rather than the base injector's.
        injectAuthController(instance, authControllerProvider.get());
        injectParentViewFocusPresenter(instance, parentViewFocusPresenterProvider.get());
        injectFragmentAppearedProvider(instance, fragmentAppearedSource.get());
    }

    /**
     * Static form of the constructor, taking the same ten providers in the same order.
     */
    public static MembersInjector<NewFragmentLoginView> create(
            Provider<KeyboardController> keyboardControllerProvider,
            Provider<IEmailLoginPresenter> loginPresenterProvider,
            Provider<InnerEventsTracker> innerEventsTrackerProvider,
            Provider<AuthReasonProvider> authReasonProviderSource,
            Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider,
            Provider<AuthByPhoneAnalyticsHelper> authByPhoneAnalyticsHelperProvider,
            Provider<AuthByPhoneUtils> authByPhoneUtilsProvider,
            Provider<AuthController> authControllerProvider,
            Provider<ParentViewFocusPresenter> parentViewFocusPresenterProvider,
            Provider<FragmentAppearedProvider> fragmentAppearedSource) {
        return new NewFragmentLoginView_MembersInjector(keyboardControllerProvider, loginPresenterProvider, innerEventsTrackerProvider, authReasonProviderSource, appFeaturesHelperProvider, authByPhoneAnalyticsHelperProvider, authByPhoneUtilsProvider, authControllerProvider, parentViewFocusPresenterProvider, fragmentAppearedSource);
    }

    /**
     * The annotation names the exact field this setter writes. The setter is public and static, so
     * another injector, such as one for a subclass, can fill this field without an injector
     * instance. It assigns the value as given, with no null check.
     */
    @InjectedFieldSignature("mobi.garlavel.social.auth.login.ab.NewFragmentLoginView.authController")
    public static void injectAuthController(NewFragmentLoginView instance,
                                            AuthController authController) {
        instance.authController = authController;
    }

    /**
     * Writes directly to the field, which therefore cannot be private to NewFragmentLoginView.
     */
    @InjectedFieldSignature("mobi.garlavel.social.auth.login.ab.NewFragmentLoginView.parentViewFocusPresenter")
    public static void injectParentViewFocusPresenter(NewFragmentLoginView instance,
                                                      ParentViewFocusPresenter parentViewFocusPresenter) {
        instance.parentViewFocusPresenter = parentViewFocusPresenter;
    }

    @InjectedFieldSignature("mobi.garlavel.social.auth.login.ab.NewFragmentLoginView.fragmentAppearedProvider")
    public static void injectFragmentAppearedProvider(NewFragmentLoginView instance,
                                                      FragmentAppearedProvider fragmentAppearedProvider) {
        instance.fragmentAppearedProvider = fragmentAppearedProvider;
    }
}
