/*
 * Supplies PurchasesUiEventToIntentTransformer objects, which need no dependencies, so one shared
 * factory instance is enough and is kept in a nested holder class.
 */
package mobi.garlavel.shop.impl.purchases.transformers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchasesUiEventToIntentTransformer_Factory implements Factory<PurchasesUiEventToIntentTransformer> {
  @Override
  public PurchasesUiEventToIntentTransformer get() {
    // Each call makes a new transformer; only the factory itself is shared.
    return newInstance();
  }

  public static PurchasesUiEventToIntentTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PurchasesUiEventToIntentTransformer newInstance() {
    return new PurchasesUiEventToIntentTransformer();
  }

  /**
   * The holder class is initialised only when INSTANCE is first read, which gives a lazily created
   * singleton without explicit locking.
   */
  private static final class InstanceHolder {
    private static final PurchasesUiEventToIntentTransformer_Factory INSTANCE = new PurchasesUiEventToIntentTransformer_Factory();
  }
}
