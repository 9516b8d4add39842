package co.`milavia`.bricks.ads.manager

import android.content.Context
import co.`milavia`.bricks.ads.AdType
import co.`milavia`.bricks.ads.FraudSensorInfo
import timber.log.Timber

/**
 * Reports shown ads to the fraud sensor: an impression is reported only when the sensor has a client
 * id, reporting is allowed ([FraudSensorInitHelper]) and the impression carries the bid details the
 * sensor needs. No fraud sensor SDK is in this build, so a report is written to the log.
 */
class FraudSensorManager(
    context: Context,
    private val clientIdProvider: () -> String?,
    private val initHelper: FraudSensorInitHelper,
    private val isTablet: Boolean
) : IFraudSensorManager {

    private val appContext: Context = context.applicationContext ?: context

    override fun trackImpression(packageName: String, info: FraudSensorInfo, adType: AdType) {
        val clientId = clientIdProvider()
        if (clientId.isNullOrEmpty() || !initHelper.isReportingAllowed || !info.hasRequiredParams()) {
            return
        }
        Timber.tag(TAG).d(
            "impression: client=%s app=%s package=%s type=%s device=%s supplier=%s site=%s publisher=%s " +
                    "transaction=%s prediction=%s timeout=%s dimensions=%s",
            clientId,
            appContext.packageName,
            packageName,
            adType,
            if (isTablet) "tablet" else "phone",
            info.supplierId,
            info.siteId,
            info.publisherId,
            info.transactionId,
            info.predictionId,
            info.predictionTimeout,
            info.dimensions
        )
    }

    private companion object {
        const val TAG = "FraudSensor"
    }
}
