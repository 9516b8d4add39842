/*
 * Sends a subscribe or unsubscribe request for a user's updates and publishes the result through
 * LiveData. update picks the request from the user's current flag. On success the Rx callbacks
 * flip that flag and post SUCCESS. On failure they post ERROR with the user unchanged. clear and
 * clearUser reset the published value to an empty resource.
 */
package mobi.garlavel.profile.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.messenger.repository.livedata.Status
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.rest.retrofit.RestResponse

class NotificationBellUpdater @Inject constructor(
    private val analytics: InnerAnalytic
) {
    /**
     * Holds only the latest request; update and clear pass it to safeDispose before replacing or
     * resetting it.
     */
    private var updateSubscription: Disposable? = null
    private val source: String = "prof"
    private val userResource = MutableLiveData<Resource<User>>()

    init {
        // Gives observers an empty resource as the starting value instead of none.
        clearUser()
    }

    private fun toggleSubscription(user: User) {
        // Changes the caller's User in place: for example, false becomes true, the subscribe event
        // is tracked, and that same instance is posted as SUCCESS.
        user.is_subscribed_to_updates = !user.is_subscribed_to_updates
        if (user.is_subscribed_to_updates) {
            analytics.innerEvents().trackSubscribeToUserUpdates(user.uid)
        } else {
            analytics.innerEvents().trackUnsubscribeFromUserUpdates(user.uid)
        }
        userResource.postValue(Resource.create(Status.SUCCESS, user))
    }

    fun clear() {
        updateSubscription.safeDispose()
        clearUser()
    }

    fun update(user: User) {
        updateSubscription.safeDispose()
        // The request goes against the current flag, so a subscribed user gets unsubscribe, and
        // the flag only flips once the call succeeds.
        updateSubscription = (if (user.is_subscribed_to_updates) GarlaVelRestRequest.Users.unsubscribeFromUserUpdates(user.id, source) else GarlaVelRestRequest.Users.subscribeToUserUpdates(user.id, source))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSubscribeSuccess(user, it) }, { onSubscribeError(user, it) })

    }

    private fun onSubscriptionError(user: User) {
        // The flag is not touched here, so observers see ERROR together with the state from before
        // the request.
        userResource.postValue(Resource.create(Status.ERROR, user))
    }

    private fun onSubscribeSuccess(user: User, restResponse: RestResponse<Void>) {
        toggleSubscription(user)
    }

    private fun onSubscribeError(user: User, th: Throwable) {
        onSubscriptionError(user)
    }

    fun clearUser() {
        userResource.postValue(Resource.empty(null))
    }

    fun getUserLiveData(): LiveData<Resource<User>> {
        return userResource
    }
}
