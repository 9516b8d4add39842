/*
 * Supplies TransactionsReducer objects, which take no constructor arguments, through one shared
 * factory kept in a lazily loaded holder class.
 */
package mobi.garlavel.shop.impl.transactions.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionsReducer_Factory implements Factory<TransactionsReducer> {
  @Override
  public TransactionsReducer get() {
    // A new reducer is returned on each call; only the factory is a singleton.
    return newInstance();
  }

  public static TransactionsReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransactionsReducer newInstance() {
    return new TransactionsReducer();
  }

  private static final class InstanceHolder {
    private static final TransactionsReducer_Factory INSTANCE = new TransactionsReducer_Factory();
  }
}
