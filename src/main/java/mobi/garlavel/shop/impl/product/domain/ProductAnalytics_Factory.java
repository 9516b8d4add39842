/*
 * Builds a ProductAnalytics from a ShopAnalyticsProvider. create() wraps the given Provider in a
 * new factory. get() reads that Provider on every call and passes the result to newInstance, which
 * calls the ProductAnalytics constructor.
 */
package mobi.garlavel.shop.impl.product.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.shop.api.di.ShopAnalyticsProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductAnalytics_Factory implements Factory<ProductAnalytics> {
  private final Provider<ShopAnalyticsProvider> shopAnalyticsProvider;

  public ProductAnalytics_Factory(Provider<ShopAnalyticsProvider> shopAnalyticsProvider) {
    this.shopAnalyticsProvider = shopAnalyticsProvider;
  }

  // Nothing is cached, so two calls return two separate ProductAnalytics objects. They share a
  // ShopAnalyticsProvider only if the stored Provider returns the same one both times.
  @Override
  public ProductAnalytics get() {
    return newInstance(shopAnalyticsProvider.get());
  }

  public static ProductAnalytics_Factory create(
      Provider<ShopAnalyticsProvider> shopAnalyticsProvider) {
    return new ProductAnalytics_Factory(shopAnalyticsProvider);
  }

  public static ProductAnalytics newInstance(ShopAnalyticsProvider shopAnalyticsProvider) {
    return new ProductAnalytics(shopAnalyticsProvider);
  }
}
