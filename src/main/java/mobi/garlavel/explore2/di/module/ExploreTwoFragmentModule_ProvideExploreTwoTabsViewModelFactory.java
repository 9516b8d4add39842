/*
 * Supplies ExploreTwoTabsViewModel by calling the module's provideExploreTwoTabsViewModel with the
 * Fragment current at get() time. Because the Fragment is resolved on each call rather than
 * stored, a factory built once passes whatever Fragment its provider returns at that moment. The
 * static helper then null-checks the module's result.
 */
package mobi.garlavel.explore2.di.module;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.explore2.ui.fragment.tabs.viewmodel.ExploreTwoTabsViewModel;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ExploreTwoFragmentModule_ProvideExploreTwoTabsViewModelFactory implements Factory<ExploreTwoTabsViewModel> {
  private final ExploreTwoFragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public ExploreTwoFragmentModule_ProvideExploreTwoTabsViewModelFactory(
      ExploreTwoFragmentModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ExploreTwoTabsViewModel get() {
    return provideExploreTwoTabsViewModel(module, fragmentProvider.get());
  }

  public static ExploreTwoFragmentModule_ProvideExploreTwoTabsViewModelFactory create(
      ExploreTwoFragmentModule module, Provider<Fragment> fragmentProvider) {
    return new ExploreTwoFragmentModule_ProvideExploreTwoTabsViewModelFactory(module, fragmentProvider);
  }

  public static ExploreTwoTabsViewModel provideExploreTwoTabsViewModel(
      ExploreTwoFragmentModule instance, Fragment fragment) {
    // NullPointerException is raised here if the module method returns null, so no dependent
    // receives a null view model by this path.
    return Preconditions.checkNotNullFromProvides(instance.provideExploreTwoTabsViewModel(fragment));
  }
}
