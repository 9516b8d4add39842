/*
 * Lists the users who smiled at a content item, paging by cursors, and saves and restores the item
 * under "SAVE_CONTENT" as the republishers list does. It also keeps an end-of-list note in step
 * with loading. updateEndText runs after the view is built, after a full load, and after updates
 * with request id 0 or 1. Once the last page is reached, it appends a note if the content has
 * unsmiles.
 */
package mobi.garlavel.userlists;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;

import mobi.garlavel.R;
import mobi.garlavel.gallery.AbstractContentFragment;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.SmilersFeed;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;

public class NewSmilersUserListFragment extends NewUserListConcreteFragment<SmilersFeed, SmilersFeed> {
    /**
     * Row layout handed to the adapter built in onCreateAdapter.
     */
    @LayoutRes
    public static final int LAYOUT = R.layout.new_user_list_item;
    private GarlaVel content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
            content = savedInstanceState.getParcelable("SAVE_CONTENT");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("SAVE_CONTENT", content);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setReportText(getString(R.string.users_list_smiles_empty));
        setErrorReportText(noInternetString);
        // Also called here, so a feed that is already complete when the view is recreated gets its
        // end note at once.
        updateEndText();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            content = savedInstanceState.getParcelable("SAVE_CONTENT");
        }
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    protected <K extends AbstractContentFragment<User, SmilersFeed, SmilersFeed>> boolean requestFeed(
            final String cursorPrev,
            final String cursorNext,
            final String requestTag,
            final GarlaVelRestCallback<SmilersFeed, K> callback) {
        GarlaVelRestRequest.Content.getSmilers((K) this, requestTag, content.getOriginalCid(),
                getPageSize(), cursorPrev, cursorNext, callback);
        return true;
    }

    @Override
    protected void onFeedUpdated(int requestId, SmilersFeed feed) {
        super.onFeedUpdated(requestId, feed);
        // Only request ids 0 and 1 refresh the note; any other id falls through with no further
        // action.
        switch (requestId) {
            case 0:
            case 1:
                updateEndText();
                break;
        }
    }

    @Override
    protected void onFeedLoaded(SmilersFeed feed) {
        super.onFeedLoaded(feed);
        updateEndText();
    }

    @Override
    protected NewUserListAdapter<SmilersFeed> onCreateAdapter() {
        // Passes 3 as this list's numeric argument and no click interface.
        return new NewUserListAdapter<>(this, LAYOUT, this,
                3, null, uid);
    }

    public GarlaVel getContent() {
        return content;
    }

    @Override
    protected void reloadFeed() {
        refresh();
    }

    // Once the whole list is loaded, notes at its end that the content also has unsmiles
    private void updateEndText() {
        // A null feed means nothing has loaded yet, and hasNext true means more pages remain, so
        // the note waits. Example: the last page arrives with hasNext false and
        // content.num.unsmiles 2, so the note is added. With unsmiles 0, any earlier note is
        // removed and none is added.
        if (getFeed2() != null && !getFeed2().hasNext()) {
            NewUserListAdapter<SmilersFeed> adapter = (NewUserListAdapter<SmilersFeed>) getFeedAdapter();
            Resources res = getResources();
            // Removing first keeps repeated calls from stacking duplicate end notes.
            adapter.removeEndText();
            if (content.num.unsmiles > 0)
                adapter.addEndText(res.getString(R.string.users_list_have_unsmiles_item));
            onFeedError2();
        }
    }

    public void setContent(GarlaVel content) {
        this.content = content;
    }
}
