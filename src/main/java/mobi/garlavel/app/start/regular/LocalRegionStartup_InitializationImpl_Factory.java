/*
 * Supplies LocalRegionStartup.InitializationImpl with a LocalRegionProvider and a RegionRepository
 * as Dagger Lazy handles, plus a Config that is resolved immediately. get() wraps the first two
 * providers and reads the third, then newInstance() calls the InitializationImpl constructor in
 * that same order. The binding is unscoped, so every get() makes a new InitializationImpl.
 */
package mobi.garlavel.app.start.regular;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.config.Config;
import mobi.garlavel.international.LocalRegionProvider;
import mobi.garlavel.international.domain.RegionRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalRegionStartup_InitializationImpl_Factory implements Factory<LocalRegionStartup.InitializationImpl> {
  // This field is a Provider of LocalRegionProvider, not a LocalRegionProvider itself. It is read
  // only through the Lazy built in get().
  private final Provider<LocalRegionProvider> localRegionProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<Config> configProvider;

  public LocalRegionStartup_InitializationImpl_Factory(
      Provider<LocalRegionProvider> localRegionProvider,
      Provider<RegionRepository> regionRepositoryProvider, Provider<Config> configProvider) {
    this.localRegionProvider = localRegionProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public LocalRegionStartup.InitializationImpl get() {
    // Each DoubleCheck.lazy wrapper calls its Provider at most once, on its first get(), and keeps
    // that object. As a result, LocalRegionProvider and RegionRepository are not built until the
    // Impl asks for them, while Config is built now.
    return newInstance(DoubleCheck.lazy(localRegionProvider), DoubleCheck.lazy(regionRepositoryProvider), configProvider.get());
  }

  public static LocalRegionStartup_InitializationImpl_Factory create(
      Provider<LocalRegionProvider> localRegionProvider,
      Provider<RegionRepository> regionRepositoryProvider, Provider<Config> configProvider) {
    return new LocalRegionStartup_InitializationImpl_Factory(localRegionProvider, regionRepositoryProvider, configProvider);
  }

  public static LocalRegionStartup.InitializationImpl newInstance(
      Lazy<LocalRegionProvider> localRegionProvider,
      Lazy<RegionRepository> regionRepository, Config config) {
    return new LocalRegionStartup.InitializationImpl(localRegionProvider, regionRepository, config);
  }
}
