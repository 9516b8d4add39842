/*
 * Dagger factory for LogsBannerLogger. Each get() takes an AdsInfoWatcher and a CrashlyticsFacade
 * from their providers and constructs a new logger. The scope metadata names ActivityScope, yet
 * get() keeps no reference, so reuse within an activity comes from the component that wraps this
 * factory. newInstance builds one directly.
 */
package mobi.garlavel.ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.answers.CrashlyticsFacade;
import mobi.garlavel.analytics.logs.ads.AdsInfoWatcher;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogsBannerLogger_Factory implements Factory<LogsBannerLogger> {
  private final Provider<AdsInfoWatcher> adsInfoWatcherProvider;

  private final Provider<CrashlyticsFacade> crashlyticsFacadeProvider;

  public LogsBannerLogger_Factory(Provider<AdsInfoWatcher> adsInfoWatcherProvider,
      Provider<CrashlyticsFacade> crashlyticsFacadeProvider) {
    this.adsInfoWatcherProvider = adsInfoWatcherProvider;
    this.crashlyticsFacadeProvider = crashlyticsFacadeProvider;
  }

  @Override
  public LogsBannerLogger get() {
    return newInstance(adsInfoWatcherProvider.get(), crashlyticsFacadeProvider.get());
  }

  public static LogsBannerLogger_Factory create(Provider<AdsInfoWatcher> adsInfoWatcherProvider,
      Provider<CrashlyticsFacade> crashlyticsFacadeProvider) {
    return new LogsBannerLogger_Factory(adsInfoWatcherProvider, crashlyticsFacadeProvider);
  }

  // Direct construction from existing objects, skipping the providers.
  public static LogsBannerLogger newInstance(AdsInfoWatcher adsInfoWatcher,
      CrashlyticsFacade crashlyticsFacade) {
    return new LogsBannerLogger(adsInfoWatcher, crashlyticsFacade);
  }
}
