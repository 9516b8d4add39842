package mobi.garlavel.ads.criterions

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Whether ad impressions are reported to the fraud sensor. No setting switches the sensor off:
 * an impression is reported whenever its ad carries the sensor's bid details.
 */
@Singleton
class FraudSensorCriterion @Inject constructor() {
    fun isFraudSensorEnabled(): Boolean = true

    /**
     * The client id the fraud sensor reports under. No setting of this build carries one, so the
     * sensor gets none.
     */
    fun getClientId(): String? = null
}
