/*
 * Produces a ProductStateToModelTransformer, whose only dependency is an IndianCurrencyFormatter.
 * get() fetches the formatter from the stored Provider each time and hands it to newInstance,
 * which calls the constructor.
 */
package mobi.garlavel.shop.impl.product.transformers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.util.IndianCurrencyFormatter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductStateToModelTransformer_Factory implements Factory<ProductStateToModelTransformer> {
  private final Provider<IndianCurrencyFormatter> formatterProvider;

  public ProductStateToModelTransformer_Factory(
      Provider<IndianCurrencyFormatter> formatterProvider) {
    this.formatterProvider = formatterProvider;
  }

  // A new transformer is built on every call. Whether several transformers share one formatter
  // depends only on what the stored Provider returns.
  @Override
  public ProductStateToModelTransformer get() {
    return newInstance(formatterProvider.get());
  }

  public static ProductStateToModelTransformer_Factory create(
      Provider<IndianCurrencyFormatter> formatterProvider) {
    return new ProductStateToModelTransformer_Factory(formatterProvider);
  }

  // Direct construction path for callers that already hold a formatter. No Provider is involved.
  public static ProductStateToModelTransformer newInstance(IndianCurrencyFormatter formatter) {
    return new ProductStateToModelTransformer(formatter);
  }
}
