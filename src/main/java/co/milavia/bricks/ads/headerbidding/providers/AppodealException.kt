package co.`milavia`.bricks.ads.headerbidding.providers

/** A Appodeal keywords or bid request, or the SDK set-up it needs, that failed. */
class AppodealException(message: String) : Exception(message)
