package mobi.garlavel.map

import android.content.Context
import android.location.Location
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import co.`milavia`.bricks.utils.addToDisposable
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.social.auth.AuthSessionManager

@Singleton
class GeoSender @Inject constructor(
    private val geoDataRepository: GeoDataRepository,
    private val geoCriterion: GeoCriterion,
    private val lastGeoLocationHolder: LastGeoLocationHolder,
    private val authSessionManager: AuthSessionManager,
    context: Context,
) {
    /**
     * True only while the periodic send loop runs. It blocks a second loop and is reset by stop().
     */
    private var geoCheckStarted = false
    private val fusedLocationClientLazy = lazy { LocationServices.getFusedLocationProviderClient(context) }
    private val disposablesLazy = lazy { CompositeDisposable() }

    private val disposables: CompositeDisposable by disposablesLazy
    private val fusedClient by fusedLocationClientLazy

    private fun sendLocation(location: Location) {
        geoDataRepository.postLocation(location.latitude, location.longitude)
                .subscribeOn(Schedulers.io())
                .exSubscribe()
                .addToDisposable(disposables)
    }

    private fun createLocationObservable(): Observable<Location> {
        return Observable.create<Location> { emitter -> requestLastLocation(emitter) }
    }

    /**
     * A null last location emits nothing, and the complete listener then ends the stream empty.
     * After tryOnError the emitter is disposed, so the isDisposed checks skip onComplete.
     */
    private fun requestLastLocation(emitter: ObservableEmitter<Location>) {
        val lastLocation = fusedClient.lastLocation
        lastLocation.addOnSuccessListener { location ->
            emitLocation(emitter, location)
        }
        lastLocation.addOnFailureListener { exception ->
            emitError(emitter, exception)
        }
        lastLocation.addOnCompleteListener { task ->
            onLocationTaskComplete(emitter, task)
        }
        lastLocation.addOnCanceledListener {
            onLocationCanceled(emitter)
        }
    }

    private fun emitLocation(emitter: ObservableEmitter<Location>, location: Location?) {
        location?.let { emitter.onNext(it) }
    }

    private fun emitError(emitter: ObservableEmitter<Location>, exception: Exception) {
        emitter.tryOnError(exception)
    }

    private fun onLocationTaskComplete(emitter: ObservableEmitter<Location>, task: Task<Location>) {
        if (!emitter.isDisposed) emitter.onComplete()
    }

    private fun onLocationCanceled(emitter: ObservableEmitter<Location>) {
        if (!emitter.isDisposed) emitter.onComplete()
    }

    fun stop() {
        disposables.clear()
        lastGeoLocationHolder.clear()
        geoCheckStarted = false
    }

    fun tryToStartGeoCheck() {
        if (geoCheckStarted || !geoCriterion.hasGeoPermission()) return

        // Drops any earlier one-off read or loop before a new subscription is added.
        disposables.clear()

        val locationObservable = createLocationObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { location -> updateLastLocation(location) }

        // Without sending enabled or a logged-in user, the location is read once only to update
        // the holder. geoCheckStarted stays false, so a later call can still start the loop.
        if (!geoCriterion.isSendingLocationEnabled || !authSessionManager.isUserLoggedIn) {
            locationObservable.exSubscribe().addToDisposable(disposables)
            return
        }

        geoCheckStarted = true
        val locationSendIntervalInSeconds = geoCriterion.locationSendIntervalInSeconds
        // repeatWhen resubscribes after each completion plus the delay. With an interval of 60, a
        // read starts about every 60 seconds. switchMap cancels a read still pending when the next
        // tick arrives.
        Observable.just(ACTION_PERFORMED)
            .repeatWhen { objectObservable -> delayBetweenSends(locationSendIntervalInSeconds, objectObservable) }
                .subscribeOn(Schedulers.io())
                .switchMap { locationObservable.mapLocationToResult() }
                .subscribe { result -> handleLocationResult(result) }
                .addToDisposable(disposables)
    }

    /**
     * Errors become Result.failure so a failed read does not end the repeat loop.
     */
    private fun Observable<Location>.mapLocationToResult(): ObservableSource<Result<Location>> {
        return map { Result.success(it) }.onErrorReturn { Result.failure(it) }
    }

    private fun handleLocationResult(result: Result<Location>) {
        // Failed reads are dropped; only a successful read is posted.
        if (result.isSuccess) {
            result.getOrNull()?.let(::sendLocation)
        }
    }

    private fun delayBetweenSends(delaySeconds: Long, objectObservable: Observable<Any>): Observable<Any> {
        return objectObservable.delay(delaySeconds, TimeUnit.SECONDS)
    }

    private fun updateLastLocation(location: Location) {
        lastGeoLocationHolder.updateLocation(location)
    }

}
