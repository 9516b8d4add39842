/*
 * Supplies the user search view model by passing a Fragment from fragmentProvider to
 * SearchModule.provideUserSearchViewModel. Unlike the three repository factories, its scope
 * metadata names no scope. The instance get and the static method share the same null check.
 */
package mobi.garlavel.search.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.search.data.SearchViewModel;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SearchModule_ProvideUserSearchViewModelFactory implements Factory<SearchViewModel> {
    private final SearchModule module;

    /**
     * Read again on every get, so each view model is built for whichever fragment the provider
     * returns at that moment.
     */
    private final Provider<Fragment> fragmentProvider;

    public SearchModule_ProvideUserSearchViewModelFactory(SearchModule module,
            Provider<Fragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public SearchViewModel get() {
        return provideUserSearchViewModel(module, fragmentProvider.get());
    }

    public static SearchModule_ProvideUserSearchViewModelFactory create(SearchModule module,
            Provider<Fragment> fragmentProvider) {
        return new SearchModule_ProvideUserSearchViewModelFactory(module, fragmentProvider);
    }

    public static SearchViewModel provideUserSearchViewModel(SearchModule instance,
            Fragment fragment) {
        // A null result from the module is rejected with NullPointerException instead of being
        // handed out.
        return Preconditions.checkNotNullFromProvides(instance.provideUserSearchViewModel(fragment));
    }
}
