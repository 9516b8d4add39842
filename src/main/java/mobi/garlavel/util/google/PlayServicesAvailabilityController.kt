/*
 * Checks whether Google Play services are ready. When they are not, it asks the user to fix this
 * through the Play services error dialog and reports the outcome as an Observable. The dialog's
 * activity result reaches subscribers through a GoogleTasksHackFragment. A GpsUpdateTracker
 * records the viewed, accepted, declined and failed outcomes.
 */
package mobi.garlavel.util.google

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.utils.ACTION_PERFORMED

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import javax.inject.Inject

import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.analytics.inner.InnerEventsTracker

import timber.log.Timber

class PlayServicesAvailabilityController @Inject constructor(innerAnalytic: InnerAnalytic) {

    companion object {
        private const val HACK_FRAGMENT_TAG = "mobi.garlavel.util.google.PlayServicesAvailabilityController.HACK_FRAGMENT_TAG"

        /**
         * Only SUCCESS counts here, while the ads check below also accepts
         * SERVICE_VERSION_UPDATE_REQUIRED.
         */
        fun isGooglePlayServicesAvailable(context: Context): Boolean {
            return getPlayServicesStatus(context) == ConnectionResult.SUCCESS
        }

        fun isGooglePlayServicesAvailableForAds(context: Context): Boolean {
            val status = getPlayServicesStatus(context)
            return status == ConnectionResult.SUCCESS || status == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
        }

        private fun getPlayServicesStatus(context: Context): Int =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
    }

    private val innerEventsTracker = innerAnalytic.innerEvents()

    fun makeGPSAvailable(activity: Activity?): Observable<Any> {
        Assert.assertNotNull("activity is null", activity)
        // A null activity gives an error Observable. An activity that is not a FragmentActivity
        // throws at call time instead, because the fragment needs a support FragmentManager.
        if (activity == null) {
            return Observable.error(NullPointerException("activity is null"))
        }
        if (activity !is FragmentActivity) {
            throw IllegalArgumentException("Only FragmentActivity is supported")
        }

        if (isGooglePlayServicesAvailable(activity)) {
            return Observable.just<Any>(ACTION_PERFORMED)
        } else {
            val errorCode = getPlayServicesStatus(activity)
            // Constructing the tracker fires the viewed event at once, before anyone subscribes.
            val gpsUpdateTracker = GpsUpdateTracker(innerEventsTracker, errorCode)
            // The fragment is added when this method is called, and every subscriber of the
            // returned Observable shares it.
            val fragment = GoogleTasksHackFragment.addSelfIfNeeded(activity, HACK_FRAGMENT_TAG)

            // Keeps the latest subscriber's emitter so that doOnDispose can unregister it.
            var currentEmitter: ObservableEmitter<Intent>? = null

            return Observable.create<Intent> { emitter ->
                currentEmitter = emitter
                if (!GoogleApiAvailability.getInstance().isUserResolvableError(errorCode)) {
                    Timber.tag("GglPS").i("Error is not user-resolvable")
                    emitter.tryOnError(ApiException(Status.RESULT_INTERNAL_ERROR))
                }

                fragment.addEmitter(emitter)
                // The code is set before the dialog is shown so that onActivityResult can match
                // the result.
                fragment.operationRequestCode = OPERATION_REQ_CODE

                // The lambda is the dialog's cancel listener, so dismissing the dialog becomes
                // RESULT_CANCELED.
                if (!GooglePlayServicesUtil.showErrorDialogFragment(
                        errorCode, activity,
                        fragment, OPERATION_REQ_CODE
                    ) {
                        emitter.tryOnError(ApiException(Status.RESULT_CANCELED))
                    }
                ) {
                    // When no dialog appears, the emitter is unregistered, which removes the
                    // fragment if it was the only emitter, and the stream fails.
                    Timber.tag("GglPS").i("Dialog was not shown")
                    fragment.removeEmitter(emitter)
                    emitter.tryOnError(ApiException(Status.RESULT_INTERNAL_ERROR))
                }
            }
                .map<Any> {
                    // Services are checked again after an OK result, and if they are still
                    // unavailable the result counts as a cancel.
                    if (isGooglePlayServicesAvailable(activity)) {
                        ACTION_PERFORMED
                    } else {
                        throw ApiException(Status.RESULT_CANCELED)
                    }
                }
                .doOnError { e ->
                    if (e is ApiException && e.statusCode == Status.RESULT_CANCELED.statusCode) {
                        // RESULT_CANCELED from the cancel listener, the activity result or the map
                        // is tracked as declined. Any other error, such as RESULT_INTERNAL_ERROR,
                        // is tracked as a failure.
                        gpsUpdateTracker.trackDeclined()
                    } else {
                        gpsUpdateTracker.trackFailure()
                    }
                }
                .doOnComplete { gpsUpdateTracker.trackAccepted() }
                .doOnDispose {
                    // Disposing before a result arrives also counts as declined.
                    gpsUpdateTracker.trackDeclined()

                    // remove emitter when RxJava stream is canceled
                    currentEmitter?.let { e -> fragment.removeEmitter(e) }
                }
        }
    }

    private class GpsUpdateTracker(
        private val innerEventsTracker: InnerEventsTracker,
        private val status: Int
    ) {

        init {
            if (isTracking()) innerEventsTracker.trackGPServiceUpdateViewed()
        }

        fun trackDeclined() {
            if (isTracking()) innerEventsTracker.trackGPServiceUpdateDeclined()
        }

        fun trackAccepted() {
            if (isTracking()) innerEventsTracker.trackGPServiceUpdateAccepted()
        }

        /**
         * A failure sends the same declined event as trackDeclined.
         */
        fun trackFailure() {
            if (isTracking()) innerEventsTracker.trackGPServiceUpdateDeclined()
        }

        /**
         * Events are sent only when the status is SERVICE_VERSION_UPDATE_REQUIRED.
         */
        private fun isTracking() = status == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
    }

}

/**
 * The dialog launch and the fragment's result check share this request code.
 */
private const val OPERATION_REQ_CODE = 3112
