/*
 * Supplies a TabsDataProvider from a fragment and from lazy handles to the tabs view model and the
 * search tabs view model, by calling ExploreTwoModule.INSTANCE.provideTabsDataProvider. The empty
 * ScopeMetadata marks the binding as unscoped. Since the factory keeps only providers, each get
 * call runs the module method again.
 */
package mobi.garlavel.explore2.di.module;

import androidx.fragment.app.Fragment;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.explore2.ui.fragment.element.TabsDataProvider;
import mobi.garlavel.explore2.ui.fragment.search.viewmodel.ExploreTwoSearchTabsViewModel;
import mobi.garlavel.explore2.ui.fragment.tabs.viewmodel.ExploreTwoTabsViewModel;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ExploreTwoModule_ProvideTabsDataProviderFactory implements Factory<TabsDataProvider> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<ExploreTwoTabsViewModel> tabsViewModelProvider;

  private final Provider<ExploreTwoSearchTabsViewModel> searchTabsViewModelProvider;

  public ExploreTwoModule_ProvideTabsDataProviderFactory(Provider<Fragment> fragmentProvider,
      Provider<ExploreTwoTabsViewModel> tabsViewModelProvider,
      Provider<ExploreTwoSearchTabsViewModel> searchTabsViewModelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.tabsViewModelProvider = tabsViewModelProvider;
    this.searchTabsViewModelProvider = searchTabsViewModelProvider;
  }

  @Override
  public TabsDataProvider get() {
    // Only the fragment is resolved at this point. Each view model is wrapped in DoubleCheck.lazy,
    // so it is built on the first get call of its Lazy and reused afterwards, and never built if
    // nothing asks for it.
    return provideTabsDataProvider(fragmentProvider.get(), DoubleCheck.lazy(tabsViewModelProvider), DoubleCheck.lazy(searchTabsViewModelProvider));
  }

  public static ExploreTwoModule_ProvideTabsDataProviderFactory create(
      Provider<Fragment> fragmentProvider, Provider<ExploreTwoTabsViewModel> tabsViewModelProvider,
      Provider<ExploreTwoSearchTabsViewModel> searchTabsViewModelProvider) {
    return new ExploreTwoModule_ProvideTabsDataProviderFactory(fragmentProvider, tabsViewModelProvider, searchTabsViewModelProvider);
  }

  public static TabsDataProvider provideTabsDataProvider(Fragment fragment,
      Lazy<ExploreTwoTabsViewModel> tabsViewModel,
      Lazy<ExploreTwoSearchTabsViewModel> searchTabsViewModel) {
    // Throws NullPointerException if the module returns null, so a null TabsDataProvider is never
    // injected.
    return Preconditions.checkNotNullFromProvides(ExploreTwoModule.INSTANCE.provideTabsDataProvider(fragment, tabsViewModel, searchTabsViewModel));
  }
}
