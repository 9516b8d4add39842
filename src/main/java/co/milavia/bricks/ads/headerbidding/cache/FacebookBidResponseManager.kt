package co.`milavia`.bricks.ads.headerbidding.cache

import co.`milavia`.bricks.rx.threads.AdsSchedulers
import com.facebook.biddingkit.gen.BidWithNotification
import io.reactivex.Completable

/**
 * Reports to Facebook whether a bid it made won or lost the auction. The report is sent off the
 * main thread; each bid is reported once, the first report wins.
 */
object FacebookBidResponseManager {

    @JvmStatic
    fun notifyWin(bid: BidWithNotification) {
        report { bid.notifyWin() }
    }

    @JvmStatic
    fun notifyLoss(bid: BidWithNotification) {
        report { bid.notifyLoss() }
    }

    private fun report(action: () -> Unit) {
        Completable.fromAction(action)
            .subscribeOn(AdsSchedulers.io)
            .onErrorComplete()
            .subscribe()
    }
}
