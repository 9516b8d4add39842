/*
 * Supplies ScreenTracer objects to the injection framework: create stores a LogsInfoWatcher
 * provider, and each get call pulls a watcher from it and builds a new ScreenTracer through
 * newInstance. The singleton scope appears only as metadata, and this factory itself caches
 * nothing.
 */
package mobi.garlavel.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.logs.LogsInfoWatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ScreenTracer_Factory implements Factory<ScreenTracer> {
  private final Provider<LogsInfoWatcher> logsInfoWatcherProvider;

  public ScreenTracer_Factory(Provider<LogsInfoWatcher> logsInfoWatcherProvider) {
    this.logsInfoWatcherProvider = logsInfoWatcherProvider;
  }

  @Override
  public ScreenTracer get() {
    return newInstance(logsInfoWatcherProvider.get());
  }

  public static ScreenTracer_Factory create(Provider<LogsInfoWatcher> logsInfoWatcherProvider) {
    return new ScreenTracer_Factory(logsInfoWatcherProvider);
  }

  public static ScreenTracer newInstance(LogsInfoWatcher logsInfoWatcher) {
    return new ScreenTracer(logsInfoWatcher);
  }
}
