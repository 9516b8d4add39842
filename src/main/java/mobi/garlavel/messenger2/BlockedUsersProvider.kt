/*
 * Loads the signed-in user's blocked ids and publishes them through a BehaviorSubject, so each new
 * subscriber gets the latest state at once. updateData stops any running load, then fetches from
 * the backend on the io scheduler. It replaces the stored ids with the answer and emits them; on
 * failure it re-emits the stored ids as an error.
 */
package mobi.garlavel.messenger2

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.messenger.repository.channels.BlockedUsersRepository
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * The ids of the users the current user blocked: the stored ones first, then the backend's. Every
 * load emits loading, then success (or error with the ids known so far).
 */
@Singleton
class BlockedUsersProvider @Inject constructor(
    private val repository: BlockedUsersRepository,
    private val authSessionManager: AuthSessionManager
) {

    /**
     * Holds nothing until the first updateData, so early subscribers wait for it.
     */
    private val usersSubject = BehaviorSubject.create<Resource<List<String>>>()
    private var loadDisposable: Disposable? = null

    val usersRx: Observable<Resource<List<String>>> = usersSubject

    @Volatile
    var wasSuccessfullyLoaded: Boolean = false
        private set

    /**
     * Reloads the ids, e.g. after a (un)block request passed.
     */
    fun getUpdateDataConsumer(): Consumer<Any> = Consumer { updateData() }

    @Synchronized
    fun updateData() {
        val userId = authSessionManager.authSession.uid
        // Without a signed-in user no request is made and wasSuccessfullyLoaded keeps its value.
        if (userId == null) {
            usersSubject.onNext(Resource.success(emptyList()))
            return
        }
        // Disposing the previous load keeps an earlier, slower answer from overwriting a newer
        // one.
        loadDisposable?.dispose()
        loadDisposable = GarlaVelRestRequest.Users.getBlockedUsersIdsRx(userId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { usersSubject.onNext(Resource.loading(repository.fetch())) }
            .map { response -> response.data?.ids.orEmpty() }
            .doOnSuccess { ids ->
                repository.clearUsers()
                // Clearing first makes the store match the answer, so an unblocked user drops out.
                repository.save(ids)
            }
            .subscribe(
                { ids ->
                    wasSuccessfullyLoaded = true
                    usersSubject.onNext(Resource.success(ids))
                },
                { error ->
                    usersSubject.onNext(Resource.error(repository.fetch(), error))
                }
            )
    }
}
