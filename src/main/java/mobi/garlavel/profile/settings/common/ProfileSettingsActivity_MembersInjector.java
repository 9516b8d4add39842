/*
 * Dagger members injector for ProfileSettingsActivity holding nine providers. The constructor and
 * create only store them; nothing is resolved until injectMembers runs. That method wraps the
 * seven inherited dependencies in lazy holders and obtains the two own dependencies immediately,
 * writing each through a static setter. The static setters can also set a single field on their
 * own.
 */
package mobi.garlavel.profile.settings.common;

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
import mobi.garlavel.util.platform.DefaultFragmentFactory;

/**
 * Injects ProfileSettingsActivity. Inherited GarlaVelActivity fields go through that class's
 * injector first, then the two fields declared on this class are set.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileSettingsActivity_MembersInjector implements MembersInjector<ProfileSettingsActivity> {
  // The first seven providers feed fields inherited from GarlaVelActivity; the last two feed
  // fields declared on ProfileSettingsActivity.
  private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;

  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  private final Provider<CaptchaRequester> captchaRequesterProvider;

  private final Provider<SocialTokenProvider> socialTokenProviderProvider;

  private final Provider<BanPopupController> banPopupControllerProvider;

  private final Provider<KeyguardManager> keyguardManagerProvider;

  private final Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider;

  private final Provider<DefaultFragmentFactory> fragmentFactoryProvider;

  private final Provider<SettingsFragmentParametersProvider> settingsFragmentParametersProviderProvider;

  // Storing the providers calls none of them, so building the injector creates no dependencies.
  public ProfileSettingsActivity_MembersInjector(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<CaptchaRequester> captchaRequesterProvider,
      Provider<SocialTokenProvider> socialTokenProviderProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider,
      Provider<SettingsFragmentParametersProvider> settingsFragmentParametersProviderProvider) {
    this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
    this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
    this.captchaRequesterProvider = captchaRequesterProvider;
    this.socialTokenProviderProvider = socialTokenProviderProvider;
    this.banPopupControllerProvider = banPopupControllerProvider;
    this.keyguardManagerProvider = keyguardManagerProvider;
    this.leftGalleryControllerProvider = leftGalleryControllerProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.settingsFragmentParametersProviderProvider = settingsFragmentParametersProviderProvider;
  }

  // Same as the constructor, returned as the MembersInjector interface with parameters in the same
  // order.
  public static MembersInjector<ProfileSettingsActivity> create(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<CaptchaRequester> captchaRequesterProvider,
      Provider<SocialTokenProvider> socialTokenProviderProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider,
      Provider<SettingsFragmentParametersProvider> settingsFragmentParametersProviderProvider) {
    return new ProfileSettingsActivity_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, captchaRequesterProvider, socialTokenProviderProvider, banPopupControllerProvider, keyguardManagerProvider, leftGalleryControllerProvider, fragmentFactoryProvider, settingsFragmentParametersProviderProvider);
  }

  @Override
  public void injectMembers(ProfileSettingsActivity instance) {
    // DoubleCheck.lazy gives a Lazy that calls the provider on its first get() and caches the
    // result, so these seven objects are created only if the activity actually uses them.
    GarlaVelActivity_MembersInjector.injectActivityViewStatesHolderLazy(instance, DoubleCheck.lazy(activityViewStatesHolderProvider));
    GarlaVelActivity_MembersInjector.injectRxActivityResultManagerLazy(instance, DoubleCheck.lazy(rxActivityResultManagerProvider));
    GarlaVelActivity_MembersInjector.injectCaptchaRequester(instance, DoubleCheck.lazy(captchaRequesterProvider));
    GarlaVelActivity_MembersInjector.injectSocialTokenProvider(instance, DoubleCheck.lazy(socialTokenProviderProvider));
    GarlaVelActivity_MembersInjector.injectBanPopupController(instance, DoubleCheck.lazy(banPopupControllerProvider));
    GarlaVelActivity_MembersInjector.injectKeyguardManager(instance, DoubleCheck.lazy(keyguardManagerProvider));
    GarlaVelActivity_MembersInjector.injectLeftGalleryController(instance, DoubleCheck.lazy(leftGalleryControllerProvider));
    // Unlike the inherited fields, these two call get() immediately, so both objects are created
    // during injection, and each injectMembers call asks the providers again.
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    injectSettingsFragmentParametersProvider(instance, settingsFragmentParametersProviderProvider.get());
  }

  // The annotation records the target field; the setter writes it directly, so the field must stay
  // visible within this package.
  @InjectedFieldSignature("mobi.garlavel.profile.settings.common.ProfileSettingsActivity.fragmentFactory")
  public static void injectFragmentFactory(ProfileSettingsActivity instance,
      DefaultFragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  // Same direct field write, for the settings fragment parameters provider.
  @InjectedFieldSignature("mobi.garlavel.profile.settings.common.ProfileSettingsActivity.settingsFragmentParametersProvider")
  public static void injectSettingsFragmentParametersProvider(ProfileSettingsActivity instance,
      SettingsFragmentParametersProvider settingsFragmentParametersProvider) {
    instance.settingsFragmentParametersProvider = settingsFragmentParametersProvider;
  }
}
