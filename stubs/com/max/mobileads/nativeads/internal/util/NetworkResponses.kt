// Stand-in for vendor glue around the ad SDKs (no public artifact is known): written from this project's callers.
@file:JvmName("NetworkResponses")

package com.max.mobileads.nativeads.internal.util

import com.applovin.mediation.MaxNetworkResponseInfo

/** The response of the network that loaded the ad, if any. */
fun List<MaxNetworkResponseInfo>?.findLoaded(): MaxNetworkResponseInfo? =
    this?.firstOrNull { it.adLoadState == MaxNetworkResponseInfo.AdLoadState.AD_LOADED }

/** The same, called as a plain function. */
@JvmName("findLoadedIn")
fun findLoaded(networkResponses: List<MaxNetworkResponseInfo>?): MaxNetworkResponseInfo? =
    networkResponses.findLoaded()

/** The responses of the networks that failed to load, in waterfall order (empty for null). */
fun List<MaxNetworkResponseInfo>?.getFailed(): List<MaxNetworkResponseInfo> =
    this?.filter { it.adLoadState == MaxNetworkResponseInfo.AdLoadState.FAILED_TO_LOAD }.orEmpty()
