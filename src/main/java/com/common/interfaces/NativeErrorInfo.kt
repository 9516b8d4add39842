package com.common.interfaces

/**
 * A failed native load: the code and the network's message, plus where the ad was to be shown and
 * which cache placement asked for it (filled in by the cache that loaded it).
 */
class NativeErrorInfo @JvmOverloads constructor(
    val nativeErrorCode: NativeErrorCode,
    val detailMessage: String?,
    var adSourceType: NativeAdSourceType? = null,
) {
    var cacheAdUnit: String? = null

    override fun toString(): String =
        "NativeErrorInfo(code=${nativeErrorCode.name}, message=$detailMessage, source=${adSourceType?.sourceName}, cacheAdUnit=$cacheAdUnit)"
}
