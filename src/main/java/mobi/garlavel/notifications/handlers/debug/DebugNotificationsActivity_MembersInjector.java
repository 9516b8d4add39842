/*
 * Injects an already created DebugNotificationsActivity by writing eight fields, since the
 * platform constructs activities and they cannot receive dependencies through a constructor. Seven
 * values go in as Lazy wrappers through the parent activity's injector helpers, so those services
 * are built only when the activity first reads them. The presenter, by contrast, is resolved at
 * once. The constructor stores the eight providers, and every injectMembers call reuses them.
 */
package mobi.garlavel.notifications.handlers.debug;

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
import mobi.garlavel.captcha.presentation.view.CaptchaRequester;
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingLeftGalleryController;

/**
 * Fills the fields of an existing DebugNotificationsActivity: first seven inherited ones through
 * the GarlaVelActivity injector, then its own presenter.
 */
@QualifierMetadata
@DaggerGenerated
public final class DebugNotificationsActivity_MembersInjector implements MembersInjector<DebugNotificationsActivity> {
    /**
     * The first seven providers match one to one the parent injector helpers called in
     * injectMembers. The eighth feeds only injectPresenter.
     */
    private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;
    private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;
    private final Provider<CaptchaRequester> captchaRequesterProvider;
    private final Provider<SocialTokenProvider> socialTokenProvider;
    private final Provider<BanPopupController> banPopupControllerProvider;
    private final Provider<KeyguardManager> keyguardManagerProvider;
    private final Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider;
    private final Provider<DebugNotificationsPresenter> presenterProvider;

    public DebugNotificationsActivity_MembersInjector(Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider, Provider<RxActivityResultManager> rxActivityResultManagerProvider, Provider<CaptchaRequester> captchaRequesterProvider, Provider<SocialTokenProvider> socialTokenProvider, Provider<BanPopupController> banPopupControllerProvider, Provider<KeyguardManager> keyguardManagerProvider, Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider, Provider<DebugNotificationsPresenter> presenterProvider) {
        this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
        this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
        this.captchaRequesterProvider = captchaRequesterProvider;
        this.socialTokenProvider = socialTokenProvider;
        this.banPopupControllerProvider = banPopupControllerProvider;
        this.keyguardManagerProvider = keyguardManagerProvider;
        this.leftGalleryControllerProvider = leftGalleryControllerProvider;
        this.presenterProvider = presenterProvider;
        }

    @Override
    public void injectMembers(DebugNotificationsActivity instance) {
        // Each DoubleCheck.lazy call makes a new Lazy, so the cached value belongs to one injected
        // activity. Two activities injected by this object share a Lazy result only if the
        // provider itself returns a shared instance.
        GarlaVelActivity_MembersInjector.injectActivityViewStatesHolderLazy(instance, DoubleCheck.lazy(activityViewStatesHolderProvider));
        GarlaVelActivity_MembersInjector.injectRxActivityResultManagerLazy(instance, DoubleCheck.lazy(rxActivityResultManagerProvider));
        GarlaVelActivity_MembersInjector.injectCaptchaRequester(instance, DoubleCheck.lazy(captchaRequesterProvider));
        GarlaVelActivity_MembersInjector.injectSocialTokenProvider(instance, DoubleCheck.lazy(socialTokenProvider));
        GarlaVelActivity_MembersInjector.injectBanPopupController(instance, DoubleCheck.lazy(banPopupControllerProvider));
        GarlaVelActivity_MembersInjector.injectKeyguardManager(instance, DoubleCheck.lazy(keyguardManagerProvider));
        GarlaVelActivity_MembersInjector.injectLeftGalleryController(instance, DoubleCheck.lazy(leftGalleryControllerProvider));
        // The presenter is fetched with get() rather than wrapped, so it is built during
        // injection. If building it throws, the exception leaves injectMembers after the seven
        // inherited fields are already set.
        injectPresenter(instance, presenterProvider.get());
        }

    /**
     * Does the same as the constructor but returns the MembersInjector type, which is all a
     * component needs to hold.
     */
    public static MembersInjector<DebugNotificationsActivity> create(Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider, Provider<RxActivityResultManager> rxActivityResultManagerProvider, Provider<CaptchaRequester> captchaRequesterProvider, Provider<SocialTokenProvider> socialTokenProvider, Provider<BanPopupController> banPopupControllerProvider, Provider<KeyguardManager> keyguardManagerProvider, Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider, Provider<DebugNotificationsPresenter> presenterProvider) {
            return new DebugNotificationsActivity_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, captchaRequesterProvider, socialTokenProvider, banPopupControllerProvider, keyguardManagerProvider, leftGalleryControllerProvider, presenterProvider);
        }

    /**
     * The annotation ties this helper to the DebugNotificationsActivity.presenter field it writes.
     */
    @InjectedFieldSignature("mobi.garlavel.notifications.handlers.debug.DebugNotificationsActivity.presenter")
    public static void injectPresenter(DebugNotificationsActivity instance,
        DebugNotificationsPresenter presenter) {
        // This is a direct field write, so presenter must not be private and must be visible from
        // this package. Being static, the helper can be called by a subclass injector for the
        // inherited field, just as this class calls GarlaVelActivity_MembersInjector.
        instance.presenter = presenter;
    }
}
