package co.`milavia`.bricks.ads.headerbidding.storage

import co.`milavia`.bricks.ads.AdType
import javax.inject.Inject

/** Keeps the banner's bids; a bid dropped unused is reported to its bidder as lost. */
class BannerBidsStorage @Inject constructor(comparator: BidsComparator) : BidsStorage(comparator, AdType.BANNER) {
    override fun preRemoveAction(bid: Bid) {
        bid.notifyLoss()
    }
}
