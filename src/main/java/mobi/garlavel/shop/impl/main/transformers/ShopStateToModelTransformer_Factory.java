/*
 * Builds a ShopStateToModelTransformer from a currency formatter, the rewarded-ad API and the auth
 * information provider. The three providers are held until get(), which resolves them in that
 * order and hands the results to newInstance. A new transformer is built on each get() call, and
 * any sharing of its dependencies depends on their bindings.
 */
package mobi.garlavel.shop.impl.main.transformers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.shop.api.di.ShopAuthInformationProvider;
import mobi.garlavel.shop.api.di.ShopRewardedAdApi;
import mobi.garlavel.util.IndianCurrencyFormatter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopStateToModelTransformer_Factory implements Factory<ShopStateToModelTransformer> {
  private final Provider<IndianCurrencyFormatter> formatterProvider;

  private final Provider<ShopRewardedAdApi> rewardedAdApiProvider;

  private final Provider<ShopAuthInformationProvider> authInformationProvider;

  public ShopStateToModelTransformer_Factory(Provider<IndianCurrencyFormatter> formatterProvider,
      Provider<ShopRewardedAdApi> rewardedAdApiProvider,
      Provider<ShopAuthInformationProvider> authInformationProvider) {
    this.formatterProvider = formatterProvider;
    this.rewardedAdApiProvider = rewardedAdApiProvider;
    this.authInformationProvider = authInformationProvider;
  }

  @Override
  public ShopStateToModelTransformer get() {
    // If one provider throws, the providers after it are never queried and no transformer is
    // built.
    return newInstance(formatterProvider.get(), rewardedAdApiProvider.get(), authInformationProvider.get());
  }

  public static ShopStateToModelTransformer_Factory create(
      Provider<IndianCurrencyFormatter> formatterProvider,
      Provider<ShopRewardedAdApi> rewardedAdApiProvider,
      Provider<ShopAuthInformationProvider> authInformationProvider) {
    return new ShopStateToModelTransformer_Factory(formatterProvider, rewardedAdApiProvider, authInformationProvider);
  }

  // The three parameter types all differ, so a mis-ordered argument list fails at compile time.
  public static ShopStateToModelTransformer newInstance(IndianCurrencyFormatter formatter,
      ShopRewardedAdApi rewardedAdApi, ShopAuthInformationProvider authInformationProvider) {
    return new ShopStateToModelTransformer(formatter, rewardedAdApi, authInformationProvider);
  }
}
