package mobi.garlavel.data.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

/**
 * Whether the signed-in user is subscribed to others, one LiveData per user, shared by every
 * screen that shows that user: a subscribe or unsubscribe shows at once (loading), and is rolled
 * back when the request fails.
 */
@Singleton
class UserSubscribesManager @Inject constructor() {

    private val users = ConcurrentHashMap<String, MutableLiveData<Resource<User>>>()

    /**
     * Starts from the given user when nothing is known of him yet.
     */
    fun isUserInSubscriptions(user: User): LiveData<Resource<User>> =
        liveDataOf(user.id).also {
            if (it.value == null) {
                it.value = Resource.success(user)
            }
        }

    /**
     * With load, the user is fetched when nothing is known of him yet; without it, the LiveData
     * stays empty until a user is given.
     */
    fun isUserInSubscriptions(userId: String, load: Boolean): LiveData<Resource<User>> =
        liveDataOf(userId).also { liveData ->
            if (load && liveData.value == null) {
                liveData.value = Resource.loading(null)
                GarlaVelRestRequestRx.Users.get(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { liveData.value = Resource.success(it.data) },
                        { liveData.value = Resource.error(null, it) }
                    )
            }
        }

    fun subscribe(user: User, from: String?) {
        changeSubscription(user, true) { GarlaVelRestRequestRx.Users.subscribeUserRx(user.id, from) }
    }

    fun unsubscribe(user: User) {
        changeSubscription(user, false) { GarlaVelRestRequestRx.Users.unsubscribeUserRx(user.id) }
    }

    /**
     * Shows the state without asking the backend.
     */
    fun updateSubscriptionLocal(user: User, isInSubscriptions: Boolean) {
        user.is_in_subscriptions = isInSubscriptions
        liveDataOf(user.id).value = Resource.success(user)
    }

    /**
     * Forgets the user once no screen observes him.
     */
    fun clear(user: User) {
        users[user.id]?.let { liveData ->
            if (!liveData.hasObservers()) {
                users.remove(user.id, liveData)
            }
        }
    }

    private fun changeSubscription(
        user: User,
        isInSubscriptions: Boolean,
        request: () -> io.reactivex.Observable<*>
    ) {
        val liveData = liveDataOf(user.id)
        user.is_in_subscriptions = isInSubscriptions
        liveData.value = Resource.loading(user)
        request()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { liveData.value = Resource.success(user) },
                { error ->
                    user.is_in_subscriptions = !isInSubscriptions
                    liveData.value = Resource.error(user, error)
                }
            )
    }

    private fun liveDataOf(userId: String): MutableLiveData<Resource<User>> =
        users.getOrPut(userId) { MutableLiveData() }
}
