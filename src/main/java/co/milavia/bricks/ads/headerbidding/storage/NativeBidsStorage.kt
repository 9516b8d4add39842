package co.`milavia`.bricks.ads.headerbidding.storage

import co.`milavia`.bricks.ads.AdType

/** Keeps the native placements' bids; a bid dropped unused is reported to its bidder as lost. */
class NativeBidsStorage(comparator: BidsComparator) : BidsStorage(comparator, AdType.NATIVE) {
    override fun preRemoveAction(bid: Bid) {
        bid.notifyLoss()
    }
}
