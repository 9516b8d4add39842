/*
 * Creates RootCheckerStartup.Init for Dagger with a deferred RootStatusHolder and an eagerly
 * resolved Config. get() wraps the holder provider in a Lazy and fetches Config at once, then
 * passes both to newInstance, which can also be called with an existing Lazy.
 */
package mobi.garlavel.app.start.regular;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.rootstatus.RootStatusHolder;
import mobi.garlavel.config.Config;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RootCheckerStartup_Init_Factory implements Factory<RootCheckerStartup.Init> {
  private final Provider<RootStatusHolder> rootStatusHolderProvider;

  private final Provider<Config> configProvider;

  public RootCheckerStartup_Init_Factory(Provider<RootStatusHolder> rootStatusHolderProvider,
      Provider<Config> configProvider) {
    this.rootStatusHolderProvider = rootStatusHolderProvider;
    this.configProvider = configProvider;
  }

  @Override
  public RootCheckerStartup.Init get() {
    // The RootStatusHolder is fetched only when the Init first calls get() on the Lazy, which then
    // keeps that instance. Building the Init therefore never asks the holder provider, while
    // Config is resolved right here.
    return newInstance(DoubleCheck.lazy(rootStatusHolderProvider), configProvider.get());
  }

  public static RootCheckerStartup_Init_Factory create(
      Provider<RootStatusHolder> rootStatusHolderProvider, Provider<Config> configProvider) {
    return new RootCheckerStartup_Init_Factory(rootStatusHolderProvider, configProvider);
  }

  public static RootCheckerStartup.Init newInstance(Lazy<RootStatusHolder> rootStatusHolder,
      Config config) {
    return new RootCheckerStartup.Init(rootStatusHolder, config);
  }
}
