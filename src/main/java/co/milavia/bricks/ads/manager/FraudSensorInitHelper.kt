package co.`milavia`.bricks.ads.manager

import android.app.Activity
import co.`milavia`.bricks.privacy.GdprState
import io.reactivex.Observable

/**
 * Tells the fraud sensor of one activity whether it may report: the sensor reports only when GDPR
 * does not apply, or the user gave consent. Until the first GDPR state arrives it does not report.
 */
class FraudSensorInitHelper(
    activity: Activity,
    gdprState: Observable<GdprState>
) {

    /** The package of the app, which the sensor's reports name. */
    val packageName: String = activity.packageName

    @Volatile
    var isReportingAllowed: Boolean = false
        private set

    init {
        gdprState.take(1).subscribe(
            { state -> isReportingAllowed = !state.isApplicable || state.isConsentAvailable },
            { isReportingAllowed = false }
        )
    }
}
