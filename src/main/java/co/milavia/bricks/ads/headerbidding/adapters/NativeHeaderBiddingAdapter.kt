package co.`milavia`.bricks.ads.headerbidding.adapters

import io.reactivex.Observable

/** A bidder for native placements: asks its network for bids for the user. */
interface NativeHeaderBiddingAdapter<T> : HeaderBiddingAdapter {

    fun getKeywords(userSex: String, userBirthdayTimestampMillis: Long): Observable<T>
}
