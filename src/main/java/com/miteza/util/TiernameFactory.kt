package com.miteza.util

import com.common.interfaces.NativeAdCommentsSourceType
import com.common.interfaces.NativeAdRepliesSourceType
import com.common.interfaces.NativeAdSourceType

/**
 * Builds the tier names reported for header-bidding ads, in the form of the fixed names in the
 * ad utils: "[system] <network> <format> [Comments|Replies] [ad type] [Inhouse] HB", e.g.
 * "Prebid Facebook Native Comments HB" or "Smaato Banner Inhouse HB".
 */
object TiernameFactory {

    @JvmStatic
    @JvmOverloads
    fun provideTiername(
        rawTiername: String,
        formatType: String,
        nativeAdSourceType: NativeAdSourceType? = null,
        adType: String? = null,
        hbSystemType: String? = null,
        includeHBAsPrefix: Boolean = false,
        isInHouseBidding: Boolean = false,
    ): String {
        val parts = mutableListOf<String>()
        if (includeHBAsPrefix && !hbSystemType.isNullOrEmpty()) parts += hbSystemType
        parts += rawTiername
        parts += formatType
        when (nativeAdSourceType) {
            is NativeAdCommentsSourceType -> parts += "Comments"
            is NativeAdRepliesSourceType -> parts += "Replies"
            else -> Unit
        }
        if (!adType.isNullOrEmpty()) parts += adType
        if (isInHouseBidding) parts += "Inhouse"
        parts += "HB"
        return parts.filter { it.isNotEmpty() }.joinToString(" ")
    }
}
