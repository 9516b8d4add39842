/*
 * Supplies the ExploreTwoElementsViewModel by delegating to the module's
 * provideExploreTwoElementsViewModule with the current Fragment. get() fetches the Fragment from
 * its provider at call time, then the static helper calls the module and rejects a null result. No
 * instance is kept here, so each get() calls the module method again.
 */
package mobi.garlavel.explore2.di.module;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.explore2.ui.fragment.element.ExploreTwoElementsViewModel;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ExploreTwoFragmentModule_ProvideExploreTwoElementsViewModuleFactory implements Factory<ExploreTwoElementsViewModel> {
  private final ExploreTwoFragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public ExploreTwoFragmentModule_ProvideExploreTwoElementsViewModuleFactory(
      ExploreTwoFragmentModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ExploreTwoElementsViewModel get() {
    return provideExploreTwoElementsViewModule(module, fragmentProvider.get());
  }

  public static ExploreTwoFragmentModule_ProvideExploreTwoElementsViewModuleFactory create(
      ExploreTwoFragmentModule module, Provider<Fragment> fragmentProvider) {
    return new ExploreTwoFragmentModule_ProvideExploreTwoElementsViewModuleFactory(module, fragmentProvider);
  }

  public static ExploreTwoElementsViewModel provideExploreTwoElementsViewModule(
      ExploreTwoFragmentModule instance, Fragment fragment) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null view model never reaches a class that depends on it.
    return Preconditions.checkNotNullFromProvides(instance.provideExploreTwoElementsViewModule(fragment));
  }
}
