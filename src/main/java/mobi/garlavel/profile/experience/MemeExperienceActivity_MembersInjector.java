/*
 * Fills MemeExperienceActivity's injected fields from the providers passed to the constructor or
 * to create. injectMembers wraps each of the seven base-activity providers in DoubleCheck.lazy and
 * hands the Lazy to GarlaVelActivity_MembersInjector, so those dependencies are built only on
 * first use and then cached. The presenter, by contrast, is fetched from its provider during
 * injection. Each injectMembers call makes new Lazy wrappers, so two injected activities never
 * share one.
 */
package mobi.garlavel.profile.experience;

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
 * Injects MemeExperienceActivity. The inherited GarlaVelActivity fields go first, then this
 * activity's own presenter.
 */
@DaggerGenerated
@QualifierMetadata
public final class MemeExperienceActivity_MembersInjector implements MembersInjector<MemeExperienceActivity> {
  /**
   * The seven providers from here up to presenterProvider feed the inherited fields. Their order
   * matches the constructor and create parameters.
   */
  private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;

  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  private final Provider<CaptchaRequester> captchaRequesterProvider;

  private final Provider<SocialTokenProvider> socialTokenProviderProvider;

  private final Provider<BanPopupController> banPopupControllerProvider;

  private final Provider<KeyguardManager> keyguardManagerProvider;

  private final Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider;

  /**
   * The only provider resolved eagerly, so the presenter is constructed during injection itself.
   */
  private final Provider<MemeExperiencePresenter> presenterProvider;

  /**
   * Stores each provider as given; nothing is resolved until injectMembers runs.
   */
  public MemeExperienceActivity_MembersInjector(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<CaptchaRequester> captchaRequesterProvider,
      Provider<SocialTokenProvider> socialTokenProviderProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider,
      Provider<MemeExperiencePresenter> presenterProvider) {
    this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
    this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
    this.captchaRequesterProvider = captchaRequesterProvider;
    this.socialTokenProviderProvider = socialTokenProviderProvider;
    this.banPopupControllerProvider = banPopupControllerProvider;
    this.keyguardManagerProvider = keyguardManagerProvider;
    this.leftGalleryControllerProvider = leftGalleryControllerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MemeExperienceActivity instance) {
    // Each DoubleCheck.lazy wrapper calls get on its provider at most once, on the first Lazy.get.
    // After that it returns the same object, even if the provider itself would make new ones.
    GarlaVelActivity_MembersInjector.injectActivityViewStatesHolderLazy(instance, DoubleCheck.lazy(activityViewStatesHolderProvider));
    GarlaVelActivity_MembersInjector.injectRxActivityResultManagerLazy(instance, DoubleCheck.lazy(rxActivityResultManagerProvider));
    GarlaVelActivity_MembersInjector.injectCaptchaRequester(instance, DoubleCheck.lazy(captchaRequesterProvider));
    GarlaVelActivity_MembersInjector.injectSocialTokenProvider(instance, DoubleCheck.lazy(socialTokenProviderProvider));
    GarlaVelActivity_MembersInjector.injectBanPopupController(instance, DoubleCheck.lazy(banPopupControllerProvider));
    GarlaVelActivity_MembersInjector.injectKeyguardManager(instance, DoubleCheck.lazy(keyguardManagerProvider));
    GarlaVelActivity_MembersInjector.injectLeftGalleryController(instance, DoubleCheck.lazy(leftGalleryControllerProvider));
    // Called last, so if the presenter provider throws, the base fields are already set.
    injectMMemeExperiencePresenter(instance, presenterProvider.get());
  }

  /**
   * Does the same as calling the constructor with the providers in the same order.
   */
  public static MembersInjector<MemeExperienceActivity> create(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<CaptchaRequester> captchaRequesterProvider,
      Provider<SocialTokenProvider> socialTokenProviderProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider,
      Provider<MemeExperiencePresenter> presenterProvider) {
    return new MemeExperienceActivity_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, captchaRequesterProvider, socialTokenProviderProvider, banPopupControllerProvider, keyguardManagerProvider, leftGalleryControllerProvider, presenterProvider);
  }

  /**
   * The annotation names the target field. The field is assigned directly, so
   * mMemeExperiencePresenter must be visible from this package.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.experience.MemeExperienceActivity.mMemeExperiencePresenter")
  public static void injectMMemeExperiencePresenter(MemeExperienceActivity instance,
      MemeExperiencePresenter mMemeExperiencePresenter) {
    instance.mMemeExperiencePresenter = mMemeExperiencePresenter;
  }
}
