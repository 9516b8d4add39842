/*
 * Creates an InterstitialActionLoadingController from an InterstitialActionCriterion via
 * AppAdModule.provideInterstitialActionLoadingController. The constructor and create keep the
 * module and criterion provider. get() resolves the criterion each time and routes it through the
 * static proxy, which is the only place the module method runs and where a null result is turned
 * into an exception.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.interstitial.action.criterions.InterstitialActionCriterion;
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionLoadingController;

/**
 * Scope metadata declares singleton, yet this class caches nothing, so sharing one instance
 * depends on whoever calls get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppAdModule_ProvideInterstitialActionLoadingControllerFactory implements Factory<InterstitialActionLoadingController> {
  private final AppAdModule module;

  private final Provider<InterstitialActionCriterion> criterionProvider;

  public AppAdModule_ProvideInterstitialActionLoadingControllerFactory(AppAdModule module,
      Provider<InterstitialActionCriterion> criterionProvider) {
    this.module = module;
    this.criterionProvider = criterionProvider;
  }

  @Override
  public InterstitialActionLoadingController get() {
    // The criterion is fetched anew per call; a failure in its provider propagates out of get()
    // before the module is reached.
    return  provideInterstitialActionLoadingController(module, criterionProvider.get());
  }

  public static AppAdModule_ProvideInterstitialActionLoadingControllerFactory create(AppAdModule module,
      Provider<InterstitialActionCriterion> criterionProvider) {
    return new AppAdModule_ProvideInterstitialActionLoadingControllerFactory(module, criterionProvider);
  }

  /**
   * Proxies {@link AppAdModule#provideInterstitialActionLoadingController(InterstitialActionCriterion)}.
   */
  public static InterstitialActionLoadingController provideInterstitialActionLoadingController(AppAdModule instance,
      InterstitialActionCriterion criterion) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideInterstitialActionLoadingController(criterion));
  }
}
