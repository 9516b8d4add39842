/*
 * Builds TransactionsStateToModelTransformer objects for Dagger from a currency formatter provider
 * and an Android Context provider. get() resolves both and passes them to the transformer's
 * constructor. The static create and newInstance methods build the factory from providers or the
 * transformer from already resolved values.
 */
package mobi.garlavel.shop.impl.transactions.transformers;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.util.IndianCurrencyFormatter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionsStateToModelTransformer_Factory implements Factory<TransactionsStateToModelTransformer> {
  private final Provider<IndianCurrencyFormatter> formatterProvider;

  private final Provider<Context> contextProvider;

  public TransactionsStateToModelTransformer_Factory(
      Provider<IndianCurrencyFormatter> formatterProvider, Provider<Context> contextProvider) {
    this.formatterProvider = formatterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TransactionsStateToModelTransformer get() {
    // The formatter is resolved first and the context second, matching the constructor. Nothing is
    // cached, so each call yields a new transformer.
    return newInstance(formatterProvider.get(), contextProvider.get());
  }

  public static TransactionsStateToModelTransformer_Factory create(
      Provider<IndianCurrencyFormatter> formatterProvider, Provider<Context> contextProvider) {
    return new TransactionsStateToModelTransformer_Factory(formatterProvider, contextProvider);
  }

  public static TransactionsStateToModelTransformer newInstance(IndianCurrencyFormatter formatter,
      Context context) {
    return new TransactionsStateToModelTransformer(formatter, context);
  }
}
