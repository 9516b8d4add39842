/*
 * Fills the five injected fields of a StudioAdFragment that already exists. injectMembers asks
 * each provider for a value and writes it through a matching static inject method, in the order
 * controller, navigation, criterion, banner controller, rewarded controller. The static methods
 * assign the fragment's fields directly, which works because they share the fragment's package. A
 * component can also call them itself with values it has already resolved. Nothing is cached, so
 * each injectMembers call takes new values from unscoped providers.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ad.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.controller.StudioAdRewardedController;
import mobi.garlavel.interstitial.rewarded.RewardedInterstitialController;
import mobi.garlavel.main.ad.BannerAdController;
import mobi.garlavel.studio.ab.StudioCriterion;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class StudioAdFragment_MembersInjector implements MembersInjector<StudioAdFragment> {
  private final Provider<StudioAdRewardedController> controllerProvider;

  private final Provider<StudioAdRewardedNavigation> navigationProvider;

  private final Provider<StudioCriterion> studioCriterionProvider;

  private final Provider<BannerAdController> bannerAdControllerProvider;

  /**
   * Supplies the RewardedInterstitialController bound under the name
   * OPEN_STUDIO_REWARDED_CONTROLLER, which may differ from other bindings of the same type.
   */
  private final Provider<RewardedInterstitialController> rewardedControllerProvider;

  public StudioAdFragment_MembersInjector(Provider<StudioAdRewardedController> controllerProvider,
      Provider<StudioAdRewardedNavigation> navigationProvider,
      Provider<StudioCriterion> studioCriterionProvider,
      Provider<BannerAdController> bannerAdControllerProvider,
      Provider<RewardedInterstitialController> rewardedControllerProvider) {
    this.controllerProvider = controllerProvider;
    this.navigationProvider = navigationProvider;
    this.studioCriterionProvider = studioCriterionProvider;
    this.bannerAdControllerProvider = bannerAdControllerProvider;
    this.rewardedControllerProvider = rewardedControllerProvider;
  }

  public static MembersInjector<StudioAdFragment> create(
      Provider<StudioAdRewardedController> controllerProvider,
      Provider<StudioAdRewardedNavigation> navigationProvider,
      Provider<StudioCriterion> studioCriterionProvider,
      Provider<BannerAdController> bannerAdControllerProvider,
      Provider<RewardedInterstitialController> rewardedControllerProvider) {
    return new StudioAdFragment_MembersInjector(controllerProvider, navigationProvider, studioCriterionProvider, bannerAdControllerProvider, rewardedControllerProvider);
  }

  @Override
  public void injectMembers(StudioAdFragment instance) {
    injectController(instance, controllerProvider.get());
    injectNavigation(instance, navigationProvider.get());
    injectStudioCriterion(instance, studioCriterionProvider.get());
    injectBannerAdController(instance, bannerAdControllerProvider.get());
    injectRewardedController(instance, rewardedControllerProvider.get());
  }

  /**
   * The annotation names the exact field written, letting Dagger tie this method to the fragment's
   * injected field.
   */
  @InjectedFieldSignature("mobi.garlavel.common.mobi.garlavel.studio.ad.ui.StudioAdFragment.controller")
  public static void injectController(StudioAdFragment instance,
      StudioAdRewardedController controller) {
    instance.controller = controller;
  }

  @InjectedFieldSignature("mobi.garlavel.common.mobi.garlavel.studio.ad.ui.StudioAdFragment.navigation")
  public static void injectNavigation(StudioAdFragment instance,
      StudioAdRewardedNavigation navigation) {
    instance.navigation = navigation;
  }

  @InjectedFieldSignature("mobi.garlavel.common.mobi.garlavel.studio.ad.ui.StudioAdFragment.studioCriterion")
  public static void injectStudioCriterion(StudioAdFragment instance,
      StudioCriterion studioCriterion) {
    instance.studioCriterion = studioCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.common.mobi.garlavel.studio.ad.ui.StudioAdFragment.bannerAdController")
  public static void injectBannerAdController(StudioAdFragment instance,
      BannerAdController bannerAdController) {
    instance.bannerAdController = bannerAdController;
  }

  /**
   * The qualifier must match the one on the fragment's field; without it Dagger would look for an
   * unnamed RewardedInterstitialController binding instead.
   */
  @Named("OPEN_STUDIO_REWARDED_CONTROLLER")
  @InjectedFieldSignature("mobi.garlavel.common.mobi.garlavel.studio.ad.ui.StudioAdFragment.rewardedController")
  public static void injectRewardedController(StudioAdFragment instance,
      RewardedInterstitialController rewardedController) {
    instance.rewardedController = rewardedController;
  }
}
