package co.`milavia`.bricks.ads.headerbidding.keywords

/**
 * The outcome of one native header bidding round: the keywords of the winning bid (empty when none
 * won) and the local extras handed to the adapter that shows it.
 */
data class NativeHeaderBiddingKeywords(
    val keywords: String = "",
    val localExtras: Map<String, Any> = emptyMap()
)
