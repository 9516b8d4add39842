/*
 * Supplies the IRegionChooser binding by passing a lazily resolved RegionChooser to
 * AppModule.provideRegionChooser. The concrete RegionChooser is wrapped in a Dagger Lazy instead
 * of being fetched, so it is only built when something first calls get() on that Lazy.
 */
package mobi.garlavel.di.module;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.international.chooser.IRegionChooser;
import mobi.garlavel.international.chooser.RegionChooser;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideRegionChooserFactory implements Factory<IRegionChooser> {
  private final AppModule module;

  private final Provider<RegionChooser> regionChooserProvider;

  public AppModule_ProvideRegionChooserFactory(AppModule module,
      Provider<RegionChooser> regionChooserProvider) {
    this.module = module;
    this.regionChooserProvider = regionChooserProvider;
  }

  @Override
  public IRegionChooser get() {
    // DoubleCheck.lazy memoizes the first value it gets from the provider. A new Lazy is made on
    // every get(), however, so that caching covers only the chooser built by this call.
    return provideRegionChooser(module, DoubleCheck.lazy(regionChooserProvider));
  }

  public static AppModule_ProvideRegionChooserFactory create(AppModule module,
      Provider<RegionChooser> regionChooserProvider) {
    return new AppModule_ProvideRegionChooserFactory(module, regionChooserProvider);
  }

  public static IRegionChooser provideRegionChooser(AppModule instance,
      Lazy<RegionChooser> regionChooser) {
    return Preconditions.checkNotNullFromProvides(instance.provideRegionChooser(regionChooser));
  }
}
