/*
 * Supplies ProductUiEventToIntentTransformer, which has no constructor arguments. create() returns
 * one shared, lazily built factory, while get() and newInstance construct a new transformer on
 * each call.
 */
package mobi.garlavel.shop.impl.product.transformers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductUiEventToIntentTransformer_Factory implements Factory<ProductUiEventToIntentTransformer> {
  @Override
  public ProductUiEventToIntentTransformer get() {
    return newInstance();
  }

  public static ProductUiEventToIntentTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductUiEventToIntentTransformer newInstance() {
    return new ProductUiEventToIntentTransformer();
  }

  // The nested holder delays creating the shared factory until create() first needs it. Class
  // initialisation guarantees it is created only once.
  private static final class InstanceHolder {
    private static final ProductUiEventToIntentTransformer_Factory INSTANCE = new ProductUiEventToIntentTransformer_Factory();
  }
}
