/*
 * Produces a TimezoneStorage backed by Prefs. get() pulls a Prefs instance from its provider and
 * builds a new storage around it on every call.
 */
package mobi.garlavel.timezone;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimezoneStorage_Factory implements Factory<TimezoneStorage> {
  private final Provider<Prefs> prefsProvider;

  public TimezoneStorage_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public TimezoneStorage get() {
    return newInstance(prefsProvider.get());
  }

  /**
   * Only wraps the provider; Prefs is not resolved until get() runs.
   */
  public static TimezoneStorage_Factory create(Provider<Prefs> prefsProvider) {
    return new TimezoneStorage_Factory(prefsProvider);
  }

  public static TimezoneStorage newInstance(Prefs prefs) {
    return new TimezoneStorage(prefs);
  }
}
