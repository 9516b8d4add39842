/*
 * Obtains ExploreTwoSearchViewModel from the module for a given Fragment. get() resolves
 * fragmentProvider, then the static provideExploreTwoSearchViewModule forwards that Fragment to
 * the module's method of the same name and checks the result. The static form also lets a caller
 * that already holds a module and a Fragment skip the provider path.
 */
package mobi.garlavel.explore2.di.module;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.explore2.ui.fragment.search.viewmodel.ExploreTwoSearchViewModel;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ExploreTwoFragmentModule_ProvideExploreTwoSearchViewModuleFactory implements Factory<ExploreTwoSearchViewModel> {
  private final ExploreTwoFragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public ExploreTwoFragmentModule_ProvideExploreTwoSearchViewModuleFactory(
      ExploreTwoFragmentModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ExploreTwoSearchViewModel get() {
    return provideExploreTwoSearchViewModule(module, fragmentProvider.get());
  }

  public static ExploreTwoFragmentModule_ProvideExploreTwoSearchViewModuleFactory create(
      ExploreTwoFragmentModule module, Provider<Fragment> fragmentProvider) {
    return new ExploreTwoFragmentModule_ProvideExploreTwoSearchViewModuleFactory(module, fragmentProvider);
  }

  public static ExploreTwoSearchViewModel provideExploreTwoSearchViewModule(
      ExploreTwoFragmentModule instance, Fragment fragment) {
    // Throws NullPointerException when the module yields null, so consumers can rely on a non-null
    // view model.
    return Preconditions.checkNotNullFromProvides(instance.provideExploreTwoSearchViewModule(fragment));
  }
}
