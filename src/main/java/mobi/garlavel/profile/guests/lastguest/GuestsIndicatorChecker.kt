/*
 * Decides whether to show a new-guest indicator by comparing the stored last guest with the newest
 * guest the server reports for a user. isNeedShowIndicator builds two observables on the io
 * scheduler, one reading LastGuestRepository and one requesting the guest feed, and zips them so
 * compareGuestData runs once both have emitted. An empty feed or an empty store becomes
 * EmptyLastGuestData. Nothing in this class writes the repository.
 */
package mobi.garlavel.profile.guests.lastguest

import android.text.TextUtils
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.rest.content.GuestFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.rest.retrofit.RestResponse

@Singleton
class GuestsIndicatorChecker @Inject constructor(private val lastGuestRepository: LastGuestRepository) {

    /**
     * The first feed item is taken as the latest guest, and its visit_timestamp is converted to
     * Long for the time comparison.
     */
    private fun guestFeedToData(feed: GuestFeed): Observable<LastGuestData> =
            if (feed.guests.items.isEmpty()) {
                Observable.just(EmptyLastGuestData())
            } else {
                feed.guests.items.first().let {
                    Observable.just(LastGuestData(it.uid, it.visit_timestamp.toLong()))
                }
            }

    private fun fetchLocalGuestData(): Observable<LastGuestData> = Observable.fromCallable<LastGuestData> { lastGuestRepository.fetch() }
            .subscribeOn(Schedulers.io())

    private fun fetchRemoteGuestData(uid: String): Observable<LastGuestData> =
            GarlaVelRestRequest.Users.getLastProfileGuest(uid)
                    .subscribeOn(Schedulers.io())
                    .flatMap(this::extractGuestFeed)

    private fun extractGuestFeed(response: RestResponse<*>): Observable<LastGuestData> {
        // If data is not a GuestFeed the cast throws ClassCastException, and flatMap passes it
        // downstream as an error.
        val guestFeed = response.data as GuestFeed
        return guestFeedToData(guestFeed)
    }

    // The indicator is needed when the latest remote guest differs from the stored one or visited later
    private fun isIndicatorNeeded(ormData: LastGuestData, restData: LastGuestData): Boolean {
        // Example: stored uid "a" at 100 and remote uid "a" at 150 gives true, while the same uid
        // and time gives false; TextUtils.equals counts two null uids as equal.
        return !TextUtils.equals(ormData.uid, restData.uid) || ormData.lastTime < restData.lastTime
    }

    private fun compareGuestData(ormData: LastGuestData, restData: LastGuestData) = isIndicatorNeeded(ormData, restData)

    fun isNeedShowIndicator(uid: String): Observable<Boolean> {
        val localDataObservable = fetchLocalGuestData()
        val remoteDataObservable = fetchRemoteGuestData(uid)
        // zip pairs the first emission of each source; an error from either source fails the
        // result, and a source that completes empty yields no value.
        return Observable.zip(localDataObservable, remoteDataObservable, BiFunction(this::compareGuestData))
    }
}
