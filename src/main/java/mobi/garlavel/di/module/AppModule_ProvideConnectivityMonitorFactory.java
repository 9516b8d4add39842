/*
 * Supplies the ConnectivityMonitor binding from AppModule using a Context, a ConnectivityManager
 * and a TelephonyManager. get() resolves the context and the connectivity manager at once, in that
 * order. The telephony manager is passed only as a Lazy, so its provider is not called until the
 * module or the monitor asks for it. The static provide method throws NullPointerException if the
 * module returns null.
 */
package mobi.garlavel.di.module;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import co.milavia.bricks.nets.connection.ConnectivityMonitor;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideConnectivityMonitorFactory implements Factory<ConnectivityMonitor> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  // Never called directly in get(); it is only read through the Lazy wrapper.
  private final Provider<TelephonyManager> telephonyManagerProvider;

  public AppModule_ProvideConnectivityMonitorFactory(AppModule module,
      Provider<Context> contextProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<TelephonyManager> telephonyManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
  }

  @Override
  public ConnectivityMonitor get() {
    // Arguments are evaluated left to right: contextProvider, then connectivityManagerProvider,
    // then the Lazy wrap, which calls nothing yet. The Lazy calls telephonyManagerProvider at most
    // once, on its first get(), and keeps returning that result.
    return provideConnectivityMonitor(module, contextProvider.get(), connectivityManagerProvider.get(), DoubleCheck.lazy(telephonyManagerProvider));
  }

  public static AppModule_ProvideConnectivityMonitorFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<TelephonyManager> telephonyManagerProvider) {
    return new AppModule_ProvideConnectivityMonitorFactory(module, contextProvider, connectivityManagerProvider, telephonyManagerProvider);
  }

  public static ConnectivityMonitor provideConnectivityMonitor(AppModule instance, Context context,
      ConnectivityManager connectivityManager,
      Lazy<TelephonyManager> telephonyManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityMonitor(context, connectivityManager, telephonyManager));
  }
}
