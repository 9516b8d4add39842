/*
 * Builds AdLimitTrackingController instances for Dagger. The component hands create() one Provider
 * for each constructor dependency. Each get() then pulls a Context, a Prefs and an
 * AdvertisingIdClientRxWrapper from those providers and passes them to newInstance, which calls
 * the constructor. No scope is recorded, so nothing in this class caches the result.
 */
package mobi.garlavel.app.ads;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.installation.AdvertisingIdClientRxWrapper;
import mobi.garlavel.app.prefs.Prefs;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AdLimitTrackingController_Factory implements Factory<AdLimitTrackingController> {
  private final Provider<Context> contextProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<AdvertisingIdClientRxWrapper> advertisingIdClientRxWrapperProvider;

  public AdLimitTrackingController_Factory(Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider,
      Provider<AdvertisingIdClientRxWrapper> advertisingIdClientRxWrapperProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.advertisingIdClientRxWrapperProvider = advertisingIdClientRxWrapperProvider;
  }

  @Override
  public AdLimitTrackingController get() {
    // Each call asks every provider again, in constructor parameter order, so the new controller
    // receives whatever the providers return at that moment.
    return newInstance(contextProvider.get(), prefsProvider.get(), advertisingIdClientRxWrapperProvider.get());
  }

  public static AdLimitTrackingController_Factory create(Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider,
      Provider<AdvertisingIdClientRxWrapper> advertisingIdClientRxWrapperProvider) {
    return new AdLimitTrackingController_Factory(contextProvider, prefsProvider, advertisingIdClientRxWrapperProvider);
  }

  /**
   * Needs no factory instance; get() delegates here so the constructor call lives in one place.
   */
  public static AdLimitTrackingController newInstance(Context context, Prefs prefs,
      AdvertisingIdClientRxWrapper advertisingIdClientRxWrapper) {
    return new AdLimitTrackingController(context, prefs, advertisingIdClientRxWrapper);
  }
}
