/*
 * Fills the fields of an EmailPasswordResetActivity from nine providers that the constructor
 * stores without calling. A caller gets the injector through create or the constructor and then
 * calls injectMembers once for each activity instance. All nine providers are read during that
 * call, not at construction. The seven GarlaVelActivity fields receive Lazy wrappers, so their
 * objects are built on first use. The keyboard controller and the analytics manager are fetched at
 * once. The setters run for GarlaVelActivity first, then for EmailActionActivity, then for this
 * activity's own field.
 */
package mobi.garlavel.social.auth.login.email.reset;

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
import mobi.garlavel.profile.EmailActionActivity_MembersInjector;
import mobi.garlavel.profile.settings.common.analytics.PasswordResetAnalyticsManager;

/**
 * Sets every injectable field of the reset activity. That includes the fields declared in
 * GarlaVelActivity and EmailActionActivity, each filled through that class's own static setter.
 */
@DaggerGenerated
@QualifierMetadata
public final class EmailPasswordResetActivity_MembersInjector implements MembersInjector<EmailPasswordResetActivity> {
  /**
   * This and the next six providers, up to leftGalleryControllerProvider, feed fields declared in
   * GarlaVelActivity, and each is wrapped in a Lazy when injected.
   */
  private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;

  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  private final Provider<CaptchaRequester> captchaRequesterProvider;

  private final Provider<SocialTokenProvider> socialTokenProviderProvider;

  private final Provider<BanPopupController> banPopupControllerProvider;

  private final Provider<KeyguardManager> keyguardManagerProvider;

  private final Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider;

  /**
   * Feeds EmailActionActivity's keyboard controller field and is read eagerly in injectMembers.
   */
  private final Provider<KeyboardController> keyboardControllerProvider;

  /**
   * Feeds the only field that the reset activity declares itself.
   */
  private final Provider<PasswordResetAnalyticsManager> passwordResetAnalyticsManagerProvider;

  /**
   * Only stores the references, so no dependency is built until injectMembers runs.
   */
  public EmailPasswordResetActivity_MembersInjector(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<CaptchaRequester> captchaRequesterProvider,
      Provider<SocialTokenProvider> socialTokenProviderProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider,
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<PasswordResetAnalyticsManager> passwordResetAnalyticsManagerProvider) {
    this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
    this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
    this.captchaRequesterProvider = captchaRequesterProvider;
    this.socialTokenProviderProvider = socialTokenProviderProvider;
    this.banPopupControllerProvider = banPopupControllerProvider;
    this.keyguardManagerProvider = keyguardManagerProvider;
    this.leftGalleryControllerProvider = leftGalleryControllerProvider;
    this.keyboardControllerProvider = keyboardControllerProvider;
    this.passwordResetAnalyticsManagerProvider = passwordResetAnalyticsManagerProvider;
  }

  /**
   * Does the same as the constructor, as a static entry point that takes the providers in the same
   * order.
   */
  public static MembersInjector<EmailPasswordResetActivity> create(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<CaptchaRequester> captchaRequesterProvider,
      Provider<SocialTokenProvider> socialTokenProviderProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider,
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<PasswordResetAnalyticsManager> passwordResetAnalyticsManagerProvider) {
    return new EmailPasswordResetActivity_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, captchaRequesterProvider, socialTokenProviderProvider, banPopupControllerProvider, keyguardManagerProvider, leftGalleryControllerProvider, keyboardControllerProvider, passwordResetAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(EmailPasswordResetActivity instance) {
    // DoubleCheck.lazy wraps the provider in a Lazy that calls get at most once and caches the
    // result with double-checked locking. Whether two activities share one object therefore
    // depends on the provider, not on this line.
    GarlaVelActivity_MembersInjector.injectActivityViewStatesHolderLazy(instance, DoubleCheck.lazy(activityViewStatesHolderProvider));
    GarlaVelActivity_MembersInjector.injectRxActivityResultManagerLazy(instance, DoubleCheck.lazy(rxActivityResultManagerProvider));
    GarlaVelActivity_MembersInjector.injectCaptchaRequester(instance, DoubleCheck.lazy(captchaRequesterProvider));
    GarlaVelActivity_MembersInjector.injectSocialTokenProvider(instance, DoubleCheck.lazy(socialTokenProviderProvider));
    GarlaVelActivity_MembersInjector.injectBanPopupController(instance, DoubleCheck.lazy(banPopupControllerProvider));
    GarlaVelActivity_MembersInjector.injectKeyguardManager(instance, DoubleCheck.lazy(keyguardManagerProvider));
    GarlaVelActivity_MembersInjector.injectLeftGalleryController(instance, DoubleCheck.lazy(leftGalleryControllerProvider));
    // Unlike the Lazy fields above, this get call runs now, so the keyboard controller exists as
    // soon as injection returns.
    EmailActionActivity_MembersInjector.injectMKeyboardController(instance, keyboardControllerProvider.get());
    // This is also eager: the analytics manager must be in place before onResetPasswordConfirmed
    // can log a tap.
    injectPasswordResetAnalyticsManager(instance, passwordResetAnalyticsManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes. The setter is public and
   * static so that other injectors can call it, just as this class calls the base classes'
   * setters.
   */
  @InjectedFieldSignature("mobi.garlavel.social.auth.login.email.reset.EmailPasswordResetActivity.passwordResetAnalyticsManager")
  public static void injectPasswordResetAnalyticsManager(EmailPasswordResetActivity instance,
      PasswordResetAnalyticsManager mPasswordResetAnalyticsManager) {
    // A direct assignment works because the activity's field has no access modifier and this class
    // shares its package. Making that field private would break this line.
    instance.passwordResetAnalyticsManager = mPasswordResetAnalyticsManager;
  }
}
