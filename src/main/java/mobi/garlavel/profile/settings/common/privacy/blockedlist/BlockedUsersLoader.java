/*
 * Loads blocked users page by page into a LiveData resource, with up to 50 users per request for
 * the current session's uid. next() marks the resource loading and fetches on a network thread;
 * fetchPage() merges the page into the held feed and posts success, empty or error. reset() starts
 * over from an empty feed.
 */
package mobi.garlavel.profile.settings.common.privacy.blockedlist;

import androidx.lifecycle.MutableLiveData;

import co.milavia.bricks.extras.threads.BricksExecutors;
import co.milavia.bricks.nets.rest.RestCallResult;

import javax.inject.Inject;

import mobi.garlavel.messenger.repository.livedata.Resource;
import mobi.garlavel.rest.content.BlockedUsersFeed;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.rest.retrofit.RestResponse;
import mobi.garlavel.social.auth.AuthSessionManager;

public class BlockedUsersLoader {
	private final MutableLiveData<Resource<BlockedUsersFeed>> users;

	@Inject
	public BlockedUsersLoader() {
		users = new MutableLiveData<>();
		// Starts as an empty resource wrapping a feed, so fetchPage() always finds a current value
		// with data.
		users.setValue(Resource.empty(new BlockedUsersFeed()));
	}

	private void fetchPage() {
		Resource<BlockedUsersFeed> currentData = users.getValue();
		// The feed is the one already held, and the page is merged into it in place.
		BlockedUsersFeed feed = currentData.data;
		RestCallResult<RestResponse<BlockedUsersFeed>, FunCorpRestError> result =
				GarlaVelRestRequest.Users.getBlockedUsersSync(AuthSessionManager.getSession().getUid(), 50, feed.getNext());

		if (!result.isSuccessful()) {
			// On a failed call or missing body, the error keeps the feed collected so far.
			users.postValue(Resource.error(feed));
			return;
		}

		BlockedUsersFeed blockedUsersFeed = result.getResult().data;
		if (blockedUsersFeed == null) {
			users.postValue(Resource.error(feed));
			return;
		}

		// A feed with a next cursor appends the page; otherwise the page is applied with update().
		if (feed.hasNext()) {
			feed.updateNext(blockedUsersFeed);
		} else {
			feed.update(blockedUsersFeed);
		}

		if (feed.size() > 0) {
			users.postValue(Resource.success(feed));
		} else {
			users.postValue(Resource.empty(feed));
		}
	}

	public boolean hasNext() {
		Resource<BlockedUsersFeed> v = users.getValue();
		// True only after a successful load whose feed still has a next cursor.
		return Resource.isSuccessWithData(v) && v.data.hasNext();
	}

	public void next() {
		// postValue, not setValue, so next() can be called off the main thread.
		users.postValue(Resource.loading(Resource.getValue(users)));
		BricksExecutors.NETWORK_THREAD_POOL_EXECUTOR.execute(this::fetchPage);
	}

	public void reset() {
		// setValue must run on the main thread; the fetch that next() starts then reads this empty
		// feed, so its next cursor comes from a new feed.
		users.setValue(Resource.empty(new BlockedUsersFeed()));
		next();
	}

	public MutableLiveData<Resource<BlockedUsersFeed>> getUsers() {
		return users;
	}

	public boolean isLoading() {
		final Resource<BlockedUsersFeed> value = users.getValue();
		return Resource.isLoading(value);
	}
}
