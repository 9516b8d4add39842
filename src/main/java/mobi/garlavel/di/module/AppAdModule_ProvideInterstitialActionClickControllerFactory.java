/*
 * Creates an InterstitialActionClickController by resolving an InterstitialActionCriterion and
 * passing it to AppAdModule.provideInterstitialActionClickController. It takes the same criterion
 * type as the content counter and loading controller factories. get() resolves the criterion on
 * every call and delegates to the static proxy, which invokes the module and null-checks the
 * result.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.interstitial.action.criterions.InterstitialActionCriterion;
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionClickController;

/**
 * The singleton annotation is descriptive only; each get() call reaches the module method again,
 * since no instance is held in this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppAdModule_ProvideInterstitialActionClickControllerFactory implements Factory<InterstitialActionClickController> {
  private final AppAdModule module;

  private final Provider<InterstitialActionCriterion> criterionProvider;

  public AppAdModule_ProvideInterstitialActionClickControllerFactory(AppAdModule module,
      Provider<InterstitialActionCriterion> criterionProvider) {
    this.module = module;
    this.criterionProvider = criterionProvider;
  }

  @Override
  public InterstitialActionClickController get() {
    // A new criterion is requested from the provider on each call, not captured once at
    // construction.
    return  provideInterstitialActionClickController(module, criterionProvider.get());
  }

  public static AppAdModule_ProvideInterstitialActionClickControllerFactory create(AppAdModule module,
      Provider<InterstitialActionCriterion> criterionProvider) {
    return new AppAdModule_ProvideInterstitialActionClickControllerFactory(module, criterionProvider);
  }

  /**
   * Proxies {@link AppAdModule#provideInterstitialActionClickController(InterstitialActionCriterion)}.
   */
  public static InterstitialActionClickController provideInterstitialActionClickController(AppAdModule instance,
      InterstitialActionCriterion criterion) {
    // Rejects a null controller from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInterstitialActionClickController(criterion));
  }
}
