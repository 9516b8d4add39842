/*
 * Supplies ChallengeViewController to Dagger by combining seven collaborators: navigation, the
 * challenges API, the banner ad controller, an analytics provider, the icon provider, the
 * challenges criterion and the content-uploading view controller. Each is held as its own
 * Provider, fetched in one pass in get() and passed by position through newInstance to the
 * constructor. No scope is recorded, so every get() builds a new view controller from whatever
 * each provider returns at that moment.
 */
package mobi.garlavel.common.mobi.garlavel.challenges;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.challenges.ChallengesCriterion;
import mobi.garlavel.challenges.api.ChallengesApi;
import mobi.garlavel.challenges.api.di.ChallengeAnalyticsProvider;
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingViewController;
import mobi.garlavel.main.ad.BannerAdController;
import mobi.garlavel.main.menu.navigation.RootNavigationController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChallengeViewController_Factory implements Factory<ChallengeViewController> {
  /**
   * The seven provider fields are set once in the constructor and never replaced. Their
   * declaration order matches the parameter order of the constructor and of newInstance.
   */
  private final Provider<RootNavigationController> navigationControllerProvider;

  private final Provider<ChallengesApi> apiProvider;

  private final Provider<BannerAdController> bannerAdControllerProvider;

  /**
   * Holds a provider of ChallengeAnalyticsProvider objects, so calling get() on it yields an
   * analytics provider, which newInstance passes on unchanged.
   */
  private final Provider<ChallengeAnalyticsProvider> analyticsProvider;

  private final Provider<ChallengeIconProvider> iconProviderProvider;

  private final Provider<ChallengesCriterion> criterionProvider;

  private final Provider<ContentUploadingViewController> contentUploadingControllerProvider;

  public ChallengeViewController_Factory(Provider<RootNavigationController> navigationControllerProvider,
      Provider<ChallengesApi> apiProvider, Provider<BannerAdController> bannerAdControllerProvider,
      Provider<ChallengeAnalyticsProvider> analyticsProvider,
      Provider<ChallengeIconProvider> iconProviderProvider,
      Provider<ChallengesCriterion> criterionProvider,
      Provider<ContentUploadingViewController> contentUploadingControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.apiProvider = apiProvider;
    this.bannerAdControllerProvider = bannerAdControllerProvider;
    this.analyticsProvider = analyticsProvider;
    this.iconProviderProvider = iconProviderProvider;
    this.criterionProvider = criterionProvider;
    this.contentUploadingControllerProvider = contentUploadingControllerProvider;
  }

  @Override
  public ChallengeViewController get() {
    // All seven providers are called on each invocation, left to right, before the constructor
    // runs. An exception from any of them stops construction, and no view controller is returned.
    return newInstance(navigationControllerProvider.get(), apiProvider.get(), bannerAdControllerProvider.get(), analyticsProvider.get(), iconProviderProvider.get(), criterionProvider.get(), contentUploadingControllerProvider.get());
  }

  public static ChallengeViewController_Factory create(
      Provider<RootNavigationController> navigationControllerProvider,
      Provider<ChallengesApi> apiProvider,
      Provider<BannerAdController> bannerAdControllerProvider,
      Provider<ChallengeAnalyticsProvider> analyticsProvider,
      Provider<ChallengeIconProvider> iconProviderProvider,
      Provider<ChallengesCriterion> criterionProvider,
      Provider<ContentUploadingViewController> contentUploadingControllerProvider) {
    return new ChallengeViewController_Factory(navigationControllerProvider, apiProvider, bannerAdControllerProvider, analyticsProvider, iconProviderProvider, criterionProvider, contentUploadingControllerProvider);
  }

  /**
   * Takes already-resolved values, so callers outside Dagger can build a controller without
   * wrapping each collaborator in a Provider. Arguments must follow the constructor's order.
   */
  public static ChallengeViewController newInstance(
      RootNavigationController navigationController, ChallengesApi api,
      BannerAdController bannerAdController, ChallengeAnalyticsProvider analyticsProvider,
      ChallengeIconProvider iconProvider, ChallengesCriterion criterion,
      ContentUploadingViewController contentUploadingController) {
    return new ChallengeViewController(navigationController, api, bannerAdController, analyticsProvider, iconProvider, criterion, contentUploadingController);
  }
}
