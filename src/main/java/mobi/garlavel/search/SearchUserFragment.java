/*
 * Shows user search results in a list and turns a click on a user row into a search-history item
 * passed to the enclosing search handler. The current response is cached under the query key in a
 * SearchUsersRepository, and the list's scroll state is kept in the view model, so restoreContent
 * can rebuild the list that saveContent stored. The view model is taken from its lazy provider in
 * onCreate, so both save and restore depend on onCreate having run first.
 */
package mobi.garlavel.search;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import butterknife.BindString;

import co.milavia.bricks.Assert;

import dagger.Lazy;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.data.cache.orm.SearchUsersRepository;
import mobi.garlavel.orm.model.SearchItem;
import mobi.garlavel.rest.content.SearchUsersResponse;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.search.data.SearchRepository;
import mobi.garlavel.search.data.SearchViewModel;
import mobi.garlavel.userlists.UserListAdapter;

public class SearchUserFragment extends SearchAdapterFragment<User, SearchUsersResponse> implements View.OnClickListener {

    public static final String TAG = "SEARCH_USER";

    @Inject
    SearchUsersRepository mRepository;

    @Inject
    SearchRepository<SearchUsersResponse> repo;

    @Inject
    Lazy<SearchViewModel> searchUserViewModel;

    @BindString(R.string.search_users_not_found)
    String usersNotFoundString;

    private SearchViewModel viewModel;

    @Override
    protected void restoreContent() {
        if (getSearchQueryKey() != null) {
            // The cached response is looked up under the string form of the query key; if nothing
            // was saved there, nothing is restored.
            SearchUsersResponse response = mRepository.fetch(String.valueOf(getSearchQueryKey()));
            if (response != null) {
                getAdapter().updateData(response);
                // Scroll state is applied only after updateData has put the rows in, and only when
                // a response was found.
                Parcelable restoredState = viewModel.getSavedRecyclerState();
                if (restoredState != null) {
                    try {
                        contentRecyclerView.getLayoutManager().onRestoreInstanceState(restoredState);
                    } catch (Exception ex) {
                        // Any exception from restoring, including one from a null layout manager,
                        // is caught here and passed to Assert.fail.
                        Assert.fail(ex);
                    }
                }
            }
        }
    }

    @Override
    protected void saveContent() {
        // A null feed skips the cache write, but the scroll state below is still saved.
        SearchUsersResponse response = getAdapterFeed();
        if (response != null) {
            // If the query key is null, String.valueOf stores the response under the text "null".
            mRepository.save(response, String.valueOf(getSearchQueryKey()));
        }
        try {
            viewModel.setSavedRecyclerState(contentRecyclerView.getLayoutManager().onSaveInstanceState());
        } catch (Exception ex) {
            Assert.fail(ex);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            // Only user rows are handled, and the row's tag must hold its UserViewHolder or the
            // cast fails.
            case R.id.userListItem:
                SearchHandler handler = findSearchHandler();
                if (handler != null) {
                    UserListAdapter.UserViewHolder holder = (UserListAdapter.UserViewHolder) v.getTag();
                    User user = holder.content;
                    // Builds a history entry with type value 1, the user's nick as its text, and
                    // the current time in milliseconds.
                    SearchItem item = new SearchItem(1, user.getNick(), System.currentTimeMillis());
                    item.setProfileData(user);
                    handler.onSearchItemClick(item);
                }
                break;
        }
    }

    @Override
    protected UserListAdapter getAdapter() {
        return (UserListAdapter) super.getAdapter();
    }

    @Override
    protected UserListAdapter createAdapter() {
        // Passes this fragment as the click listener, which routes row clicks to onClick.
        return new UserListAdapter(getActivity(), this, UserListAdapter.AdditionalLayout.WORKS);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lazy.get builds the view model on its first call and returns the same instance
        // afterwards.
        viewModel = searchUserViewModel.get();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the text shown when a search returns no users.
        setReportText(usersNotFoundString);
    }

    @Override
    public SearchRepository<SearchUsersResponse> provideSearchRepository() {
        // Hands the injected user search repository to the base class.
        return repo;
    }
}
