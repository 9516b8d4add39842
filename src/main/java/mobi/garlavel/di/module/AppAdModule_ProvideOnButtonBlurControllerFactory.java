/*
 * Provides an OnButtonBlurController by resolving an InterstitialOnButtonCriterion and passing it
 * to AppAdModule.provideOnButtonBlurController. The constructor and create store the module and
 * provider without touching them. get() fetches the criterion and routes it through the static
 * proxy, which makes the sole call to the module method and null-checks the result.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.interstitial.onbutton.InterstitialOnButtonCriterion;
import mobi.garlavel.interstitial.onbutton.main.OnButtonBlurController;

/**
 * Marked singleton only as metadata; this class keeps no controller between get() calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppAdModule_ProvideOnButtonBlurControllerFactory implements Factory<OnButtonBlurController> {
  private final AppAdModule module;

  private final Provider<InterstitialOnButtonCriterion> criterionProvider;

  public AppAdModule_ProvideOnButtonBlurControllerFactory(AppAdModule module,
      Provider<InterstitialOnButtonCriterion> criterionProvider) {
    this.module = module;
    this.criterionProvider = criterionProvider;
  }

  @Override
  public OnButtonBlurController get() {
    // Any exception from the criterion provider escapes get() before the module method is invoked.
    return  provideOnButtonBlurController(module, criterionProvider.get());
  }

  public static AppAdModule_ProvideOnButtonBlurControllerFactory create(AppAdModule module,
      Provider<InterstitialOnButtonCriterion> criterionProvider) {
    return new AppAdModule_ProvideOnButtonBlurControllerFactory(module, criterionProvider);
  }

  /**
   * Proxies {@link AppAdModule#provideOnButtonBlurController(InterstitialOnButtonCriterion)}.
   */
  public static OnButtonBlurController provideOnButtonBlurController(AppAdModule instance,
      InterstitialOnButtonCriterion criterion) {
    // A null controller from the module is reported as a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOnButtonBlurController(criterion));
  }
}
