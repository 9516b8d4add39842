package co.`milavia`.bricks.ads.headerbidding.providers

import com.amazon.device.ads.AdError

/** A Amazon keywords or bid request, or the SDK set-up it needs, that failed. */
class AmazonException(message: String) : Exception(message) {

    /** A request Amazon answered with an error; the message is the error code's name. */
    constructor(errorCode: AdError.ErrorCode) : this(errorCode.name)
}
