/*
 * Builds PushRegisterManager objects for Dagger from six providers. get() fetches a Context,
 * JobRunnerProxy, Prefs, PushTokenStorage, PushRegisterAnalytics and PushRegisterLog, then passes
 * them through newInstance to the constructor. This class keeps no instance, and each get() makes
 * a new manager. Reuse of the single manager, which holds throttle and registration state,
 * therefore depends on how the component scopes this binding.
 */
package mobi.garlavel.push.register;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.jobs.configuration.JobRunnerProxy;
import mobi.garlavel.jobs.logs.PushRegisterLog;

/**
 * The Singleton scope is recorded here as metadata; get() has no caching of its own.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PushRegisterManager_Factory implements Factory<PushRegisterManager> {
  private final Provider<Context> contextProvider;

  private final Provider<JobRunnerProxy> jobRunnerProxyProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<PushTokenStorage> pushTokenStorageProvider;

  private final Provider<PushRegisterAnalytics> analyticsProvider;

  private final Provider<PushRegisterLog> logProvider;

  /**
   * Providers are only stored; no dependency is resolved until get().
   */
  public PushRegisterManager_Factory(Provider<Context> contextProvider,
      Provider<JobRunnerProxy> jobRunnerProxyProvider, Provider<Prefs> prefsProvider,
      Provider<PushTokenStorage> pushTokenStorageProvider,
      Provider<PushRegisterAnalytics> analyticsProvider, Provider<PushRegisterLog> logProvider) {
    this.contextProvider = contextProvider;
    this.jobRunnerProxyProvider = jobRunnerProxyProvider;
    this.prefsProvider = prefsProvider;
    this.pushTokenStorageProvider = pushTokenStorageProvider;
    this.analyticsProvider = analyticsProvider;
    this.logProvider = logProvider;
  }

  @Override
  public PushRegisterManager get() {
    // All six dependencies are fetched in constructor order before the manager is built, so a
    // provider that throws prevents construction.
    return newInstance(contextProvider.get(), jobRunnerProxyProvider.get(), prefsProvider.get(), pushTokenStorageProvider.get(), analyticsProvider.get(), logProvider.get());
  }

  public static PushRegisterManager_Factory create(Provider<Context> contextProvider,
      Provider<JobRunnerProxy> jobRunnerProxyProvider, Provider<Prefs> prefsProvider,
      Provider<PushTokenStorage> pushTokenStorageProvider,
      Provider<PushRegisterAnalytics> analyticsProvider, Provider<PushRegisterLog> logProvider) {
    return new PushRegisterManager_Factory(contextProvider, jobRunnerProxyProvider, prefsProvider, pushTokenStorageProvider, analyticsProvider, logProvider);
  }

  /**
   * Skips the providers, so a caller that already holds the six objects can build a manager
   * directly.
   */
  public static PushRegisterManager newInstance(Context context, JobRunnerProxy jobRunnerProxy,
      Prefs prefs, PushTokenStorage pushTokenStorage, PushRegisterAnalytics analytics,
      PushRegisterLog log) {
    return new PushRegisterManager(context, jobRunnerProxy, prefs, pushTokenStorage, analytics, log);
  }
}
