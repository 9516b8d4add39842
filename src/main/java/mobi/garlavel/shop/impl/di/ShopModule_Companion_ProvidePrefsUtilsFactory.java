/*
 * Supplies PrefsUtils by passing the Context from its provider to
 * ShopModule.Companion.providePrefsUtils and rejecting a null result. Its FeatureScope metadata is
 * honoured by DoubleCheck in DaggerShopComponent; on its own, each get() calls providePrefsUtils
 * again.
 */
package mobi.garlavel.shop.impl.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.shop.impl.util.PrefsUtils;

@ScopeMetadata("mobi.garlavel.common.di.FeatureScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShopModule_Companion_ProvidePrefsUtilsFactory implements Factory<PrefsUtils> {
  private final Provider<Context> contextProvider;

  public ShopModule_Companion_ProvidePrefsUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefsUtils get() {
    return providePrefsUtils(contextProvider.get());
  }

  public static ShopModule_Companion_ProvidePrefsUtilsFactory create(
      Provider<Context> contextProvider) {
    return new ShopModule_Companion_ProvidePrefsUtilsFactory(contextProvider);
  }

  // Throws a NullPointerException if the module returns null, so no null PrefsUtils reaches a
  // store factory.
  public static PrefsUtils providePrefsUtils(Context context) {
    return Preconditions.checkNotNullFromProvides(ShopModule.Companion.providePrefsUtils(context));
  }
}
