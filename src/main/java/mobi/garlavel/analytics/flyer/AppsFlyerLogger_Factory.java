/*
 * Builds AppsFlyerLogger instances for Dagger from the AppsFlyer proxy, the conversion carrier,
 * the prefs and the first-installation repository. create() keeps one provider per dependency,
 * get() pulls a value from each and forwards them to newInstance, and newInstance is the single
 * place that calls the logger's constructor. The scope metadata names javax.inject.Singleton, but
 * get() keeps nothing. Having one logger per component therefore depends on whoever holds this
 * factory caching its output.
 */
package mobi.garlavel.analytics.flyer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.common.mobi.garlavel.installation.FirstInstallationRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppsFlyerLogger_Factory implements Factory<AppsFlyerLogger> {
  private final Provider<AppsFlyerProxy> proxyProvider;

  private final Provider<AppsFlyerConversionCarrier> carrierProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<FirstInstallationRepository> firstInstallationRepositoryProvider;

  public AppsFlyerLogger_Factory(Provider<AppsFlyerProxy> proxyProvider,
      Provider<AppsFlyerConversionCarrier> carrierProvider, Provider<Prefs> prefsProvider,
      Provider<FirstInstallationRepository> firstInstallationRepositoryProvider) {
    this.proxyProvider = proxyProvider;
    this.carrierProvider = carrierProvider;
    this.prefsProvider = prefsProvider;
    this.firstInstallationRepositoryProvider = firstInstallationRepositoryProvider;
  }

  @Override
  public AppsFlyerLogger get() {
    // The carrier is requested afresh on every call, so each logger gets whatever carrier the
    // carrier provider yields at that moment.
    return newInstance(proxyProvider.get(), carrierProvider.get(), prefsProvider.get(), firstInstallationRepositoryProvider.get());
  }

  public static AppsFlyerLogger_Factory create(Provider<AppsFlyerProxy> proxyProvider,
      Provider<AppsFlyerConversionCarrier> carrierProvider, Provider<Prefs> prefsProvider,
      Provider<FirstInstallationRepository> firstInstallationRepositoryProvider) {
    return new AppsFlyerLogger_Factory(proxyProvider, carrierProvider, prefsProvider, firstInstallationRepositoryProvider);
  }

  public static AppsFlyerLogger newInstance(AppsFlyerProxy proxy,
      AppsFlyerConversionCarrier carrier, Prefs prefs,
      FirstInstallationRepository firstInstallationRepository) {
    return new AppsFlyerLogger(proxy, carrier, prefs, firstInstallationRepository);
  }
}
