/*
 * Builds the header-bidding logger bound under a javax.inject.Named qualifier by passing an
 * AdsInfoWatcher from its provider to AppModule.providePrimaryNativeHeaderBiddingLogger. get()
 * resolves the watcher first. The static method then calls the module and throws a
 * NullPointerException if it returns null.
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
 * The Named qualifier keeps this logger apart from the secondary IHeaderBiddingLogger binding of
 * the same type. The Singleton scope is recorded but not enforced in this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AppModule_ProvidePrimaryNativeHeaderBiddingLoggerFactory implements Factory<IHeaderBiddingLogger> {
  private final AppModule module;

  private final Provider<AdsInfoWatcher> watcherProvider;

  public AppModule_ProvidePrimaryNativeHeaderBiddingLoggerFactory(AppModule module,
      Provider<AdsInfoWatcher> watcherProvider) {
    this.module = module;
    this.watcherProvider = watcherProvider;
  }

  @Override
  public IHeaderBiddingLogger get() {
    // Each call asks the watcher provider again, so whether loggers share one watcher depends on
    // how the AdsInfoWatcher binding is scoped.
    return providePrimaryNativeHeaderBiddingLogger(module, watcherProvider.get());
  }

  public static AppModule_ProvidePrimaryNativeHeaderBiddingLoggerFactory create(AppModule module,
      Provider<AdsInfoWatcher> watcherProvider) {
    return new AppModule_ProvidePrimaryNativeHeaderBiddingLoggerFactory(module, watcherProvider);
  }

  public static IHeaderBiddingLogger providePrimaryNativeHeaderBiddingLogger(AppModule instance,
      AdsInfoWatcher watcher) {
    return Preconditions.checkNotNullFromProvides(instance.providePrimaryNativeHeaderBiddingLogger(watcher));
  }
}
