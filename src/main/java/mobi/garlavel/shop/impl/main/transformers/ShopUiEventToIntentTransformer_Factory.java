/*
 * Supplies ShopUiEventToIntentTransformer, which takes no dependencies. The JVM initializes
 * InstanceHolder only once, on first access, so every create() call returns the same factory,
 * while get() still constructs a new transformer each time.
 */
package mobi.garlavel.shop.impl.main.transformers;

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
public final class ShopUiEventToIntentTransformer_Factory implements Factory<ShopUiEventToIntentTransformer> {
  @Override
  public ShopUiEventToIntentTransformer get() {
    return newInstance();
  }

  public static ShopUiEventToIntentTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShopUiEventToIntentTransformer newInstance() {
    return new ShopUiEventToIntentTransformer();
  }

  private static final class InstanceHolder {
    private static final ShopUiEventToIntentTransformer_Factory INSTANCE = new ShopUiEventToIntentTransformer_Factory();
  }
}
