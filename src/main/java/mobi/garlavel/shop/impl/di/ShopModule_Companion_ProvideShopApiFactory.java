/*
 * Supplies the ShopNetworkApi by fetching a FeatureNetworkProvider at each get() and handing it to
 * ShopModule.Companion.provideShopApi. It keeps no instance itself; the single API per feature
 * component comes from the DoubleCheck wrapping in DaggerShopComponent, matching the FeatureScope
 * metadata.
 */
package mobi.garlavel.shop.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.di.FeatureNetworkProvider;
import mobi.garlavel.shop.impl.remote.api.ShopNetworkApi;

@ScopeMetadata("mobi.garlavel.common.di.FeatureScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShopModule_Companion_ProvideShopApiFactory implements Factory<ShopNetworkApi> {
  private final Provider<FeatureNetworkProvider> featureNetworkProvider;

  public ShopModule_Companion_ProvideShopApiFactory(
      Provider<FeatureNetworkProvider> featureNetworkProvider) {
    this.featureNetworkProvider = featureNetworkProvider;
  }

  @Override
  public ShopNetworkApi get() {
    return provideShopApi(featureNetworkProvider.get());
  }

  // Only stores the provider; nothing is fetched until get() runs.
  public static ShopModule_Companion_ProvideShopApiFactory create(
      Provider<FeatureNetworkProvider> featureNetworkProvider) {
    return new ShopModule_Companion_ProvideShopApiFactory(featureNetworkProvider);
  }

  public static ShopNetworkApi provideShopApi(FeatureNetworkProvider featureNetworkProvider) {
    // A null from the module becomes a NullPointerException here rather than a null API further
    // down.
    return Preconditions.checkNotNullFromProvides(ShopModule.Companion.provideShopApi(featureNetworkProvider));
  }
}
