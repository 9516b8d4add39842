package co.`milavia`.bricks.ads.headerbidding.model

/**
 * An Amazon bid as the keywords it adds to the ad request, with the creative it is for ("" when
 * Amazon names none).
 */
data class AmazonKeywordsModel(
    val creativeId: String,
    val keywords: String
)
