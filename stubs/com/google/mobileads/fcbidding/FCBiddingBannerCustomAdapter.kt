// Stand-in for vendor glue around the ad SDKs (no public artifact is known): written from this project's callers.
package com.google.mobileads.fcbidding

/**
 * The AdMob custom-event banner adapter that serves header-bidding banners. The project only compares
 * its qualified name with the mediation adapter class name of a response.
 */
class FCBiddingBannerCustomAdapter
