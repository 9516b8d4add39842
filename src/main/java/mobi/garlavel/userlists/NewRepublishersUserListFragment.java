/*
 * Shows the users who republished a given content item and pages through them with previous and
 * next cursors. The content item comes from outside through setContent. It is saved under
 * "SAVE_CONTENT" and read back in both onCreate and onViewStateRestored. requestFeed uses the
 * content's original id for every page request, so content must be set before the first request.
 */
package mobi.garlavel.userlists;

import android.os.Bundle;
import android.view.View;

import mobi.garlavel.R;
import mobi.garlavel.gallery.AbstractContentFragment;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.RepublishersFeed;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;

public class NewRepublishersUserListFragment extends NewUserListConcreteFragment<RepublishersFeed, RepublishersFeed> {
    /**
     * The content item whose republishers are listed. It stays null until setContent or restored
     * state provides it, and requestFeed dereferences it.
     */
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
        setReportText(getString(R.string.users_list_republishers_empty));
        setErrorReportText(noInternetString);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Assigned before calling super, so the parent's restore logic already runs with content
        // set.
        if (savedInstanceState != null) {
            content = savedInstanceState.getParcelable("SAVE_CONTENT");
        }
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    protected <K extends AbstractContentFragment<User, RepublishersFeed, RepublishersFeed>> boolean requestFeed(
            final String cursorPrev,
            final String cursorNext,
            final String requestTag,
            final GarlaVelRestCallback<RepublishersFeed, K> callback) {
        // The fragment is passed as the request owner, cast to K. Returning true reports that a
        // request was sent.
        GarlaVelRestRequest.Content.getRepublishers((K) this, requestTag, content.getOriginalCid(),
                getPageSize(), cursorPrev, cursorNext, callback);
        return true;
    }

    @Override
    protected NewUserListAdapter<RepublishersFeed> onCreateAdapter() {
        // The numeric argument differs per list: 4 here, 3 for smilers, 2 for subscribers and 1
        // for subscriptions. Null is passed where the subscriptions list passes itself as the
        // click interface.
        return new NewUserListAdapter<>(this, R.layout.new_user_list_item, this,
                4, null, uid);
    }

    public GarlaVel getContent() {
        return content;
    }

    @Override
    protected void reloadFeed() {
        refresh();
    }

    public void setContent(GarlaVel content) {
        this.content = content;
    }
}
