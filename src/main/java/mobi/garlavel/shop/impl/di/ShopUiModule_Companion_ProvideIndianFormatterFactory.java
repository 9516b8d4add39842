/*
 * Provides the IndianCurrencyFormatter from ShopUiModule.Companion.provideIndianFormatter with no
 * inputs, rejecting a null result. The factory itself is a single lazily created instance because
 * it holds no state.
 */
package mobi.garlavel.shop.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mobi.garlavel.util.IndianCurrencyFormatter;

@ScopeMetadata("mobi.garlavel.common.di.UiFeatureScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShopUiModule_Companion_ProvideIndianFormatterFactory implements Factory<IndianCurrencyFormatter> {
  @Override
  public IndianCurrencyFormatter get() {
    return provideIndianFormatter();
  }

  public static ShopUiModule_Companion_ProvideIndianFormatterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IndianCurrencyFormatter provideIndianFormatter() {
    // Each call asks the module again; only the DoubleCheck wrapper in DaggerShopComponent makes
    // this one formatter per UI component, shared by all four state-to-model transformers.
    return Preconditions.checkNotNullFromProvides(ShopUiModule.Companion.provideIndianFormatter());
  }

  private static final class InstanceHolder {
    private static final ShopUiModule_Companion_ProvideIndianFormatterFactory INSTANCE = new ShopUiModule_Companion_ProvideIndianFormatterFactory();
  }
}
