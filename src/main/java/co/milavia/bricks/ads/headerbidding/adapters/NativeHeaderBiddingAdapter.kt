package co.`milavia`.bricks.ads.headerbidding.adapters

import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import io.reactivex.Observable

/** A bidder for native placements: asks its network for bids for the user. */
interface NativeHeaderBiddingAdapter : HeaderBiddingAdapter {

    fun getKeywords(userSex: String, userBirthdayTimestampMillis: Long): Observable<Bid>
}
