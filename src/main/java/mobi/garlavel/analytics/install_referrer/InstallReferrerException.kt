package mobi.garlavel.analytics.install_referrer

/**
 * Why the Play install referrer could not be read.
 */
sealed class InstallReferrerException(message: String) : Exception(message) {

    object ServiceUnavailable : InstallReferrerException("Install referrer service is unavailable")

    object FeatureNotSupported : InstallReferrerException("Install referrer is not supported")

    object ServiceDisconnected : InstallReferrerException("Install referrer service disconnected")
}
