/*
 * Builds PurchasesStateToModelTransformer objects for Dagger from two dependencies, a currency
 * formatter and an Android Context. Each get() call asks both providers for a value and passes the
 * pair to the transformer's constructor. The static create and newInstance methods let the
 * generated component wire up this factory, or build a transformer directly from values it already
 * holds.
 */
package mobi.garlavel.shop.impl.purchases.transformers;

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
public final class PurchasesStateToModelTransformer_Factory implements Factory<PurchasesStateToModelTransformer> {
  private final Provider<IndianCurrencyFormatter> formatterProvider;

  private final Provider<Context> contextProvider;

  public PurchasesStateToModelTransformer_Factory(Provider<IndianCurrencyFormatter> formatterProvider,
      Provider<Context> contextProvider) {
    this.formatterProvider = formatterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PurchasesStateToModelTransformer get() {
    // The formatter is resolved before the context, in the constructor's parameter order. A new
    // transformer is built on every call because this factory caches nothing.
    return newInstance(formatterProvider.get(), contextProvider.get());
  }

  public static PurchasesStateToModelTransformer_Factory create(
      Provider<IndianCurrencyFormatter> formatterProvider, Provider<Context> contextProvider) {
    return new PurchasesStateToModelTransformer_Factory(formatterProvider, contextProvider);
  }

  public static PurchasesStateToModelTransformer newInstance(IndianCurrencyFormatter formatter,
      Context context) {
    return new PurchasesStateToModelTransformer(formatter, context);
  }
}
