/*
 * Supplies AppIconViewModel instances to Dagger by resolving four providers and passing their
 * values, in constructor order, to the AppIconViewModel constructor. create and the constructor
 * only store the providers. get resolves them and delegates to newInstance, which does the
 * construction. Nothing is cached, so every get call yields a new view model.
 */
package mobi.garlavel.app.icon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.icon.interactors.AppIconInteractor;
import mobi.garlavel.app.icon.managers.AppIconManager;
import mobi.garlavel.app.icon.managers.AppIconOnBoardingManager;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppIconViewModel_Factory implements Factory<AppIconViewModel> {
  private final Provider<AppIconOnBoardingManager> onBoardingManagerProvider;

  private final Provider<AppIconInteractor> interactorProvider;

  private final Provider<AppIconManager> appIconManagerProvider;

  // Has the same type as onBoardingManagerProvider, and no qualifier is recorded, so both are
  // filled from the same binding. Whether the two values are one object depends on that binding's
  // scope.
  private final Provider<AppIconOnBoardingManager> secondaryOnBoardingManagerProvider;

  public AppIconViewModel_Factory(
      Provider<AppIconOnBoardingManager> onBoardingManagerProvider,
      Provider<AppIconInteractor> interactorProvider,
      Provider<AppIconManager> appIconManagerProvider,
      Provider<AppIconOnBoardingManager> secondaryOnBoardingManagerProvider) {
    this.onBoardingManagerProvider = onBoardingManagerProvider;
    this.interactorProvider = interactorProvider;
    this.appIconManagerProvider = appIconManagerProvider;
    this.secondaryOnBoardingManagerProvider = secondaryOnBoardingManagerProvider;
  }

  @Override
  public AppIconViewModel get() {
    // The four get calls run left to right, so the secondary onboarding manager is resolved last.
    return newInstance(onBoardingManagerProvider.get(), interactorProvider.get(), appIconManagerProvider.get(), secondaryOnBoardingManagerProvider.get());
  }

  public static AppIconViewModel_Factory create(
      Provider<AppIconOnBoardingManager> onBoardingManagerProvider,
      Provider<AppIconInteractor> interactorProvider,
      Provider<AppIconManager> appIconManagerProvider,
      Provider<AppIconOnBoardingManager> secondaryOnBoardingManagerProvider) {
    return new AppIconViewModel_Factory(onBoardingManagerProvider, interactorProvider, appIconManagerProvider, secondaryOnBoardingManagerProvider);
  }

  // Static path that builds the view model from already resolved values, bypassing the providers.
  public static AppIconViewModel newInstance(AppIconOnBoardingManager onBoardingManager,
      AppIconInteractor interactor, AppIconManager appIconManager,
      AppIconOnBoardingManager secondaryOnBoardingManager) {
    return new AppIconViewModel(onBoardingManager, interactor, appIconManager, secondaryOnBoardingManager);
  }
}
