/*
 * Builds the ShopBannerVisibilityProvider from the activity-level dependencies through
 * ShopUiModule.Companion.provideBannerVisibilityProvider, checking the result for null. Being
 * UiFeatureScope, it is cached once per UI component in DaggerShopComponent, and every product,
 * purchases, transactions and shop controller made by that component receives that one result.
 */
package mobi.garlavel.shop.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.shop.api.di.ActivityShopDependencies;
import mobi.garlavel.shop.api.di.ShopBannerVisibilityProvider;

@ScopeMetadata("mobi.garlavel.common.di.UiFeatureScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShopUiModule_Companion_ProvideBannerVisibilityProviderFactory implements Factory<ShopBannerVisibilityProvider> {
  private final Provider<ActivityShopDependencies> dependenciesProvider;

  public ShopUiModule_Companion_ProvideBannerVisibilityProviderFactory(
      Provider<ActivityShopDependencies> dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public ShopBannerVisibilityProvider get() {
    // Reads the dependencies on each call; with the InstanceFactory used in DaggerShopComponent
    // that is always the same ActivityShopDependencies object.
    return provideBannerVisibilityProvider(dependenciesProvider.get());
  }

  public static ShopUiModule_Companion_ProvideBannerVisibilityProviderFactory create(
      Provider<ActivityShopDependencies> dependenciesProvider) {
    return new ShopUiModule_Companion_ProvideBannerVisibilityProviderFactory(dependenciesProvider);
  }

  // Static so the provision can run without a factory instance when the dependencies are already
  // at hand.
  public static ShopBannerVisibilityProvider provideBannerVisibilityProvider(
      ActivityShopDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(ShopUiModule.Companion.provideBannerVisibilityProvider(dependencies));
  }
}
