/*
 * Adapts the module's provideRewardedInterstitialController method to a Provider for the injection
 * graph. get() resolves the loader fragment and three controller providers of the same
 * RewardedInterstitialController type. It then passes them with the module to the static
 * provideRewardedInterstitialController, which calls the module method and rejects a null result.
 * The three same-typed providers are told apart only by their position, matching the named
 * qualifiers recorded in the metadata.
 */
package mobi.garlavel.interstitial.rewarded.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.interstitial.rewarded.RewardedInterstitialController;
import mobi.garlavel.interstitial.rewarded.ui.AdmobRewardedInterstitialLoaderFragment;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AdmobRewardedInterstitialModule_ProvideRewardedInterstitialControllerFactory implements Factory<RewardedInterstitialController> {
  /**
   * Module instance whose method does the real work; it is stored as is, not behind a provider.
   */
  private final AdmobRewardedInterstitialModule module;

  private final Provider<AdmobRewardedInterstitialLoaderFragment> fragmentProvider;

  private final Provider<RewardedInterstitialController> challengeControllerProvider;

  private final Provider<RewardedInterstitialController> openStudioControllerProvider;

  private final Provider<RewardedInterstitialController> shopControllerProvider;

  public AdmobRewardedInterstitialModule_ProvideRewardedInterstitialControllerFactory(
      AdmobRewardedInterstitialModule module,
      Provider<AdmobRewardedInterstitialLoaderFragment> fragmentProvider,
      Provider<RewardedInterstitialController> challengeControllerProvider,
      Provider<RewardedInterstitialController> openStudioControllerProvider,
      Provider<RewardedInterstitialController> shopControllerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.challengeControllerProvider = challengeControllerProvider;
    this.openStudioControllerProvider = openStudioControllerProvider;
    this.shopControllerProvider = shopControllerProvider;
  }

  @Override
  public RewardedInterstitialController get() {
    // All four providers are resolved before the module method runs, so each of the three
    // controllers is fetched on every call. Swapping two controller arguments would compile but
    // pass the wrong controller.
    return provideRewardedInterstitialController(module, fragmentProvider.get(), challengeControllerProvider.get(), openStudioControllerProvider.get(), shopControllerProvider.get());
  }

  public static AdmobRewardedInterstitialModule_ProvideRewardedInterstitialControllerFactory create(
      AdmobRewardedInterstitialModule module,
      Provider<AdmobRewardedInterstitialLoaderFragment> fragmentProvider,
      Provider<RewardedInterstitialController> challengeControllerProvider,
      Provider<RewardedInterstitialController> openStudioControllerProvider,
      Provider<RewardedInterstitialController> shopControllerProvider) {
    return new AdmobRewardedInterstitialModule_ProvideRewardedInterstitialControllerFactory(module, fragmentProvider, challengeControllerProvider, openStudioControllerProvider, shopControllerProvider);
  }

  public static RewardedInterstitialController provideRewardedInterstitialController(
      AdmobRewardedInterstitialModule instance,
      AdmobRewardedInterstitialLoaderFragment fragment,
      RewardedInterstitialController challengeController,
      RewardedInterstitialController openStudioController,
      RewardedInterstitialController shopController) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here instead of letting null spread into the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideRewardedInterstitialController(fragment, challengeController, openStudioController, shopController));
  }
}
