/*
 * Activity tab built on ProfileFeedGridFragment. startFeedRequest pages the signed-in user's news
 * through getMyNews. mergeFeeds lets each loaded list replace the previous one, and taps on rows
 * do nothing. The request does not depend on the shown profile, so a profile change only triggers
 * requestRefresh.
 */
package mobi.garlavel.profile.myactivity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mobi.garlavel.R;
import mobi.garlavel.data.orm.ResourceResult;
import mobi.garlavel.gallery.AbstractContentFragment;
import mobi.garlavel.profile.fragments.ProfileFeedGridFragment;
import mobi.garlavel.rest.content.NewsFeed;
import mobi.garlavel.rest.content.RestNotification;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.view.recycler.NpaGridLayoutManager;

/**
 * Profile tab with the signed-in user's activity (users/my/news), the latest first.
 */
public class MyActivityFragment extends ProfileFeedGridFragment<RestNotification, NewsFeed, NewsFeed> {

    @Override
    protected MyActivityAdapter onCreateAdapter() {
        return new MyActivityAdapter(this, R.layout.my_activity_item, this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set after super.onViewCreated, with the text for a feed that has no news.
        setReportText(getString(R.string.profile_activity_empty));
    }

    @Override
    public void onItemClicked(int position) {
    }

    @Override
    protected ResourceResult<List<RestNotification>> mergeFeeds(@NonNull List<RestNotification> feed, @Nullable List<RestNotification> previousFeed) {
        return new ResourceResult<>(feed);
    }

    /**
     * The news feed pages by offset: the next page starts where the loaded one ends.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected <K extends AbstractContentFragment<RestNotification, NewsFeed, NewsFeed>> boolean startFeedRequest(String prev, String next, String taskName, GarlaVelRestCallback<NewsFeed, K> callback) {
        // Only next is forwarded; prev is dropped and the argument after next is null. There is no
        // profile check here, so this method returns true on every call, unlike the guests tab.
        GarlaVelRestRequest.Users.getMyNews((K) this, taskName, getPageSize(), next, null, callback);
        return true;
    }

    @Override
    protected String getRequestTaskName() {
        return "users.get.my.news";
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new NpaGridLayoutManager(getContext());
    }

    @Override
    public void onProfileChanged(User profile) {
        // The profile argument is not used, because the news always belong to the signed-in user.
        requestRefresh();
    }
}
