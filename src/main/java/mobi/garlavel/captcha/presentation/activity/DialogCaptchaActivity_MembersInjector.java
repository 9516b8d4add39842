/*
 * Fills the injected fields of DialogCaptchaActivity. The seven fields declared by
 * GarlaVelActivity are set through GarlaVelActivity_MembersInjector, each with a DoubleCheck.lazy
 * wrapper. Such a wrapper calls its provider at its first get() and reuses that value for the
 * field from then on. The activity's own mCaptchaDelegate is fetched at once. The constructor and
 * create only store the eight providers; injectMembers does the work, and injectMCaptchaDelegate
 * can also be called on its own.
 */
package mobi.garlavel.captcha.presentation.activity;

import android.app.KeyguardManager;

import co.milavia.auth.social.token.SocialTokenProvider;
import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;
import mobi.garlavel.bans.user.BanPopupController;
import mobi.garlavel.captcha.presentation.view.CaptchaDelegate;
import mobi.garlavel.captcha.presentation.view.CaptchaRequester;
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingLeftGalleryController;

/**
 * MembersInjector implementation Java file created by the Dagger2 annotation processor.
 */
@DaggerGenerated
@QualifierMetadata
public final class DialogCaptchaActivity_MembersInjector implements
        MembersInjector<DialogCaptchaActivity> {
    /**
     * Provider for the view states holder injected into GarlaVelActivity.
     */
    private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;
    /**
     * Provider for the activity result manager injected into GarlaVelActivity.
     */
    private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;
    /**
     * Provider for the captcha requester injected into GarlaVelActivity.
     */
    private final Provider<CaptchaRequester> captchaRequesterProvider;
    /**
     * Provider for the social token provider injected into GarlaVelActivity.
     */
    private final Provider<SocialTokenProvider> socialTokenProviderProvider;
    /**
     * Provider for the ban popup controller injected into GarlaVelActivity.
     */
    private final Provider<BanPopupController> banPopupControllerProvider;
    /**
     * Provider for the keyguard manager injected into GarlaVelActivity.
     */
    private final Provider<KeyguardManager> keyguardManagerProvider;
    /**
     * Provider for the left gallery controller injected into GarlaVelActivity.
     */
    private final Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider;
    /**
     * Field for the {@link DialogCaptchaActivity} class field.
     */
    private final Provider<CaptchaDelegate> captchaDelegateProvider;

    /**
     * Only stores the providers; none of them is called until injectMembers runs.
     */
    public DialogCaptchaActivity_MembersInjector(
            Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
            Provider<RxActivityResultManager> rxActivityResultManagerProvider,
            Provider<CaptchaRequester> captchaRequesterProvider,
            Provider<SocialTokenProvider> socialTokenProviderProvider,
            Provider<BanPopupController> banPopupControllerProvider,
            Provider<KeyguardManager> keyguardManagerProvider,
            Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider,
            Provider<CaptchaDelegate> captchaDelegateProvider) {
        this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
        this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
        this.captchaRequesterProvider = captchaRequesterProvider;
        this.socialTokenProviderProvider = socialTokenProviderProvider;
        this.banPopupControllerProvider = banPopupControllerProvider;
        this.keyguardManagerProvider = keyguardManagerProvider;
        this.leftGalleryControllerProvider = leftGalleryControllerProvider;
        this.captchaDelegateProvider = captchaDelegateProvider;
    }

    /**
     * The base-class fields are set first and the activity's own field last. Each call makes fresh
     * Lazy wrappers, so every activity instance gets its own wrappers, whatever scope the
     * underlying providers have.
     */
    @Override
    public void injectMembers(DialogCaptchaActivity instance) {
        GarlaVelActivity_MembersInjector.injectActivityViewStatesHolderLazy(instance,
                DoubleCheck.lazy(activityViewStatesHolderProvider));
        GarlaVelActivity_MembersInjector.injectRxActivityResultManagerLazy(instance,
                DoubleCheck.lazy(rxActivityResultManagerProvider));
        // DialogCaptchaActivity.onCreate calls captchaRequester.get() to remove it from the
        // lifecycle, so that call is where this wrapper first calls its provider.
        GarlaVelActivity_MembersInjector.injectCaptchaRequester(instance,
                DoubleCheck.lazy(captchaRequesterProvider));
        GarlaVelActivity_MembersInjector.injectSocialTokenProvider(instance,
                DoubleCheck.lazy(socialTokenProviderProvider));
        GarlaVelActivity_MembersInjector.injectBanPopupController(instance,
                DoubleCheck.lazy(banPopupControllerProvider));
        // As with the other wrapped fields, the keyguard manager provider is not called here; the
        // call waits until the activity first asks the wrapper for its value.
        GarlaVelActivity_MembersInjector.injectKeyguardManager(instance,
                DoubleCheck.lazy(keyguardManagerProvider));
        GarlaVelActivity_MembersInjector.injectLeftGalleryController(instance,
                DoubleCheck.lazy(leftGalleryControllerProvider));
        // Unlike the wrapped fields, the delegate provider is called right now. The value must
        // exist before onCreate, which registers it as a lifecycle observer and calls it on every
        // finish path.
        injectMCaptchaDelegate(instance, captchaDelegateProvider.get());
    }

    /**
     * Creates a new instance of this injector.
     */
    public static MembersInjector<DialogCaptchaActivity> create(
            Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
            Provider<RxActivityResultManager> rxActivityResultManagerProvider,
            Provider<CaptchaRequester> captchaRequesterProvider,
            Provider<SocialTokenProvider> socialTokenProviderProvider,
            Provider<BanPopupController> banPopupControllerProvider,
            Provider<KeyguardManager> keyguardManagerProvider,
            Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider,
            Provider<CaptchaDelegate> captchaDelegateProvider) {
        // Has the same effect as calling the constructor with the same eight providers in the same
        // order.
        return new DialogCaptchaActivity_MembersInjector(activityViewStatesHolderProvider,
                rxActivityResultManagerProvider, captchaRequesterProvider, socialTokenProviderProvider,
                banPopupControllerProvider, keyguardManagerProvider, leftGalleryControllerProvider,
                captchaDelegateProvider);
    }

    /**
     * Injects the mCaptchaDelegate field.
     */
    @InjectedFieldSignature("mobi.garlavel.captcha.presentation.activity.DialogCaptchaActivity.mCaptchaDelegate")
    public static void injectMCaptchaDelegate(DialogCaptchaActivity instance,
            CaptchaDelegate captchaDelegate) {
        // Assigns the field directly, which works because mCaptchaDelegate is not private and this
        // class is in the same package as the activity.
        instance.mCaptchaDelegate = captchaDelegate;
    }
}
