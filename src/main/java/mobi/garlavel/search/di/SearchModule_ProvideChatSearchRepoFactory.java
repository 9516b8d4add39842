/*
 * Supplies the open-chats search repository, with fragment scope recorded in its metadata, by
 * delegating to SearchModule.provideChatSearchRepo. The instance get and the static method both
 * call the module. A null result from the module is rejected rather than returned.
 */
package mobi.garlavel.search.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mobi.garlavel.messenger2.search.OpenChatsFeed;
import mobi.garlavel.search.data.SearchRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
public final class SearchModule_ProvideChatSearchRepoFactory implements Factory<SearchRepository<OpenChatsFeed>> {
    private final SearchModule module;

    public SearchModule_ProvideChatSearchRepoFactory(SearchModule module) {
        this.module = module;
    }

    @Override
    public SearchRepository<OpenChatsFeed> get() {
        // The factory caches nothing; each get asks the module again.
        return provideChatSearchRepo(module);
    }

    public static SearchModule_ProvideChatSearchRepoFactory create(SearchModule module) {
        return new SearchModule_ProvideChatSearchRepoFactory(module);
    }

    public static SearchRepository<OpenChatsFeed> provideChatSearchRepo(SearchModule instance) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideChatSearchRepo());
    }
}
