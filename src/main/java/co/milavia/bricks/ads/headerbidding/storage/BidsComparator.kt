package co.`milavia`.bricks.ads.headerbidding.storage

import javax.inject.Inject

/**
 * Orders bids from worst to best: by price, then by the later deadline, with a bid still marked new
 * above an old one of the same price and deadline. Storages take the last bid.
 */
class BidsComparator @Inject constructor() : Comparator<Bid> {
    override fun compare(first: Bid, second: Bid): Int =
        compareValuesBy(first, second, Bid::price, Bid::lifeTimeMillis, Bid::isNew)
}
