/*
 * Builds AppsFlyerConversionAttrsRepositoryImpl instances for Dagger around their single Prefs
 * dependency. get() reads the Prefs provider and passes the value to newInstance, which constructs
 * the repository. No scope is declared, so every get() call returns a new repository backed by
 * whatever Prefs the provider yields.
 */
package mobi.garlavel.analytics.flyer.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppsFlyerConversionAttrsRepositoryImpl_Factory implements Factory<AppsFlyerConversionAttrsRepositoryImpl> {
  private final Provider<Prefs> prefsProvider;

  public AppsFlyerConversionAttrsRepositoryImpl_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AppsFlyerConversionAttrsRepositoryImpl get() {
    return newInstance(prefsProvider.get());
  }

  public static AppsFlyerConversionAttrsRepositoryImpl_Factory create(
      Provider<Prefs> prefsProvider) {
    return new AppsFlyerConversionAttrsRepositoryImpl_Factory(prefsProvider);
  }

  public static AppsFlyerConversionAttrsRepositoryImpl newInstance(Prefs prefs) {
    return new AppsFlyerConversionAttrsRepositoryImpl(prefs);
  }
}
