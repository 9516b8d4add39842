/*
 * Populates an AuthActivity after it is created. Seven dependencies declared on the base activity
 * are handed over through GarlaVelActivity_MembersInjector as Lazy wrappers. Two declared on
 * AuthActivity itself are resolved immediately and written to its fields. All nine providers
 * arrive through the constructor or create and are kept for the life of the injector, and base
 * fields are always set before the activity's own.
 */
package mobi.garlavel.social.auth;

import android.app.KeyguardManager;

import co.milavia.auth.social.token.SocialTokenProvider;
import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;
import mobi.garlavel.bans.user.BanPopupController;
import mobi.garlavel.captcha.presentation.view.CaptchaRequester;
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingLeftGalleryController;
import mobi.garlavel.main.menu.navigation.RootNavigationController;

@QualifierMetadata
@DaggerGenerated
public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  /**
   * The first seven providers feed base-activity fields and are never resolved here. Only the root
   * navigation and analytics providers are read with get().
   */
  private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;

  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  private final Provider<CaptchaRequester> captchaRequesterProvider;

  private final Provider<SocialTokenProvider> socialTokenProviderProvider;

  private final Provider<BanPopupController> banPopupControllerProvider;

  private final Provider<KeyguardManager> keyguardManagerProvider;

  private final Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  private final Provider<InnerAnalytic> innerAnalyticProvider;

  public AuthActivity_MembersInjector(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<CaptchaRequester> captchaRequesterProvider,
      Provider<SocialTokenProvider> socialTokenProviderProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<InnerAnalytic> innerAnalyticProvider) {
    this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
    this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
    this.captchaRequesterProvider = captchaRequesterProvider;
    this.socialTokenProviderProvider = socialTokenProviderProvider;
    this.banPopupControllerProvider = banPopupControllerProvider;
    this.keyguardManagerProvider = keyguardManagerProvider;
    this.leftGalleryControllerProvider = leftGalleryControllerProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
    this.innerAnalyticProvider = innerAnalyticProvider;
  }

  /**
   * Returns a new injector on each call; no provider is touched until injectMembers runs.
   */
  public static MembersInjector<AuthActivity> create(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<CaptchaRequester> captchaRequesterProvider,
      Provider<SocialTokenProvider> socialTokenProviderProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<InnerAnalytic> innerAnalyticProvider) {
    return new AuthActivity_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, captchaRequesterProvider, socialTokenProviderProvider, banPopupControllerProvider, keyguardManagerProvider, leftGalleryControllerProvider, rootNavigationControllerProvider, innerAnalyticProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // DoubleCheck.lazy wraps each provider so its object is not created until the activity first
    // calls get() on the Lazy; that wrapper then keeps returning the same value. New wrappers are
    // made on every injectMembers call, so two injections of one activity do not share them.
    GarlaVelActivity_MembersInjector.injectActivityViewStatesHolderLazy(instance, DoubleCheck.lazy(activityViewStatesHolderProvider));
    GarlaVelActivity_MembersInjector.injectRxActivityResultManagerLazy(instance, DoubleCheck.lazy(rxActivityResultManagerProvider));
    GarlaVelActivity_MembersInjector.injectCaptchaRequester(instance, DoubleCheck.lazy(captchaRequesterProvider));
    GarlaVelActivity_MembersInjector.injectSocialTokenProvider(instance, DoubleCheck.lazy(socialTokenProviderProvider));
    GarlaVelActivity_MembersInjector.injectBanPopupController(instance, DoubleCheck.lazy(banPopupControllerProvider));
    // The KeyguardManager, for example, is only obtained from its provider if the activity
    // actually reads it through the Lazy.
    GarlaVelActivity_MembersInjector.injectKeyguardManager(instance, DoubleCheck.lazy(keyguardManagerProvider));
    GarlaVelActivity_MembersInjector.injectLeftGalleryController(instance, DoubleCheck.lazy(leftGalleryControllerProvider));
    // These two are resolved eagerly, so a failure while building the navigation controller or the
    // analytics object surfaces during injection rather than on first use.
    injectRootNavigationController(instance, rootNavigationControllerProvider.get());
    injectInnerAnalytic(instance, innerAnalyticProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.social.auth.AuthActivity.rootNavigationController")
  public static void injectRootNavigationController(AuthActivity instance,
      RootNavigationController rootNavigationController) {
    // The field is written directly, so AuthActivity.rootNavigationController must stay
    // non-private and keep the name given in the annotation.
    instance.rootNavigationController = rootNavigationController;
  }

  @InjectedFieldSignature("mobi.garlavel.social.auth.AuthActivity.innerAnalytic")
  public static void injectInnerAnalytic(AuthActivity instance, InnerAnalytic innerAnalytic) {
    // The same direct-write rule applies to innerAnalytic. The static method lets a caller set
    // this one field without running a full injection.
    instance.innerAnalytic = innerAnalytic;
  }
}
