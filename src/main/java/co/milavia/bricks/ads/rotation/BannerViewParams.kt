/*
 * Groups the settings of one banner rotation; retryRateMillis is zero when omitted.
 */
package co.`milavia`.bricks.ads.rotation

data class BannerViewParams(
    val rotationType: RotationType,
    val refreshIntervalInMillis: Long,
    val rotationRateInMillis: Long,
    val maxControllersCount: Int,
    val maxConcurrentlyLoads: Int,
    val maxLoadTriesCount: Int,
    val retryRateMillis: Long = 0,
    val isDebugViewEnabled: Boolean
)
