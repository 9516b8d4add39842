/*
 * Supplies ShopReducer instances, which need no dependencies. create() always returns one shared
 * factory held in a lazily initialized holder class, while get() and newInstance() build a new
 * ShopReducer on every call.
 */
package mobi.garlavel.shop.impl.main.domain;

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
public final class ShopReducer_Factory implements Factory<ShopReducer> {
  @Override
  public ShopReducer get() {
    return newInstance();
  }

  public static ShopReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShopReducer newInstance() {
    return new ShopReducer();
  }

  private static final class InstanceHolder {
    private static final ShopReducer_Factory INSTANCE = new ShopReducer_Factory();
  }
}
