package mobi.garlavel.profile.settings.common.privacy.blockedlist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import mobi.garlavel.di.scope.ActivityScope;
import mobi.garlavel.messenger.repository.livedata.Resource;
import mobi.garlavel.rest.content.BlockedUsersFeed;

/**
 * The users the signed-in user blocked, loaded page by page. The first page loads when the view
 * model is created.
 */
public class BlockedListViewModel extends ViewModel {

    private final BlockedUsersLoader loader;

    @Inject
    public BlockedListViewModel(BlockedUsersLoader loader) {
        this.loader = loader;
        loader.reset();
    }

    public LiveData<Resource<BlockedUsersFeed>> getUsers() {
        return loader.getUsers();
    }

    /**
     * Drops the loaded list and loads the first page again.
     */
    public void reset() {
        loader.reset();
    }

    /**
     * Loads the next page, unless one is loading or there is none.
     */
    public void loadNext() {
        if (!loader.isLoading() && loader.hasNext()) {
            loader.next();
        }
    }
}
