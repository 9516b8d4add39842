/*
 * Supplies the user search repository that SearchUserFragment receives as repo, with fragment
 * scope recorded in its metadata, by delegating to SearchModule.provideUserSearchRepo. The
 * instance get and the static method both call the module, and a null result is rejected.
 */
package mobi.garlavel.search.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mobi.garlavel.rest.content.SearchUsersResponse;
import mobi.garlavel.search.data.SearchRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
public final class SearchModule_ProvideUserSearchRepoFactory implements Factory<SearchRepository<SearchUsersResponse>> {
    private final SearchModule module;

    public SearchModule_ProvideUserSearchRepoFactory(SearchModule module) {
        this.module = module;
    }

    @Override
    public SearchRepository<SearchUsersResponse> get() {
        // Nothing is stored here; every get calls the module again.
        return provideUserSearchRepo(module);
    }

    public static SearchModule_ProvideUserSearchRepoFactory create(SearchModule module) {
        return new SearchModule_ProvideUserSearchRepoFactory(module);
    }

    public static SearchRepository<SearchUsersResponse> provideUserSearchRepo(SearchModule instance) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideUserSearchRepo());
    }
}
