/*
 * Creates PromoShopCriterion instances whose only dependency is a ShopCriterion, taken from the
 * stored provider each time get runs.
 */
package mobi.garlavel.common.mobi.garlavel.extraElements.criterions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.shop.ShopCriterion;

/**
 * The Reusable scope is recorded for the component. get itself never caches and returns a new
 * criterion on each call.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromoShopCriterion_Factory implements Factory<PromoShopCriterion> {
  private final Provider<ShopCriterion> shopCriterionProvider;

  public PromoShopCriterion_Factory(Provider<ShopCriterion> shopCriterionProvider) {
    this.shopCriterionProvider = shopCriterionProvider;
  }

  @Override
  public PromoShopCriterion get() {
    return newInstance(shopCriterionProvider.get());
  }

  public static PromoShopCriterion_Factory create(Provider<ShopCriterion> shopCriterionProvider) {
    return new PromoShopCriterion_Factory(shopCriterionProvider);
  }

  // Accepts an already resolved ShopCriterion, so a criterion can be built without any provider.
  public static PromoShopCriterion newInstance(ShopCriterion shopCriterion) {
    return new PromoShopCriterion(shopCriterion);
  }
}
