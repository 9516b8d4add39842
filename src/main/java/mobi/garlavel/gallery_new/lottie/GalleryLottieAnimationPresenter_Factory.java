/*
 * Dagger factory for GalleryLottieAnimationPresenter, built from an animator holder and a smile
 * resources provider. get() asks both providers on each call and passes the results to
 * newInstance, which calls the constructor. The GalleryScope marker leaves any single-instance
 * caching to code around this factory, since get() always builds anew.
 */
package mobi.garlavel.gallery_new.lottie;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.lottie.GalleryLottieAnimatorHolder;
import mobi.garlavel.gallery.smile.SmileResourcesProvider;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
public final class GalleryLottieAnimationPresenter_Factory implements Factory<GalleryLottieAnimationPresenter> {
  private final Provider<GalleryLottieAnimatorHolder> animatorHolderProvider;

  /**
   * The field name drops the usual Provider suffix because the dependency type already ends in
   * Provider.
   */
  private final Provider<SmileResourcesProvider> smileResourcesProvider;

  public GalleryLottieAnimationPresenter_Factory(
      Provider<GalleryLottieAnimatorHolder> animatorHolderProvider,
      Provider<SmileResourcesProvider> smileResourcesProvider) {
    this.animatorHolderProvider = animatorHolderProvider;
    this.smileResourcesProvider = smileResourcesProvider;
  }

  @Override
  public GalleryLottieAnimationPresenter get() {
    // The animator holder is resolved before the smile resources, following Java's left-to-right
    // argument evaluation.
    return newInstance(animatorHolderProvider.get(), smileResourcesProvider.get());
  }

  public static GalleryLottieAnimationPresenter_Factory create(
      Provider<GalleryLottieAnimatorHolder> animatorHolderProvider,
      Provider<SmileResourcesProvider> smileResourcesProvider) {
    return new GalleryLottieAnimationPresenter_Factory(animatorHolderProvider, smileResourcesProvider);
  }

  public static GalleryLottieAnimationPresenter newInstance(
      GalleryLottieAnimatorHolder animatorHolder, SmileResourcesProvider smileResourcesProvider) {
    // Lets callers build the presenter from concrete objects without going through providers.
    return new GalleryLottieAnimationPresenter(animatorHolder, smileResourcesProvider);
  }
}
