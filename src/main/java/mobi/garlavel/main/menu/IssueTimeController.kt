/*
 * Keeps the next issue time in a BehaviorSubject and polls the server for it. At construction the
 * stored time is loaded from the DAO and emitted; a load error triggers an immediate request
 * instead. While the application lifecycle is resumed, each emitted time schedules a request timed
 * for that moment. A fetched time later than the stored one is saved and emitted, which
 * reschedules; otherwise the request is retried after 5 s. requestInProgress lets only one
 * scheduled request exist at a time. onPause disposes every subscription held in disposables,
 * including the initial DAO read.
 */
package mobi.garlavel.main.menu

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import mobi.garlavel.orm.dao.NextIssueTimeDao
import mobi.garlavel.orm.model.NextIssueTime
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.rest.retrofit.RestResponse

@Singleton
class IssueTimeController @Inject constructor(
    private val nextIssueTimeDao: NextIssueTimeDao,
    @Named("application") lifecycleOwner: LifecycleOwner
) {

    /**
     * A BehaviorSubject replays its latest value, so each onResume subscription calls
     * checkIssueTime at once with the last known time.
     */
    val issueTimeSubject: BehaviorSubject<NextIssueTime> = BehaviorSubject.create()

    private var requestInProgress = false
    private val disposables = CompositeDisposable()
    private val retryDelayMs = TimeUnit.SECONDS.toMillis(5)
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            val disposable = issueTimeSubject.subscribe(::checkIssueTime)
            disposable.addToDisposable(disposables)
        }

        override fun onPause(owner: LifecycleOwner) {
            disposables.clear()
        }
    }

    /**
     * Both the lifecycle observer and the DAO subscription are registered here, so loading starts
     * as soon as the singleton is built.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        val disposable = nextIssueTimeDao.nextIssueTime
            .subscribeOn(Schedulers.io())
            .subscribe(::emitStoredIssueTime, ::onStoredIssueTimeError)
        disposable.addToDisposable(disposables)
    }

    private fun emitStoredIssueTime(time: NextIssueTime) {
        issueTimeSubject.onNext(time)
    }

    private fun onStoredIssueTimeError(t: Throwable) {
        scheduleIssueTimeRequest(delay = 0)
    }

    /**
     * timeSec is in seconds. For example, 100 becomes 100 000 ms, and with the clock at 40 000 ms
     * the request is delayed by 60 000 ms. A time already past is requested without delay.
     */
    private fun checkIssueTime(issueTime: NextIssueTime) {
        val issueTimeMillis = TimeUnit.SECONDS.toMillis(issueTime.timeSec)
        if (issueTimeMillis <= System.currentTimeMillis()) {
            scheduleIssueTimeRequest(delay = 0)
        } else {
            scheduleIssueTimeRequest(delay = issueTimeMillis - System.currentTimeMillis())
        }
    }

    private fun requestIssueTime() {
        scheduleIssueTimeRequest(delay = retryDelayMs)
    }

    private fun handleNextIssueTimeResponse(response: RestResponse<NextIssueTime>) {
        val nextIssueTime = response.data
        // The stored value is read again only to compare it with the fetched one. A DAO error
        // counts as a stored time of 0.
        val disposable = nextIssueTimeDao.nextIssueTime
            .subscribeOn(Schedulers.io())
            .subscribe(
                { storedNextIssueTime -> onStoredIssueTimeForUpdate(nextIssueTime, storedNextIssueTime) },
                { throwable -> onStoredIssueTimeFallback(nextIssueTime, throwable) }
            )
        disposable.addToDisposable(disposables)
    }

    private fun updateIssueTime(nextIssueTime: NextIssueTime, storedNextIssueTime: NextIssueTime?) {
        val newIssueTimeMillis = TimeUnit.SECONDS.toMillis(nextIssueTime.timeSec)
        // A null stored time counts as 0, so any positive fetched time replaces it.
        val storedIssueTimeMillis = TimeUnit.SECONDS.toMillis(storedNextIssueTime?.timeSec ?: 0)
        // A fetched time that is not later, such as 200 s against a stored 200 s, only schedules a
        // retry after retryDelayMs.
        if (newIssueTimeMillis <= storedIssueTimeMillis) {
            scheduleIssueTimeRequest(delay = retryDelayMs)
        } else {
            saveIssueTime(nextIssueTime)
            // onNext runs before the line below. If a subscriber is active, checkIssueTime
            // schedules first, and the direct call then returns at the requestInProgress check.
            issueTimeSubject.onNext(nextIssueTime)
            scheduleIssueTimeRequest(newIssueTimeMillis - System.currentTimeMillis())
        }
    }

    /**
     * Callers arrive on both io and main threads, so the check and set of requestInProgress must
     * not interleave.
     */
    @Synchronized
    private fun scheduleIssueTimeRequest(delay: Long) {
        // A pending request swallows this call, whatever delay it asks for.
        if (requestInProgress) {
            return
        }
        requestInProgress = true
        // The flag stays set until doFinally runs on the main thread, after the response or error
        // handler has returned.
        val disposable = GarlaVelRestRequest.Issues.getNextIssueTimeSync()
            .delay(delay, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(this::onRequestFinished)
            .subscribe(::onIssueTimeResponse, ::onIssueTimeRequestError)
        disposable.addToDisposable(disposables)
    }

    /**
     * The result of the insert is only reported when it fails.
     */
    private fun saveIssueTime(nextIssueTime: NextIssueTime) {
        nextIssueTimeDao.insert(nextIssueTime)
            .subscribeOn(Schedulers.io())
            .subscribe(::onIssueTimeSaved, ::onIssueTimeSaveError)
    }

    private fun onStoredIssueTimeForUpdate(nextIssueTime: NextIssueTime, storedNextIssueTime: NextIssueTime?) {
        updateIssueTime(nextIssueTime, storedNextIssueTime)
    }

    private fun onStoredIssueTimeFallback(nextIssueTime: NextIssueTime, throwable: Throwable) {
        // The error is not inspected; the fetched time is compared with 0 instead.
        updateIssueTime(nextIssueTime, NextIssueTime(0))
    }

    @Synchronized
    private fun onRequestFinished() {
        requestInProgress = false
    }

    private fun onIssueTimeResponse(response: RestResponse<NextIssueTime>) {
        handleNextIssueTimeResponse(response)
    }

    private fun onIssueTimeSaved() {
        // do nothing
    }

    private fun onIssueTimeSaveError(throwable: Throwable) {
        SoftAssert.fail("${javaClass.canonicalName} cant save nextIssueTime $throwable")
    }

    /**
     * The retry task is kept in disposables, so onPause cancels a pending retry.
     */
    private fun onIssueTimeRequestError(throwable: Throwable) {
        // Failures retry after retryDelayMs (5 s), posted so doFinally has reset the flag first.
        AndroidSchedulers.mainThread().scheduleDirect { requestIssueTime() }
            .addToDisposable(disposables)
    }
}
