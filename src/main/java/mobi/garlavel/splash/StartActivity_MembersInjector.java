/*
 * Fills a StartActivity with lazy dependency handles, as the splash injector does, but from ten
 * providers. Seven of them feed base-class fields through GarlaVelActivity_MembersInjector; the
 * other three feed StartActivity's own openSourceController, startIntentHandler and
 * rootMenuItemProvider. The constructor stores the providers, and injectMembers wraps each with
 * DoubleCheck.lazy and passes it to a static setter. No dependency is built until the activity
 * calls get on its field.
 */
package mobi.garlavel.splash;

import android.app.KeyguardManager;

import co.milavia.auth.social.token.SocialTokenProvider;
import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.AppOpenSourceController;
import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;
import mobi.garlavel.bans.user.BanPopupController;
import mobi.garlavel.captcha.presentation.view.CaptchaRequester;
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingLeftGalleryController;
import mobi.garlavel.gallery.recommended.RootMenuItemProvider;

/**
 * QualifierMetadata is empty because no dependency here carries a qualifier. The splash injector
 * is different: it must tell two AppSettingsSwapper bindings apart.
 */
@DaggerGenerated
@QualifierMetadata
public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
    /**
     * These providers live as long as the injector and are never called by this class. Only the
     * Lazy handles made from them in injectMembers ever invoke them.
     */
    private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;
    private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;
    private final Provider<CaptchaRequester> captchaRequesterProvider;
    private final Provider<SocialTokenProvider> socialTokenProviderProvider;
    private final Provider<BanPopupController> banPopupControllerProvider;
    private final Provider<KeyguardManager> keyguardManagerProvider;
    private final Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider;
    private final Provider<AppOpenSourceController> openSourceControllerProvider;
    private final Provider<StartIntentHandler> startIntentHandlerProvider;
    private final Provider<RootMenuItemProvider> rootMenuItemProviderProvider;

    /**
     * Stores the ten providers in parameter order without calling any of them. Each parameter maps
     * to the field of the same name.
     */
    public StartActivity_MembersInjector(Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider, Provider<RxActivityResultManager> rxActivityResultManagerProvider, Provider<CaptchaRequester> captchaRequesterProvider, Provider<SocialTokenProvider> socialTokenProviderProvider, Provider<BanPopupController> banPopupControllerProvider, Provider<KeyguardManager> keyguardManagerProvider, Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider, Provider<AppOpenSourceController> openSourceControllerProvider, Provider<StartIntentHandler> startIntentHandlerProvider, Provider<RootMenuItemProvider> rootMenuItemProviderProvider) {
        this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
        this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
        this.captchaRequesterProvider = captchaRequesterProvider;
        this.socialTokenProviderProvider = socialTokenProviderProvider;
        this.banPopupControllerProvider = banPopupControllerProvider;
        this.keyguardManagerProvider = keyguardManagerProvider;
        this.leftGalleryControllerProvider = leftGalleryControllerProvider;
        this.openSourceControllerProvider = openSourceControllerProvider;
        this.startIntentHandlerProvider = startIntentHandlerProvider;
        this.rootMenuItemProviderProvider = rootMenuItemProviderProvider;
    }

    /**
     * Forwards all ten arguments unchanged to the constructor. It returns the injector through the
     * MembersInjector interface.
     */
    public static MembersInjector<StartActivity> create(Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider, Provider<RxActivityResultManager> rxActivityResultManagerProvider, Provider<CaptchaRequester> captchaRequesterProvider, Provider<SocialTokenProvider> socialTokenProviderProvider, Provider<BanPopupController> banPopupControllerProvider, Provider<KeyguardManager> keyguardManagerProvider, Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider, Provider<AppOpenSourceController> openSourceControllerProvider, Provider<StartIntentHandler> startIntentHandlerProvider, Provider<RootMenuItemProvider> rootMenuItemProviderProvider) {
        return new StartActivity_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, captchaRequesterProvider, socialTokenProviderProvider, banPopupControllerProvider, keyguardManagerProvider, leftGalleryControllerProvider, openSourceControllerProvider, startIntentHandlerProvider, rootMenuItemProviderProvider);
    }

    @Override
    public void injectMembers(StartActivity instance) {
        // Base-class fields go through GarlaVelActivity's injector, the same seven that
        // SplashActivity's injector sets. Both activities therefore share one definition of how
        // those fields are filled.
        GarlaVelActivity_MembersInjector.injectActivityViewStatesHolderLazy(instance, DoubleCheck.lazy(this.activityViewStatesHolderProvider));
        GarlaVelActivity_MembersInjector.injectRxActivityResultManagerLazy(instance, DoubleCheck.lazy(this.rxActivityResultManagerProvider));
        GarlaVelActivity_MembersInjector.injectCaptchaRequester(instance, DoubleCheck.lazy(this.captchaRequesterProvider));
        GarlaVelActivity_MembersInjector.injectSocialTokenProvider(instance, DoubleCheck.lazy(this.socialTokenProviderProvider));
        GarlaVelActivity_MembersInjector.injectBanPopupController(instance, DoubleCheck.lazy(this.banPopupControllerProvider));
        GarlaVelActivity_MembersInjector.injectKeyguardManager(instance, DoubleCheck.lazy(this.keyguardManagerProvider));
        GarlaVelActivity_MembersInjector.injectLeftGalleryController(instance, DoubleCheck.lazy(this.leftGalleryControllerProvider));
        // These are StartActivity's own fields, and each setter performs a single assignment. The
        // order of these three lines therefore does not affect when any dependency is built.
        injectOpenSourceController(instance, DoubleCheck.lazy(this.openSourceControllerProvider));
        injectStartIntentHandler(instance, DoubleCheck.lazy(this.startIntentHandlerProvider));
        injectRootMenuItemProvider(instance, DoubleCheck.lazy(this.rootMenuItemProviderProvider));
    }

    /**
     * The setter assigns the field directly, so StartActivity.openSourceController cannot be
     * private. The method is public static, so other generated code can set just this field, the
     * same way this class uses GarlaVelActivity's setters.
     */
    @InjectedFieldSignature("mobi.garlavel.splash.StartActivity.openSourceController")
    public static void injectOpenSourceController(StartActivity instance, Lazy<AppOpenSourceController> lazy) {
        instance.openSourceController = lazy;
    }

    /**
     * Stores the Lazy unopened, so the RootMenuItemProvider is resolved only when the activity
     * first asks for it.
     */
    @InjectedFieldSignature("mobi.garlavel.splash.StartActivity.rootMenuItemProvider")
    public static void injectRootMenuItemProvider(StartActivity instance, Lazy<RootMenuItemProvider> lazy) {
        instance.rootMenuItemProvider = lazy;
    }

    /**
     * The field receives a handle, not a handler. Because the handler's factory resolves nine
     * dependencies at once, all of that work waits until the first get.
     */
    @InjectedFieldSignature("mobi.garlavel.splash.StartActivity.startIntentHandler")
    public static void injectStartIntentHandler(StartActivity instance, Lazy<StartIntentHandler> lazy) {
        instance.startIntentHandler = lazy;
    }
}
