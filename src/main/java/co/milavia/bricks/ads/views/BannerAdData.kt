package co.`milavia`.bricks.ads.views

/**
 * What is known of the banner a view holds: its state ("LOADING", "LOADED", "SHOW", "FAILED",
 * "IDLE") and the tier that served it.
 */
data class BannerAdData(
    val adState: String,
    val tier: String?
)
