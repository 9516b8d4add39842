/*
 * Constructs PopupChallengeControllerImpl from four dependencies: the PopupStoreFactory, the
 * challenge router, the transformer from UI popup events to intents, and the banner visibility
 * provider. get() resolves each provider once and forwards the values to newInstance, which calls
 * the controller constructor; create() only wraps the providers. Nothing is cached here, so every
 * get() yields a separate controller built from whatever instances the providers return.
 */
package mobi.garlavel.challenges.impl.popup.ui.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.challenges.api.di.BannerVisibilityProvider;
import mobi.garlavel.challenges.impl.navigation.ChallengeRouter;
import mobi.garlavel.challenges.impl.popup.domain.PopupStoreFactory;
import mobi.garlavel.challenges.impl.popup.transformers.UiPopupEventsToIntentsTransformer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PopupChallengeControllerImpl_Factory implements Factory<PopupChallengeControllerImpl> {
  private final Provider<PopupStoreFactory> popupStoreFactoryProvider;

  private final Provider<ChallengeRouter> challengeRouterProvider;

  private final Provider<UiPopupEventsToIntentsTransformer> transformerProvider;

  private final Provider<BannerVisibilityProvider> bannerVisibilityProvider;

  public PopupChallengeControllerImpl_Factory(
      Provider<PopupStoreFactory> popupStoreFactoryProvider,
      Provider<ChallengeRouter> challengeRouterProvider,
      Provider<UiPopupEventsToIntentsTransformer> transformerProvider,
      Provider<BannerVisibilityProvider> bannerVisibilityProvider) {
    this.popupStoreFactoryProvider = popupStoreFactoryProvider;
    this.challengeRouterProvider = challengeRouterProvider;
    this.transformerProvider = transformerProvider;
    this.bannerVisibilityProvider = bannerVisibilityProvider;
  }

  @Override
  public PopupChallengeControllerImpl get() {
    // Dependencies are fetched in the order store factory, router, transformer, banner provider.
    // If one provider throws, the providers after it are not called and no controller is built.
    return newInstance(popupStoreFactoryProvider.get(), challengeRouterProvider.get(), transformerProvider.get(), bannerVisibilityProvider.get());
  }

  public static PopupChallengeControllerImpl_Factory create(
      Provider<PopupStoreFactory> popupStoreFactoryProvider,
      Provider<ChallengeRouter> challengeRouterProvider,
      Provider<UiPopupEventsToIntentsTransformer> transformerProvider,
      Provider<BannerVisibilityProvider> bannerVisibilityProvider) {
    return new PopupChallengeControllerImpl_Factory(popupStoreFactoryProvider, challengeRouterProvider, transformerProvider, bannerVisibilityProvider);
  }

  // Static, so code that already holds the values can build the controller without providers. It
  // does no null checks, so any null passed in reaches the constructor unchanged.
  public static PopupChallengeControllerImpl newInstance(PopupStoreFactory popupStoreFactory,
      ChallengeRouter challengeRouter, UiPopupEventsToIntentsTransformer transformer,
      BannerVisibilityProvider bannerVisibilityProvider) {
    return new PopupChallengeControllerImpl(popupStoreFactory, challengeRouter, transformer, bannerVisibilityProvider);
  }
}
