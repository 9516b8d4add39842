/*
 * Guests tab built on ProfileFeedGridFragment. startFeedRequest pages guests for the user from
 * getProfile, and mergeFeeds lets each loaded list replace the previous one. onFeedUpdated stores
 * the first guest of the whole feed through LastGuestRepository. The feed is cached in
 * ProfileGuestsOrmRepository under the persistent id: it is read in onViewReady and written in
 * onPauseCleanup, so a new view can start from the last saved guests. A change of profile requests
 * a refresh.
 */
package mobi.garlavel.profile.guests;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.data.cache.orm.ProfileGuestsOrmRepository;
import mobi.garlavel.data.orm.ResourceResult;
import mobi.garlavel.gallery.AbstractContentFragment;
import mobi.garlavel.profile.fragments.ProfileFeedGridFragment;
import mobi.garlavel.profile.guests.lastguest.LastGuestData;
import mobi.garlavel.profile.guests.lastguest.LastGuestRepository;
import mobi.garlavel.rest.content.GuestFeed;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.view.recycler.NpaGridLayoutManager;

/**
 * Profile tab with the users who visited the signed-in user's profile, the latest first. The
 * latest guest shown is stored, so the guests indicator goes off until someone new comes.
 */
public class GuestsFragment extends ProfileFeedGridFragment<GuestFeed.Guest, GuestFeed, GuestFeed> {

    @Inject
    ResourceStorage resourceStorage;
    @Inject
    InnerEventsTracker innerEventsTracker;
    @Inject
    LastGuestRepository lastGuestRepository;
    @Inject
    ProfileGuestsOrmRepository repository;

    @Override
    protected GuestsAdapter onCreateAdapter() {
        // The fragment serves as both host and click listener. The placeholder is fetched once
        // here and shared by all rows.
        return new GuestsAdapter(this, R.layout.profile_guest_item, this, resourceStorage.getAvatarPlaceholder());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setReportText(resourceStorage.getEmptyText());
        // Tracked on every view creation, so a recreated view is counted again.
        innerEventsTracker.trackMyProfileGuestsViewed();
    }

    @Override
    public void onItemClicked(int position) {
        // The position must be inside the adapter's range. A guest without a user ignores the tap.
        GuestFeed.Guest guest = getFeedAdapter().getFeedItem(position).getItem();
        if (guest.user != null) {
            startActivity(Navigator.navigateToProfile(requireContext(), guest.user));
        }
    }

    @Override
    protected void onFeedUpdated(int position, GuestFeed feed) {
        super.onFeedUpdated(position, feed);
        // The first guest of the whole feed is the latest one.
        GuestFeed all = getFeed2();
        // Skipped when nothing is loaded or the list is empty, so the previously stored guest
        // stays.
        if (all != null && !all.guests.items.isEmpty()) {
            GuestFeed.Guest latest = all.guests.items.get(0);
            // visit_timestamp is stored as given, in seconds, together with the uid of the latest
            // guest.
            lastGuestRepository.save(new LastGuestData(latest.uid, latest.visit_timestamp));
        }
    }

    @Override
    protected void onViewReady() {
        // The adapter is filled only when the cache has data. Otherwise the list stays as it is
        // until the request answers.
        ResourceResult<GuestFeed> cached = repository.fetch(getCacheKey());
        if (cached.hasData()) {
            getFeedAdapter().update(cached.getResult());
        }
    }

    @Override
    protected void onPauseCleanup() {
        // Nothing is written when no feed has been loaded.
        GuestFeed feed = getFeed2();
        if (feed != null) {
            repository.saveAsync(feed, getCacheKey());
        }
    }

    private String getCacheKey() {
        // For example, persistent id 42 gives the key "42". Reads and writes both go through here,
        // so they use the same key.
        return Long.toString(getPersistentId());
    }

    @Override
    protected ResourceResult<List<GuestFeed.Guest>> mergeFeeds(@NonNull List<GuestFeed.Guest> feed, @Nullable List<GuestFeed.Guest> previousFeed) {
        // The new list is returned as it is, and previousFeed is not read.
        return new ResourceResult<>(feed);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected <K extends AbstractContentFragment<GuestFeed.Guest, GuestFeed, GuestFeed>> boolean startFeedRequest(String prev, String next, String taskName, GarlaVelRestCallback<GuestFeed, K> callback) {
        User profile = getProfile();
        // With no shown user, no request is sent and false is returned.
        if (profile == null) {
            return false;
        }
        // The unchecked cast relies on this fragment being the K the callback expects. prev and
        // next are passed on as they come.
        GarlaVelRestRequest.Users.getProfileGuests((K) this, profile.id, taskName, getPageSize(), prev, next, callback);
        return true;
    }

    @Override
    protected String getRequestTaskName() {
        return "users.get.guests";
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new NpaGridLayoutManager(getContext());
    }

    @Override
    public void onProfileChanged(User profile) {
        // The profile argument is not used. The refresh reads the user through getProfile when the
        // request starts.
        requestRefresh();
    }
}
