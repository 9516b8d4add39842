/*
 * Produces SystemInfoWatcherStartup.Init for Dagger by resolving a SystemInfoWatcher from its
 * provider and passing it to the Init constructor. get() asks the provider on every call, create()
 * builds the factory from a provider, and newInstance builds an Init from a watcher already in
 * hand.
 */
package mobi.garlavel.app.start.regular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.system.SystemInfoWatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SystemInfoWatcherStartup_Init_Factory implements Factory<SystemInfoWatcherStartup.Init> {
  private final Provider<SystemInfoWatcher> systemInfoWatcherProvider;

  public SystemInfoWatcherStartup_Init_Factory(
      Provider<SystemInfoWatcher> systemInfoWatcherProvider) {
    this.systemInfoWatcherProvider = systemInfoWatcherProvider;
  }

  @Override
  public SystemInfoWatcherStartup.Init get() {
    // The watcher is resolved eagerly, at the moment the Init is built.
    return newInstance(systemInfoWatcherProvider.get());
  }

  public static SystemInfoWatcherStartup_Init_Factory create(
      Provider<SystemInfoWatcher> systemInfoWatcherProvider) {
    return new SystemInfoWatcherStartup_Init_Factory(systemInfoWatcherProvider);
  }

  public static SystemInfoWatcherStartup.Init newInstance(
      SystemInfoWatcher systemInfoWatcher) {
    return new SystemInfoWatcherStartup.Init(systemInfoWatcher);
  }
}
