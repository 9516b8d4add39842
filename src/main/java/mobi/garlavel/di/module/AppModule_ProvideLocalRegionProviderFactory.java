/*
 * Supplies the singleton-scoped LocalRegionProvider by passing the Android TelephonyManager to
 * AppModule's provideLocalRegionProvider and null-checking the result. The TelephonyManager comes
 * from its own binding and is fetched only when get() runs, so the factory can be built before
 * that service is obtained.
 */
package mobi.garlavel.di.module;

import android.telephony.TelephonyManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.international.LocalRegionProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideLocalRegionProviderFactory implements Factory<LocalRegionProvider> {
  private final AppModule module;

  /**
   * Resolved on each get(); the factory keeps no TelephonyManager of its own.
   */
  private final Provider<TelephonyManager> telephonyManagerProvider;

  public AppModule_ProvideLocalRegionProviderFactory(
      AppModule module, Provider<TelephonyManager> telephonyManagerProvider) {
    this.module = module;
    this.telephonyManagerProvider = telephonyManagerProvider;
  }

  @Override
  public LocalRegionProvider get() {
    // Singleton caching is applied by the component around this factory, so the module method
    // normally runs once.
    return provideLocalRegionProvider(module, telephonyManagerProvider.get());
  }

  public static AppModule_ProvideLocalRegionProviderFactory create(
      AppModule module, Provider<TelephonyManager> telephonyManagerProvider) {
    return new AppModule_ProvideLocalRegionProviderFactory(module, telephonyManagerProvider);
  }

  public static LocalRegionProvider provideLocalRegionProvider(
      AppModule instance, TelephonyManager telephonyManager) {
    // Rejects a null provider from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalRegionProvider(telephonyManager));
  }
}
