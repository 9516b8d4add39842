/*
 * Builds LotteryShopCriterion objects from a ShopCriterion fetched at once from its provider and a
 * Prefs held behind a Lazy. The eager and the deferred dependency are combined in one constructor
 * call through newInstance.
 */
package mobi.garlavel.common.mobi.garlavel.extraElements.criterions;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.common.mobi.garlavel.shop.ShopCriterion;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LotteryShopCriterion_Factory implements Factory<LotteryShopCriterion> {
  private final Provider<ShopCriterion> shopCriterionProvider;

  private final Provider<Prefs> prefsProvider;

  public LotteryShopCriterion_Factory(Provider<ShopCriterion> shopCriterionProvider,
      Provider<Prefs> prefsProvider) {
    this.shopCriterionProvider = shopCriterionProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public LotteryShopCriterion get() {
    // shopCriterionProvider is queried immediately, but prefsProvider is only wrapped. Prefs is
    // fetched on the criterion's first Lazy get and then kept for that criterion, since each call
    // here makes a new Lazy.
    return newInstance(shopCriterionProvider.get(), DoubleCheck.lazy(prefsProvider));
  }

  public static LotteryShopCriterion_Factory create(Provider<ShopCriterion> shopCriterionProvider,
      Provider<Prefs> prefsProvider) {
    return new LotteryShopCriterion_Factory(shopCriterionProvider, prefsProvider);
  }

  public static LotteryShopCriterion newInstance(ShopCriterion shopCriterion, Lazy<Prefs> prefs) {
    return new LotteryShopCriterion(shopCriterion, prefs);
  }
}
