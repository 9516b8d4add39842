package co.`milavia`.bricks.ads.headerbidding.adapters.data

/**
 * The size of the video slot an Amazon VAST bid is requested for.
 */
data class AmazonVastHBSettings(
    val adWidth: Int,
    val adHeight: Int
)
