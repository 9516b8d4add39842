/*
 * Builds AppsFlyerConversionCarrier instances for Dagger from four dependencies: the AppsFlyer
 * proxy, the logs facade, the prefs and the conversion attributes repository. The component can
 * call create() once to get a factory that holds the four providers and then call get() whenever a
 * carrier is needed. It can also call the static newInstance directly with objects it already has.
 * get() asks each provider for a value at the moment of the call and passes the results, in
 * constructor order, to newInstance. The scope annotation is empty, so nothing here reuses a
 * carrier.
 */
package mobi.garlavel.analytics.flyer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.flyer.repository.AppsFlyerConversionAttrsRepository;
import mobi.garlavel.analytics.logs.LogsFacade;
import mobi.garlavel.app.prefs.Prefs;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppsFlyerConversionCarrier_Factory implements Factory<AppsFlyerConversionCarrier> {
  private final Provider<AppsFlyerProxy> proxyProvider;

  private final Provider<LogsFacade> logsFacadeProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<AppsFlyerConversionAttrsRepository> attrsRepositoryProvider;

  public AppsFlyerConversionCarrier_Factory(Provider<AppsFlyerProxy> proxyProvider,
      Provider<LogsFacade> logsFacadeProvider, Provider<Prefs> prefsProvider,
      Provider<AppsFlyerConversionAttrsRepository> attrsRepositoryProvider) {
    this.proxyProvider = proxyProvider;
    this.logsFacadeProvider = logsFacadeProvider;
    this.prefsProvider = prefsProvider;
    this.attrsRepositoryProvider = attrsRepositoryProvider;
  }

  @Override
  public AppsFlyerConversionCarrier get() {
    // Each call asks all four providers again and constructs a new carrier; whether the
    // dependencies are shared depends only on what those providers return.
    return newInstance(proxyProvider.get(), logsFacadeProvider.get(), prefsProvider.get(), attrsRepositoryProvider.get());
  }

  public static AppsFlyerConversionCarrier_Factory create(Provider<AppsFlyerProxy> proxyProvider,
      Provider<LogsFacade> logsFacadeProvider, Provider<Prefs> prefsProvider,
      Provider<AppsFlyerConversionAttrsRepository> attrsRepositoryProvider) {
    return new AppsFlyerConversionCarrier_Factory(proxyProvider, logsFacadeProvider, prefsProvider, attrsRepositoryProvider);
  }

  public static AppsFlyerConversionCarrier newInstance(AppsFlyerProxy proxy, LogsFacade logsFacade,
      Prefs prefs, AppsFlyerConversionAttrsRepository attrsRepository) {
    return new AppsFlyerConversionCarrier(proxy, logsFacade, prefs, attrsRepository);
  }
}
