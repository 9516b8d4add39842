/*
 * Adapts StudioPickModule.provideStudioStorageTilesViewModel to a Provider. get() resolves the
 * fragment provider each time and calls the module, with no caching here, so each call asks the
 * module again. The static method is also usable directly with a resolved fragment. A null result
 * from the module is turned into an immediate NullPointerException.
 */
package mobi.garlavel.studio.v2.pick.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.studio.v2.pick.storage.tiles.viewmodel.StudioStorageTilesViewModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudioPickModule_ProvideStudioStorageTilesViewModelFactory implements Factory<StudioStorageTilesViewModel> {
  private final StudioPickModule module;

  private final Provider<Fragment> fragmentProvider;

  public StudioPickModule_ProvideStudioStorageTilesViewModelFactory(StudioPickModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public StudioStorageTilesViewModel get() {
    // In the pick component the fragment provider wraps one fixed fragment, so every call passes
    // that same fragment.
    return provideStudioStorageTilesViewModel(module, fragmentProvider.get());
  }

  public static StudioPickModule_ProvideStudioStorageTilesViewModelFactory create(
      StudioPickModule module, Provider<Fragment> fragmentProvider) {
    return new StudioPickModule_ProvideStudioStorageTilesViewModelFactory(module, fragmentProvider);
  }

  public static StudioStorageTilesViewModel provideStudioStorageTilesViewModel(
      StudioPickModule instance, Fragment fragment) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStudioStorageTilesViewModel(fragment));
  }
}
