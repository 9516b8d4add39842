package co.`milavia`.bricks.ads.headerbidding.logs

/** The user data a bid request was made with, as the log shows it. */
data class KeywordsRequestLogParams(
    val sex: String,
    val birthdayTimestamp: Long
)
