/*
 * Fills the seven injectable fields of AbstractEmailLoginView from providers stored at
 * construction. injectMembers reads six providers once per call and hands each result to a public
 * static setter for its field. The phone analytics helper instead arrives as a Lazy that defers
 * creation. NewFragmentLoginView_MembersInjector calls these same setters to fill the inherited
 * fields before setting its own, so renaming or retyping a field here must be matched there.
 */
package mobi.garlavel.social.auth.login.email;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider;
import mobi.garlavel.social.auth.anlytics.impl.AuthByPhoneAnalyticsHelper;
import mobi.garlavel.social.auth.register.ab.AuthByPhoneUtils;

@QualifierMetadata
@DaggerGenerated
public final class AbstractEmailLoginView_MembersInjector implements MembersInjector<AbstractEmailLoginView> {
    /**
     * Each provider is kept unresolved until injection; the injector itself keeps no dependency
     * objects between calls.
     */
    private final Provider<KeyboardController> keyboardControllerProvider;
    private final Provider<IEmailLoginPresenter> loginPresenterProvider;
    private final Provider<InnerEventsTracker> innerEventsTrackerProvider;
    private final Provider<AuthReasonProvider> authReasonProviderSource;
    private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;
    private final Provider<AuthByPhoneAnalyticsHelper> authByPhoneAnalyticsHelperProvider;
    private final Provider<AuthByPhoneUtils> authByPhoneUtilsProvider;

    public AbstractEmailLoginView_MembersInjector(
            Provider<KeyboardController> keyboardControllerProvider,
            Provider<IEmailLoginPresenter> loginPresenterProvider,
            Provider<InnerEventsTracker> innerEventsTrackerProvider,
            Provider<AuthReasonProvider> authReasonProviderSource,
            Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider,
            Provider<AuthByPhoneAnalyticsHelper> authByPhoneAnalyticsHelperProvider,
            Provider<AuthByPhoneUtils> authByPhoneUtilsProvider) {
        this.keyboardControllerProvider = keyboardControllerProvider;
        this.loginPresenterProvider = loginPresenterProvider;
        this.innerEventsTrackerProvider = innerEventsTrackerProvider;
        this.authReasonProviderSource = authReasonProviderSource;
        this.appFeaturesHelperProvider = appFeaturesHelperProvider;
        this.authByPhoneAnalyticsHelperProvider = authByPhoneAnalyticsHelperProvider;
        this.authByPhoneUtilsProvider = authByPhoneUtilsProvider;
    }

    @Override
    public void injectMembers(AbstractEmailLoginView instance) {
        // Setters run in declaration order, and each writes a distinct field, so none depends on
        // another having run first.
        injectKeyboardController(instance, keyboardControllerProvider.get());
        injectLoginPresenter(instance, loginPresenterProvider.get());
        injectInnerEventsTracker(instance, innerEventsTrackerProvider.get());
        injectAuthReasonProvider(instance, authReasonProviderSource.get());
        injectAppFeaturesHelper(instance, appFeaturesHelperProvider.get());
        // Unlike the other six, this call passes DoubleCheck.lazy(provider), so the helper is not
        // created here. The first Lazy.get() calls the provider once under a lock, and later calls
        // return the cached object. Calling injectMembers again makes a fresh Lazy, so the cache
        // belongs to each injection, not to the provider.
        injectAuthByPhoneAnalyticsHelper(instance, DoubleCheck.lazy(authByPhoneAnalyticsHelperProvider));
        injectAuthByPhoneUtils(instance, authByPhoneUtilsProvider.get());
    }

    /**
     * Static counterpart of the constructor with the same seven providers in the same order; its
     * return type is the MembersInjector interface rather than this class.
     */
    public static MembersInjector<AbstractEmailLoginView> create(
            Provider<KeyboardController> keyboardControllerProvider,
            Provider<IEmailLoginPresenter> loginPresenterProvider,
            Provider<InnerEventsTracker> innerEventsTrackerProvider,
            Provider<AuthReasonProvider> authReasonProviderSource,
            Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider,
            Provider<AuthByPhoneAnalyticsHelper> authByPhoneAnalyticsHelperProvider,
            Provider<AuthByPhoneUtils> authByPhoneUtilsProvider) {
        return new AbstractEmailLoginView_MembersInjector(keyboardControllerProvider, loginPresenterProvider, innerEventsTrackerProvider, authReasonProviderSource, appFeaturesHelperProvider, authByPhoneAnalyticsHelperProvider, authByPhoneUtilsProvider);
    }

    /**
     * The annotation records the full name of the field written below. Each setter is public and
     * static, so other injectors can fill this field on a subclass instance without building this
     * injector. The value is stored exactly as passed, null included.
     */
    @InjectedFieldSignature("mobi.garlavel.social.auth.login.email.AbstractEmailLoginView.keyboardController")
    public static void injectKeyboardController(AbstractEmailLoginView instance,
                                                KeyboardController keyboardController) {
        instance.keyboardController = keyboardController;
    }

    /**
     * Writing instance.loginPresenter from this class requires the field to be visible within the
     * package, so it cannot be private.
     */
    @InjectedFieldSignature("mobi.garlavel.social.auth.login.email.AbstractEmailLoginView.loginPresenter")
    public static void injectLoginPresenter(AbstractEmailLoginView instance,
                                            IEmailLoginPresenter loginPresenter) {
        instance.loginPresenter = loginPresenter;
    }

    @InjectedFieldSignature("mobi.garlavel.social.auth.login.email.AbstractEmailLoginView.innerEventsTracker")
    public static void injectInnerEventsTracker(AbstractEmailLoginView instance,
                                                InnerEventsTracker innerEventsTracker) {
        instance.innerEventsTracker = innerEventsTracker;
    }

    @InjectedFieldSignature("mobi.garlavel.social.auth.login.email.AbstractEmailLoginView.authReasonProvider")
    public static void injectAuthReasonProvider(AbstractEmailLoginView instance,
                                                AuthReasonProvider authReasonProvider) {
        instance.authReasonProvider = authReasonProvider;
    }

    @InjectedFieldSignature("mobi.garlavel.social.auth.login.email.AbstractEmailLoginView.appFeaturesHelper")
    public static void injectAppFeaturesHelper(AbstractEmailLoginView instance,
                                               GarlaVelAppFeaturesHelper appFeaturesHelper) {
        instance.appFeaturesHelper = appFeaturesHelper;
    }

    /**
     * Stores the Lazy wrapper itself, not a resolved helper, so the view decides when, and
     * whether, the helper is ever created.
     */
    @InjectedFieldSignature("mobi.garlavel.social.auth.login.email.AbstractEmailLoginView.authByPhoneAnalyticsHelper")
    public static void injectAuthByPhoneAnalyticsHelper(AbstractEmailLoginView instance,
                                                        Lazy<AuthByPhoneAnalyticsHelper> authByPhoneAnalyticsHelper) {
        instance.authByPhoneAnalyticsHelper = authByPhoneAnalyticsHelper;
    }

    /**
     * Last of the seven setters; injectMembers calls it after the Lazy setter with a value
     * resolved immediately.
     */
    @InjectedFieldSignature("mobi.garlavel.social.auth.login.email.AbstractEmailLoginView.authByPhoneUtils")
    public static void injectAuthByPhoneUtils(AbstractEmailLoginView instance,
                                              AuthByPhoneUtils authByPhoneUtils) {
        instance.authByPhoneUtils = authByPhoneUtils;
    }
}
