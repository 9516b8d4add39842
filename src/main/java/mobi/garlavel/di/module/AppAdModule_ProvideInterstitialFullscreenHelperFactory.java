/*
 * Supplies an InterstitialFullScreenHelper by resolving a VerticalFeedBarrelCriterion and passing
 * it to AppAdModule.provideInterstitialFullscreenHelper. Unlike the other interstitial factories
 * here, it depends on the vertical-feed criterion, not the interstitial action criterion.
 * Resolution happens only in get(), which forwards to the null-checking static proxy.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.interstitial.action.main.interfaces.InterstitialFullScreenHelper;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;

/**
 * Singleton is recorded as metadata only; no helper instance is retained by this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppAdModule_ProvideInterstitialFullscreenHelperFactory implements Factory<InterstitialFullScreenHelper> {
  private final AppAdModule module;

  private final Provider<VerticalFeedBarrelCriterion> criterionProvider;

  public AppAdModule_ProvideInterstitialFullscreenHelperFactory(AppAdModule module,
      Provider<VerticalFeedBarrelCriterion> criterionProvider) {
    this.module = module;
    this.criterionProvider = criterionProvider;
  }

  @Override
  public InterstitialFullScreenHelper get() {
    // The criterion provider is queried on every call, so the helper is built from whatever
    // criterion the provider returns at that moment.
    return  provideInterstitialFullscreenHelper(module, criterionProvider.get());
  }

  public static AppAdModule_ProvideInterstitialFullscreenHelperFactory create(AppAdModule module,
      Provider<VerticalFeedBarrelCriterion> criterionProvider) {
    return new AppAdModule_ProvideInterstitialFullscreenHelperFactory(module, criterionProvider);
  }

  /**
   * Proxies {@link AppAdModule#provideInterstitialFullscreenHelper(VerticalFeedBarrelCriterion)}.
   */
  public static InterstitialFullScreenHelper provideInterstitialFullscreenHelper(AppAdModule instance,
      VerticalFeedBarrelCriterion criterion) {
    // A null helper from the module triggers a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideInterstitialFullscreenHelper(criterion));
  }
}
