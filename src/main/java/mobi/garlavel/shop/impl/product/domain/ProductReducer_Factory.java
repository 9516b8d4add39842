/*
 * Supplies ProductReducer, which takes no constructor arguments. The factory therefore holds no
 * state, and create() hands every caller the same factory object. get() and newInstance still
 * build a new ProductReducer on each call.
 */
package mobi.garlavel.shop.impl.product.domain;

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
public final class ProductReducer_Factory implements Factory<ProductReducer> {
  @Override
  public ProductReducer get() {
    return newInstance();
  }

  public static ProductReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductReducer newInstance() {
    return new ProductReducer();
  }

  // The holder class is initialised only when create() first touches INSTANCE. JVM class
  // initialisation then creates the shared factory exactly once, even under concurrent calls.
  private static final class InstanceHolder {
    private static final ProductReducer_Factory INSTANCE = new ProductReducer_Factory();
  }
}
