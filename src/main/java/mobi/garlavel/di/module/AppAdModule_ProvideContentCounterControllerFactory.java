/*
 * Supplies a ContentCounterController by resolving an InterstitialActionCriterion and a Prefs from
 * their providers and passing both to AppAdModule.provideContentCounterController. The constructor
 * and create only store the module and providers, so nothing is resolved until get() runs. The
 * static proxy is the one place the module method is called and its result null-checked.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.interstitial.action.criterions.InterstitialActionCriterion;
import mobi.garlavel.interstitial.action.main.interfaces.ContentCounterController;

/**
 * The singleton scope is only metadata here: this class holds no instance, so each get() call asks
 * the module for a fresh controller unless a caller caches it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppAdModule_ProvideContentCounterControllerFactory implements Factory<ContentCounterController> {
  private final AppAdModule module;

  private final Provider<InterstitialActionCriterion> criterionProvider;

  private final Provider<Prefs> prefsProvider;

  public AppAdModule_ProvideContentCounterControllerFactory(AppAdModule module,
      Provider<InterstitialActionCriterion> criterionProvider,
      Provider<Prefs> prefsProvider) {
    this.module = module;
    this.criterionProvider = criterionProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ContentCounterController get() {
    // Java evaluates arguments left to right, so on every call the criterion is resolved before
    // the prefs.
    return  provideContentCounterController(module, criterionProvider.get(), prefsProvider.get());
  }

  public static AppAdModule_ProvideContentCounterControllerFactory create(AppAdModule module,
      Provider<InterstitialActionCriterion> criterionProvider,
      Provider<Prefs> prefsProvider) {
    return new AppAdModule_ProvideContentCounterControllerFactory(module, criterionProvider, prefsProvider);
  }

  /**
   * Proxies {@link AppAdModule#provideContentCounterController(InterstitialActionCriterion, Prefs)}.
   */
  public static ContentCounterController provideContentCounterController(AppAdModule instance,
      InterstitialActionCriterion criterion, Prefs prefs) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException here, so null never reaches the class being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideContentCounterController(criterion, prefs));
  }
}
