package co.`milavia`.bricks.ads.util.init.lazy

import android.app.Application
import android.os.Bundle
import co.`milavia`.bricks.ads.headerbidding.providers.FacebookBiddingTokenProvider
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.rx.threads.AdsSchedulers
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import io.reactivex.Observable

/**
 * Fetches the Facebook bidder token ahead of the first header-bidding round, so the bidding has one
 * ready; a failed fetch does not hold the other SDKs back.
 */
class FacebookBiddingTokenInitializer(private val application: Application) : Initializer {

    override fun runInitialization(extras: Bundle): Observable<Any> =
        FacebookBiddingTokenProvider.refreshBidderToken(application)
            .map { ACTION_PERFORMED }
            .onErrorReturnItem(ACTION_PERFORMED)
            .subscribeOn(AdsSchedulers.io)
}
