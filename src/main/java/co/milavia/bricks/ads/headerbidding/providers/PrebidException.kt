package co.`milavia`.bricks.ads.headerbidding.providers

import org.prebid.mobile.ResultCode

/** A Prebid keywords or bid request that gave no usable result. */
class PrebidException(message: String) : Exception(message) {

    constructor(resultCode: ResultCode) : this("Prebid result: ${resultCode.name}")
}
