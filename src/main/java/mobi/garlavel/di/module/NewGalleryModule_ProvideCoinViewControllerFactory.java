/*
 * Assembles a CoinViewController and passes its inputs to NewGalleryModule's
 * provideCoinViewController method. ChallengeViewController and ShopViewController are deferred
 * behind Lazy handles, so neither is built unless the resulting object reads its handle.
 * ChallengesCriterion and ShopCriterion are resolved on every get. The static method is the single
 * place the module is called, and it rejects a null result.
 */
package mobi.garlavel.di.module;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.challenges.ChallengesCriterion;
import mobi.garlavel.common.mobi.garlavel.challenges.ChallengeViewController;
import mobi.garlavel.common.mobi.garlavel.gallery_new.CoinViewController;
import mobi.garlavel.common.mobi.garlavel.shop.ShopCriterion;
import mobi.garlavel.common.mobi.garlavel.shop.ShopViewController;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewGalleryModule_ProvideCoinViewControllerFactory implements Factory<CoinViewController> {
  private final NewGalleryModule module;

  // Both view-controller providers are only wrapped in Lazy handles; the factory never calls them
  // itself.
  private final Provider<ChallengeViewController> challengeViewControllerProvider;

  private final Provider<ShopViewController> shopViewControllerProvider;

  // The two criterion providers, by contrast, are called on each get.
  private final Provider<ChallengesCriterion> challengesCriterionProvider;

  private final Provider<ShopCriterion> shopCriterionProvider;

  // Stores the module and four providers without calling any of them, so no dependency is created
  // here.
  public NewGalleryModule_ProvideCoinViewControllerFactory(NewGalleryModule module,
      Provider<ChallengeViewController> challengeViewControllerProvider,
      Provider<ShopViewController> shopViewControllerProvider,
      Provider<ChallengesCriterion> challengesCriterionProvider,
      Provider<ShopCriterion> shopCriterionProvider) {
    this.module = module;
    this.challengeViewControllerProvider = challengeViewControllerProvider;
    this.shopViewControllerProvider = shopViewControllerProvider;
    this.challengesCriterionProvider = challengesCriterionProvider;
    this.shopCriterionProvider = shopCriterionProvider;
  }

  @Override
  public CoinViewController get() {
    // Both Lazy wrappers are created first, which calls no provider. Then
    // challengesCriterionProvider and shopCriterionProvider are asked, in that order. Example: if
    // the produced object reads only the shop handle, once or many times,
    // shopViewControllerProvider runs once and challengeViewControllerProvider never runs.
    return provideCoinViewController(module, DoubleCheck.lazy(challengeViewControllerProvider), DoubleCheck.lazy(shopViewControllerProvider), challengesCriterionProvider.get(), shopCriterionProvider.get());
  }

  public static NewGalleryModule_ProvideCoinViewControllerFactory create(NewGalleryModule module,
      Provider<ChallengeViewController> challengeViewControllerProvider,
      Provider<ShopViewController> shopViewControllerProvider,
      Provider<ChallengesCriterion> challengesCriterionProvider,
      Provider<ShopCriterion> shopCriterionProvider) {
    return new NewGalleryModule_ProvideCoinViewControllerFactory(module, challengeViewControllerProvider, shopViewControllerProvider, challengesCriterionProvider, shopCriterionProvider);
  }

  // The parameter names end in Provider, but the first two are Lazy handles and the last two are
  // resolved criteria.
  public static CoinViewController provideCoinViewController(NewGalleryModule instance,
      Lazy<ChallengeViewController> challengeViewControllerProvider,
      Lazy<ShopViewController> shopViewControllerProvider,
      ChallengesCriterion challengesCriterionProvider, ShopCriterion shopCriterionProvider) {
    // checkNotNullFromProvides throws if the module returns null, so get never returns a null
    // controller.
    return Preconditions.checkNotNullFromProvides(instance.provideCoinViewController(challengeViewControllerProvider, shopViewControllerProvider, challengesCriterionProvider, shopCriterionProvider));
  }
}
