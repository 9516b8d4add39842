/*
 * Builds InstalledAppsWatcher objects for Dagger from three providers: a Context, Prefs and an
 * InstalledAppsTracker. get() pulls one value from each provider in that order and hands them to
 * newInstance, which calls the constructor directly, while create only wraps the providers. The
 * Singleton scope is recorded only as metadata. get() itself makes a new watcher on every call, so
 * keeping a single instance has to happen outside this factory.
 */
package mobi.garlavel.common.mobi.garlavel.analytics.system.installedApps;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class InstalledAppsWatcher_Factory implements Factory<InstalledAppsWatcher> {
  private final Provider<Context> contextProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<InstalledAppsTracker> trackerProvider;

  public InstalledAppsWatcher_Factory(Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider, Provider<InstalledAppsTracker> trackerProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public InstalledAppsWatcher get() {
    // Each provider is queried again on every call. A provider that yields fresh objects therefore
    // gives each watcher its own.
    return newInstance(contextProvider.get(), prefsProvider.get(), trackerProvider.get());
  }

  public static InstalledAppsWatcher_Factory create(Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider, Provider<InstalledAppsTracker> trackerProvider) {
    return new InstalledAppsWatcher_Factory(contextProvider, prefsProvider, trackerProvider);
  }

  public static InstalledAppsWatcher newInstance(Context context, Prefs prefs,
      InstalledAppsTracker tracker) {
    return new InstalledAppsWatcher(context, prefs, tracker);
  }
}
