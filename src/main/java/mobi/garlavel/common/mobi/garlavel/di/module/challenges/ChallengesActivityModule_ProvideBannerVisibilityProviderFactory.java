/*
 * Builds a BannerVisibilityProvider for the activity-level component by forwarding a
 * BannerAdController to ChallengesActivityModule.provideBannerVisibilityProvider. Unlike the
 * ChallengeProviderModule factories, this binding carries ActivityScope metadata, so its lifetime
 * follows the activity component that owns the module instance. get resolves the controller and
 * then runs the static helper, which throws NullPointerException if the module returns null.
 */
package mobi.garlavel.common.mobi.garlavel.di.module.challenges;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.challenges.api.di.BannerVisibilityProvider;
import mobi.garlavel.main.ad.BannerAdController;

/**
 * ActivityScope means a component that caches this binding keeps one instance per activity
 * component rather than one per application.
 */
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengesActivityModule_ProvideBannerVisibilityProviderFactory implements Factory<BannerVisibilityProvider> {
  private final ChallengesActivityModule module;

  private final Provider<BannerAdController> bannerAdControllerProvider;

  public ChallengesActivityModule_ProvideBannerVisibilityProviderFactory(
      ChallengesActivityModule module,
      Provider<BannerAdController> bannerAdControllerProvider) {
    this.module = module;
    this.bannerAdControllerProvider = bannerAdControllerProvider;
  }

  @Override
  public BannerVisibilityProvider get() {
    return provideBannerVisibilityProvider(module, bannerAdControllerProvider.get());
  }

  public static ChallengesActivityModule_ProvideBannerVisibilityProviderFactory create(
      ChallengesActivityModule module,
      Provider<BannerAdController> bannerAdControllerProvider) {
    return new ChallengesActivityModule_ProvideBannerVisibilityProviderFactory(module, bannerAdControllerProvider);
  }

  public static BannerVisibilityProvider provideBannerVisibilityProvider(
      ChallengesActivityModule module, BannerAdController bannerAdController) {
    return Preconditions.checkNotNull(module.provideBannerVisibilityProvider(bannerAdController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
