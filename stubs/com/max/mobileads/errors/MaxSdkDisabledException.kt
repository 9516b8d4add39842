// Stand-in for vendor glue around the ad SDKs (no public artifact is known): written from this project's callers.
package com.max.mobileads.errors

/** AppLovin MAX reported itself disabled after initialisation. */
object MaxSdkDisabledException : IllegalStateException("AppLovin MAX SDK is disabled") {
    private fun readResolve(): Any = MaxSdkDisabledException
}
