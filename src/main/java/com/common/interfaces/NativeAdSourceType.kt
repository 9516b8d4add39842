package com.common.interfaces

/**
 * Where a native ad is shown. Analytics report [sourceName] (and [biddingSourceName] for header
 * bidding); tier names of bidding adapters carry the place, except in the galleries.
 */
sealed class NativeAdSourceType(val sourceName: String, val biddingSourceName: String) {

    open fun getBiddingAdapterTierNameBySource(name: String): String = name
}

object NativeAdGallerySourceType : NativeAdSourceType("native", "native_bidding")

object NativeAdNewGallerySourceType : NativeAdSourceType("native", "native_bidding")

object NativeAdCommentsSourceType : NativeAdSourceType("native_comments", "native_comments_bidding") {
    override fun getBiddingAdapterTierNameBySource(name: String): String = "$name Comments"
}

object NativeAdRepliesSourceType : NativeAdSourceType("native_comments", "native_comments_bidding") {
    override fun getBiddingAdapterTierNameBySource(name: String): String = "$name Replies"
}

fun NativeAdSourceType.isCommentsOrReplies(): Boolean =
    this is NativeAdCommentsSourceType || this is NativeAdRepliesSourceType
