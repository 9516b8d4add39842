/*
 * Supplies the Named-qualified IHeaderBiddingLogger binding from AppModule, built from an
 * AdsInfoWatcher. get() resolves the watcher from its provider first, then passes it to the static
 * provide method, which throws NullPointerException if the module returns null.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideBannerHeaderBiddingLoggerFactory implements Factory<IHeaderBiddingLogger> {
  private final AppModule module;

  private final Provider<AdsInfoWatcher> adsInfoWatcherProvider;

  public AppModule_ProvideBannerHeaderBiddingLoggerFactory(AppModule module,
      Provider<AdsInfoWatcher> adsInfoWatcherProvider) {
    this.module = module;
    this.adsInfoWatcherProvider = adsInfoWatcherProvider;
  }

  @Override
  public IHeaderBiddingLogger get() {
    // Unlike a Lazy dependency, the watcher is created or fetched before the module method runs,
    // on every call.
    return provideBannerHeaderBiddingLogger(module, adsInfoWatcherProvider.get());
  }

  public static AppModule_ProvideBannerHeaderBiddingLoggerFactory create(AppModule module,
      Provider<AdsInfoWatcher> adsInfoWatcherProvider) {
    return new AppModule_ProvideBannerHeaderBiddingLoggerFactory(module, adsInfoWatcherProvider);
  }

  public static IHeaderBiddingLogger provideBannerHeaderBiddingLogger(AppModule instance,
      AdsInfoWatcher adsInfoWatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideBannerHeaderBiddingLogger(adsInfoWatcher));
  }
}
