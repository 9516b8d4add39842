/*
 * Creates a ChallengesExternalNavigator from an OpenStudioInteractor, the hosting
 * AppCompatActivity and a RootNavigationController, all passed to
 * ChallengesActivityModule.provideChallengesExternalNavigator. The interactor and the activity are
 * handed over as Lazy wrappers, so they are resolved only when the navigator first uses them. The
 * root navigation controller is resolved immediately on get. The component wires the three
 * providers through create, and every get builds a new navigator with fresh Lazy wrappers.
 */
package mobi.garlavel.common.mobi.garlavel.di.module.challenges;

import androidx.appcompat.app.AppCompatActivity;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.challenges.api.di.ChallengesExternalNavigator;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.studio.OpenStudioInteractor;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengesActivityModule_ProvideChallengesExternalNavigatorFactory implements Factory<ChallengesExternalNavigator> {
  private final ChallengesActivityModule module;

  private final Provider<OpenStudioInteractor> openStudioInteractorProvider;

  private final Provider<AppCompatActivity> appCompatActivityProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  public ChallengesActivityModule_ProvideChallengesExternalNavigatorFactory(
      ChallengesActivityModule module,
      Provider<OpenStudioInteractor> openStudioInteractorProvider,
      Provider<AppCompatActivity> appCompatActivityProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider) {
    this.module = module;
    this.openStudioInteractorProvider = openStudioInteractorProvider;
    this.appCompatActivityProvider = appCompatActivityProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
  }

  @Override
  public ChallengesExternalNavigator get() {
    // The two DoubleCheck.lazy calls do not touch their providers, so
    // rootNavigationControllerProvider.get is the only resolution done here. Each Lazy caches its
    // first value, so repeated use of one navigator reuses the same interactor and activity.
    return provideChallengesExternalNavigator(module, DoubleCheck.lazy(openStudioInteractorProvider), DoubleCheck.lazy(appCompatActivityProvider), rootNavigationControllerProvider.get());
  }

  public static ChallengesActivityModule_ProvideChallengesExternalNavigatorFactory create(
      ChallengesActivityModule module,
      Provider<OpenStudioInteractor> openStudioInteractorProvider,
      Provider<AppCompatActivity> appCompatActivityProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider) {
    return new ChallengesActivityModule_ProvideChallengesExternalNavigatorFactory(module, openStudioInteractorProvider, appCompatActivityProvider, rootNavigationControllerProvider);
  }

  // The static form takes Lazy values directly, so callers can pass their own deferred instances
  // without a Provider.
  public static ChallengesExternalNavigator provideChallengesExternalNavigator(
      ChallengesActivityModule module, Lazy<OpenStudioInteractor> openStudioInteractorLazy,
      Lazy<AppCompatActivity> appCompatActivityLazy,
      RootNavigationController rootNavigationController) {
    return Preconditions.checkNotNull(module.provideChallengesExternalNavigator(openStudioInteractorLazy, appCompatActivityLazy, rootNavigationController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
