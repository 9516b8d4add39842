/*
 * Supplies TransactionsUiEventToIntentTransformer objects, which need no dependencies, through a
 * single shared factory stored in a nested holder class.
 */
package mobi.garlavel.shop.impl.transactions.transformers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionsUiEventToIntentTransformer_Factory implements Factory<TransactionsUiEventToIntentTransformer> {
  @Override
  public TransactionsUiEventToIntentTransformer get() {
    // A fresh transformer is created on every call; only the factory instance is reused.
    return newInstance();
  }

  public static TransactionsUiEventToIntentTransformer_Factory create() {
    // Every caller receives the same factory, created the first time the holder class is loaded.
    return InstanceHolder.INSTANCE;
  }

  public static TransactionsUiEventToIntentTransformer newInstance() {
    return new TransactionsUiEventToIntentTransformer();
  }

  private static final class InstanceHolder {
    private static final TransactionsUiEventToIntentTransformer_Factory INSTANCE = new TransactionsUiEventToIntentTransformer_Factory();
  }
}
