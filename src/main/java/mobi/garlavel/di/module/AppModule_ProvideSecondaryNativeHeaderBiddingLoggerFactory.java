/*
 * Builds the second header-bidding logger, also qualified with javax.inject.Named, by giving an
 * AdsInfoWatcher to AppModule.provideSecondaryNativeHeaderBiddingLogger. It mirrors the primary
 * logger factory step for step, with the same dependency and the same Singleton scope metadata. It
 * differs only in the module method it calls. A null logger from the module becomes a
 * NullPointerException.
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

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AppModule_ProvideSecondaryNativeHeaderBiddingLoggerFactory implements Factory<IHeaderBiddingLogger> {
  private final AppModule module;

  private final Provider<AdsInfoWatcher> watcherProvider;

  public AppModule_ProvideSecondaryNativeHeaderBiddingLoggerFactory(AppModule module,
      Provider<AdsInfoWatcher> watcherProvider) {
    this.module = module;
    this.watcherProvider = watcherProvider;
  }

  @Override
  public IHeaderBiddingLogger get() {
    // Both logger factories ask the same AdsInfoWatcher binding, so they share one watcher
    // whenever that binding yields a single instance.
    return provideSecondaryNativeHeaderBiddingLogger(module, watcherProvider.get());
  }

  public static AppModule_ProvideSecondaryNativeHeaderBiddingLoggerFactory create(AppModule module,
      Provider<AdsInfoWatcher> watcherProvider) {
    return new AppModule_ProvideSecondaryNativeHeaderBiddingLoggerFactory(module, watcherProvider);
  }

  public static IHeaderBiddingLogger provideSecondaryNativeHeaderBiddingLogger(AppModule instance,
      AdsInfoWatcher watcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecondaryNativeHeaderBiddingLogger(watcher));
  }
}
