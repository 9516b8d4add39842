/*
 * Supplies PurchasesReducer, which needs no dependencies. create() always returns one shared
 * factory, while each get() or newInstance call builds a new reducer.
 */
package mobi.garlavel.shop.impl.purchases.domain;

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
public final class PurchasesReducer_Factory implements Factory<PurchasesReducer> {
  @Override
  public PurchasesReducer get() {
    return newInstance();
  }

  public static PurchasesReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PurchasesReducer newInstance() {
    return new PurchasesReducer();
  }

  // Lazy holder: the shared factory is created on the first create() call, and exactly once, by
  // JVM class initialisation.
  private static final class InstanceHolder {
    private static final PurchasesReducer_Factory INSTANCE = new PurchasesReducer_Factory();
  }
}
