/*
 * Provides the header-bidding logger for native ads by handing the AdsInfoWatcher to AppModule's
 * provideNativeHeaderBiddingLogger. The watcher is taken from its provider on each get(), and a
 * null result is rejected.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.headerbidding.logs.IHeaderBiddingLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.logs.ads.AdsInfoWatcher;

/**
 * Shares the IHeaderBiddingLogger type with the interstitial logger, so the Named qualifier is
 * what tells the two bindings apart at injection sites.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AppModule_ProvideNativeHeaderBiddingLoggerFactory implements Factory<IHeaderBiddingLogger> {
  private final AppModule module;

  private final Provider<AdsInfoWatcher> adsInfoWatcherProvider;

  public AppModule_ProvideNativeHeaderBiddingLoggerFactory(
      AppModule module, Provider<AdsInfoWatcher> adsInfoWatcherProvider) {
    this.module = module;
    this.adsInfoWatcherProvider = adsInfoWatcherProvider;
  }

  @Override
  public IHeaderBiddingLogger get() {
    // The same AdsInfoWatcher binding feeds both this logger and the interstitial one.
    return provideNativeHeaderBiddingLogger(module, adsInfoWatcherProvider.get());
  }

  public static AppModule_ProvideNativeHeaderBiddingLoggerFactory create(
      AppModule module, Provider<AdsInfoWatcher> adsInfoWatcherProvider) {
    return new AppModule_ProvideNativeHeaderBiddingLoggerFactory(module, adsInfoWatcherProvider);
  }

  public static IHeaderBiddingLogger provideNativeHeaderBiddingLogger(
      AppModule instance, AdsInfoWatcher adsInfoWatcher) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideNativeHeaderBiddingLogger(adsInfoWatcher));
  }
}
