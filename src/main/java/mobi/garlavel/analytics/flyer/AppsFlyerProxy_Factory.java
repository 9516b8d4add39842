/*
 * Builds AppsFlyerProxy instances for Dagger, wiring in the proxy's analytics, the auth config,
 * two Timer instances, an AppsFlyerFactory and the Android UserManager. get() calls each of the
 * six providers in turn and hands the results to newInstance, which calls the constructor with the
 * same argument order. The class is tagged with Singleton scope, yet get() constructs a new proxy
 * on every call and holds no instance itself.
 */
package mobi.garlavel.analytics.flyer;

import android.os.UserManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.keys.OkAuthConfig;

import mobi.garlavel.analytics.flyer.analytics.AppsFlyerProxyAnalytics;
import mobi.garlavel.util.Timer;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppsFlyerProxy_Factory implements Factory<AppsFlyerProxy> {
  private final Provider<AppsFlyerProxyAnalytics> analyticsProvider;

  private final Provider<OkAuthConfig> authConfigProvider;

  private final Provider<Timer> timerProvider;

  /**
   * This has the same type as timerProvider, so the two are told apart only by position. In
   * create, the constructor and get, the first Timer must stay timerProvider and the second
   * secondTimerProvider, or the proxy would receive them swapped without any compile error.
   */
  private final Provider<Timer> secondTimerProvider;

  private final Provider<AppsFlyerFactory> appsFlyerFactoryProvider;

  private final Provider<UserManager> userManagerProvider;

  public AppsFlyerProxy_Factory(Provider<AppsFlyerProxyAnalytics> analyticsProvider,
      Provider<OkAuthConfig> authConfigProvider, Provider<Timer> timerProvider,
      Provider<Timer> secondTimerProvider, Provider<AppsFlyerFactory> appsFlyerFactoryProvider,
      Provider<UserManager> userManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.authConfigProvider = authConfigProvider;
    this.timerProvider = timerProvider;
    this.secondTimerProvider = secondTimerProvider;
    this.appsFlyerFactoryProvider = appsFlyerFactoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public AppsFlyerProxy get() {
    return newInstance(analyticsProvider.get(), authConfigProvider.get(), timerProvider.get(), secondTimerProvider.get(), appsFlyerFactoryProvider.get(), userManagerProvider.get());
  }

  public static AppsFlyerProxy_Factory create(Provider<AppsFlyerProxyAnalytics> analyticsProvider,
      Provider<OkAuthConfig> authConfigProvider, Provider<Timer> timerProvider,
      Provider<Timer> secondTimerProvider, Provider<AppsFlyerFactory> appsFlyerFactoryProvider,
      Provider<UserManager> userManagerProvider) {
    return new AppsFlyerProxy_Factory(analyticsProvider, authConfigProvider, timerProvider, secondTimerProvider, appsFlyerFactoryProvider, userManagerProvider);
  }

  /**
   * Lets code outside Dagger build a proxy with its own timers, keeping the same first and second
   * Timer order as get().
   */
  public static AppsFlyerProxy newInstance(AppsFlyerProxyAnalytics analytics, OkAuthConfig authConfig,
      Timer timer, Timer secondTimer, AppsFlyerFactory appsFlyerFactory, UserManager userManager) {
    return new AppsFlyerProxy(analytics, authConfig, timer, secondTimer, appsFlyerFactory, userManager);
  }
}
