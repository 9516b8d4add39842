/*
 * Creates ExperimentAppIconOnBoardingController objects for Dagger, mixing eager and deferred
 * dependencies. get resolves the view model, the actions holder and the ad manager at once. It
 * passes the two view controller providers through unresolved, so the controller itself decides
 * whether and when to build the old or the new onboarding view controller. create and the
 * constructor only store the five providers, and no instance is cached between get calls.
 */
package mobi.garlavel.app.icon.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.icon.AppIconViewModel;
import mobi.garlavel.app.icon.view.actions.AppIconOnBoardingActionsHolder;
import mobi.garlavel.app.icon.view.controllers.NewAppIconOnBoardingViewController;
import mobi.garlavel.app.icon.view.controllers.OldAppIconOnBoardingViewController;
import mobi.garlavel.interstitial.AdOnStartManager;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExperimentAppIconOnBoardingController_Factory implements Factory<ExperimentAppIconOnBoardingController> {
  // This provider is resolved on every get call, so each controller receives whatever instance the
  // binding yields at that moment.
  private final Provider<AppIconViewModel> appIconViewModelProvider;

  private final Provider<AppIconOnBoardingActionsHolder> actionsHolderProvider;

  private final Provider<AdOnStartManager> adOnStartManagerProvider;

  // Kept as a Provider rather than resolved, because newInstance and the controller constructor
  // both take a Provider for this dependency.
  private final Provider<OldAppIconOnBoardingViewController> oldOnBoardingViewControllerProvider;

  private final Provider<NewAppIconOnBoardingViewController> newOnBoardingViewControllerProvider;

  public ExperimentAppIconOnBoardingController_Factory(
      Provider<AppIconViewModel> appIconViewModelProvider,
      Provider<AppIconOnBoardingActionsHolder> actionsHolderProvider,
      Provider<AdOnStartManager> adOnStartManagerProvider,
      Provider<OldAppIconOnBoardingViewController> oldOnBoardingViewControllerProvider,
      Provider<NewAppIconOnBoardingViewController> newOnBoardingViewControllerProvider) {
    this.appIconViewModelProvider = appIconViewModelProvider;
    this.actionsHolderProvider = actionsHolderProvider;
    this.adOnStartManagerProvider = adOnStartManagerProvider;
    this.oldOnBoardingViewControllerProvider = oldOnBoardingViewControllerProvider;
    this.newOnBoardingViewControllerProvider = newOnBoardingViewControllerProvider;
  }

  @Override
  public ExperimentAppIconOnBoardingController get() {
    // Only the first three providers are resolved here, left to right. The last two are handed
    // over as objects, so building a controller never constructs a view controller.
    return newInstance(appIconViewModelProvider.get(), actionsHolderProvider.get(), adOnStartManagerProvider.get(), oldOnBoardingViewControllerProvider, newOnBoardingViewControllerProvider);
  }

  public static ExperimentAppIconOnBoardingController_Factory create(
      Provider<AppIconViewModel> appIconViewModelProvider,
      Provider<AppIconOnBoardingActionsHolder> actionsHolderProvider,
      Provider<AdOnStartManager> adOnStartManagerProvider,
      Provider<OldAppIconOnBoardingViewController> oldOnBoardingViewControllerProvider,
      Provider<NewAppIconOnBoardingViewController> newOnBoardingViewControllerProvider) {
    return new ExperimentAppIconOnBoardingController_Factory(appIconViewModelProvider, actionsHolderProvider, adOnStartManagerProvider, oldOnBoardingViewControllerProvider, newOnBoardingViewControllerProvider);
  }

  // Unlike get, this needs already resolved values for the first three dependencies, while the
  // view controller arguments stay as lazy providers.
  public static ExperimentAppIconOnBoardingController newInstance(
      AppIconViewModel appIconViewModel, AppIconOnBoardingActionsHolder actionsHolder,
      AdOnStartManager adOnStartManager,
      Provider<OldAppIconOnBoardingViewController> oldOnBoardingViewControllerProvider,
      Provider<NewAppIconOnBoardingViewController> newOnBoardingViewControllerProvider) {
    return new ExperimentAppIconOnBoardingController(appIconViewModel, actionsHolder, adOnStartManager, oldOnBoardingViewControllerProvider, newOnBoardingViewControllerProvider);
  }
}
