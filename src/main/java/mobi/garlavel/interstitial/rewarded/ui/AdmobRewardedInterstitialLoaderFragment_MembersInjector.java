/*
 * Fills the controller field of an AdmobRewardedInterstitialLoaderFragment for Dagger:
 * injectMembers pulls one controller from the provider and hands it to injectController, which
 * writes the field directly.
 */
package mobi.garlavel.interstitial.rewarded.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.interstitial.rewarded.ui.controller.AdmobRewardedInterstitialController;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdmobRewardedInterstitialLoaderFragment_MembersInjector implements MembersInjector<AdmobRewardedInterstitialLoaderFragment> {
  private final Provider<AdmobRewardedInterstitialController> controllerProvider;

  public AdmobRewardedInterstitialLoaderFragment_MembersInjector(
      Provider<AdmobRewardedInterstitialController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<AdmobRewardedInterstitialLoaderFragment> create(
      Provider<AdmobRewardedInterstitialController> controllerProvider) {
    return new AdmobRewardedInterstitialLoaderFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(AdmobRewardedInterstitialLoaderFragment instance) {
    // The provider is resolved on every call, so injecting a second fragment asks for another
    // controller; whether that is a new object depends on the provider.
    injectController(instance, controllerProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.interstitial.rewarded.ui.AdmobRewardedInterstitialLoaderFragment.controller")
  public static void injectController(AdmobRewardedInterstitialLoaderFragment instance,
      AdmobRewardedInterstitialController controller) {
    // This is a plain field assignment, so the field cannot be private, and repeated calls
    // overwrite the previous controller.
    instance.controller = controller;
  }
}
