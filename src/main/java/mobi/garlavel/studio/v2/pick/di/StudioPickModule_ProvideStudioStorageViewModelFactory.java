/*
 * Adapts StudioPickModule.provideStudioStorageViewModel to a Provider keyed on the screen's
 * fragment. Each get() resolves the fragment and calls the module with no caching. The pick
 * component's presenters wrap this factory in DoubleCheck.lazy, so each of them triggers the call
 * at most once.
 */
package mobi.garlavel.studio.v2.pick.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.studio.v2.pick.storage.main.viewmodel.StudioStorageViewModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudioPickModule_ProvideStudioStorageViewModelFactory implements Factory<StudioStorageViewModel> {
  private final StudioPickModule module;

  private final Provider<Fragment> fragmentProvider;

  public StudioPickModule_ProvideStudioStorageViewModelFactory(StudioPickModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public StudioStorageViewModel get() {
    // Resolves the fragment first, so a provider failure surfaces before the module is called.
    return provideStudioStorageViewModel(module, fragmentProvider.get());
  }

  public static StudioPickModule_ProvideStudioStorageViewModelFactory create(
      StudioPickModule module, Provider<Fragment> fragmentProvider) {
    return new StudioPickModule_ProvideStudioStorageViewModelFactory(module, fragmentProvider);
  }

  public static StudioStorageViewModel provideStudioStorageViewModel(StudioPickModule instance,
      Fragment fragment) {
    // Throws a NullPointerException if the module returns null instead of a view model.
    return Preconditions.checkNotNullFromProvides(instance.provideStudioStorageViewModel(fragment));
  }
}
