package co.`milavia`.bricks.ads.miteza.nativead

/** The Prebid VAST video native ad of the free-scroll (new gallery) feed. */
class PrebidVastInHouseFreeScrollNativeAd : PrebidVastInHouseBiddingAd()
