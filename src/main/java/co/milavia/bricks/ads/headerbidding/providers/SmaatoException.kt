package co.`milavia`.bricks.ads.headerbidding.providers

/** A Smaato keywords or bid request, or the SDK set-up it needs, that failed. */
class SmaatoException(message: String) : Exception(message)
