package co.`milavia`.bricks.ads.headerbidding.providers

/** A Amazon keywords or bid request, or the SDK set-up it needs, that failed. */
class AmazonException(message: String) : Exception(message)
