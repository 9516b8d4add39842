/*
 * Dagger-generated member injection for the email action base screen. It keeps one provider per
 * dependency, given in a fixed order to the constructor or to create. injectMembers first fills
 * the seven base-class fields through the base injector's static helpers, wrapping each provider
 * so that it resolves lazily. It then fills this class's own field with an instance fetched at
 * once.
 */
package mobi.garlavel.profile;

import android.app.KeyguardManager;

import co.milavia.auth.social.token.SocialTokenProvider;
import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;
import mobi.garlavel.bans.user.BanPopupController;
import mobi.garlavel.captcha.presentation.view.CaptchaRequester;
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingLeftGalleryController;

/**
 * Dagger-generated injector. It fills the GarlaVelActivity base fields and this class's keyboard
 * controller.
 */
@DaggerGenerated
@QualifierMetadata
public final class EmailActionActivity_MembersInjector implements MembersInjector<EmailActionActivity> {
  /**
   * The eight provider fields follow the order of the constructor and create parameters. Each is
   * kept unresolved until injectMembers runs.
   */
  private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;

  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  private final Provider<CaptchaRequester> captchaRequesterProvider;

  private final Provider<SocialTokenProvider> socialTokenProviderProvider;

  private final Provider<BanPopupController> banPopupControllerProvider;

  private final Provider<KeyguardManager> keyguardManagerProvider;

  private final Provider<ContentUploadingLeftGalleryController> contentUploadingLeftGalleryControllerProvider;

  private final Provider<KeyboardController> keyboardControllerProvider;

  /**
   * The constructor only stores the providers; no dependency is created here.
   */
  public EmailActionActivity_MembersInjector(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<CaptchaRequester> captchaRequesterProvider,
      Provider<SocialTokenProvider> socialTokenProviderProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<ContentUploadingLeftGalleryController> contentUploadingLeftGalleryControllerProvider,
      Provider<KeyboardController> keyboardControllerProvider) {
    this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
    this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
    this.captchaRequesterProvider = captchaRequesterProvider;
    this.socialTokenProviderProvider = socialTokenProviderProvider;
    this.banPopupControllerProvider = banPopupControllerProvider;
    this.keyguardManagerProvider = keyguardManagerProvider;
    this.contentUploadingLeftGalleryControllerProvider = contentUploadingLeftGalleryControllerProvider;
    this.keyboardControllerProvider = keyboardControllerProvider;
  }

  /**
   * This static factory takes the same arguments in the same order as the constructor.
   */
  public static MembersInjector<EmailActionActivity> create(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<CaptchaRequester> captchaRequesterProvider,
      Provider<SocialTokenProvider> socialTokenProviderProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<ContentUploadingLeftGalleryController> contentUploadingLeftGalleryControllerProvider,
      Provider<KeyboardController> keyboardControllerProvider) {
    return new EmailActionActivity_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, captchaRequesterProvider, socialTokenProviderProvider, banPopupControllerProvider, keyguardManagerProvider, contentUploadingLeftGalleryControllerProvider, keyboardControllerProvider);
  }

  @Override
  public void injectMembers(EmailActionActivity instance) {
    // DoubleCheck.lazy gives each base field a Lazy that calls its provider on the first get() and
    // returns that same instance afterwards.
    GarlaVelActivity_MembersInjector.injectActivityViewStatesHolderLazy(instance, DoubleCheck.lazy(activityViewStatesHolderProvider));
    GarlaVelActivity_MembersInjector.injectRxActivityResultManagerLazy(instance, DoubleCheck.lazy(rxActivityResultManagerProvider));
    GarlaVelActivity_MembersInjector.injectCaptchaRequester(instance, DoubleCheck.lazy(captchaRequesterProvider));
    GarlaVelActivity_MembersInjector.injectSocialTokenProvider(instance, DoubleCheck.lazy(socialTokenProviderProvider));
    GarlaVelActivity_MembersInjector.injectBanPopupController(instance, DoubleCheck.lazy(banPopupControllerProvider));
    GarlaVelActivity_MembersInjector.injectKeyguardManager(instance, DoubleCheck.lazy(keyguardManagerProvider));
    GarlaVelActivity_MembersInjector.injectLeftGalleryController(instance, DoubleCheck.lazy(contentUploadingLeftGalleryControllerProvider));
    // The keyboard controller is fetched right away with get(), unlike the base fields, so the
    // field holds a real instance as soon as injection returns.
    injectMKeyboardController(instance, keyboardControllerProvider.get());
  }

  /**
   * This writes the field directly, which works because mKeyboardController is protected and this
   * class is in the same package.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.EmailActionActivity.mKeyboardController")
  public static void injectMKeyboardController(EmailActionActivity instance,
      KeyboardController mKeyboardController) {
    instance.mKeyboardController = mKeyboardController;
  }
}
