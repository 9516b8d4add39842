package co.`milavia`.bricks.ads.manager

import co.`milavia`.bricks.ads.AdType
import co.`milavia`.bricks.ads.FraudSensorInfo

/**
 * Reports shown ads to the fraud sensor, with the bid details of the impression.
 */
interface IFraudSensorManager {

    fun trackImpression(packageName: String, info: FraudSensorInfo, adType: AdType)
}
