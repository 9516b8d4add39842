/*
 * Builds MenuControllerInterstitial instances for Dagger from a click controller provider and a
 * criterion provider. get resolves both providers on every call and passes them to newInstance, so
 * the factory holds no instance of its own.
 */
package mobi.garlavel.main.menu.regular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.interstitial.action.criterions.InterstitialActionCriterion;
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionClickController;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
public final class MenuControllerInterstitial_Factory implements Factory<MenuControllerInterstitial> {
  private final Provider<InterstitialActionClickController> clickControllerProvider;

  private final Provider<InterstitialActionCriterion> criterionProvider;

  public MenuControllerInterstitial_Factory(
      Provider<InterstitialActionClickController> clickControllerProvider,
      Provider<InterstitialActionCriterion> criterionProvider) {
    this.clickControllerProvider = clickControllerProvider;
    this.criterionProvider = criterionProvider;
  }

  @Override
  public MenuControllerInterstitial get() {
    // Each call yields a new object with freshly fetched dependencies.
    return newInstance(clickControllerProvider.get(), criterionProvider.get());
  }

  public static MenuControllerInterstitial_Factory create(
      Provider<InterstitialActionClickController> clickControllerProvider,
      Provider<InterstitialActionCriterion> criterionProvider) {
    return new MenuControllerInterstitial_Factory(clickControllerProvider, criterionProvider);
  }

  public static MenuControllerInterstitial newInstance(
      InterstitialActionClickController clickController,
      InterstitialActionCriterion criterion) {
    // Arguments follow the constructor's order: click controller, then criterion.
    return new MenuControllerInterstitial(clickController, criterion);
  }
}
