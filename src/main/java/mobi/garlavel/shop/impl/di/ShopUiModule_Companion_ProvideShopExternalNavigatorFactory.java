/*
 * Turns ActivityShopDependencies into a ShopExternalNavigator through
 * ShopUiModule.Companion.provideShopExternalNavigator, failing with a NullPointerException on a
 * null result. In DaggerShopComponent it is cached per UI component, so a ShopFragment and the
 * ShopStoreFactory behind its controller get the same navigator.
 */
package mobi.garlavel.shop.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.shop.api.di.ActivityShopDependencies;
import mobi.garlavel.shop.api.di.ShopExternalNavigator;

@ScopeMetadata("mobi.garlavel.common.di.UiFeatureScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShopUiModule_Companion_ProvideShopExternalNavigatorFactory implements Factory<ShopExternalNavigator> {
  private final Provider<ActivityShopDependencies> dependenciesProvider;

  public ShopUiModule_Companion_ProvideShopExternalNavigatorFactory(
      Provider<ActivityShopDependencies> dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public ShopExternalNavigator get() {
    return provideShopExternalNavigator(dependenciesProvider.get());
  }

  public static ShopUiModule_Companion_ProvideShopExternalNavigatorFactory create(
      Provider<ActivityShopDependencies> dependenciesProvider) {
    // A new factory per call holding only the provider; the dependencies are read when get() runs.
    return new ShopUiModule_Companion_ProvideShopExternalNavigatorFactory(dependenciesProvider);
  }

  public static ShopExternalNavigator provideShopExternalNavigator(
      ActivityShopDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(ShopUiModule.Companion.provideShopExternalNavigator(dependencies));
  }
}
