/*
 * Supplies GoogleInstallReferrerStartup.Init with an InstallReferrerManager and a
 * CoroutinesDispatchersProvider, both wrapped as Dagger Lazy handles, plus a Config that is
 * resolved at once. Only the Config is built when get() runs. The other two are created when Init
 * first calls get() on its handle. The binding is unscoped, so each get() produces a new Init.
 */
package mobi.garlavel.app.start.regular;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.install_referrer.InstallReferrerManager;
import mobi.garlavel.config.Config;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoogleInstallReferrerStartup_Init_Factory implements Factory<GoogleInstallReferrerStartup.Init> {
  private final Provider<InstallReferrerManager> installReferrerManagerProvider;

  private final Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider;

  private final Provider<Config> configProvider;

  public GoogleInstallReferrerStartup_Init_Factory(
      Provider<InstallReferrerManager> installReferrerManagerProvider,
      Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider,
      Provider<Config> configProvider) {
    this.installReferrerManagerProvider = installReferrerManagerProvider;
    this.coroutinesDispatchersProvider = coroutinesDispatchersProvider;
    this.configProvider = configProvider;
  }

  @Override
  public GoogleInstallReferrerStartup.Init get() {
    // DoubleCheck.lazy wraps each Provider so that its get() runs at most once per Lazy, on first
    // use and under a lock, and later calls return the cached object. configProvider.get() runs
    // right here instead, so a failure building Config surfaces immediately. Failures in the two
    // lazy dependencies appear only when Init uses them.
    return newInstance(DoubleCheck.lazy(installReferrerManagerProvider), DoubleCheck.lazy(coroutinesDispatchersProvider), configProvider.get());
  }

  public static GoogleInstallReferrerStartup_Init_Factory create(
      Provider<InstallReferrerManager> installReferrerManagerProvider,
      Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider,
      Provider<Config> configProvider) {
    return new GoogleInstallReferrerStartup_Init_Factory(installReferrerManagerProvider, coroutinesDispatchersProvider, configProvider);
  }

  public static GoogleInstallReferrerStartup.Init newInstance(
      Lazy<InstallReferrerManager> installReferrerManager,
      Lazy<CoroutinesDispatchersProvider> coroutinesDispatchersProvider, Config config) {
    return new GoogleInstallReferrerStartup.Init(installReferrerManager, coroutinesDispatchersProvider, config);
  }
}
