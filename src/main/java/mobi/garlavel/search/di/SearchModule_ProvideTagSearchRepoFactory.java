/*
 * Supplies the tag search repository, with fragment scope recorded in its metadata, by delegating
 * to SearchModule.provideTagSearchRepo. The instance get and the static method both call the
 * module, and a null result is rejected.
 */
package mobi.garlavel.search.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mobi.garlavel.rest.content.TagsFeed;
import mobi.garlavel.search.data.SearchRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
public final class SearchModule_ProvideTagSearchRepoFactory implements Factory<SearchRepository<TagsFeed>> {
    private final SearchModule module;

    public SearchModule_ProvideTagSearchRepoFactory(SearchModule module) {
        this.module = module;
    }

    @Override
    public SearchRepository<TagsFeed> get() {
        // Nothing is stored here; every get calls the module again.
        return provideTagSearchRepo(module);
    }

    public static SearchModule_ProvideTagSearchRepoFactory create(SearchModule module) {
        return new SearchModule_ProvideTagSearchRepoFactory(module);
    }

    public static SearchRepository<TagsFeed> provideTagSearchRepo(SearchModule instance) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideTagSearchRepo());
    }
}
