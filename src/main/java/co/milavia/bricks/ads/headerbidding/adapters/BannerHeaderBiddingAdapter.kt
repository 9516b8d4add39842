package co.`milavia`.bricks.ads.headerbidding.adapters

import io.reactivex.Observable

/** A bidder for the banner: asks its network for bids for the user. */
interface BannerHeaderBiddingAdapter<T> : HeaderBiddingAdapter {

    fun getKeywords(userSex: String, userBirthdayTimestampMillis: Long): Observable<T>
}
