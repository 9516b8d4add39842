package co.`milavia`.bricks.ads.headerbidding.providers

/** A Facebook keywords or bid request, or the SDK set-up it needs, that failed. */
class FacebookException(message: String?) : Exception(message)
